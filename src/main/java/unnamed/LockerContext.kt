package unnamed

import android.content.Context

/** What the text locker's renderers share: the context of the view that hosts them. */
class LockerContext(val context: Context)

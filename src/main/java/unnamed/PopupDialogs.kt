package unnamed

import android.content.Context

/** The popup builder of [DialogFactory] under the name that the guide popups use. */
object PopupDialogs {
    /**
     * Adds nothing; the subclass only gives the builder this name.
     */
    class DialogBuilder(context: Context) : DialogFactory.DialogBuilder(context)
}

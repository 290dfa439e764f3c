package unnamed

import android.content.Context

/** The popup builder of [DialogFactory] under the name that the VIP, permission and widget pages use. */
object Dialogs {
    /**
     * Both nested builders only rename DialogFactory.DialogBuilder and add no behaviour of their
     * own.
     */
    class DialogBuilder(context: Context) : DialogFactory.DialogBuilder(context)

    class Builder(context: Context) : DialogFactory.DialogBuilder(context)
}

package unnamed

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

/** Builds guide popups through a [DialogFactory], with a background color. */
object PopupDialogs {

    class DialogBuilder(private val context: Context) {
        private var factory = DialogFactory()
        private var backgroundColor: Int? = null

        fun setDialogFactory(factory: DialogFactory) = apply { this.factory = factory }

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun <T : BasePopupView> create(popup: T): T {
            val builder = DialogFactory.DialogBuilder(context)
            backgroundColor?.let { builder.setBackgroundColor(it) }
            return builder.asCustom(popup)
        }
    }
}

package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.ProgressBar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import java.util.WeakHashMap

/**
 * Shows the app's popups. A [DialogBuilder] collects how the popup behaves (a [DialogStyle]) and hands it,
 * with the popup, back to the caller, who shows it; the popup reads its style with [styleOf].
 */
open class DialogFactory {

    open class DialogBuilder(protected val context: Context) {
        private var style = DialogStyle()

        fun setStyle(style: DialogStyle) = apply { this.style = style }

        /** Whether the back key and a touch outside close the popup. */
        fun setCancelable(cancelable: Boolean) = apply {
            style.dismissOnBackPressed = cancelable
            style.dismissOnTouchOutside = cancelable
        }

        fun cancelable(cancelable: Boolean) = setCancelable(cancelable)

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { style.dismissOnTouchOutside = cancel }

        fun dismissOnTouchOutside(dismiss: Boolean) = setCanceledOnTouchOutside(dismiss)

        fun isDismissOnTouchOutside(dismiss: Boolean) = setCanceledOnTouchOutside(dismiss)

        fun dismissOnBackPressed(dismiss: Boolean) = apply { style.dismissOnBackPressed = dismiss }

        fun isDestroyOnDismiss(destroy: Boolean) = apply { style.destroyOnDismiss = destroy }

        fun setType(type: Int) = apply { style.type = type }

        fun popupPosition(position: Int) = apply { style.position = position }

        fun setAnimation(animation: PopupAnimation?) = apply { style.animation = animation }

        fun popupAnimation(animation: PopupAnimation?) = setAnimation(animation)

        fun setBackgroundColor(color: Int) = apply { style.backgroundColor = color }

        /** Gives [popup] this builder's style and hands it back, ready to show. */
        fun <T : BasePopupView> asCustom(popup: T): T {
            synchronized(styles) { styles[popup] = style }
            return popup
        }

        fun <T : BasePopupView> asCustomView(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> setDialog(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> dialog(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> setContent(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> content(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> withContent(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> setView(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> setCustomView(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> withDialog(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> withPopup(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> popup(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> attach(popup: T): T = asCustom(popup)

        /** A loading popup made from [layoutId] (the only caller shows no title). */
        fun customView(title: CharSequence?, layoutId: Int): LoadingPopupView =
            asCustom(LoadingPopupView(context, layoutId))
    }

    /** The same builder under its other name. */
    open class Builder(context: Context) : DialogBuilder(context)

    companion object {
        private val styles = WeakHashMap<BasePopupView, DialogStyle>()

        /** The style that a builder gave [popup]; the default style if none did. */
        @JvmStatic
        fun styleOf(popup: BasePopupView): DialogStyle = synchronized(styles) { styles[popup] } ?: DialogStyle()

        /** A plain loading dialog: a spinner that the user cannot close. */
        @JvmStatic
        fun createAlertDialog(activity: Activity): AlertDialog =
            AlertDialog.Builder(activity)
                .setView(ProgressBar(activity))
                .setCancelable(false)
                .create()
    }
}

package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.widget.ProgressBar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Shows the app's popups. A [DialogBuilder] collects how the popup behaves (its [PopupInfo]) and hands
 * it, with the popup, back to the caller, who shows it.
 */
open class DialogFactory {

    open class DialogBuilder(protected val context: Context) {
        /**
         * Each builder starts with its own PopupInfo. setStyle replaces it, and every setter
         * called after that writes into the PopupInfo that was passed in.
         */
        private var style = PopupInfo()

        fun setStyle(style: PopupInfo) = apply { this.style = style }

        /** Whether the back key and a touch outside close the popup. */
        fun setCancelable(cancelable: Boolean) = apply {
            // Sets both flags together. A later setCanceledOnTouchOutside or dismissOnBackPressed
            // can still set them apart.
            style.isDismissOnBackPressed = cancelable
            style.isDismissOnTouchOutside = cancelable
        }

        fun cancelable(cancelable: Boolean) = setCancelable(cancelable)

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { style.isDismissOnTouchOutside = cancel }

        fun dismissOnTouchOutside(dismiss: Boolean) = setCanceledOnTouchOutside(dismiss)

        fun isDismissOnTouchOutside(dismiss: Boolean) = setCanceledOnTouchOutside(dismiss)

        fun dismissOnBackPressed(dismiss: Boolean) = apply { style.isDismissOnBackPressed = dismiss }

        fun isDestroyOnDismiss(destroy: Boolean) = apply { style.isDestroyOnDismiss = destroy }

        /** The popups here place themselves; the type and position are taken and not used. */
        fun setType(type: Int) = this

        fun popupPosition(position: Int) = this

        fun setAnimation(animation: PopupAnimation?) = apply { style.popupAnimation = animation }

        fun popupAnimation(animation: PopupAnimation?) = setAnimation(animation)

        /** A see-through color shows the popup without the dimmed background. */
        fun setBackgroundColor(color: Int) = apply { style.hasShadowBg = Color.alpha(color) != 0 }

        /**
         * setBackgroundColor writes the same hasShadowBg flag, so whichever of the two is called
         * last wins.
         */
        fun setDimBehind(dim: Boolean) = apply { style.hasShadowBg = dim }

        fun setCancelOnBack(cancel: Boolean) = dismissOnBackPressed(cancel)

        /** The popups here size themselves; the flag is taken and not used. */
        fun setFullScreen(fullScreen: Boolean) = this

        /** The factory that the guide popups name; its builders all share this one's behaviour. */
        fun setDialogFactory(factory: DialogFactory) = this

        /** Gives [popup] this builder's style and hands it back, ready to show. */
        fun <T : BasePopupView> asCustom(popup: T): T {
            // Only the style set up to this call applies to the popup handed back here.
            popup.popupInfo = style
            // Only the latest popup is kept. A second asCustom, or any of the names below,
            // replaces what buildDialog shows.
            lastPopup = popup
            return popup
        }

        /**
         * Null until a popup is handed in.
         */
        private var lastPopup: BasePopupView? = null

        /** Shows the popup last handed to this builder. */
        fun buildDialog() {
            // Does nothing when no popup has been handed in yet.
            lastPopup?.show()
        }

        /** The same for a popup held where it may be gone: the caller shows what it hands in. */
        @JvmName("asCustomOrNull")
        fun <T : BasePopupView> asCustom(popup: T?): T = asCustom(popup!!)

        /**
         * Each of these names does exactly what asCustom does, including replacing the popup that
         * buildDialog shows.
         */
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
        fun <T : BasePopupView> setCustomDialog(popup: T): T = asCustom(popup)
        fun <T : BasePopupView> create(popup: T): T = asCustom(popup)

        /** A loading popup made from [layoutId], showing [title]. */
        fun customView(title: CharSequence?, layoutId: Int): LoadingPopupView =
            asCustom(LoadingPopupView(context, layoutId).setTitle(title))
    }

    /** The same builder under its other name. */
    open class Builder(context: Context) : DialogBuilder(context)

    /**
     * This dialog is the platform AlertDialog and not a popup, so no builder setting applies to
     * it.
     */
    companion object {
        /** A plain loading dialog: a spinner that the user cannot close. */
        @JvmStatic
        fun createAlertDialog(activity: Activity): AlertDialog =
            AlertDialog.Builder(activity)
                .setView(ProgressBar(activity))
                .setCancelable(false)
                .create()
    }
}

package unnamed

import com.lxj.xpopup.enums.PopupAnimation

/** How a popup is shown and closed; collected by [DialogFactory.DialogBuilder]. */
class DialogStyle {
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
    var destroyOnDismiss = false
    var type = -1
    var position = -1
    var animation: PopupAnimation? = null
    var backgroundColor: Int? = null
}

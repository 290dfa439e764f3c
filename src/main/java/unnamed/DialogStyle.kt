package unnamed

import com.lxj.xpopup.core.PopupInfo

/** The options that a [DialogFactory.DialogBuilder] gives a popup: XPopup's PopupInfo. */
typealias DialogStyle = PopupInfo

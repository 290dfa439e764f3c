// Stand-in for XPopup's PopupInfo: the options a Builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean autoOpenSoftInput;
}

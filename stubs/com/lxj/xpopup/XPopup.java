// Stand-in for XPopup's entry point: a Builder that sets a popup's options and hands it back.
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) { this.context = context; }

        public Builder popupAnimation(PopupAnimation animation) { info.popupAnimation = animation; return this; }
        public Builder dismissOnTouchOutside(Boolean value) { info.isDismissOnTouchOutside = value; return this; }
        public Builder dismissOnBackPressed(Boolean value) { info.isDismissOnBackPressed = value; return this; }
        public Builder hasShadowBg(Boolean value) { info.hasShadowBg = value; return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title, int layoutId) {
            LoadingPopupView popup = new LoadingPopupView(context, layoutId);
            popup.setTitle(title);
            popup.popupInfo = info;
            return popup;
        }
    }
}

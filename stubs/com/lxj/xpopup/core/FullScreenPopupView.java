// Stand-in for XPopup's FullScreenPopupView: content that fills the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
        popupInfo.hasShadowBg = false;
    }

    @Override protected int getImplLayoutId() { return 0; }

    @Override protected FrameLayout.LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

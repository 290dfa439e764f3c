// Stand-in for XPopup's FullScreenPopupView: content that fills the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FullScreenPopupView extends BasePopupView {
    /** The inflated content layout, set when the popup is first shown. */
    protected View contentView;

    public FullScreenPopupView(Context context) {
        super(context);
        popupInfo.hasShadowBg = false;
    }

    @Override protected void onCreate() {
        contentView = contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
        super.onCreate();
    }

    @Override protected int getImplLayoutId() { return 0; }

    @Override protected FrameLayout.LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

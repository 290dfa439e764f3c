// Stand-in for XPopup's CenterPopupView: content centred over the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public class CenterPopupView extends BasePopupView {
    /** The inflated content layout, set when the popup is first shown. */
    protected View contentView;

    public CenterPopupView(Context context) { super(context); }

    @Override protected void onCreate() {
        contentView = contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
        super.onCreate();
    }

    @Override protected int getImplLayoutId() { return 0; }
}

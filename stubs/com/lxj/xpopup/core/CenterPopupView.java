// Stand-in for XPopup's CenterPopupView: content centred over the window.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) { super(context); }

    @Override protected int getImplLayoutId() { return 0; }
}

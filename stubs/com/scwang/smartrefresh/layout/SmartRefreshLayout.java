// Stand-in for SmartRefreshLayout 1.x: the same layout as the 2.x stand-in, under the old package.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the real 1.x, this takes the 2.x API types.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) { super(context); }
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}

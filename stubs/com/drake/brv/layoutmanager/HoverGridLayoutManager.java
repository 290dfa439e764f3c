// Stand-in for BRV's HoverGridLayoutManager: a GridLayoutManager (no hover items are used).
package com.drake.brv.layoutmanager;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;

public class HoverGridLayoutManager extends GridLayoutManager {
    public HoverGridLayoutManager(Context context, int spanCount) { super(context, spanCount); }
    public HoverGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) { super(context, spanCount, orientation, reverseLayout); }
}

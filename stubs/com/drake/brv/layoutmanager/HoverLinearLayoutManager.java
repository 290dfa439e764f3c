// Stand-in for BRV's HoverLinearLayoutManager: a LinearLayoutManager (no hover items are used).
package com.drake.brv.layoutmanager;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public class HoverLinearLayoutManager extends LinearLayoutManager {
    public HoverLinearLayoutManager(Context context) { super(context); }
    public HoverLinearLayoutManager(Context context, int orientation, boolean reverseLayout) { super(context, orientation, reverseLayout); }
}

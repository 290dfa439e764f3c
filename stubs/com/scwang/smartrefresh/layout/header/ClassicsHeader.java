// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a progress header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class ClassicsHeader extends SimpleComponent implements RefreshHeader {
    public ClassicsHeader(Context context) { this(context, null); }
    public ClassicsHeader(Context context, AttributeSet attrs) { super(context, attrs); }
}

// Stand-in for SmartRefreshLayout's MaterialHeader: a spinning progress header.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    public MaterialHeader(Context context) { this(context, null); }
    public MaterialHeader(Context context, AttributeSet attrs) { super(context, attrs); }
}

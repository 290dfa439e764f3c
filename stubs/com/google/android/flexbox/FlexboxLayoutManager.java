// Stand-in for Flexbox's FlexboxLayoutManager: keeps the flex settings; lays items out as a vertical list (no flex line wrapping here).
package com.google.android.flexbox;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public class FlexboxLayoutManager extends LinearLayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayoutManager(Context context) { super(context); }

    public int getFlexDirection() { return flexDirection; }
    public void setFlexDirection(int value) { flexDirection = value; }
    public int getFlexWrap() { return flexWrap; }
    public void setFlexWrap(int value) { flexWrap = value; }
    public int getJustifyContent() { return justifyContent; }
    public void setJustifyContent(int value) { justifyContent = value; }
}

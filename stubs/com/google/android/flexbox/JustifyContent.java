// Stand-in for Flexbox's JustifyContent constants.
package com.google.android.flexbox;

public final class JustifyContent {
    private JustifyContent() {}
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    public static final int SPACE_BETWEEN = 3;
    public static final int SPACE_AROUND = 4;
    public static final int SPACE_EVENLY = 5;
}

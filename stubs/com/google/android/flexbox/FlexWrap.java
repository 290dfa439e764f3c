// Stand-in for Flexbox's FlexWrap constants.
package com.google.android.flexbox;

public final class FlexWrap {
    private FlexWrap() {}
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;
    public static final int WRAP_REVERSE = 2;
}

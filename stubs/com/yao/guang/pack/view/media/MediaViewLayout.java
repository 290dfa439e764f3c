// Stand-in for the maker SDK's com.yao.guang.pack.view.media.MediaViewLayout: a frame around an ad's media view.
package com.yao.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MediaViewLayout extends FrameLayout {
    public MediaViewLayout(Context context) { super(context); }

    public MediaViewLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The media view inside the frame (its first child), or the frame when it is empty. */
    public View getMediaViewLayout() { return getChildCount() > 0 ? getChildAt(0) : this; }
}

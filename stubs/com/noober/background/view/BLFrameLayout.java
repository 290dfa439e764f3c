// Stand-in for noober BackgroundLibrary's BLFrameLayout: a FrameLayout whose background comes from its bl_ layout attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import com.noober.background.BackgroundFactory;

public class BLFrameLayout extends android.widget.FrameLayout {
    public BLFrameLayout(Context context) { super(context); }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}

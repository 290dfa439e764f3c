// Stand-in for noober BackgroundLibrary's BLLinearLayout: a LinearLayout whose background comes from its bl_ layout attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import com.noober.background.BackgroundFactory;

public class BLLinearLayout extends android.widget.LinearLayout {
    public BLLinearLayout(Context context) { super(context); }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}

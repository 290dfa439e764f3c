// Stand-in for noober BackgroundLibrary's BLConstraintLayout: a ConstraintLayout whose background comes from its bl_ layout attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import com.noober.background.BackgroundFactory;

public class BLConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public BLConstraintLayout(Context context) { super(context); }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}

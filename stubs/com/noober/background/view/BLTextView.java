// Stand-in for noober BackgroundLibrary's BLTextView: a TextView whose background comes from its bl_ layout attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import com.noober.background.BackgroundFactory;

public class BLTextView extends android.widget.TextView {
    public BLTextView(Context context) { super(context); }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}

// Stand-in for noober BackgroundLibrary's BLView: a View whose background comes from its bl_ layout attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import com.noober.background.BackgroundFactory;

public class BLView extends android.view.View {
    public BLView(Context context) { super(context); }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}

// Stand-in for PictureSelector's MagicalView: the frame that holds a previewed picture.
package com.luck.picture.lib.magical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicalView extends FrameLayout {
    public MagicalView(Context context) { super(context); }
    public MagicalView(Context context, AttributeSet attrs) { super(context, attrs); }
}

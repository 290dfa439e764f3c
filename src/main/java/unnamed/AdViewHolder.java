package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The item a list's ad row shows a native ad in: a frame as wide as the list. */
public class AdViewHolder extends ItemHolder {

    public AdViewHolder(Context context, ViewGroup parent) {
        super(createFrame(context));
    }

    private static FrameLayout createFrame(Context context) {
        FrameLayout frame = new FrameLayout(context);
        // Width fills the list row; WRAP_CONTENT lets the ad's own height decide the row's height.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }
}

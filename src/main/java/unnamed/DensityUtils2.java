package unnamed;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density.
 */
public final class DensityUtils2 {

    private DensityUtils2() {
    }

    public static int dp2px(float dp) {
        // This uses the system density, not the app's resources, e.g. 16 dp at density 3.0 gives
        // 48 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

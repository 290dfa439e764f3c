package unnamed;

import android.graphics.Bitmap;

/** Hands out the bitmaps that transformations draw into. */
public class BitmapPool {

    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Sizes are raised to at least 1 because createBitmap rejects zero; a null config means
        // ARGB_8888.
        return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config != null ? config : Bitmap.Config.ARGB_8888);
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** A change made to a loaded bitmap before it is shown (see {@link ImageLoader3}). */
public abstract class BitmapTransformation implements CacheKey {

    /**
     * Also a CacheKey, so each transformation must feed its settings into the disk cache key.
     */
    public abstract Bitmap transform(Context context, BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight);
}

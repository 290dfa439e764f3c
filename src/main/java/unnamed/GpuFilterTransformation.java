package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** A bitmap transformation that runs a GPUImage filter over the picture. */
public abstract class GpuFilterTransformation extends BitmapTransformation {
    private final GPUImageFilter filter;

    public GpuFilterTransformation(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    /** The filter is rendered with OpenGL, which is not run here: the picture is kept as it is. */
    @Override
    public Bitmap transform(Context context, BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        // The same bitmap object comes back, so the caller gets no new bitmap to recycle.
        return toTransform;
    }

    /** The cache key of the filter's settings; filters that key themselves in updateDiskCacheKey leave it empty. */
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Subclasses give their settings through updateDigest, so two filters with the same
        // settings share a disk cache entry.
        updateDigest(messageDigest);
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImage;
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

    @Override
    public Bitmap transform(Context context, BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(toTransform);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
    }

    public abstract void updateDigest(MessageDigest messageDigest);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}

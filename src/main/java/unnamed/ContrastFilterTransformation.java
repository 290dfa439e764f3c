package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;

public class ContrastFilterTransformation extends GpuFilterTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation.1";
    private static final int VERSION = 1;

    private float contrast;

    public ContrastFilterTransformation() {
        this(1.0f);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContrastFilterTransformation
                && ((ContrastFilterTransformation) o).contrast == contrast;
    }

    @Override
    public int hashCode() {
        return -306633601
               + (int) (contrast * 10);
    }

    @Override
    public String toString() {
        return "ContrastFilterTransformation(contrast=" +
                contrast +
               ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + contrast).getBytes(CacheKey.CHARSET));
    }

    /**
     * Creates a filter that adjusts the contrast of an image.
     *
     * @param contrast : The adjusted contrast (1.0 is the default)
     */
    public ContrastFilterTransformation(float contrast) {
        super(new GPUImageContrastFilter());
        this.contrast = contrast;
        GPUImageContrastFilter filter = (GPUImageContrastFilter) getFilter();
        filter.setContrast(this.contrast);
    }
}

package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

public class SketchFilterTransformation extends GpuFilterTransformation {
    private static final int VERSION = 1;
    private static final String TRANSFORMATION_ID = "jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation.1";

    public SketchFilterTransformation() {
        super(new GPUImageSketchFilter());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SketchFilterTransformation;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(TRANSFORMATION_ID.getBytes(Charsets.CHARSET));
    }

    @Override
    public int hashCode() {
        return -1790215191;
    }

    @Override
    public String toString() {
        return "SketchFilterTransformation()";
    }
}

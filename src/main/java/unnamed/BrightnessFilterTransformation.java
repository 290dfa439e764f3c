package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;

public class BrightnessFilterTransformation extends GpuFilterTransformation {

  private static final int version = 1;
  private static final String cacheKey =
      "jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation." + version;

  private float brightness;

  public BrightnessFilterTransformation() {
    this(0.0f);
  }

  public BrightnessFilterTransformation(final float brightness) {
    super(new GPUImageBrightnessFilter());
    this.brightness = brightness;
    ((GPUImageBrightnessFilter) getFilter()).setBrightness(this.brightness);
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof BrightnessFilterTransformation
        && ((BrightnessFilterTransformation) o).brightness == brightness;
  }

  @Override
  public int hashCode() {
    return -1311211954 + (int) (10 * (brightness + 1));
  }

  @Override
  public String toString() {
    return "BrightnessFilterTransformation(brightness=" + brightness + ")";
  }

  @Override
  public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
    messageDigest.update(
        (cacheKey + brightness).getBytes(CacheKey.CHARSET));
  }
}

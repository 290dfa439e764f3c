// Stand-in for GPUImage's contrast filter: scales each colour channel about mid-grey (0..4, 1 unchanged).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter() { this(1.2f); }
    public GPUImageContrastFilter(float contrast) { this.contrast = contrast; }

    public void setContrast(float contrast) { this.contrast = contrast; }

    @Override
    ColorMatrix getColorMatrix() {
        float c = contrast, t = 127.5f * (1 - c);
        return new ColorMatrix(new float[] {c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }
}

// Stand-in for GPUImage's brightness filter: adds brightness (-1..1) to each colour channel.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter() { this(0f); }
    public GPUImageBrightnessFilter(float brightness) { this.brightness = brightness; }

    public void setBrightness(float brightness) { this.brightness = brightness; }

    @Override
    ColorMatrix getColorMatrix() {
        float b = brightness * 255f;
        return new ColorMatrix(new float[] {1, 0, 0, 0, b, 0, 1, 0, 0, b, 0, 0, 1, 0, b, 0, 0, 0, 1, 0});
    }
}

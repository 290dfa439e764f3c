// Stand-in for GPUImage's brightness filter: keeps its brightness (-1..1).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter() { this(0f); }
    public GPUImageBrightnessFilter(float brightness) { this.brightness = brightness; }

    public void setBrightness(float brightness) { this.brightness = brightness; }
}

// Stand-in for GPUImage's contrast filter: keeps its contrast (0..4, 1 unchanged).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter() { this(1.2f); }
    public GPUImageContrastFilter(float contrast) { this.contrast = contrast; }

    public void setContrast(float contrast) { this.contrast = contrast; }
}

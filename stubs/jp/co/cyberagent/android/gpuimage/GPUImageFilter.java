// Stand-in for GPUImage's filter base: a plain stand-in for the OpenGL filter (nothing is rendered here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}

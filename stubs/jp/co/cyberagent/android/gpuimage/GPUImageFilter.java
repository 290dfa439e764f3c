// Stand-in for GPUImage's filter base: no OpenGL here; a filter that can be written as a colour matrix gives one.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageFilter {
    /** The colour matrix this filter amounts to, or null to leave the picture unchanged. */
    ColorMatrix getColorMatrix() { return null; }
}

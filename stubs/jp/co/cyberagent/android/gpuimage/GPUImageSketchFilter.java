// Stand-in for GPUImage's sketch filter: without the edge-detection shader it only turns the picture grey.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageSketchFilter extends GPUImageFilter {
    @Override
    ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return matrix;
    }
}

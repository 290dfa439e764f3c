// Stand-in for GPUImage: applies a filter's colour matrix to a bitmap on the CPU (no OpenGL here).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {}

    public void setImage(Bitmap bitmap) { image = bitmap; }

    public void setFilter(GPUImageFilter filter) { this.filter = filter; }

    public Bitmap getBitmapWithFilterApplied() {
        if (image == null) return null;
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix matrix = filter == null ? null : filter.getColorMatrix();
        if (matrix != null) paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(image, 0, 0, paint);
        return result;
    }
}

// Stand-in for androidx.palette.graphics.Palette: finds a bitmap's dominant colour by counting its pixels in 5-bit colour bins.
package androidx.palette.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class Palette {
    private final Integer dominant;

    private Palette(Integer dominant) {
        this.dominant = dominant;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public int getDominantColor(int defaultColor) {
        return dominant != null ? dominant : defaultColor;
    }

    public static final class Builder {
        private static final int MAX_AREA = 112 * 112;
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) throw new IllegalArgumentException("Bitmap is not valid");
            this.bitmap = bitmap;
        }

        public Palette generate() {
            Bitmap source = bitmap;
            int area = source.getWidth() * source.getHeight();
            if (area > MAX_AREA) {
                double scale = Math.sqrt(MAX_AREA / (double) area);
                source = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) Math.ceil(bitmap.getWidth() * scale)),
                        Math.max(1, (int) Math.ceil(bitmap.getHeight() * scale)), false);
            }
            int[] pixels = new int[source.getWidth() * source.getHeight()];
            source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
            int[] count = new int[1 << 15];
            long[] r = new long[1 << 15], g = new long[1 << 15], b = new long[1 << 15];
            for (int p : pixels) {
                if (Color.alpha(p) < 128) continue;
                int bin = ((Color.red(p) >> 3) << 10) | ((Color.green(p) >> 3) << 5) | (Color.blue(p) >> 3);
                count[bin]++;
                r[bin] += Color.red(p);
                g[bin] += Color.green(p);
                b[bin] += Color.blue(p);
            }
            // The single fullest bin wins here; AndroidX merges bins into up to 16 swatches and
            // drops near-black and near-white first, so colours can differ.
            int best = -1;
            for (int i = 0; i < count.length; i++) {
                if (count[i] > 0 && (best < 0 || count[i] > count[best])) best = i;
            }
            if (best < 0) return new Palette(null);
            int n = count[best];
            return new Palette(Color.rgb((int) (r[best] / n), (int) (g[best] / n), (int) (b[best] / n)));
        }
    }
}

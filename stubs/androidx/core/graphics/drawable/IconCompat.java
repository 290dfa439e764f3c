// Stand-in for androidx.core.graphics.drawable.IconCompat: wraps a platform Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Icon icon;

    private IconCompat(Icon icon) {
        this.icon = icon;
    }

    public static IconCompat createWithBitmap(Bitmap bits) {
        if (bits == null) throw new IllegalArgumentException("Bitmap must not be null.");
        return new IconCompat(Icon.createWithBitmap(bits));
    }

    public Icon toIcon(Context context) {
        return icon;
    }
}

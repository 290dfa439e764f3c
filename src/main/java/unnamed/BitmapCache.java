package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    Bitmap get(String key) ;
    Bitmap remove(String key);
    boolean put(String key, Bitmap bmp) ;
    Collection<String> keys();
    void clear();
}

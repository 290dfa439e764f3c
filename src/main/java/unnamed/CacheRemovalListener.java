/*
 * Single-method callback that receives a cache removal notification for keys of type K and values
 * of type V.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.ElementTypesAreNonnullByDefault;
import com.google.common.cache.RemovalNotification;

@GwtCompatible
@ElementTypesAreNonnullByDefault
public interface CacheRemovalListener<K,V> {
    void onRemoval(RemovalNotification<K,V> removalNotification);
}

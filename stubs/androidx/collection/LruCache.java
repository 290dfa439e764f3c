// Stand-in for androidx.collection.LruCache: a bounded map that evicts the least recently used entries.
package androidx.collection;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(0, 0.75f, true);
    private final int maxSize;

    public LruCache(int maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
        this.maxSize = maxSize;
    }

    public final synchronized V get(K key) {
        if (key == null) throw new NullPointerException("key == null");
        return map.get(key);
    }

    public final synchronized V put(K key, V value) {
        if (key == null || value == null) throw new NullPointerException("key == null || value == null");
        V previous = map.put(key, value);
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (map.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
        return previous;
    }
}

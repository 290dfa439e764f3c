// Stand-in for AndroidX collection's ArrayMap: a plain map (hash-backed here instead of array-backed).
package androidx.collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
    public ArrayMap() { super(); }
}

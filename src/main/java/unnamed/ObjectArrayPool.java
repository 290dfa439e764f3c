package unnamed;

import java.util.HashMap;

public class ObjectArrayPool {
    private final HashMap<Integer, PooledObjects.ObjectPoolItem[]> pools = new HashMap<>();

    public PooledObjects.ObjectPoolItem[] acquire(int capacity) {
        if (!pools.containsKey(capacity)) {
            pools.put(capacity, createArray(capacity));
        }

        return pools.get(capacity);
    }

    public PooledObjects.ObjectPoolItem[] createArray(int capacity) {
        PooledObjects.ObjectPoolItem[] array = new PooledObjects.ObjectPoolItem[capacity];
        for (int i = 0; i < capacity; i++) {
            array[i] = new PooledObjects.ObjectPoolItem();
        }
        return array;
    }
}

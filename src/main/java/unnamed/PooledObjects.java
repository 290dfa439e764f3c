package unnamed;

/**
 * The objects that the array pools hand out.
 */
public final class PooledObjects {

    /**
     * Private: the class only groups nested types and is never instantiated.
     */
    private PooledObjects() {
    }

    /** One reusable pool item. */
    public static class ObjectPoolItem {
    }
}

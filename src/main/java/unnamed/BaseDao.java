package unnamed;

public abstract class BaseDao<T> {

    public abstract long insert(T item);

    /**
     * Takes varargs, so it may be called with no items at all.
     */
    public abstract int updateAll(T... items);
}

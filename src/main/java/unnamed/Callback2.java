package unnamed;

/**
 * 单个结果的回调
 */
public interface Callback2<T> {
    void call(T t);
}

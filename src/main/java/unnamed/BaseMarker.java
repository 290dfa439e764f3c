package unnamed;

/**
 * 标记接口的共同父接口
 */
public interface BaseMarker {
}

package unnamed;

/**
 * 高价广告池加载时的容器：不挂视图的 {@link AdContainer}
 */
public class AdItemConfig extends AdContainer {
}

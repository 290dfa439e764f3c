package unnamed;

/**
 * 宠物列表需要刷新的事件
 */
public class PetRefreshEvent {
}

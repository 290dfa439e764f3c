package unnamed;

/**
 * 宠物状态变化的事件
 */
public class PetEvent {
}

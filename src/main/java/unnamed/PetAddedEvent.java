package unnamed;

/**
 * 添加了宠物的事件
 */
public class PetAddedEvent {
}

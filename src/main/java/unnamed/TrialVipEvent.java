package unnamed;

/**
 * 试用会员状态变化的事件
 */
public class TrialVipEvent {
}

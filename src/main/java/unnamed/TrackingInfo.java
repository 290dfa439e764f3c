package unnamed;

/**
 * 广告组（{@link AdBundle}）附带的一条跟踪信息
 */
public final class TrackingInfo {
}

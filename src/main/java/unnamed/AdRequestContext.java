package unnamed;

/**
 * 一次广告请求的会话状态：与 {@link SessionState} 是同一样东西，广告展示控制器据此造出
 */
public class AdRequestContext extends SessionState {
}

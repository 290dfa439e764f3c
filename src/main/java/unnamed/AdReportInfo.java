package unnamed;

/**
 * 激励视频广告位的展示容器与请求信息（即 {@link AdContainer}）
 */
public class AdReportInfo extends AdContainer {

}

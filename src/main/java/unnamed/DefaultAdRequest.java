package unnamed;

/**
 * 广告位没有给出 SDK 接入时用的默认接入：不支持任何广告类型
 */
public class DefaultAdRequest extends AdRequest2 {

}

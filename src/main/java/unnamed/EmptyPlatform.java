package unnamed;

/**
 * 找不到适配器的广告平台：只带平台名，不支持任何广告
 */
public class EmptyPlatform extends AdRequest2 {

    private final String sourceId;

    public EmptyPlatform(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String getSdkName() {
        // Reports only the source id it was made with, as it is.
        return sourceId;
    }
}

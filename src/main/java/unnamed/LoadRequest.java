package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoadRequest {

    public static class Builder {

    }
    private AdLoader currentLoader;

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }
    private String expectedPositionId;

    public String getExpectedPositionId() {
        return expectedPositionId;
    }
    private String expectedSubscribeId;

    public String getExpectedSubscribeId() {
        return expectedSubscribeId;
    }
    private String position;

    public String getPosition() {
        return position;
    }
    private boolean autoReturnLocked;

    public boolean isAutoReturnLocked() {
        return autoReturnLocked;
    }
    private boolean peekOnly;

    public boolean isPeekOnly() {
        return peekOnly;
    }
    private boolean skipSelfCheck;

    public boolean isSkipSelfCheck() {
        return skipSelfCheck;
    }
}

package unnamed;

import android.content.Context;

public class AbstractBidder {

    public AbstractBidder(Context arg0) {
    }

    public AbstractBidder() {
    }

    public String encryptParam(String rawSource) {
        return null;
    }

    public String getAdSourceName() {
        return null;
    }

    public String getApiPath() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getPlatformName() {
        return null;
    }

    public String getSdkVersion() {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class AbstractBidder {

    /** The context the bid requests are sent with. */
    protected final Context context;

    public AbstractBidder(Context arg0) {
        this.context = arg0;
    }

    /**
     * The no-argument form leaves context null.
     */
    public AbstractBidder() {
        this(null);
    }

    /**
     * Every method here returns null. A subclass whose values are read overrides them.
     */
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

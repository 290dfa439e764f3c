package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Made only through Builder; fields never set keep Java defaults, null and false.
 */
public class LoadRequest {

    public static class Builder {
        private final LoadRequest request = new LoadRequest();

        /**
         * Every builder starts from a position; forKey is the same call.
         */
        public static Builder of(String position) {
            Builder builder = new Builder();
            builder.request.position = position;
            return builder;
        }

        public static Builder forKey(String position) {
            return of(position);
        }

        public Builder setCacheable(boolean cacheable) {
            request.autoReturnLocked = cacheable;
            return this;
        }

        public Builder setSubKey(String expectedPositionId) {
            request.expectedPositionId = expectedPositionId;
            return this;
        }

        /**
         * Same as setSubKey: sets the expected position id.
         */
        public Builder setAsync(String expectedPositionId) {
            return setSubKey(expectedPositionId);
        }

        public Builder setSuffix(String expectedSubscribeId) {
            request.expectedSubscribeId = expectedSubscribeId;
            return this;
        }

        /**
         * Same as setSuffix: sets the expected subscribe id.
         */
        public Builder setListener(String expectedSubscribeId) {
            return setSuffix(expectedSubscribeId);
        }

        public Builder setLoader(AdLoader currentLoader) {
            request.currentLoader = currentLoader;
            return this;
        }

        public Builder setForce(boolean skipSelfCheck) {
            request.skipSelfCheck = skipSelfCheck;
            return this;
        }

        public Builder setAutoLoad(boolean take) {
            // Inverted: take true means not peek-only. A request that never calls it takes, since
            // peekOnly starts false.
            request.peekOnly = !take;
            return this;
        }

        public Builder setRetry(boolean take) {
            return setAutoLoad(take);
        }

        /**
         * Gives the builder's own instance, so setters called after build still change the built
         * request.
         */
        public LoadRequest build() {
            return request;
        }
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

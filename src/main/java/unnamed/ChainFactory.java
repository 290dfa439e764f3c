package unnamed;

import android.content.Context;

/**
 * 竞价通知请求（{@link ChainRequest}）的构建
 */
public class ChainFactory {

    /**
     * Starting a builder checks nothing; a missing url or context only shows up later, as an error
     * callback from execute.
     */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private ChainRequest.SuccessListener successListener;
        private ChainRequest.ErrorListener errorListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder onSuccess(ChainRequest.SuccessListener listener) {
            this.successListener = listener;
            return this;
        }

        public Builder onError(ChainRequest.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        /**
         * Any field may still be null here. execute reports a null url or context through the
         * error listener instead of throwing.
         */
        public ChainRequest build() {
            return new ChainRequest(context, url, successListener, errorListener);
        }
    }
}

// Stand-in for ExoPlayer's LoadErrorHandlingPolicy: the policy for failed loads (no loads run here).
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface LoadErrorHandlingPolicy {
    final class LoadErrorInfo {
        public final IOException exception;
        public final int errorCount;

        public LoadErrorInfo(IOException exception, int errorCount) {
            this.exception = exception;
            this.errorCount = errorCount;
        }
    }
}

// Stand-in for ExoPlayer's ExoPlayer interface and its Builder (which builds the SimpleExoPlayer stand-in).
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer extends Player {
    void setVideoScalingMode(int videoScalingMode);
    int getVideoScalingMode();

    final class Builder {
        private final Context context;

        /**
         * Each call builds a new player; ExoPlayer's Builder throws when build is called twice.
         */
        public Builder(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

        public ExoPlayer build() { return new SimpleExoPlayer(context); }
    }
}

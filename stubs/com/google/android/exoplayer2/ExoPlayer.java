// Stand-in for ExoPlayer's ExoPlayer interface and its Builder (which builds the SimpleExoPlayer stand-in).
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer extends Player {
    void setVideoScalingMode(int videoScalingMode);
    int getVideoScalingMode();

    final class Builder {
        private final Context context;

        public Builder(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

        /**
         * Each call builds a new player; ExoPlayer's builder throws on a second build.
         */
        public ExoPlayer build() { return new SimpleExoPlayer(context); }

        // The names that the app's build gives these members.
        public static Builder 玩畅畅想畅转畅畅想转(Context context) { return new Builder(context); }
        public ExoPlayer 想想想想畅转转玩玩转() { return build(); }
    }
}

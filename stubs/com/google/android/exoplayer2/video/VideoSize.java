// Stand-in for ExoPlayer's VideoSize.
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);

    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    /** The width and height under the names that the app's build gives them. */
    public final int 玩想想玩畅转;
    public final int 转畅玩玩想想玩畅;

    public VideoSize(int width, int height) { this(width, height, 1f); }

    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.玩想想玩畅转 = width;
        this.转畅玩玩想想玩畅 = height;
    }
}

// Stand-in for com.qq.e.ads.cfg.VideoOption (Tencent GDT ad SDK): how an ad's video plays.
package com.qq.e.ads.cfg;

public class VideoOption {
    private int autoPlayPolicy;
    private boolean autoPlayMuted = true;
    private boolean detailPageMuted;

    public int getAutoPlayPolicy() { return autoPlayPolicy; }
    public boolean getAutoPlayMuted() { return autoPlayMuted; }
    public boolean getDetailPageMuted() { return detailPageMuted; }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) { option.autoPlayPolicy = policy; return this; }
        public Builder setAutoPlayMuted(boolean muted) { option.autoPlayMuted = muted; return this; }
        public Builder setDetailPageMuted(boolean muted) { option.detailPageMuted = muted; return this; }
        public VideoOption build() { return option; }
    }
}

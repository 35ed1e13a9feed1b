/*
 * Stand-in for Tencent GDT's video options: whether the video starts muted.
 */
package com.qq.e.ads.cfg;

public class VideoOption {

    boolean autoPlayMuted;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}

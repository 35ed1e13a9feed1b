/*
 * Stand-in for Kuaishou's ad SDK init settings. Only the app id is kept.
 */
package com.kwad.sdk.api;

public class SdkConfig {

    String appId;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}

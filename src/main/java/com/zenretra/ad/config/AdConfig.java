/*
 * A plain record that both loaders only read.
 */
package com.zenretra.ad.config;

/**
 * One Baidu placement of a loader's list and the URLs tracked as it plays.
 */
public class AdConfig {

    /** The Baidu placement id. */
    public String codeId;
    public String showUrl;
    public String clickUrl;
    public String downloadSuccessUrl;
    public String playCompleteUrl;
    /** NOFILL holds a reward video once downloaded until the caller shows it. */
    public int resultCode;

    public enum AdResultCode {
        /**
         * NOFILL is the only code; any other resultCode, including the default 0, means show at
         * once and fall back on failure.
         */
        NOFILL(1);

        public final int code;

        AdResultCode(int code) {
            this.code = code;
        }
    }
}

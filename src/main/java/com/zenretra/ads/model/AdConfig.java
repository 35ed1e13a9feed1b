/*
 * A mutable record filled by AdCacheLoader.parse; every list starts non-null and empty, and
 * backups nest as full AdConfigs.
 */
package com.zenretra.ads.model;

import java.util.ArrayList;

/**
 * One ad placement of the cached configuration: which network serves it, in which slot it loads
 * (level) and the tracking URLs fired along the way.
 */
public class AdConfig {

    public String platform;
    public String appId;
    public String codeId;
    /** An AdResultCode: NOFILL for an ad loaded alone, SUBAD for the main slot, FIRSTAD for a backup. */
    public int level;
    /** 1 asks the user before a GDT app download. */
    public int downloadConfirm;
    /**
     * parse appends to this list instead of replacing it.
     */
    public AdConfigs backupAds = new AdConfigs();
    public ArrayList<String> requestUrls = new ArrayList<>();
    public ArrayList<String> loadedUrls = new ArrayList<>();
    public ArrayList<String> successUrls = new ArrayList<>();
    public ArrayList<String> showUrls = new ArrayList<>();
    public ArrayList<String> clickUrls = new ArrayList<>();
    public ArrayList<String> completeUrls = new ArrayList<>();

    /** A main-slot config loads its backup at the same time. */
    public boolean isConcurrent() {
        // Only level 1, SUBAD, gives true; NOFILL 0, FIRSTAD 2 or an unknown value give false.
        return level == AdResultCode.SUBAD.code;
    }

    public enum AdResultCode {
        /**
         * These codes differ from the reward and splash AdConfig's, where NOFILL is 1.
         */
        NOFILL(0), SUBAD(1), FIRSTAD(2);

        public final int code;

        AdResultCode(int code) {
            this.code = code;
        }
    }
}

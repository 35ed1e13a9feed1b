/*
 * Immutable wrapper; AdCacheLoader makes one per top-level cache key.
 */
package com.zenretra.ads.model;

/**
 * A cached ad position and its config.
 */
public class AdGroup {

    public final AdConfig config;

    public AdGroup(AdConfig config) {
        this.config = config;
    }
}

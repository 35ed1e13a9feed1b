package com.zenretra.ads.model;

import java.util.ArrayList;

/**
 * A config's backups, in the order they are tried.
 */
public class AdConfigs extends ArrayList<AdConfig> {
}

/*
 * Reads the context's display metrics; widths and heights come back in pixels.
 */
package com.zenretra.common.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int pxToDp(Context context, float px) {
        // The added 0.5 rounds: 101 px at density 2 gives 51, not 50.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The number after the last dot, such as 1081 for "4.211.1081"; 0 when it can't be read. */
    public static int parseVersion(String version) {
        try {
            // With no dot the whole string is parsed; null, "" or a trailing dot throw and give 0.
            return Integer.parseInt(version.substring(version.lastIndexOf('.') + 1));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

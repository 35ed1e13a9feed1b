/*
 * Stand-in for Baidu's older ad SDK: only the app id setting, which it keeps.
 */
package com.baidu.mobads;

import android.content.Context;

public class AdView {

    static String appSid;

    public static void setAppSid(Context context, String appId) {
        appSid = appId;
    }
}

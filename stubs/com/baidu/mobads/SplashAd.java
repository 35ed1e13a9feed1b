/*
 * Stand-in for Baidu's older SDK splash: plays as the current SDK's stand-in does.
 */
package com.baidu.mobads;

import android.content.Context;

public class SplashAd extends com.baidu.mobads.sdk.api.SplashAd {

    public SplashAd(Context context, String adPlaceId, SplashLpCloseListener listener) {
        super(context, adPlaceId, listener);
    }
}

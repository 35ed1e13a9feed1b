/*
 * Stand-in for Baidu's current SDK splash: a load fills when the placement id is non-empty, else
 * onAdFailed; a show puts a plain view in the container (a tap on it is the ad's click) and plays
 * through (present, dismissed).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    private final Context context;
    private final String adPlaceId;
    private final SplashLpCloseListener listener;

    public SplashAd(Context context, String adPlaceId, SplashLpCloseListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        if (adPlaceId == null || adPlaceId.isEmpty()) {
            listener.onAdFailed("no fill");
        } else {
            listener.onADLoaded();
        }
    }

    /**
     * Nothing is rendered, where the SDK shows a creative until closed; onLpClosed never fires
     * here.
     */
    public void show(ViewGroup container) {
        View view = new View(context);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdPresent();
        listener.onAdDismissed();
    }
}

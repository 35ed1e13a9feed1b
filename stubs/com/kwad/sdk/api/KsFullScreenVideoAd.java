/*
 * Stand-in for Kuaishou's full-screen video ad: a show plays through (start, end, dismissed).
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** playConfig stands for the SDK's play settings; none are read here. */
    public void showFullScreenVideoAd(Activity activity, Object playConfig) {
        // No video appears; onAdClicked, onVideoPlayError and onSkippedVideo never fire here,
        // unlike the SDK.
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onPageDismiss();
    }
}

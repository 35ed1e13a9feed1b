/*
 * Stand-in for Baidu's older SDK reward video, and the base of the other Baidu video stand-ins: a
 * load fills when the placement id is non-empty and reports the video downloaded, or its download
 * failed while videoDownloadFails is set, else onAdFailed; a show plays through (shown, play
 * completion, closed).
 */
package com.baidu.mobads.rewardvideo;

import android.content.Context;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    /** Set by a caller to make the video downloads of later loads fail, as on a lost connection. */
    public static boolean videoDownloadFails;

    private final String adPlaceId;
    protected final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /**
     * Callbacks run synchronously inside load(); Baidu's SDK loads over the network and calls back
     * later.
     */
    public void load() {
        if (adPlaceId == null || adPlaceId.isEmpty()) {
            listener.onAdFailed("no fill");
            return;
        }
        filled();
        if (videoDownloadFails) {
            listener.onVideoDownloadFailed();
            return;
        }
        ready = true;
        listener.onVideoDownloadSuccess();
    }

    /** Called when a load fills, before the video is downloaded. */
    protected void filled() {
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Calls back at once without showing a video, so onAdClick never fires here.
     */
    public void show() {
        ready = false;
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }
}

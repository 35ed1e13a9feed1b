/*
 * Finer-grained than RewardVideoListener: load, skip and video errors each have their own
 * callback.
 */
package com.zenretra.reward;

/**
 * What a full-screen video loader reports to its caller.
 */
public interface RewardAdListener2 {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();

    void onAdSkip();

    void onVideoError(String msg);
}

/*
 * The loader null-checks each call, so no listener is allowed; onFail gets either an SDK reason or
 * a fixed text.
 */
package com.zenretra.ad.reward;

/**
 * What RewardVideoLoader reports to its caller.
 */
public interface RewardVideoListener {

    void onShown();

    void onFail(String msg);

    void onClick();

    /** A NOFILL video is downloaded and waits for show(). */
    void onReady();

    void onComplete();

    void onDismiss();

    void onClose();
}

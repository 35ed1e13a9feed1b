/*
 * The loader null-checks each call, so no listener is allowed.
 */
package com.zenretra.ad.splash;

/**
 * What SplashAdLoader reports to its caller.
 */
public interface SplashAdListener {

    void onShow();

    void onDismiss();

    void onClick();

    /** Every config of the list failed; msg is the last reason. */
    void onFail(String msg);
}

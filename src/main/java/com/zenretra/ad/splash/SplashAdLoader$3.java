package com.zenretra.ad.splash;

import com.baidu.mobads.sdk.api.SplashLpCloseListener;
import com.zenretra.ad.config.AdConfig;

/**
 * Forwards com.baidu.mobads.sdk.api splash callbacks for one AdConfig to tracking and the
 * listener.
 */
final class SplashAdLoader$3 implements SplashLpCloseListener
{
    final SplashAdLoader loader;
    final AdConfig ad;

    SplashAdLoader$3(SplashAdLoader splashadloader, AdConfig adconfig)
    {
        loader = splashadloader;
        ad = adconfig;
    }

    public final void onADLoaded()
    {
        // Loaded is marked and the play-complete URL tracked before the splash is shown.
        SplashAdLoader.onLoaded(loader);
        SplashAdLoader.track(ad.playCompleteUrl);
        SplashAdLoader.showSplash(loader, ad);
    }

    public final void onAdPresent()
    {
        if (loader.listener != null)
        {
            SplashAdListener splashadlistener = loader.listener;
            loader.listener.onShow();
        }

        // Tracked after onShow, even with no listener.
        SplashAdLoader.track(ad.downloadSuccessUrl);
        SplashAdLoader.track(ad.showUrl);
    }

    public final void onAdDismissed()
    {
        if (loader.listener != null)
        {
            loader.listener.onDismiss();
        }
    }

    public final void onAdFailed(String s)
    {
        SplashAdLoader.onFailed(loader, ad, s);
    }

    public final void onLpClosed()
    {
    }

    public final void onAdClick()
    {
        if (loader.listener != null)
        {
            loader.listener.onClick();
        }

        // Without clickInfo no click is tracked; clickable is cleared after tracking.
        if (loader.clickInfo != null)
        {
            SplashAdLoader.trackClick(ad.clickUrl, loader.clickInfo.clickId);
            loader.clickInfo.clickable = false;
        }
    }
}

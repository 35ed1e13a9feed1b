package com.zenretra.ad.splash;

import com.baidu.mobads.SplashLpCloseListener;
import com.zenretra.ad.config.AdConfig;

/**
 * Mirrors SplashAdLoader$3 for the com.baidu.mobads listener; only the click step order differs.
 */
final class SplashAdLoader$4 implements SplashLpCloseListener
{
    final SplashAdLoader loader;
    final AdConfig ad;

    SplashAdLoader$4(SplashAdLoader splashadloader, AdConfig adconfig)
    {
        loader = splashadloader;
        ad = adconfig;
    }

    public final void onADLoaded()
    {
        // Loaded is marked and play-complete tracked before showing.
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

        // Tracked after onShow whether or not a listener is set.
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

        // Here clickable is cleared before tracking; with no clickInfo nothing is tracked.
        if (loader.clickInfo != null)
        {
            loader.clickInfo.clickable = false;
            SplashAdLoader.trackClick(ad.clickUrl, loader.clickInfo.clickId);
        }
    }
}

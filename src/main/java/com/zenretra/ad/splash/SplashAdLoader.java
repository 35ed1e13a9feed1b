/*
 * Each attempt builds a fresh SDK splash with a listener bound to its config; on load the listener
 * marks loaded, tracks and shows into the container, and on failure onFailed starts the next index
 * carrying the SDK's reason. CURRENT_SDK, fixed when the class loads, decides which splash field
 * and listener class are used. Each shown splash gets a new ClickInfo whose random id tags click
 * tracking, and nothing is held back for a later show.
 */
package com.zenretra.ad.splash;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import com.zenretra.ad.config.AdConfig;
import com.zenretra.common.net.HttpRequester;
import com.zenretra.common.net.callback.RequestCallback;
import com.zenretra.hads.net.handler.ReportHandler;

import java.util.List;
import java.util.UUID;

/**
 * Baidu splash ads over a list of configs, tried in order: the first that loads is shown in the
 * container, a config that fails hands on to the next.
 */
public class SplashAdLoader {

    /** Baidu's current SDK when its classes are there, else the older one. */
    private static final boolean CURRENT_SDK = SplashAdLoader.class.getClassLoader()
            .getResource("com/baidu/mobads/sdk/api/SplashAd.class") != null;

    /**
     * May be null; every call site checks.
     */
    SplashAdListener listener;
    /** The click of the splash on screen; null until one is shown. */
    ClickInfo clickInfo;
    /**
     * Cleared at each attempt's start and set by onLoaded once the SDK reports a load.
     */
    boolean loaded;
    private final Activity activity;
    private final ViewGroup container;
    private List<AdConfig> ads;
    /**
     * Only the field matching CURRENT_SDK is assigned; showSplash checks the same flag.
     */
    private com.baidu.mobads.sdk.api.SplashAd splashAd;
    private com.baidu.mobads.SplashAd olderSplashAd;

    /**
     * activity is handed to the SDK splash; container is where showSplash puts the shown ad.
     */
    public SplashAdLoader(Activity activity, ViewGroup container, SplashAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    public void load(List<AdConfig> ads) {
        this.ads = ads;
        // "no ad" reaches onFail only for an empty list; otherwise the last SDK reason does, e.g.
        // r2 when two configs fail with r1 then r2.
        load(0, "no ad");
    }

    private void load(int index, String lastReason) {
        if (index >= ads.size()) {
            if (listener != null) {
                listener.onFail(lastReason);
            }
            return;
        }
        AdConfig ad = ads.get(index);
        loaded = false;
        if (CURRENT_SDK) {
            splashAd = new com.baidu.mobads.sdk.api.SplashAd(activity, ad.codeId, new SplashListener(this, ad));
            splashAd.load();
        } else {
            olderSplashAd = new com.baidu.mobads.SplashAd(activity, ad.codeId, new OlderSplashListener(this, ad));
            olderSplashAd.load();
        }
    }

    static void onLoaded(SplashAdLoader loader) {
        loader.loaded = true;
    }

    static void onFailed(SplashAdLoader loader, AdConfig ad, String reason) {
        // indexOf matches by reference, AdConfig having no equals, so the next index follows ad's
        // first occurrence; the reason rides along for the end of the list.
        loader.load(loader.ads.indexOf(ad) + 1, reason);
    }

    static void showSplash(SplashAdLoader loader, AdConfig ad) {
        // A fresh ClickInfo, with its own random id, per shown splash; the previous one is
        // dropped.
        loader.clickInfo = new ClickInfo();
        if (CURRENT_SDK) {
            loader.splashAd.show(loader.container);
        } else {
            loader.olderSplashAd.show(loader.container);
        }
    }

    /**
     * Each report runs on a new thread named request-261 with its result dropped; a null url still
     * starts one, which fails quietly.
     */
    static void track(String url) {
        HttpRequester.request(url, 261, new ReportHandler(), IGNORED);
    }

    /** Fires url with the click's id added as the clickid query parameter. */
    static void trackClick(String url, String clickId) {
        if (url != null) {
            // appendQueryParameter encodes the id and keeps the url's existing parameters;
            // Uri.parse does no checking, so a malformed url fails only inside the request.
            track(Uri.parse(url).buildUpon().appendQueryParameter("clickid", clickId).build().toString());
        }
    }

    /**
     * Drops both outcomes, including ReportHandler's IOException for a non-2xx reply.
     */
    private static final RequestCallback IGNORED = new RequestCallback() {
        public void onSuccess(Object result) { }
        public void onFailure(Object error) { }
    };

    /**
     * clickId is drawn once when the instance is made, so every click on one shown splash reports
     * the same id.
     */
    static final class ClickInfo {
        final String clickId = UUID.randomUUID().toString();
        boolean clickable = true;
    }

    /**
     * Forwards com.baidu.mobads.sdk.api splash callbacks for one AdConfig to tracking and the
     * listener.
     */
    static final class SplashListener implements com.baidu.mobads.sdk.api.SplashLpCloseListener
    {
        final SplashAdLoader loader;
        final AdConfig ad;

        SplashListener(SplashAdLoader loader, AdConfig ad)
        {
            this.loader = loader;
            this.ad = ad;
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

        /**
         * The next config starts loading from inside this SDK callback.
         */
        public final void onAdFailed(String reason)
        {
            SplashAdLoader.onFailed(loader, ad, reason);
        }

        /**
         * Landing-page close does nothing here.
         */
        public final void onLpClosed()
        {
        }

        /**
         * The listener hears the click even if no splash went through showSplash.
         */
        public final void onAdClick()
        {
            if (loader.listener != null)
            {
                loader.listener.onClick();
            }

            // Without clickInfo no click is tracked; clickable is cleared after tracking.
            if (loader.clickInfo != null)
            {
                // trackClick skips a null clickUrl, and clickable is cleared either way.
                SplashAdLoader.trackClick(ad.clickUrl, loader.clickInfo.clickId);
                loader.clickInfo.clickable = false;
            }
        }
    }

    /**
     * Mirrors SplashListener for the com.baidu.mobads listener; only the click step order differs.
     */
    static final class OlderSplashListener implements com.baidu.mobads.SplashLpCloseListener
    {
        final SplashAdLoader loader;
        final AdConfig ad;

        OlderSplashListener(SplashAdLoader loader, AdConfig ad)
        {
            this.loader = loader;
            this.ad = ad;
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

        public final void onAdFailed(String reason)
        {
            // Failure hands on exactly as in the newer listener.
            SplashAdLoader.onFailed(loader, ad, reason);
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
}

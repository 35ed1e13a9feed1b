/*
 * One attempt runs at a time: load(List) keeps the list and starts at index 0, and each attempt
 * builds a fresh SDK ad with a listener bound to its config, whose callbacks drive fallback,
 * showVideo, track and the caller's listener. CURRENT_SDK, fixed when the class loads, decides
 * which ad field and listener class are used. The static nofillState is shared by all loaders,
 * while downloaded is per loader, and show() needs both. Tracking requests run on threads of their
 * own and their results are dropped.
 */
package com.zenretra.ad.reward;

import android.content.Context;

import com.zenretra.ad.config.AdConfig;
import com.zenretra.common.net.HttpRequester;
import com.zenretra.common.net.callback.RequestCallback;
import com.zenretra.hads.net.handler.ReportHandler;

import java.util.List;

/**
 * Baidu reward videos over a list of configs, tried in order: a config that fails hands on to the
 * next. A video is shown as soon as it is downloaded, except a NOFILL one, which is held until
 * show().
 */
public class RewardVideoLoader {

    /** Baidu's current SDK when its classes are there, else the older one. */
    private static final boolean CURRENT_SDK = RewardVideoLoader.class.getClassLoader()
            .getResource("com/baidu/mobads/sdk/api/RewardVideoAd.class") != null;

    /** Shared by every loader: 0 = idle or failed, 1 = a NOFILL video loading, 2 = one held. */
    static volatile int nofillState;

    /**
     * Package-visible for the nested listeners; may be null, and every call site checks it.
     */
    RewardVideoListener listener;
    /**
     * Cleared at the start of every attempt; only a download-success callback sets it.
     */
    boolean downloaded;
    private final Context context;
    private List<AdConfig> ads;
    /**
     * Only the field matching CURRENT_SDK is ever assigned; play() checks the same flag to pick
     * it.
     */
    private com.baidu.mobads.sdk.api.RewardVideoAd videoAd;
    private com.baidu.mobads.rewardvideo.RewardVideoAd olderVideoAd;

    public RewardVideoLoader(Context context, RewardVideoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each call replaces the list and restarts at the first config; an empty list reports
     * onFail("no ad") straight away.
     */
    public void load(List<AdConfig> ads) {
        this.ads = ads;
        load(0);
    }

    private void load(int index) {
        // Past the end: with three configs, a failure at index 2 asks for index 3 and ends here
        // with the fixed reason.
        if (index >= ads.size()) {
            if (listener != null) {
                listener.onFail("no ad");
            }
            return;
        }
        AdConfig ad = ads.get(index);
        downloaded = false;
        // Only a NOFILL config touches the shared state; others leave it as found, even at 2 from
        // another loader.
        if (ad.resultCode == AdConfig.AdResultCode.NOFILL.code) {
            nofillState = 1;
        }
        if (CURRENT_SDK) {
            // The listener keeps this config, so its callbacks name the entry to fall back from.
            videoAd = new com.baidu.mobads.sdk.api.RewardVideoAd(context, ad.codeId, new VideoListener(this, ad));
            videoAd.load();
        } else {
            olderVideoAd = new com.baidu.mobads.rewardvideo.RewardVideoAd(context, ad.codeId, new OlderVideoListener(this, ad));
            olderVideoAd.load();
        }
    }

    /** Loads the config after ad. */
    void fallback(AdConfig ad) {
        // indexOf matches by reference, AdConfig having no equals, so the next index follows ad's
        // first occurrence in the list.
        load(ads.indexOf(ad) + 1);
    }

    /** Shows the NOFILL video held since its download; nothing when none is held. */
    public void show() {
        // The state is static and may be 2 through another loader, so this loader's own downloaded
        // flag is required too.
        if (nofillState == 2 && downloaded) {
            // Cleared before playing, so a repeated show() finds 0 and does nothing.
            nofillState = 0;
            play();
        }
    }

    /**
     * Reached from both listeners when a non-NOFILL video downloads; it plays this loader's
     * current SDK ad.
     */
    static void showVideo(RewardVideoLoader loader, AdConfig ad) {
        loader.play();
    }

    /**
     * Called only after a download callback, by which point load(int) has built the ad for
     * CURRENT_SDK.
     */
    private void play() {
        if (CURRENT_SDK) {
            videoAd.show();
        } else {
            olderVideoAd.show();
        }
    }

    /** Fire-and-forget, as the full-screen loader's tracking. */
    void track(String url) {
        // 261 goes in as requestType, so each report runs on a fresh thread named request-261; a
        // null url still starts one, failing into IGNORED.
        HttpRequester.request(url, 261, new ReportHandler(), IGNORED);
    }

    /**
     * Both outcomes are dropped, including the IOException ReportHandler throws for a non-2xx
     * status.
     */
    private static final RequestCallback IGNORED = new RequestCallback() {
        public void onSuccess(Object result) { }
        public void onFailure(Object error) { }
    };

    /**
     * Routes com.baidu.mobads.sdk.api reward video callbacks for one AdConfig to tracking and the
     * loader's listener.
     */
    static final class VideoListener implements com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    {
        /**
         * Fixed per attempt: each SDK ad gets its own listener, so late callbacks from an earlier
         * attempt still carry their own config.
         */
        final RewardVideoLoader loader;
        final AdConfig ad;

        VideoListener(RewardVideoLoader loader, AdConfig ad)
        {
            this.loader = loader;
            this.ad = ad;
        }

        public final void onAdShow()
        {
            // Tracking precedes the listener call and happens even when no listener is set.
            loader.track(ad.showUrl);

            if (loader.listener != null)
            {
                loader.listener.onShown();
            }
        }

        /**
         * A finished load starts nothing; the video is acted on only once its download succeeds.
         */
        public final void onAdLoaded()
        {
        }

        /**
         * Only non-NOFILL configs go to fallback; NOFILL resets the static state to 0 and reports
         * failure.
         */
        public final void onAdFailed(String reason)
        {
            if (ad.resultCode == AdConfig.AdResultCode.NOFILL.code)
            {
                RewardVideoLoader.nofillState = 0;

                if (loader.listener != null)
                {
                    loader.listener.onFail(reason);
                }
            }
            else
            {
                // The next attempt starts from inside this SDK callback.
                loader.fallback(ad);
            }
        }

        public final void onAdClick()
        {
            loader.track(ad.clickUrl);

            if (loader.listener != null)
            {
                loader.listener.onClick();
            }
        }

        public final void onVideoDownloadSuccess()
        {
            loader.track(ad.downloadSuccessUrl);
            // Set before branching, so it holds whether the video is shown now or held.
            loader.downloaded = true;

            // NOFILL holds the video: state 2 and onReady, nothing shown here.
            if (ad.resultCode == AdConfig.AdResultCode.NOFILL.code)
            {
                RewardVideoLoader.nofillState = 2;

                if (loader.listener != null)
                {
                    loader.listener.onReady();
                }
            }
            else
            {
                // Plays at once; onShown follows only when the SDK later reports onAdShow.
                RewardVideoLoader.showVideo(loader, ad);
            }
        }

        public final void playCompletion()
        {
            loader.track(ad.playCompleteUrl);

            if (loader.listener != null)
            {
                // onDismiss is sent here, not from onAdClose, which sends onClose, so a caller may
                // receive both.
                loader.listener.onComplete();
                loader.listener.onDismiss();
            }
        }

        public final void onAdClose(float playScale)
        {
            if (loader.listener != null)
            {
                loader.listener.onClose();
            }
        }

        public final void onAdSkip(float playScale)
        {
        }

        public final void onVideoDownloadFailed()
        {
            // Never falls back, whatever the result code.
            RewardVideoLoader.nofillState = 0;

            if (loader.listener != null)
            {
                // A fixed message, whereas onAdFailed passes on the SDK's reason.
                loader.listener.onFail("onVideoDownloadFailed");
            }
        }
    }

    /**
     * Mirrors VideoListener for the com.baidu.mobads.rewardvideo listener, which has no
     * onAdLoaded or onAdSkip; keep both in step.
     */
    static final class OlderVideoListener implements com.baidu.mobads.rewardvideo.RewardVideoAd.RewardVideoAdListener
    {
        final RewardVideoLoader loader;
        final AdConfig ad;

        OlderVideoListener(RewardVideoLoader loader, AdConfig ad)
        {
            this.loader = loader;
            this.ad = ad;
        }

        public final void onAdShow()
        {
            loader.track(ad.showUrl);

            if (loader.listener != null)
            {
                loader.listener.onShown();
            }
        }

        public final void onAdFailed(String reason)
        {
            // NOFILL ends here with state 0 and onFail; other result codes are handed to fallback.
            if (ad.resultCode == AdConfig.AdResultCode.NOFILL.code)
            {
                RewardVideoLoader.nofillState = 0;

                if (loader.listener != null)
                {
                    loader.listener.onFail(reason);
                }
            }
            else
            {
                loader.fallback(ad);
            }
        }

        public final void onAdClick()
        {
            loader.track(ad.clickUrl);

            if (loader.listener != null)
            {
                loader.listener.onClick();
            }
        }

        public final void onVideoDownloadSuccess()
        {
            loader.track(ad.downloadSuccessUrl);
            loader.downloaded = true;

            // With NOFILL the video is only marked ready (state 2); otherwise it is shown at once.
            if (ad.resultCode == AdConfig.AdResultCode.NOFILL.code)
            {
                RewardVideoLoader.nofillState = 2;

                if (loader.listener != null)
                {
                    loader.listener.onReady();
                }
            }
            else
            {
                RewardVideoLoader.showVideo(loader, ad);
            }
        }

        public final void playCompletion()
        {
            loader.track(ad.playCompleteUrl);

            // onComplete always precedes onDismiss; the URL is tracked even without a listener.
            if (loader.listener != null)
            {
                loader.listener.onComplete();
                loader.listener.onDismiss();
            }
        }

        public final void onAdClose(float playScale)
        {
            if (loader.listener != null)
            {
                loader.listener.onClose();
            }
        }

        public final void onVideoDownloadFailed()
        {
            // Static state, so this reset is seen by every loader; no fallback is tried.
            RewardVideoLoader.nofillState = 0;

            if (loader.listener != null)
            {
                loader.listener.onFail("onVideoDownloadFailed");
            }
        }
    }
}

package com.zenretra.ad.reward;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.zenretra.ad.config.AdConfig;

/**
 * Mirrors RewardVideoLoader$5 for the com.baidu.mobads.rewardvideo listener, which has no
 * onAdLoaded or onAdSkip; keep both in step.
 */
final class RewardVideoLoader$6 implements RewardVideoAd.RewardVideoAdListener
{
    final RewardVideoLoader loader;
    final AdConfig ad;

    RewardVideoLoader$6(RewardVideoLoader rewardvideoloader, AdConfig adconfig)
    {
        loader = rewardvideoloader;
        ad = adconfig;
    }

    public final void onAdShow()
    {
        loader.track(ad.showUrl);

        if (loader.listener != null)
        {
            loader.listener.onShown();
        }
    }

    public final void onAdFailed(String s)
    {
        // NOFILL ends here with state 0 and onFail; other result codes are handed to fallback.
        if (ad.resultCode == AdConfig.AdResultCode.NOFILL.code)
        {
            RewardVideoLoader.nofillState = 0;

            if (loader.listener != null)
            {
                loader.listener.onFail(s);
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

    public final void onAdClose(float f)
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

package com.zenretra.ad.reward;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.zenretra.ad.config.AdConfig;

/**
 * Routes com.baidu.mobads.sdk.api reward video callbacks for one AdConfig to tracking and the
 * loader's listener.
 */
final class RewardVideoLoader$5 implements RewardVideoAd.RewardVideoAdListener
{
    final RewardVideoLoader loader;
    final AdConfig ad;

    RewardVideoLoader$5(RewardVideoLoader rewardvideoloader, AdConfig adconfig)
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

    public final void onAdLoaded()
    {
    }

    /**
     * Only non-NOFILL configs go to fallback; NOFILL resets the static state to 0 and reports
     * failure.
     */
    public final void onAdFailed(String s)
    {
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
            RewardVideoLoader.showVideo(loader, ad);
        }
    }

    public final void playCompletion()
    {
        loader.track(ad.playCompleteUrl);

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

    public final void onAdSkip(float f)
    {
    }

    public final void onVideoDownloadFailed()
    {
        // Never falls back, whatever the result code.
        RewardVideoLoader.nofillState = 0;

        if (loader.listener != null)
        {
            loader.listener.onFail("onVideoDownloadFailed");
        }
    }
}

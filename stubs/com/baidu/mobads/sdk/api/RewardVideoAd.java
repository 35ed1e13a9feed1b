/*
 * Stand-in for Baidu's current SDK reward video: as the older SDK's stand-in, and it reports
 * onAdLoaded when a load fills.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends com.baidu.mobads.rewardvideo.RewardVideoAd {

    public interface RewardVideoAdListener extends com.baidu.mobads.rewardvideo.RewardVideoAd.RewardVideoAdListener {
        void onAdLoaded();

        /**
         * Never called here, since the base stub's show always plays through.
         */
        void onAdSkip(float playScale);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        super(context, adPlaceId, listener);
    }

    @Override
    protected void filled() {
        ((RewardVideoAdListener) listener).onAdLoaded();
    }
}

/*
 * Stand-in for Baidu's older SDK full-screen video: plays as its reward video stand-in does.
 */
package com.baidu.mobads.rewardvideo;

import android.content.Context;

public class FullScreenVideoAd extends RewardVideoAd {

    public interface FullScreenVideoAdListener extends RewardVideoAdListener {
        /**
         * Never called here: a show always plays through.
         */
        void onAdSkip(float playScale);
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener,
            boolean useSurfaceView) {
        super(context, adPlaceId, listener);
    }
}

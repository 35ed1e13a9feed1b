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
 * show(). It declares one anonymous class, so javac's names don't reach RewardVideoLoader$5/$6.
 */
public class RewardVideoLoader {

    /** Baidu's current SDK when its classes are there, else the older one. */
    private static final boolean CURRENT_SDK = RewardVideoLoader.class.getClassLoader()
            .getResource("com/baidu/mobads/sdk/api/RewardVideoAd.class") != null;

    /** Shared by every loader: 0 = idle or failed, 1 = a NOFILL video loading, 2 = one held. */
    static volatile int nofillState;

    RewardVideoListener listener;
    boolean downloaded;
    private final Context context;
    private List<AdConfig> ads;
    private com.baidu.mobads.sdk.api.RewardVideoAd videoAd;
    private com.baidu.mobads.rewardvideo.RewardVideoAd olderVideoAd;

    public RewardVideoLoader(Context context, RewardVideoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load(List<AdConfig> ads) {
        this.ads = ads;
        load(0);
    }

    private void load(int index) {
        if (index >= ads.size()) {
            if (listener != null) {
                listener.onFail("no ad");
            }
            return;
        }
        AdConfig ad = ads.get(index);
        downloaded = false;
        if (ad.resultCode == AdConfig.AdResultCode.NOFILL.code) {
            nofillState = 1;
        }
        if (CURRENT_SDK) {
            videoAd = new com.baidu.mobads.sdk.api.RewardVideoAd(context, ad.codeId, new RewardVideoLoader$5(this, ad));
            videoAd.load();
        } else {
            olderVideoAd = new com.baidu.mobads.rewardvideo.RewardVideoAd(context, ad.codeId, new RewardVideoLoader$6(this, ad));
            olderVideoAd.load();
        }
    }

    /** Loads the config after ad. */
    void fallback(AdConfig ad) {
        load(ads.indexOf(ad) + 1);
    }

    /** Shows the NOFILL video held since its download; nothing when none is held. */
    public void show() {
        if (nofillState == 2 && downloaded) {
            nofillState = 0;
            play();
        }
    }

    static void showVideo(RewardVideoLoader loader, AdConfig ad) {
        loader.play();
    }

    private void play() {
        if (CURRENT_SDK) {
            videoAd.show();
        } else {
            olderVideoAd.show();
        }
    }

    /** Fire-and-forget, as the full-screen loader's tracking. */
    void track(String url) {
        HttpRequester.request(url, 261, new ReportHandler(), IGNORED);
    }

    private static final RequestCallback IGNORED = new RequestCallback() {
        public void onSuccess(Object result) { }
        public void onFailure(Object error) { }
    };
}

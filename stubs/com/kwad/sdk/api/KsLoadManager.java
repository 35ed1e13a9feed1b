/*
 * Stand-in for Kuaishou's ad loader: a scene with a position id fills with one ad, one without
 * (0) reports a no-fill.
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    /**
     * Calls back synchronously, where the SDK loads over the network.
     */
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (scene.posId == 0) {
            listener.onError(40003, "no fill");
            return;
        }
        listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
    }
}

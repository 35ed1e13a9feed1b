/*
 * Drives the Baidu reward video loader against the Baidu stubs, which call back synchronously, so
 * events can be checked straight after load or show; tracking requests reach TrackingServer and
 * are checked through await.
 */
package com.zenretra.ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenretra.TrackingServer;
import com.zenretra.ad.config.AdConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu reward video loader as an activity uses it, with tracking URLs served locally.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {

    @Rule
    public final TrackingServer server = new TrackingServer();
    private final List<String> events = new ArrayList<>();
    private final RewardVideoLoader loader = new RewardVideoLoader(Robolectric.buildActivity(Activity.class).setup().get(),
            new RewardVideoListener() {
                public void onShown() { events.add("shown"); }
                public void onFail(String msg) { events.add("fail " + msg); }
                public void onClick() { events.add("click"); }
                public void onReady() { events.add("ready"); }
                public void onComplete() { events.add("complete"); }
                public void onDismiss() { events.add("dismiss"); }
                public void onClose() { events.add("close"); }
            });

    @Test
    public void downloadedVideoIsShownAndTracked() throws Exception {
        // With the default result code the loader plays the video as soon as it downloads, so load
        // alone yields the whole sequence.
        loader.load(List.of(server.baiduConfig("bd-1", "a")));
        assertEquals(List.of("shown", "complete", "dismiss", "close"), events);
        assertTrue(server.await("/a/download", "/a/show", "/a/complete")
                .containsAll(List.of("/a/download", "/a/show", "/a/complete")));
    }

    @Test
    public void failingConfigsFallBackUntilTheLast() throws Exception {
        // An empty code id makes the stub fail, so the loader moves to the next config; only b's
        // show is tracked.
        loader.load(List.of(server.baiduConfig("", "a"), server.baiduConfig("bd-2", "b")));
        assertEquals(List.of("shown", "complete", "dismiss", "close"), events);
        assertTrue(server.await("/b/show").contains("/b/show"));

        events.clear();
        loader.load(List.of(server.baiduConfig("", "a"), server.baiduConfig("", "b")));
        // When every config fails the listener gets one "fail no ad", not the stub's "no fill".
        assertEquals(List.of("fail no ad"), events);
    }

    @Test
    public void noFillVideoIsHeldUntilShown() {
        AdConfig held = server.baiduConfig("bd-1", "a");
        // NOFILL holds the downloaded video: load reports only ready and sets the static
        // nofillState to 2, and show plays it and puts it back to 0.
        held.resultCode = AdConfig.AdResultCode.NOFILL.code;
        loader.load(List.of(held));
        assertEquals(List.of("ready"), events);
        assertEquals(2, RewardVideoLoader.nofillState);

        loader.show();
        assertEquals(List.of("ready", "shown", "complete", "dismiss", "close"), events);
        assertEquals(0, RewardVideoLoader.nofillState);
    }

    @Test
    public void failedDownloadNeverFallsBack() {
        AdConfig first = server.baiduConfig("bd-1", "a");
        loader.load(List.of(first, server.baiduConfig("bd-2", "b")));
        events.clear();
        // Feeding a download failure straight to the first config's listener reports it by
        // callback name and never tries b.
        new RewardVideoLoader.VideoListener(loader, first).onVideoDownloadFailed();
        assertEquals(List.of("fail onVideoDownloadFailed"), events);
    }
}

/*
 * Drives the full-screen video loader for ad position 1001 from a configuration stored in
 * SharedPreferences, one main config with backups, across the ByteDance, Kuaishou, GDT and Baidu
 * stubs. Results arrive through tasks on the main looper, so each load or show is followed by
 * idling it before events are checked. Every config carries its own tracking URLs, so the hits on
 * TrackingServer show which config was requested, loaded, counted and shown.
 */
package com.zenretra.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.zenretra.TrackingServer;
import com.zenretra.ads.cache.AdCacheLoader;
import com.zenretra.ads.model.AdConfig.AdResultCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The full-screen video loader as an activity uses it, over the stored ad configuration, with
 * tracking URLs served locally.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {

    /**
     * Level values for the main config and its backups, taken from AdResultCode.
     */
    private static final int MAIN = AdResultCode.SUBAD.code;
    private static final int BACKUP = AdResultCode.FIRSTAD.code;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    @Rule
    public final TrackingServer server = new TrackingServer();
    private final List<String> events = new ArrayList<>();
    private final RewardAdListener2 listener = new RewardAdListener2() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailed(String msg) { events.add("failed " + msg); }
        public void onAdShow() { events.add("show"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onVideoComplete() { events.add("complete"); }
        public void onAdSkip() { events.add("skip"); }
        public void onVideoError(String msg) { events.add("error " + msg); }
    };

    private JSONObject config(String platform, String codeId, int level, String name) throws JSONException {
        JSONObject config = new JSONObject().put("platform", platform).put("appId", "app-1")
                .put("codeId", codeId).put("level", level);
        for (String event : new String[] {"request", "loaded", "success", "show", "click", "complete"}) {
            config.put(event + "Urls", new JSONArray().put(server.url("/" + name + "/" + event)));
        }
        return config;
    }

    private RewardVideoLoader loaded(JSONObject main, JSONObject... backups) throws JSONException {
        main.put("backupAds", new JSONArray(Arrays.asList(backups)));
        // Stores the main config under "1001_fullVideo" and commits synchronously, so the loader
        // built for "1001" reads it on loadAd.
        activity.getSharedPreferences(AdCacheLoader.PREFS, Context.MODE_PRIVATE).edit()
                .putString(AdCacheLoader.KEY, new JSONObject().put("1001_fullVideo", main).toString()).commit();
        RewardVideoLoader loader = new RewardVideoLoader(activity, "1001", listener);
        loader.loadAd();
        // Runs the main-looper tasks the load posted, so its callbacks have arrived before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private void show(RewardVideoLoader loader) {
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void playsThrough(String platform, String codeId, String... trackedEvents) throws Exception {
        RewardVideoLoader loader = loaded(config(platform, codeId, MAIN, "main"));
        assertEquals(List.of("loaded"), events);
        assertTrue(RewardVideoLoader.isReady());

        show(loader);
        assertEquals(List.of("loaded", "show", "complete", "closed"), events);
        // Maps each expected event to its path, so "show" becomes "/main/show".
        String[] paths = Arrays.stream(trackedEvents).map(e -> "/main/" + e).toArray(String[]::new);
        assertTrue(server.await(paths).containsAll(Arrays.asList(paths)));
    }

    @Test
    public void byteDancePlaysThrough() throws Exception {
        playsThrough("qa_tt", "tt-1", "request", "loaded", "success", "show", "complete");
    }

    @Test
    public void kuaishouPlaysThrough() throws Exception {
        // The Kuaishou stub takes a long position id and fills unless it is 0, hence the numeric
        // code id.
        playsThrough("qa_ks", "7001", "request", "loaded", "success", "show", "complete");
    }

    @Test
    public void gdtPlaysThrough() throws Exception {
        // GDT's video listener fires no complete URLs.
        playsThrough("qa_gdt", "gdt-1", "request", "loaded", "success", "show");
    }

    @Test
    public void baiduPlaysThrough() throws Exception {
        playsThrough("qa_bd", "bd-1", "request", "loaded", "success", "show", "complete");
    }

    @Test
    public void mainWinsAndLaterResultsAreIgnored() throws Exception {
        // Both configs fill; the expected events and hits show only the main is counted: the
        // backup's loaded URL is hit, its success URL is not.
        RewardVideoLoader loader = loaded(config("qa_tt", "tt-1", MAIN, "main"), config("qa_bd", "bd-1", BACKUP, "backup"));
        show(loader);
        // A load after a show reports afresh.
        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "show", "complete", "closed", "loaded"), events);
        assertTrue(server.await("/main/success", "/backup/loaded").contains("/main/success"));
        // An await with no paths returns the current hits at once.
        assertFalse(server.await().contains("/backup/success"));
    }

    @Test
    public void backupCountsAndShowsWhenMainFails() throws Exception {
        // An empty ByteDance code id fails the main, so the backup is counted and shown, with one
        // loaded event all the same.
        RewardVideoLoader loader = loaded(config("qa_tt", "", MAIN, "main"), config("qa_bd", "bd-1", BACKUP, "backup"));
        assertEquals(List.of("loaded"), events);
        show(loader);
        assertEquals(List.of("loaded", "show", "complete", "closed"), events);
        assertTrue(server.await("/backup/success", "/backup/show").contains("/backup/show"));
    }

    @Test
    public void failedBaiduDownloadCountsAsAFailedSlot() throws Exception {
        // The flag is static, so it is cleared in finally; the Baidu main then reports a failed
        // download and the ByteDance backup still makes the loader ready.
        RewardVideoAd.videoDownloadFails = true;
        try {
            loaded(config("qa_bd", "bd-1", MAIN, "main"), config("qa_tt", "tt-1", BACKUP, "backup"));
        } finally {
            RewardVideoAd.videoDownloadFails = false;
        }
        assertEquals(List.of("loaded"), events);
        assertTrue(RewardVideoLoader.isReady());
    }

    @Test
    public void bothFailingGives1115() throws Exception {
        // With the main and backup both failing, one failure with code 1115 arrives and nothing is
        // ready.
        loaded(config("qa_gdt", "", MAIN, "main"), config("qa_bd", "", BACKUP, "backup"));
        assertEquals(List.of("failed Request error 1115"), events);
        assertFalse(RewardVideoLoader.isReady());
    }

    @Test
    public void missingIdAndUnknownPlatformFail() throws Exception {
        loaded(config("qa_xx", "x-1", MAIN, "main"));
        new RewardVideoLoader(activity, "1002", listener).loadAd();
        // An unknown platform gives 1107 and a position with no stored config gives 1109; the
        // second arrives without idling the looper.
        assertEquals(List.of("failed Request error 1107", "failed Request error 1109"), events);
    }
}

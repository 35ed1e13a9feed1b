/*
 * Drives the Baidu splash loader against the splash stub, which loads synchronously and on show
 * adds a plain View to the container and presents and dismisses at once; tracking requests reach
 * TrackingServer and are checked through await.
 */
package com.zenretra.ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zenretra.TrackingServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu splash loader as an activity uses it, with tracking URLs served locally.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    @Rule
    public final TrackingServer server = new TrackingServer();
    private final List<String> events = new ArrayList<>();
    private final SplashAdLoader loader = new SplashAdLoader(activity, container, new SplashAdListener() {
        public void onShow() { events.add("show"); }
        public void onDismiss() { events.add("dismiss"); }
        public void onClick() { events.add("click"); }
        public void onFail(String msg) { events.add("fail " + msg); }
    });

    @Test
    public void splashIsShownAndItsClickTrackedWithItsId() throws Exception {
        loader.load(List.of(server.baiduConfig("sp-1", "a")));
        assertEquals(List.of("show", "dismiss"), events);
        // The single child is the stub's ad view.
        assertEquals(1, container.getChildCount());
        assertTrue(server.await("/a/show").contains("/a/show"));

        // Tapping that view is the ad's click: it is reported once, leaves clickInfo.clickable
        // false and tracks the click URL with clickid set to clickInfo.clickId, so a clickId of 42
        // gives /a/click?clickid=42.
        container.getChildAt(0).performClick();
        assertEquals(List.of("show", "dismiss", "click"), events);
        assertFalse(loader.clickInfo.clickable);
        String click = "/a/click?clickid=" + loader.clickInfo.clickId;
        assertTrue(server.await(click).contains(click));
    }

    @Test
    public void failingConfigsFallBackUntilTheLast() throws Exception {
        // An empty code id makes the stub fail, so b is loaded and shown.
        loader.load(List.of(server.baiduConfig("", "a"), server.baiduConfig("sp-2", "b")));
        assertEquals(List.of("show", "dismiss"), events);
        assertTrue(server.await("/b/show").contains("/b/show"));

        events.clear();
        loader.load(List.of(server.baiduConfig("", "a"), server.baiduConfig("", "b")));
        // With all configs failing, one failure arrives, worded "no fill" here.
        assertEquals(List.of("fail no fill"), events);
    }
}

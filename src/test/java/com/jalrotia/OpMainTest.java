/*
 * Exercises the ad handling reached through UnityPlayerActivity under Robolectric: rewarded
 * videos, the top and bottom ad views, interstitials, and the interstitial shown on resume. Each
 * test launches the activity through Game.launch, calls the activity's entry points as the game
 * would, and checks lines logged under the Ads and Unity tags and the ad views in the content
 * view. Loading the next ad is expected to finish only when the main looper runs, so idle() marks
 * where pending work may complete. Checks made before it see the state from before that load.
 */
package com.jalrotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.norretix.candy.holic.Game;
import com.norretix.candy.holic.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpMainTest {
    /**
     * Counts exact matches only, so a line with extra text after the expected words is not
     * counted.
     */
    private static int count(String tag, String line) {
        return Collections.frequency(Game.logs(tag), line);
    }

    private static void idle() {
        // Runs every task due now on the main looper, including tasks posted by earlier ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoRewardsThenLoadsTheNext() throws Exception {
        // A video is expected to be ready right after launch, so the first show reports
        // ResultVideo and ReshFreeBtn with the id passed in.
        UnityPlayerActivity activity = Game.launch().get();
        activity.showVideo("2");
        assertTrue(Game.logs("Unity").containsAll(List.of("PayManager.ResultVideo(2)", "PayManager.ReshFreeBtn(2)")));
        // A second show before the looper runs finds nothing loaded: the test expects the loading
        // toast, no ResultVideo(3) and two requests so far.
        activity.showVideo("3");
        assertEquals("Ads are loading...", ShadowToast.getTextOfLatestToast());
        assertFalse(Game.logs("Unity").contains("PayManager.ResultVideo(3)"));
        assertEquals(2, count("Ads", "rewarded video requested"));
        // Running the looper lets the pending request finish, so the next show succeeds.
        idle();
        activity.showVideo("4");
        assertTrue(Game.logs("Unity").contains("PayManager.ResultVideo(4)"));
        // ResultshowVideo takes no id; the test expects it to answer with the id of the last shown
        // video, 4.
        activity.ResultshowVideo();
        assertTrue(Game.logs("Unity").contains("PayManager.ResultVideo1(4)"));
    }

    @Test
    public void noVideoIsRequestedAfterTheFailureLimit() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // Presets the failure counter on the instance from OpMain.getOpMain(). At 4 the test
        // expects the launch request to stay the only one, so after idling the second show has
        // nothing to play.
        OpMain.getOpMain().loadIndexFailed = 4;
        activity.showVideo("1");
        idle();
        activity.showVideo("2");
        assertEquals(1, count("Ads", "rewarded video requested"));
        assertFalse(Game.logs("Unity").contains("PayManager.ResultVideo(2)"));
    }

    /**
     * Collects the AdView children of the content view in child order; the banner test relies on
     * the top one coming first.
     */
    private static List<AdView> adViews(UnityPlayerActivity activity) {
        List<AdView> views = new ArrayList<AdView>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) {
                views.add((AdView) content.getChildAt(i));
            }
        }
        return views;
    }

    @Test
    public void bannerAndRectangleAreAddedOnceThenShownOrHidden() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        List<AdView> views = adViews(activity);
        AdView top = views.get(0);
        AdView bottom = views.get(1);
        // The cast fails with ClassCastException unless the views were added with FrameLayout
        // parameters, so this also checks how they were laid out.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) top.getLayoutParams()).gravity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
        // Both start GONE after launch. Showing is expected to be posted, so the test idles before
        // checking VISIBLE, while hiding is checked at once.
        assertEquals(List.of(View.GONE, View.GONE), List.of(top.getVisibility(), bottom.getVisibility()));
        activity.showBanner();
        activity.PlayCenterBanner();
        idle();
        assertEquals(List.of(View.VISIBLE, View.VISIBLE), List.of(top.getVisibility(), bottom.getVisibility()));
        activity.hideBanner();
        activity.HideCenterBanner();
        assertEquals(List.of(View.GONE, View.GONE), List.of(top.getVisibility(), bottom.getVisibility()));
        // The same list after showing and hiding means the views are reused, not added again.
        assertEquals(views, adViews(activity));
    }

    @Test
    public void bannerAndRectangleArePausedResumedAndDestroyedWithTheActivity() throws Exception {
        // Launch already resumed once, so this sequence gives two pauses, one more resume and a
        // destroy. Each ad view size must log each of the three steps at least once.
        Game.launch().pause().resume().pause().stop().destroy();
        for (String step : List.of("paused", "resumed", "destroyed")) {
            assertTrue(step, count("Ads", "ad view 320x50 " + step) > 0);
            assertTrue(step, count("Ads", "ad view 300x250 " + step) > 0);
        }
    }

    @Test
    public void interstitialShowsWhenLoadedAndNothingShowsOnceAdsAreBoughtOff() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // Two calls in a row show one interstitial: the second is expected to find none loaded
        // until the looper has run the next load.
        activity.PlayInterstitialAd();
        activity.PlayInterstitialAd();
        assertEquals(1, count("Ads", "interstitial shown"));
        idle();
        activity.PlayInterstitialAd();
        assertEquals(2, count("Ads", "interstitial shown"));
        idle();
        // After SetBuyADHGFree the test expects no further interstitial, and both ad views stay
        // GONE even after showBanner, PlayCenterBanner and an idle.
        activity.SetBuyADHGFree();
        activity.PlayInterstitialAd();
        activity.showBanner();
        activity.PlayCenterBanner();
        idle();
        assertEquals(2, count("Ads", "interstitial shown"));
        for (AdView view : adViews(activity)) {
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    /** Pauses the activity, lets the given time pass since the pause, and resumes it. */
    private static void pauseFor(ActivityController<UnityPlayerActivity> controller, long seconds) throws Exception {
        controller.pause();
        Field prevTime = UnityPlayerActivity.class.getDeclaredField("prevTime");
        prevTime.setAccessible(true);
        // prevTime is read and written with a null target, so it is static. It is moved back by
        // seconds*1000 milliseconds after the pause, so the moved value is the one the pause left
        // and resume sees a pause that long.
        prevTime.setLong(null, prevTime.getLong(null) - seconds * 1000);
        controller.resume();
        // Idles so an interstitial posted by resume is shown before the count is read.
        idle();
    }

    @Test
    public void resumeShowsTheInterstitialByThePauseRule() throws Exception {
        ActivityController<UnityPlayerActivity> controller = Game.launch();
        // Paired arrays: after pauses[i] seconds the running total must be shown[i]. A 5 s pause
        // shows none, 91 s and then 11 s show one each, and a second 5 s shows none.
        long[] pauses = {5, 91, 11, 5};
        int[] shown = {0, 1, 2, 2};
        for (int i = 0; i < pauses.length; i++) {
            pauseFor(controller, pauses[i]);
            assertEquals("after a pause of " + pauses[i] + " s", shown[i], count("Ads", "interstitial shown"));
        }
        // A rewarded video shown before the pause is expected to keep even a 91 s pause from
        // showing an interstitial, so the total stays 2.
        controller.get().showVideo("1");
        pauseFor(controller, 91);
        assertEquals(2, count("Ads", "interstitial shown"));
    }
}

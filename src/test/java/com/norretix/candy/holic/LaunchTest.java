/*
 * Checks what launching UnityPlayerActivity sets up and what plain calls answer. This covers the
 * splash layer over the Unity view, the default prices sent to Unity, the LiveOps popup and push
 * switch, and the forwarding of lifecycle, focus and input. It also covers small helper values.
 * Tests read the decor view's children and the log lines under several tags.
 */
package com.norretix.candy.holic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheSplashOverUnityAndSendsTheDefaultPrices() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The splash is expected to be the decor view's last child, drawn above the Unity view,
        // with an ImageView from R.drawable.splash as its first child.
        ViewGroup splash = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        ImageView image = (ImageView) splash.getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(splash.isShown());
        assertTrue(activity.mUnityPlayer.isShown());
        // Launch already waited for this message, so await finds it at once. Ten SKUs go as
        // sku#price joined by '|', with adsfree as US$99 without cents.
        assertEquals("PayManager.CommodityPricesSave(com.candy.holic.gold100#US$1.99|com.candy.holic.gold135#US$4.99"
                        + "|com.candy.holic.gold295#US$9.99|com.candy.holic.gold650#US$19.99|com.candy.holic.gold1850#US$49.99"
                        + "|com.candy.holic.gold4500#US$99.99|com.candy.holic.sugarpackage#US$4.99|com.candy.holic.bravopackage#US$9.99"
                        + "|com.candy.holic.familypackage#US$49.99|com.candy.holic.adsfree#US$99)",
                Game.await("PayManager.CommodityPricesSave"));
    }

    @Test
    public void hidingTheSplashShowsTheLiveOpsPopup() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        activity.onHideSplash();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Hiding leaves the splash INVISIBLE rather than removing it, so it is still the last
        // child.
        assertEquals(View.INVISIBLE, decor.getChildAt(decor.getChildCount() - 1).getVisibility());
        assertTrue(Game.logs("LiveOps").contains("popup shown candyday_reskin"));
    }

    @Test
    public void settingPushTurnsLiveOpsPushOffAndOn() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // "0" turns push off and "1" turns it on; only LiveOps lines beginning with push are
        // compared, in order.
        activity.SettingPush("0");
        activity.SettingPush("1");
        assertEquals(Arrays.asList("push off", "push on"), Game.logs("LiveOps").stream().filter(m -> m.startsWith("push")).toList());
    }

    @Test
    public void lifecycleAndKeysReachUnityAndSingular() throws Exception {
        ActivityController<UnityPlayerActivity> controller = Game.launch();
        // The back key and the touch are both expected to be consumed.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(controller.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        controller.windowFocusChanged(false);
        assertTrue(Game.logs("Unity").contains("windowFocusChanged false"));
        controller.pause().resume().pause().stop().destroy();
        // setup already resumed once, so the sequence yields resume, pause, resume, pause, and
        // quit on destroy; stop adds nothing.
        assertEquals(Arrays.asList("resume", "pause", "resume", "pause", "quit"),
                Game.logs("Unity").stream().filter(m -> m.matches("pause|resume|quit")).toList());
        // The injected key is matched through KeyEvent.toString of an equal event.
        assertTrue(Game.logs("Unity").contains("injectEvent " + new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The other tag records init true, then resumed or paused for each resume and pause, and
        // nothing for stop or destroy.
        assertEquals(Arrays.asList("init true", "resumed", "paused", "resumed", "paused"), Game.logs("Singular"));
    }

    @Test
    public void smallAnswers() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // Values expected in the Robolectric environment: packageName gives 1.0 and the country
        // code is US.
        assertEquals("1.0", UnityPlayerActivity.packageName(activity));
        assertEquals("US", UnityPlayerActivity.getCountryZipCode(activity));
        assertEquals(false, activity.GetOpenCdk());
        assertTrue(UnityPlayerActivity.getUniquePsuedoID().matches("[-0-9a-f]{36}"));
        // The pseudo ID is 36 characters of lowercase hex and dashes, and it is the same on each
        // call.
        assertEquals(UnityPlayerActivity.getUniquePsuedoID(), UnityPlayerActivity.getUniquePsuedoID());
    }
}

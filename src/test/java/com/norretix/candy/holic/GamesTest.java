/*
 * Checks the sign-in and games-service side of UnityPlayerActivity: the sign-in screen started for
 * a result, the messages Unity gets after its answer, achievement unlocks by threshold,
 * leaderboard submissions, and the screens opened for achievements and leaderboards. Sign-in is
 * driven by taking the activity started for a result and feeding it an answer through Robolectric.
 * Unlocks and submissions are read from lines logged under the Games tag.
 */
package com.norretix.candy.holic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private static List<String> signMessages() {
        List<String> messages = new ArrayList<String>();
        for (String m : Game.logs("Unity")) {
            // Keeps both the sign-state and the saved-ID messages, in arrival order.
            if (m.startsWith("PayManager.sign") || m.startsWith("PayManager.SaveGoogleID")) {
                messages.add(m);
            }
        }
        return messages;
    }

    private static void answerSignIn(UnityPlayerActivity activity, int resultCode, Intent data) {
        activity.signIn();
        // Takes the newest screen started for a result; sign-in is expected to use request code 1.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, screen.requestCode);
        // Delivers the answer as onActivityResult would receive it, then idles so posted Unity
        // messages arrive.
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInCancelledThenAnsweredThenSignedOut() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // A cancelled answer must send nothing and leave the state at signOut.
        answerSignIn(activity, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), signMessages());
        assertEquals("signOut", activity.CheckLogin());

        answerSignIn(activity, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "alice"));
        List<String> messages = signMessages();
        // The saved ID is a 36-character lowercase hex-and-dash string, not the account name
        // given, and it arrives before sign(signIn).
        assertTrue(messages.get(0), messages.get(0).matches("PayManager\\.SaveGoogleID\\([-0-9a-f]{36}\\)"));
        assertEquals("PayManager.sign(signIn)", messages.get(1));
        assertEquals("signIn", activity.CheckLogin());

        // Sign-out is checked after an idle: it adds a third message, and the state goes back to
        // signOut.
        activity.signOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PayManager.sign(signOut)", signMessages().get(2));
        assertEquals("signOut", activity.CheckLogin());
    }

    private static List<String> unlocked(UnityPlayerActivity activity, String method, int value) throws Exception {
        // Clears every tag, so the returned Games lines come only from this call. The boxed value
        // is unboxed by reflection into the method's int parameter.
        ShadowLog.clear();
        Game.call(activity, method, value);
        return Game.logs("Games");
    }

    @Test
    public void aValueUnlocksTheAchievementsAtOrBelowIt() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        assertEquals(List.of(), unlocked(activity, "UnLockstageAchievements", 19));
        // Thresholds at or below the value unlock: 120 reaches stages 20, 50 and 100, while 19
        // reaches none.
        assertEquals(List.of("unlock YOUR_ACHIEVEMENT_STAGE_20_CLEAR_ID", "unlock YOUR_ACHIEVEMENT_STAGE_50_CLEAR_ID",
                "unlock YOUR_ACHIEVEMENT_STAGE_100_CLEAR_ID"), unlocked(activity, "UnLockstageAchievements", 120));
        assertEquals(7, unlocked(activity, "UnLockstageAchievements", 300).size());
        assertEquals(5, unlocked(activity, "UnlockscoreAchievements", 25000).size());
        assertEquals(8, unlocked(activity, "UnlockscoreAchievements", 99999).size());
        // Combo 11 unlocks 5, 7 and 9 only, and candy 49 unlocks only the 30-candy achievement, so
        // each next threshold lies above the value.
        assertEquals(List.of("unlock YOUR_ACHIEVEMENT_5_COMBO_ID", "unlock YOUR_ACHIEVEMENT_7_COMBO_ID",
                "unlock YOUR_ACHIEVEMENT_9_COMBO_ID"), unlocked(activity, "UnlockComboAchievements", 11));
        assertEquals(List.of("unlock YOUR_ACHIEVEMENT_COLLECT_30_CANDIES_ID"), unlocked(activity, "UnlockCandyAchievements", 49));
        assertEquals(9, unlocked(activity, "UnlockCandyAchievements", 600).size());
    }

    @Test
    public void leaderboardsGetTheScoresAndScreensOpen() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // Arguments go to the high-score, best-stage and candy-collector boards in that order.
        // Comparing the whole Games log assumes launch logged nothing under that tag.
        Game.call(activity, "UpdataPaiHangeBange", 4200, 37, 180);
        assertEquals(List.of("submitScore YOUR_LEADERBOARD_HIGH_SCORE_ID 4200", "submitScore YOUR_LEADERBOARD_BEST_STAGE_ID 37",
                "submitScore YOUR_LEADERBOARD_CANDY_COLLECTOR_ID 180"), Game.logs("Games"));
        Game.call(activity, "showAchievements");
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets a posted screen start; otherwise getNextStartedActivityForResult gives
        // null and the check throws.
        assertEquals(9003, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Game.call(activity, "showLeaderboard");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}

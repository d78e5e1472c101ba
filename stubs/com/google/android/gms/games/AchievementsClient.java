// Stand-in for Play Games' achievements client: logs what the service would record.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    AchievementsClient() {
    }

    public void unlock(String id) {
        Log.d("Games", "unlock " + id);
    }

    public Task<Intent> getAchievementsIntent() {
        return new Task<Intent>(new Intent(ACTION_SHOW_ACHIEVEMENTS), null);
    }
}

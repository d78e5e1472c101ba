// Stand-in for Play Games' leaderboards client: logs what the service would record.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    LeaderboardsClient() {
    }

    /**
     * Only logs; no score reaches Play Games.
     */
    public void submitScore(String leaderboardId, long score) {
        Log.d("Games", "submitScore " + leaderboardId + " " + score);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return new Task<Intent>(new Intent(ACTION_SHOW_LEADERBOARDS), null);
    }
}

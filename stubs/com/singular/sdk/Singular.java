// Stand-in for Singular's attribution SDK: what it would report is logged.
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

public class Singular {
    private static final String TAG = "Singular";

    public static boolean init(Context context, SingularConfig config) {
        boolean ok = config.apiKey != null && config.secret != null;
        Log.d(TAG, "init " + ok);
        return ok;
    }

    public static void revenue(String currency, double amount) {
        // Only logs; nothing is reported to Singular.
        Log.d(TAG, "revenue " + currency + " " + amount);
    }

    public static void onActivityPaused() {
        Log.d(TAG, "paused");
    }

    public static void onActivityResumed() {
        Log.d(TAG, "resumed");
    }
}

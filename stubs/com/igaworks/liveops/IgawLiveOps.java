// Stand-in for IGAWorks LiveOps push and popups: nothing is reached; what it would do is logged.
package com.igaworks.liveops;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;

public class IgawLiveOps {
    private static final String TAG = "LiveOps";
    private static boolean initialized;
    private static boolean pushEnabled = true;

    public static void initialize(Context context) {
        initialized = true;
        Log.d(TAG, "initialize");
    }

    public static void resume(Activity activity) {
        Log.d(TAG, "resume");
    }

    public static void enableService(Context context, boolean enable) {
        pushEnabled = enable;
        Log.d(TAG, "push " + (pushEnabled ? "on" : "off"));
    }

    /** The popup resources are ready once LiveOps is initialized. */
    public static void requestPopupResource(Context context, LiveOpsPopupResourceEventListener listener) {
        listener.onReceiveResource(initialized);
    }

    /** popupEventListener: the caller's popup events listener; the stand-in makes no events. */
    public static void showPopUp(Activity activity, String spaceKey, Object popupEventListener) {
        Log.d(TAG, "popup shown " + spaceKey);
    }
}

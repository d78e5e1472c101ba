// Stand-in for IGAWorks' common SDK: what it would receive is logged.
package com.igaworks;

import android.content.Context;
import android.util.Log;

public class IgawCommon {
    public static void setUserId(Context context, String userId) {
        Log.d("LiveOps", "user " + userId);
    }
}

// Stand-in for AdColony's mediation extras: no AdColony network is reached, so the settings go nowhere.
package com.jirbo.adcolony;

public class AdColonyBundleBuilder {
    public static void setUserId(String userId) {
    }

    public static void setShowPrePopup(boolean showPrePopup) {
    }

    public static void setShowPostPopup(boolean showPostPopup) {
    }
}

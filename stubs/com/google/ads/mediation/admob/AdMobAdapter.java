// Stand-in for AdMob's own mediation adapter: requests name it as the owner of their extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

// Stand-in for the AdMob SDK's reward of a watched video.
package com.google.android.gms.ads.reward;

public class RewardItem {
}

/*
 * Wraps Google Mobile Ads for one Activity: a top banner, a bottom medium-rectangle view, an
 * interstitial and a rewarded video, with some mediation networks configured before requests are
 * built. The constructor initializes the SDK and registers itself as the static instance. It then
 * preloads the interstitial and the rewarded video and adds both view ads hidden, so later
 * Show/Hide calls mostly toggle visibility on the UI thread. Rewarded video events flow from the
 * SDK listener to the static MyADListener, and loadAD gates reloads with the isLoading flag and
 * the loadIndexFailed counter. The host Activity must forward its resume, pause and destroy events
 * to the matching methods.
 */
package com.jalrotia;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.vungle.mediation.VungleExtrasBuilder;

public class OpMain {

    private static final String TAG = "ContentValues";

    /**
     * Reset to 0 when an instance is built, when a rewarded video finishes loading and whenever
     * PlayVideoAd is called.
     */
    public static int PlayTime = 0;


    private final String defaultGameId = "YOUR_DEFAULT_GAME_ID";
    //google申请的AD
    private final String admobGameId = "YOUR_ADMOB_APP_ID";
    private final String admobBannerId = "YOUR_ADMOB_BANNER_ID";
    private final String admobNativeId = "YOUR_ADMOB_NATIVE_ID";
    private final String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    private final String admobVideoId = "YOUR_ADMOB_VIDEO_ID";

    Activity mActivity;

    private InterstitialAd mInterstitialAd;

    /**
     * Created lazily on the UI thread by ShowTopBanner and null until then, which is why the
     * lifecycle and Hide methods check for null.
     */
    private AdView adView = null;
    /**
     * Created lazily by ShowNativeAd, with the same null handling as adView.
     */
    private AdView nativeAdView = null;

    //AdColony ID
    private final String AdColonyAPP_ID = "YOUR_ADCOLONY_APP_ID";
    private final String AdColonyZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

    /**
     * Holds the last constructed instance; getOpMain returns null before any OpMain is built, and
     * each new construction replaces it.
     */
    private static OpMain opMain;
    public static OpMain getOpMain(){
        return opMain;
    }

    /**
     * 需要在onResume，onPause内处理
     */
    public OpMain(Activity activity, String gameId, String mN) {
        opMain = this;
        mActivity = activity;
        PlayTime = 0;
        // Initializes the SDK with the app id before any of the ad objects below are created or
        // loaded.
        MobileAds.initialize(mActivity.getApplicationContext(), admobGameId);
        //插屏广告
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(admobInterstitialId);

        String[] placementIds = new String[] { "example_placement_1", "example_placement_2" };
        //Vungle 视频配置
        new VungleExtrasBuilder(placementIds).setSoundEnabled(false).build();
        //AdColony广告配置
        AdColonyBundleBuilder.setUserId(Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
        AdColonyBundleBuilder.setShowPrePopup(false);
        AdColonyBundleBuilder.setShowPostPopup(false);

        // Kept in a field because onAdClosed reuses it to load the next interstitial, so it must
        // be assigned before that listener can fire.
        Interstitialrequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build();
        mInterstitialAd.loadAd(Interstitialrequest);
        // Only onAdClosed acts: once a shown interstitial is dismissed it starts loading another,
        // so ShowInterstitialAd has one ready next time; the other callbacks only log.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                System.out.println("  ======mInterstitialAd onAdLoaded ====== ");

            }

            public void onAdFailedToLoad(int error) {
                System.out.println("  ======mInterstitialAd onAdFailedToLoad ====== ");
            }

            public void onAdOpened() {
                System.out.println("  ======mInterstitialAd onAdOpened ====== ");
            }

            public void onAdLeftApplication() {
                System.out.println("  ======mInterstitialAd onAdLeftApplication ====== ");
            }

            public void onAdClosed() {
                System.out.println("  ======mInterstitialAd onAdClosed ====== ");
                mInterstitialAd.loadAd(Interstitialrequest);
            }
        });

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);


        request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build();

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {
                // Clearing isLoading lets the next loadAD call go through.
                isLoading = false;
                PlayTime = 0;
                System.out.println("  ======mAdapterAdView onRewardedVideoAdLoaded ====== ");
            }

            public void onRewardedVideoAdOpened() {
                System.out.println("  ======mAdapterAdView onRewardedVideoAdOpened ====== ");
            }

            public void onRewardedVideoAdClosed() {
                System.out.println("  ======mAdapterAdView onRewardedVideoAdClosed ====== ");
                // setOnADListener must have been called before a video is shown, because start,
                // reward and close are forwarded to mMyADListener directly.
                mMyADListener.onClosed();
            }

            public void onRewardedVideoStarted() {
                System.out.println("  ======mAdapterAdView onRewardedVideoStarted ====== ");
                mMyADListener.onStarted();
            }

            public void onRewarded(RewardItem rewardItem) {
                System.out.println("  ======mAdapterAdView onRewarded ====== ");
                // The reward type passed on is always the constant "Ads"; the RewardItem's own
                // type and amount are not forwarded.
                mMyADListener.onRewarded("Ads");
            }

            public void onRewardedVideoAdLeftApplication() {
                System.out.println("  ======mAdapterAdView onRewardedVideoAdLeftApplication ====== ");
            }

            public void onRewardedVideoAdFailedToLoad(int i) {
                isLoading = false;
                System.out.println("  ======mAdapterAdView onRewardedVideoAdFailedToLoad ====== ");
                // Each failure counts toward the loadAD cutoff: starting from 1, three failures
                // take it to 4, after which loadAD stops requesting.
                loadIndexFailed++;
            }

            public void onRewardedVideoCompleted() {
                System.out.println("  ======mAdapterAdView onRewardedVideoCompleted ====== ");
            }
        });
        // Preloads a rewarded video and creates both view ads hidden, so the first ShowTopBanner()
        // or ShowNativeAd() call only makes an already created view visible.
        loadAD(3);
        ShowTopBanner(false);
        ShowNativeAd(false);
    }

    private RewardedVideoAd mRewardedVideoAd;
    AdRequest request;
    //广告活动接口
    private static MyADListener mMyADListener;
    /**
     * Failed-load counter that starts at 1; loadAD refuses once it exceeds 3, and within this
     * class it only grows.
     */
    int loadIndexFailed = 1;

    public void onResume() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(mActivity);
        }
        if (adView != null) {
            adView.resume();
        }
        if (nativeAdView != null) {
            nativeAdView.resume();
        }
    }

    public void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(mActivity);
        }
        if (adView != null) {
            adView.pause();
        }
        if (nativeAdView != null) {
            nativeAdView.pause();
        }
    }

    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(mActivity);
        }
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }

    public static void setOnADListener(MyADListener l) {
        mMyADListener = l;
    }

    AdRequest Interstitialrequest;

    public void ShowTopBanner() {
        ShowTopBanner(true);
    }

    /**
     * Everything runs in a Runnable posted to the UI thread, where views must be created, added
     * and changed. If the banner exists it is made visible; otherwise it is created, requested and
     * added at the top center over the Activity's content.
     */
    public void ShowTopBanner(final boolean isShow) {
        System.out.println("  ======1 ShowTopBanner ====== ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    FrameLayout.LayoutParams mfLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    mfLayout.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    adView = new AdView(mActivity);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(admobBannerId);
                    //Vungle 视频配置
                    String[] placementIds = new String[] { "example_placement_1", "example_placement_2" };
                    new VungleExtrasBuilder(placementIds).setSoundEnabled(false).build();
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build();
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // isShow comes from the call that created the banner, so when loading
                            // ends, whether it succeeds or fails, that first choice is applied
                            // again and Show/Hide now take the existing-view branch. Example: the
                            // constructor's ShowTopBanner(false) creates the banner, posts
                            // HideTopBanner, and hides it again on load.
                            if(isShow){
                                ShowTopBanner();
                            }else{
                                HideTopBanner();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {

                            if(isShow){
                                ShowTopBanner();
                            }else{
                                HideTopBanner();
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                    mActivity.addContentView(adView, mfLayout);
                    Log.d(TAG, "ShowAdmob: i2");
                }
                // Also runs after the VISIBLE branch, so ShowTopBanner(false) on an existing
                // banner first sets VISIBLE and then a separately posted Runnable sets GONE.
                if(!isShow){
                    HideTopBanner();
                }
            }
        });
    }

    public void HideTopBanner() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    // GONE rather than INVISIBLE, so the hidden banner takes no layout space while
                    // it stays attached and loaded for the next ShowTopBanner.
                    adView.setVisibility(View.GONE);
                    Log.d(TAG, "HideAdmob: i2");
                }
            }
        });
    }

    public void ShowNativeAd(){
        ShowNativeAd(true);
    }

    /**
     * 展示底部的中矩形广告
     */
    public void ShowNativeAd(final boolean isShow) {
        // Follows the same create-once pattern as ShowTopBanner, but with a MEDIUM_RECTANGLE
        // AdView anchored at the bottom center; here the listener is set before loadAd.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdView != null) {
                    nativeAdView.setVisibility(View.VISIBLE);
                    Log.d(TAG, "ShowNativeAd: i1");
                } else {
                    FrameLayout.LayoutParams mfLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    mfLayout.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    nativeAdView = new AdView(mActivity);
                    nativeAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    nativeAdView.setAdUnitId(admobNativeId);
                    nativeAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if(isShow){
                                ShowNativeAd();
                            }else{
                                HideNativeAd();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            if(isShow){
                                ShowNativeAd();
                            }else{
                                HideNativeAd();
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build();
                    nativeAdView.loadAd(adRequest);

                    mActivity.addContentView(nativeAdView, mfLayout);
                    Log.d(TAG, "ShowNativeAd: i2");
                }
                if(!isShow){
                    HideNativeAd();
                }
            }
        });
    }

    public void HideNativeAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdView != null) {
                    nativeAdView.setVisibility(View.GONE);
                    Log.d(TAG, "internalHideAdmob: i2");
                }
            }
        });
    }

    /**
     * 展示插屏广告，未加载完成时不做处理
     */
    public void ShowInterstitialAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When nothing is loaded the call does nothing; a new interstitial is requested
                // only at construction and after one is closed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * 播放Google视频广吿
     * 回调中，观看完会回调奖励接口，自已查询是否需要奖励玩家
     */
    public void PlayVideoAd() {
        // PlayTime is zeroed before the UI-thread check, whether or not a video is ready.
        PlayTime = 0;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Not ready: requests a load and shows a toast; no MyADListener event is raised on
                // this path, so the player has to try again.
                if (!mRewardedVideoAd.isLoaded()) {
                    loadAD(2);
                    Toast.makeText(mActivity, "Ads are loading...", Toast.LENGTH_SHORT).show();
                } else {
                    System.out.println("  ====== PlayVideoAd  2 !mRewardedVideoAd.isLoaded() ====== ");
                    mRewardedVideoAd.show();
                    // Requests the next video right after showing; isLoading is already false once
                    // a video has loaded, so the guard does not block this call.
                    loadAD(1);
                }
            }
        });
    }



    boolean isLoading = false;

    /**
     * Starts at most one rewarded load at a time: isLoading is set here and cleared only by the
     * loaded or failed callbacks. The source value is only logged. Once loadIndexFailed passes 3,
     * every call returns without requesting.
     */
    public void loadAD(int source) {
        if (isLoading) {
            return;
        }
        if (loadIndexFailed > 3) {
            return;
        }
        isLoading = true;
        System.out.println("  ====== loadAD ====== " + source);
        mRewardedVideoAd.loadAd(admobVideoId, request);
    }

    public void GetLoaded(){
    }


}

/*
 * Hosts the Unity game view as an Android activity and bridges the game to ads, Google Play
 * billing, Google sign-in and Play Games, Firebase Realtime Database, analytics and crash
 * reporting. Unity calls the public methods here, and results flow back through
 * UnityPlayer.UnitySendMessage to the PayManager and FireBase game objects. onCreate shows a
 * splash overlay, creates the Unity player and then runs initSDK, which creates opMain, mHelper
 * and mGoogleSignInClient; the ad, billing and sign-in bridge methods all depend on those fields.
 * The static prevTime and isShowAD fields are updated by onPause, Pay, signInSilently and check,
 * and they decide whether coming back to the app shows an interstitial. Lifecycle changes and
 * input events are forwarded to the Unity player.
 */
package com.norretix.candy.holic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.util.IabHelper;
import com.android.util.IabResult;
import com.android.util.Purchase;
import com.android.util.SkuDetails;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.igaworks.IgawCommon;
import com.igaworks.liveops.IgawLiveOps;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;
import com.jalrotia.MyADListener;
import com.jalrotia.OpMain;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONException;

public class UnityPlayerActivity extends Activity {
    private static String logintimebase;
    private static String daybase;
    private static String monthbase;
    /**
     * Wall-clock milliseconds of the last onPause, or of the last moment check() returned true. It
     * stays zero until the first pause, and check() returns false while it is zero.
     */
    private static long prevTime = 0;
    private static long curTime = 0;
    /**
     * Set true only when the Play Games player lookup in onConnected succeeds, and set false when
     * sign-out completes. CheckLogin reports it to Unity as a word.
     */
    private static boolean isGoogleLogin = false;

    protected UnityPlayer mUnityPlayer;
    /**
     * Static handle to the current activity, assigned first thing in onCreate. The LiveOps popup
     * callback reaches the activity through this field.
     */
    public static UnityPlayerActivity mUnityPlayerActivity;
    private static GoogleAnalytics sAnalytics;
    private Tracker mTracker;

    /**
     * Billing helper created in initSDK. onActivityResult and onDestroy test it for null, and
     * onDestroy sets it to null after disposing it.
     */
    IabHelper mHelper;
    /**
     * Written by getPrice on a worker thread, then read inside the runnable that thread posts to
     * the UI thread.
     */
    String strPrice;
    Purchase mPurchase;

    //GoogleSavedDat
    GoogleSignInAccount account;
    /**
     * Request codes for the Play Games achievements and leaderboard screens. onActivityResult has
     * a branch only for code 1, so results for these codes reach only mHelper and super.
     */
    private static final int RC_ACHIEVEMENT_UI = 9003;
    private static final int RC_LEADERBOARD_UI = 9001;
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Non-null once onShowSplash has run. It stops the overlay from being built twice, and it lets
     * onHideSplash return early when no overlay was ever built.
     */
    private ImageView bgView = null;
    private ViewGroup container;
    private ViewGroup container1;
    private ViewGroup containerad;
    private boolean OpenCdk = false;

    private FirebaseAuth mAuth;
    /**
     * Reassigned to the CandyHolic_TenTime root on each RemoveUserOption call.
     */
    DatabaseReference firebaseData;

    /**
     * Parallel lists filled by getPrice: the entry at index i of price_list is the price for the
     * SKU at index i of sku_list.
     */
    private ArrayList<String> sku_list;
    private ArrayList<String> price_list;

    private boolean isIsInit = false;
    /**
     * Selects the absence window in check(): false needs more than 90 s away, true needs more than
     * 10 s. Pay and signInSilently clear it, and check() sets it again once a gap longer than 90 s
     * is seen.
     */
    public static boolean isShowAD = true;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                default:
                    return;
            }
        }
    };

    /**
     * stopTimer cancels and clears this field; null means no timer is held.
     */
    Timer timer;

    String p;
    String source;

    @Override
    // Setup activity layout
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else, so code that reads the static mUnityPlayerActivity during
        // setup gets this instance.
        mUnityPlayerActivity = this;
        // Window features must be requested before any content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // RGBX_8888 gives the window a 32-bit surface with no alpha channel.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        // The splash is attached before the Unity view exists, so it covers the first frames until
        // Unity calls onHideSplash.
        onShowSplash();

        // The Unity player must exist before initSDK runs, because initSDK takes its context from
        // mUnityPlayer.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and later the status bar is made translucent over the game.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initSDK();
    }

    /**
     * Prepares ids, the ad listener, billing, LiveOps, Analytics, Firebase auth, crash reporting
     * and Singular in that order, then creates the sign-in client. Later bridge methods
     * dereference fields created here (opMain, mHelper, mGoogleSignInClient, UPID), so Unity must
     * not call them before onCreate has run this.
     */
    public void initSDK() {
        getTableTime();
        launchTime = getTime();
        // UPID comes from build properties, so it stays the same across launches on one device
        // build. RemoveUserOption adds it to the database keys it removes.
        UPID = getUniquePsuedoID();

        upLaunchDataForFirebase("1");

        opMain = new OpMain(this, null, null);
        // The ad callbacks report back to Unity with the index saved by the last showVideo call. A
        // reward sends ResultVideo and a close sends ReshFreeBtn, so Unity can receive both
        // messages for one video.
        OpMain.setOnADListener(new MyADListener() {
            @Override
            public void onRewarded(String type) {
                System.out.println("yc==ResultVideo");
                upVideoDataForFirebase(3, 0, "");
                UnityPlayer.UnitySendMessage("PayManager", "ResultVideo", index);
            }

            @Override
            public void onClosed() {
                System.out.println("onClosed==ResultVideo");
                UnityPlayer.UnitySendMessage("PayManager", "ReshFreeBtn", index);
            }

            @Override
            public void onStarted() {
                upVideoDataForFirebase(2, 0, "");
            }
        });

        mHelper = new IabHelper(mUnityPlayer.getContext(), "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        // Setup finishes asynchronously, and prices are fetched only when it succeeds. getPrice
        // makes a blocking service call, so it runs on a new thread. Its result is posted back to
        // the UI thread before Unity is messaged.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    System.out.println("Problem setting up In-app Billing:" + result);
                } else {
                    new Thread(new Runnable() {
                        public void run() {
                            strPrice = getPrice();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // An empty string means the detail query threw or returned no
                                    // list; in that case nothing is sent to Unity.
                                    if (!strPrice.equals(""))
                                        UnityPlayer.UnitySendMessage("PayManager", "CommodityPricesSave", strPrice);
                                }
                            });
                        }
                    }).start();
                }
            }
        });

        //LiveOps 获取不同的受众 (软件初始化调用后，再执行)
        IgawCommon.setUserId(mUnityPlayer.getContext(), getUniquePsuedoID());
        // The LiveOps user id is the same hardware-derived id that is stored in UPID.
        IgawLiveOps.initialize(mUnityPlayer.getContext());

        //开启 GoogleAnalytics 统计数据
        System.out.println("  ====== Init GoogleAnalytics ====== ");
        // One screen view named after this activity is sent at startup. Visibility after that is
        // tracked by reportActivityStart and reportActivityStop in onStart and onStop.
        sAnalytics = GoogleAnalytics.getInstance(mUnityPlayer.getContext());
        Tracker t = getDefaultTracker();
        t.setScreenName("UnityPlayerActivity");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        System.out.println("  ====== Init GoogleAnalytics End====== ");

        //GoogleSavedData
        mAuth = FirebaseAuth.getInstance();

        //初始化BUGLY
        CrashReport.initCrashReport(mUnityPlayerActivity.getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        // If Singular.init returns false, only the success log is skipped. Later Singular.revenue
        // and lifecycle calls still run.
        SingularConfig config = new SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET");
        System.out.println("=============   Singular.init  ========== ");
        if (Singular.init(mUnityPlayerActivity.getApplicationContext(), config)) {
            System.out.println("=============   Singular Initialized ========== ");
        }
        // signInSilently builds the sign-in client and clears isShowAD; no account lookup takes
        // place there.
        signInSilently();
    }

    /**
     * Timestamp of this launch from getTime, set in initSDK.
     */
    String launchTime;
    /**
     * Created in initSDK. The ad bridge methods and onDestroy dereference it directly, while
     * onPause and onResume check it for null first.
     */
    OpMain opMain;

    //上传启动数据
    public String getTime() {
        // Local-time stamp with colons between the date parts. showVideo builds its own stamp with
        // the same pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        return format.format(curDate);
    }

    public String getTableTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        return format.format(curDate);
    }

    private void signInSilently() {
        // Clearing isShowAD makes the next check() require more than 90 s away instead of 10 s, so
        // the first returns after launch are held to the longer window.
        isShowAD = false;
        mGoogleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
    }

    /**
     * Creates a single Tracker lazily from the global_tracker XML config. The method is
     * synchronized so that two threads cannot each create one.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the activity as visible to Analytics; the matching stop report is sent in
        // onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Setting timer to null after cancel makes any repeated call a no-op.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Builds the SKU-to-price string sent to Unity. Fixed USD prices are loaded first, and each
     * product returned by the billing service then replaces the price at its matching index. The
     * result is sku#price entries joined by a pipe, e.g.
     * com.candy.holic.gold100#US$1.99|com.candy.holic.gold135#US$4.99|…, with no trailing
     * separator. When the service returns no detail list or throws RemoteException, the method
     * returns an empty string, so the fixed prices are not sent either.
     */
    private String getPrice() {
        sku_list = new ArrayList<String>();
        price_list = new ArrayList<String>();
        sku_list.add("com.candy.holic.gold100");
        price_list.add("US$1.99");

        sku_list.add("com.candy.holic.gold135");
        price_list.add("US$4.99");

        sku_list.add("com.candy.holic.gold295");
        price_list.add("US$9.99");

        sku_list.add("com.candy.holic.gold650");
        price_list.add("US$19.99");

        sku_list.add("com.candy.holic.gold1850");
        price_list.add("US$49.99");

        sku_list.add("com.candy.holic.gold4500");
        price_list.add("US$99.99");

        sku_list.add("com.candy.holic.sugarpackage");
        price_list.add("US$4.99");

        sku_list.add("com.candy.holic.bravopackage");
        price_list.add("US$9.99");

        sku_list.add("com.candy.holic.familypackage");
        price_list.add("US$49.99");

        sku_list.add("com.candy.holic.adsfree");
        price_list.add("US$99");

        // This query list must stay in step with sku_list. A SKU that appears only in sku_list
        // keeps its fixed price, and a SKU that appears only here matches no index and is ignored.
        ArrayList<String> skuList = new ArrayList<String>();
        skuList.add("com.candy.holic.gold100");
        skuList.add("com.candy.holic.gold135");
        skuList.add("com.candy.holic.gold295");
        skuList.add("com.candy.holic.gold650");
        skuList.add("com.candy.holic.gold1850");
        skuList.add("com.candy.holic.gold4500");
        skuList.add("com.candy.holic.sugarpackage");
        skuList.add("com.candy.holic.bravopackage");
        skuList.add("com.candy.holic.familypackage");
        skuList.add("com.candy.holic.adsfree");
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        try {
            // Blocking call to the billing service (API version 3) for one-time in-app products.
            // It must not run on the UI thread, which is why initSDK calls this method from a
            // worker thread.
            Bundle skuDetails = mHelper.GetService().getSkuDetails(
                    3, mUnityPlayerActivity.getPackageName(), "inapp", querySkus);
            ArrayList<String> itemList = skuDetails.getStringArrayList("DETAILS_LIST");
            if (itemList != null) {
                for (String thisResponse : itemList) {
                    try {
                        SkuDetails details = new SkuDetails(thisResponse);
                        // Linear scan: each sku_list entry equal to the returned SKU gets the
                        // price string as the store formats it.
                        for (int i = 0; i < sku_list.size(); i++) {
                            if (sku_list.get(i).equals(details.getSku())) {
                                price_list.set(i, details.getPrice());
                                System.out.println(" ==== getPrice === " + details.getPrice());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String str = "";
                for (int i = 0; i < sku_list.size(); i++) {
                    str += sku_list.get(i) + "#" + price_list.get(i);
                    // The separator goes only between entries, so ten SKUs give nine pipes.
                    if (i != sku_list.size() - 1)
                        str += "|";
                }
                System.out.println(" ==== getPrice  str === " + str);
                return str;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns off the interstitial, native and top-banner ads for the rest of this instance's life.
     * Rewarded video and the hide calls are not affected. The flag is held only in this object's
     * field, and no shown code saves it.
     */
    public void SetBuyADHGFree() {
        System.out.println(" ====yc=== 激活免广告");
        BuyADHGFree = true;
    }

    boolean BuyADHGFree = false;
    boolean isPlayVideoAd = false;
    int videoLevel = 0;

    /**
     * isPlayVideoAd tells the next onResume that the pause came from the video, so no interstitial
     * is shown on the return. onResume clears the flag again.
     */
    public void PlayVideoAd() {
        isPlayVideoAd = true;
        opMain.PlayVideoAd();
    }

    public void PlayInterstitialAd() {
        // Interstitial, native and top-banner calls return early once ads are bought off. The hide
        // methods have no such check, so ads already on screen can still be removed.
        if (BuyADHGFree) return;
        System.out.println("PlayInterstitialAd");
        opMain.ShowInterstitialAd();
    }

    public void PlayCenterBanner() {
        if (BuyADHGFree) return;
        opMain.ShowNativeAd();
    }

    public void HideCenterBanner() {
        opMain.HideNativeAd();
    }

    public void showBanner() {
        if (BuyADHGFree) return;
        opMain.ShowTopBanner();
    }

    public void hideBanner() {
        opMain.HideTopBanner();
    }

    public void signIn() {
        // Starts the Google sign-in screen with request code 1, which onActivityResult handles.
        // mGoogleSignInClient is created in initSDK, so this depends on initSDK having run.
        Intent intent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(intent, 1);
    }

    public void signOut() {
        // The flag and the account are cleared only after sign-out completes. Unity then receives
        // the same signOut word that CheckLogin returns.
        mGoogleSignInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        isGoogleLogin = false;
                        System.out.println("yc>>>  isGoogleLogin false");
                        account = null;
                        UnityPlayer.UnitySendMessage("PayManager", "sign", "signOut");
                    }
                });
    }

    public String CheckLogin() {
        // Returns the same words that are sent to PayManager.sign, so Unity can handle both paths
        // the same way.
        if (isGoogleLogin == false) {
            System.out.println("yc>>>  isGoogleLogin  1");
            return "signOut";
        } else {
            System.out.println("yc>>>  isGoogleLogin  2");
            return "signIn";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // The billing helper sees each result. Returning early when mHelper is null, as it is
        // after onDestroy, also skips the sign-in branch below.
        super.onActivityResult(requestCode, resultCode, data);
        // Pass on the activity result to the helper for handling
        if (mHelper == null) return;
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        System.out.println("yc>>>testdddd" + requestCode);
        // Code 1 is the sign-in request from signIn. A failed or cancelled sign-in throws
        // ApiException, which is caught and ignored, so isGoogleLogin is unchanged and Unity gets
        // no message.
        if (requestCode == 1) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                onConnected(task.getResult(ApiException.class));
            } catch (ApiException apiException) {
            }
        }
    }

    /**
     * Looks up the Play Games player for the signed-in account. Only when the lookup succeeds are
     * the player id and the signIn status sent to Unity and isGoogleLogin set; a failed lookup
     * sends nothing.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d("ContentValues", "onConnected(): connected to Google APIs");

        Games.getPlayersClient(this, googleSignInAccount)
                .getCurrentPlayer()
                .addOnCompleteListener(new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(@NonNull Task<Player> task) {
                        if (task.isSuccessful()) {
                            System.out.println("yc>>>test");
                            String playerId = task.getResult().getPlayerId();
                            System.out.println("yc>>> " + playerId);
                            UnityPlayer.UnitySendMessage("PayManager", "SaveGoogleID", playerId);
                            UnityPlayer.UnitySendMessage("PayManager", "sign", "signIn");
                            isGoogleLogin = true;
                            System.out.println("yc>>>  isGoogleLogin true");
                        }
                    }
                });
    }

    /**
     * Covers the window with a full-screen RelativeLayout that holds the splash drawable, cropped
     * to fill. The layout is added to the decor view rather than set as content, so it stays above
     * the Unity view added by setContentView. The drawable is looked up by name; getIdentifier
     * returns 0 when no drawable named splash exists.
     */
    public void onShowSplash() {
        if (bgView != null) {
            return;
        }
        ViewGroup vg = (ViewGroup) getWindow().getDecorView();
        container = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        vg.addView(container);
        bgView = new ImageView(this);
        int id = getResources().getIdentifier("splash", "drawable", getPackageName());
        bgView.setImageResource(id);
        bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(bgView);
    }

    /**
     * Unity can call this from its own thread, so the view change is posted to the UI thread. The
     * container is only made invisible, not removed, and bgView stays set, so a later onShowSplash
     * returns at once. The LiveOps popup is requested only after the splash is hidden.
     */
    public void onHideSplash() {
        System.out.println("=====     onHideSplash  ");
        try {
            if (bgView == null) {
                return;
            }
            runOnUiThread(new Runnable() {
                public void run() {
                    container.setVisibility(View.INVISIBLE);
                    showPopUp();
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Tag from the latest Pay or PayVip call. The purchase callbacks read this field when they
     * fire, so they report whatever tag was stored last.
     */
    String key;

    /**
     * Starts the purchase flow for the SKU passed in strJson with request code 13001; the result
     * returns through onActivityResult to mHelper. A successful purchase is consumed at once, so
     * the product can be bought again. Unity receives key#package#sku#token through
     * PayManager.GoogleCallBack only after consumption succeeds. A failed purchase or consume
     * sends nothing. Clearing isShowAD makes check() require more than 90 s away before it allows
     * an interstitial.
     */
    public void Pay(String strJson, String tag) {
        isShowAD = false;
        key = tag;
        System.out.println(" =====  Pay ===1==  " + strJson);
        try {
            mHelper.launchPurchaseFlow(this, strJson, 13001,
                    new IabHelper.OnIabPurchaseFinishedListener() {
                        @Override
                        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                            if (result.isFailure()) {
                                System.out.println(" =====  Pay ===1.1==  " + key);
                                return;
                            }
                            System.out.println(" =====  Pay ===  " + key);
                            try {
                                mHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
                                    @Override
                                    public void onConsumeFinished(Purchase _purchase, IabResult result) {
                                        if (result.isSuccess()) {
                                            System.out.println(" =====  购买成功并且发货 ===  " + key);
                                            UnityPlayer.UnitySendMessage("PayManager", "GoogleCallBack", key + "#" + _purchase.getPackageName() + "#" + _purchase.getSku() + "#" + _purchase.getToken());
                                            // The last consumed purchase is kept after Unity has
                                            // been notified.
                                            mPurchase = _purchase;
                                            singularRevenue(_purchase.getSku());
                                        }
                                    }
                                });
                            } catch (IabHelper.IabAsyncInProgressException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a USD amount for the SKU from a fixed table, not the store price fetched by
     * getPrice. Example: com.candy.holic.gold650 reports 19.99. Any SKU not listed falls to the
     * last else and reports 1.99. Every branch assigns price, so the initial 49.99 is never
     * reported as it stands.
     */
    private void singularRevenue(String sku) {
        double price = 49.99;
        if (sku.equals("com.candy.holic.gold100"))  //1.99
        {
            price = 1.99;
        } else if (sku.equals("com.candy.holic.gold135"))//4.99
        {
            price = 4.99;
        } else if (sku.equals("com.candy.holic.gold295"))//9.99
        {
            price = 9.99;
        } else if (sku.equals("com.candy.holic.gold650"))//19.99
        {
            price = 19.99;
        } else if (sku.equals("com.candy.holic.gold1850"))
            price = 49.99;
        else if (sku.equals("com.candy.holic.gold4500"))
            price = 99.99;
        else if (sku.equals("com.candy.holic.sugarpackage"))//4.99
            price = 4.99;
        else if (sku.equals("com.candy.holic.bravopackage"))
            price = 9.99;
        else if (sku.equals("com.candy.holic.familypackage"))
            price = 49.99;
        else if (sku.equals("com.candy.holic.adsfree"))
            price = 99;
        else
            price = 1.99;
        Singular.revenue("USD", price);
    }


    public void PayEnd(String strJson) {

    }

    public void GAEvent(String str) {
        System.out.println("  GAEvent  " + str);
    }

    public void GAEventByGameStatus(int gameStatus, String str) {
        System.out.println("  GAEventByGameStatus  " + gameStatus);
    }

    public void PayVip(String vip, String verifyTargetUuid) {
        key = vip;
    }

    public void queryVip() {

    }

    public void GetAdLoad() {
        opMain.GetLoaded();
    }

    public void SetUserLevel(int level) {

    }

    /**
     * Index passed in by Unity on the last showVideo call. It is echoed back in ResultVideo,
     * ReshFreeBtn and ResultVideo1.
     */
    String index;

    public void showVideo(String index) {
        // Saves the index and the request time, in the getTime format, before playing. PlayVideoAd
        // then marks isPlayVideoAd so that the return from the video does not trigger an
        // interstitial.
        this.index = index;
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        showVideoTime = format.format(curDate);
        PlayVideoAd();
    }

    public void ResultshowVideo() {
        // Sends ResultVideo1 with the index that showVideo stored last.
        UnityPlayer.UnitySendMessage("PayManager", "ResultVideo1", index);
    }

    public void showInterstitial() {
    }

    public void showInterstitial(String str) {
    }

    public void showNative(float scale) {
    }

    public void hideNative() {
    }

    public void onBack() {
    }

    public void callOnBackPressed() {

    }

    public void LoadVideoAd() {
    }

    @Override
    protected void onDestroy() {
        // Unity is shut down before the framework teardown, and then the ad object and the billing
        // helper are released. mHelper is set to null even when dispose throws, so
        // onActivityResult stops passing results to it.
        mUnityPlayer.quit();
        super.onDestroy();
        opMain.onDestroy();
        // Dispose the helper
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }
        mHelper = null;
    }

    // Pause Unity
    @Override
    protected void onPause() {
        // check() runs inside this log line. It can move prevTime and set isShowAD before prevTime
        // is overwritten below.
        System.out.println(" ===== Game  onPause() " + check());
        super.onPause();
        if (mUnityPlayer != null) mUnityPlayer.pause();

        if (opMain != null) opMain.onPause();

        // Marks the start of the absence that check() measures on the next resume.
        prevTime = System.currentTimeMillis();
        Singular.onActivityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial is shown only when check() reports a long enough absence and the pause
        // was not caused by the rewarded video. Example: with isShowAD true, a pause at 1,000 ms
        // and a resume at 12,500 ms give a gap of 11,500, which is more than 10,000, so
        // PlayInterstitialAd runs unless ads are bought off.
        boolean _check = check();
        System.out.println(" ===== Game  onResume() " + _check +"  isPlayVideoAd = " + isPlayVideoAd);
        if (_check == true &&  isPlayVideoAd ==false)
        {
            System.out.println(" ===== Game  onResume()  PlayInterstitialAd ");
            PlayInterstitialAd();
        }

        if (mUnityPlayer != null) mUnityPlayer.resume();

        if (opMain != null) opMain.onResume();
        // Cleared after the check, so only the single resume that follows a video is exempt.
        isPlayVideoAd = false;

        IgawLiveOps.resume(this);

        Singular.onActivityResumed();
    }

    private void showPopUp() {
        // Asks LiveOps for popup resources, and shows the named popup only when they are reported
        // ready. If they are not ready, nothing is shown and no retry is made.
        IgawLiveOps.requestPopupResource(UnityPlayerActivity.this, new LiveOpsPopupResourceEventListener() {
            @Override
            public void onReceiveResource(boolean isReady) {
                Log.d("liveops", "isReceivePopupResource? :: " + isReady);
                if (isReady) {
                    IgawLiveOps.showPopUp(UnityPlayerActivity.mUnityPlayerActivity, "candyday_reskin", null);
                }
            }
        });
    }

    /**
     * Decides whether enough time has passed since prevTime, and has side effects: whenever it
     * returns true it moves prevTime to now. While isShowAD is false the gap must exceed 90,000
     * ms, and passing that test also sets isShowAD, so later gaps need only more than 10,000 ms.
     * Example: after Pay, a pause at 5,000 and a check at 100,000 give 95,000, so it returns true.
     * While prevTime is 0 it returns false.
     */
    public static boolean check() {
        curTime = System.currentTimeMillis();
        if (isShowAD == false) {
            if (prevTime > 0 && (curTime - prevTime) > 90000) {
                prevTime = curTime;
                isShowAD = true;
                return true;
            }
            return false;
        } else {
            if (prevTime > 0 && (curTime - prevTime) > 10000) {
                prevTime = curTime;
                return true;
            }
        }
        return false;
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key and touch events go straight to Unity. The value injectEvent returns tells Android
        // whether the event was handled.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The null checks cover calls that could arrive before onCreate has created mUnityPlayer.
        if (mUnityPlayer != null) mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null) mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events (repeated keys or character strings) go straight to Unity. All
        // other key events take the normal dispatch path, which can reach onKeyDown and onKeyUp
        // above when no view consumes them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // ==== GoogleSavedData
    public void DownLoadGoogleScore(String Uid) {
        // Reads GoogleLvData/<Uid> once and sends one FireBase.ReturnDownLoadGoogleScore message
        // per child in key,star,score form, e.g. lv5,3,1200, followed by ReturnOver. If the node
        // has no value or the read is cancelled, Unity receives nothing, not even ReturnOver.
        UID = Uid;
        runOnUiThread(new Runnable() {
            public void run() {
                System.out.println("Jy DownLoadFaceBookScore UID =" + UID);
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference myRef = database.getReference("GoogleLvData");
                // A single-value listener fires once with the current data and is then removed, so
                // later changes do not reach Unity.
                myRef.child(UID).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.getValue() != null) {
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                if (ds != null) {
                                    System.out.println("semail>>>>>  key " + ds.getKey() + "   -star    " + ds.child("star").getValue() + "  score" + ds.child("score").getValue());
                                    UnityPlayer.UnitySendMessage("FireBase", "ReturnDownLoadGoogleScore", ds.getKey() + "," + ds.child("star").getValue() + "," + ds.child("score").getValue());
                                }
                            }
                            UnityPlayer.UnitySendMessage("FireBase", "ReturnDownLoadGoogleScore", "ReturnOver");
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        System.out.println("semail>>>>>jy>>> onCancelled");
                    }
                });
            }
        });
    }

    public void GetLevelType() {
        // Reads AllLevelType/LevelType once and sends its string form to
        // FireBase.ReturnDownLoadLevelType. If the node is empty it sends 3 instead. A cancelled
        // read sends nothing.
        runOnUiThread(new Runnable() {
            public void run() {
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference myRef = database.getReference("AllLevelType");
                myRef.child("LevelType").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.getValue() != null) {
                            System.out.println("lihai AllLevelType =" + dataSnapshot.getValue().toString());
                            UnityPlayer.UnitySendMessage("FireBase", "ReturnDownLoadLevelType", dataSnapshot.getValue().toString());

                        } else {
                            UnityPlayer.UnitySendMessage("FireBase", "ReturnDownLoadLevelType", "3");
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }
        });
    }

    /**
     * Shared by DownLoadGoogleScore and ReadFBNowLevel. Each method sets it and then posts a
     * runnable that reads the field when it runs, so a second call in between changes the uid used
     * by both runnables.
     */
    String UID;
    String ilevel;
    String iStar;
    String iScore;

    public void UpdateScore(String _UID, String _ilevel, String _iStar, String _iScore) {
        // Writes score and star as strings under GoogleLvData/<uid>/lv<level>; e.g. level 12 goes
        // to lv12. It then sets FBNowLevel/<uid> to the level passed in, even if that level is
        // lower than the stored one. The three setValue calls are separate writes with no
        // transaction.
        runOnUiThread(new Runnable() {
            public void run() {
                System.out.println("Jy UID=" + _UID);
                System.out.println("Jy ilevel=" + _ilevel);
                System.out.println("Jy iStar=" + _iStar);
                System.out.println("Jy iScore=" + _iScore);
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference myRef = database.getReference("GoogleLvData");
                String levelKey = "lv" + _ilevel;
                myRef.child(_UID).child(levelKey).child("score").setValue(_iScore);
                myRef.child(_UID).child(levelKey).child("star").setValue(_iStar);
                database = FirebaseDatabase.getInstance();
                myRef = database.getReference("FBNowLevel");
                myRef.child(_UID).setValue(_ilevel);//设置等级
            }
        });
    }

    public void ReadFBNowLevel(String uid) {
        // Sends the level stored at FBNowLevel/<uid>, the path UpdateScore writes, to
        // FireBase.ReturnReadFBNowLevel, or 0 when nothing is stored there.
        UID = uid;
        runOnUiThread(new Runnable() {
            public void run() {
                System.out.println("Jy ReadFBNowLevel c_k =" + UID);
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference myRef = database.getReference("FBNowLevel");
                myRef.child(UID).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.getValue() != null) {
                            System.out.println("Jy ReadFBNowLevel dataSnapshot.getValue().toString() =" + dataSnapshot.getValue().toString());
                            UnityPlayer.UnitySendMessage("FireBase", "ReturnReadFBNowLevel", dataSnapshot.getValue().toString());
                        } else {
                            System.out.println("Jy ReadFBNowLevel dataSnapshot.getValue().toString() = " + "0");
                            UnityPlayer.UnitySendMessage("FireBase", "ReturnReadFBNowLevel", "0");
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        System.out.println("semail>>>>>jy>>> onCancelled");
                    }
                });
            }
        });
    }

    public void SearchFriendSum(String uid) {
    }

    public void SearchRankScore(String uid) {
    }

    public void ReadFBFriendNowLevel(String uid) {
    }

    public void UpDataUserOption(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11, String s12) {
    }

    public void UpDataUserltv(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11, String s12, String s13, String s14, String s15, String s16, String s17, String s18) {
    }

    public void UpdataLevelData(String s, String s1, String s2, String s3, int i, String s4, String s5, String s6, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, String s7, String s8) {
    }

    public void UpdataUserBuy1(String s, String s1, String s2, String s3, String s4, String s5) {
    }

    public void UpdataUserBuy2(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8) {
    }

    public void RemoveUserOption(String s, String s1, String s2) {
        // Deletes CandyHolic_TenTime/s/s1/<UPID followed by s2>. UPID is set in initSDK; before
        // that, string concatenation turns the null UPID into the text null.
        firebaseData = FirebaseDatabase.getInstance().getReference("CandyHolic_TenTime");
        firebaseData.child(s).child(s1).child(UPID + s2).removeValue();
    }

    String UPID;

    /**
     * Returns the app's versionName from PackageManager, not its package name, or null if the
     * package lookup fails.
     */
    public static String packageName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 获取国家码
     *
     * @param context
     * @return Country Code
     */
    public static String getCountryZipCode(Context context) {
        // Returns the region of the current configuration's locale, which is empty when the locale
        // has no region. No network or SIM lookup is involved.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Builds a device id from build properties: the prefix 35 followed by the last digit of the
     * length of each of 13 Build fields, giving 15 characters. For example, a BOARD of length 7
     * adds 7 and a BRAND of length 12 adds 2. The UUID takes that string's hashCode as its high
     * bits and the serial's hashCode as its low bits. When reading SERIAL throws, a fixed fallback
     * string is hashed instead, so devices with matching digits all get one id.
     */
    public static String getUniquePsuedoID() {
        // 用设备硬件信息和 Serial 值拼出 UUID
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //13 位
        String serial = null;
        try {
            serial = Build.class.getField("SERIAL").get(null).toString();
            // 使用硬件信息拼凑出来的15 位号码
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            // serial 需要一个初始化
            serial = "serial";// 随便一个初始化
            // 使用硬件信息拼凑出来的15 位号码
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
    }


    private void showAchievements() {
        // Opens the Play Games achievements screen for the last signed-in account with
        // RC_ACHIEVEMENT_UI. Only a success listener is attached, so a failed intent request does
        // nothing.
        Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                .getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                    }
                });
    }

    //解锁关卡成就
    private void UnLockstageAchievements(int id) {
        // Unlocks every stage achievement whose threshold id has reached. For example, id 120
        // lands in the id >= 100 branch and unlocks the 20, 50 and 100 achievements. Below 20
        // nothing is unlocked, and each call re-sends unlocks for every lower threshold.
        if (id >= 300) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_20_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_50_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_100_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_150_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_200_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_250_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_300_clear));

        } else if (id >= 250) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_20_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_50_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_100_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_150_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_200_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_250_clear));

        } else if (id >= 200) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_20_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_50_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_100_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_150_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_200_clear));

        } else if (id >= 150) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_20_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_50_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_100_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_150_clear));

        } else if (id >= 100) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_20_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_50_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_100_clear));
        } else if (id >= 50) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_20_clear));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_50_clear));
        } else if (id >= 20) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_stage_20_clear));
        }
    }

    //解锁分数成就
    private void UnlockscoreAchievements(int id) {
        // Uses the same cumulative scheme for score thresholds from 5000 to 50000. For example,
        // 26000 lands in the 25000 branch and unlocks the five achievements from 5000 to 25000.
        // There are no 35000 or 45000 steps, so 45000 unlocks the same set as 40000.
        if (id >= 50000) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_5000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_10000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_15000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_20000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_25000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_30000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_40000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_50000));
        } else if (id >= 40000) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_5000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_10000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_15000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_20000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_25000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_30000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_40000));
        } else if (id >= 30000) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_5000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_10000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_15000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_20000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_25000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_30000));
        } else if (id >= 25000) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_5000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_10000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_15000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_20000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_25000));
        } else if (id >= 20000) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_5000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_10000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_15000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_20000));
        } else if (id >= 15000) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_5000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_10000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_15000));
        } else if (id >= 10000) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_5000));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_10000));
        } else if (id >= 5000) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_clear_score_5000));
        }
    }

    //解锁COMBO成就
    private void UnlockComboAchievements(int id) {
        // Combo thresholds are 5, 7, 9, 12 and 15. For example, id 10 unlocks the 5, 7 and 9 combo
        // achievements, and anything below 5 unlocks none.
        if (id >= 15) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_5_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_7_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_9_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_12_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_15_combo));
        } else if (id >= 12) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_5_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_7_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_9_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_12_combo));
        } else if (id >= 9) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_5_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_7_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_9_combo));
        } else if (id >= 7) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_5_combo));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_7_combo));
        } else if (id >= 5) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_5_combo));
        }
    }

    //解锁糖果成就
    private void UnlockCandyAchievements(int id) {
        // Candy thresholds run from 30 to 600. For example, id 450 lands in the 400 branch and
        // unlocks the seven achievements for 30, 50, 100, 150, 200, 300 and 400.
        if (id >= 600) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_50_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_100_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_150_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_200_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_300_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_400_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_500_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_600_candies));
        } else if (id >= 500) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_50_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_100_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_150_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_200_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_300_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_400_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_500_candies));
        } else if (id >= 400) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_50_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_100_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_150_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_200_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_300_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_400_candies));
        } else if (id >= 300) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_50_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_100_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_150_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_200_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_300_candies));
        } else if (id >= 200) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_50_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_100_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_150_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_200_candies));
        } else if (id >= 150) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_50_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_100_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_150_candies));
        } else if (id >= 100) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_50_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_100_candies));
        } else if (id >= 50) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_50_candies));
        } else if (id >= 30) {
            Games.getAchievementsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_collect_30_candies));
        }
    }

    //更新排行榜
    private void UpdataPaiHangeBange(int id, int id1, int id2) {
        // Submits three scores for the last signed-in account: id to high score, id1 to best stage
        // and id2 to candy collector. None of the results is checked.
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .submitScore(getString(R.string.leaderboard_high_score), id);
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .submitScore(getString(R.string.leaderboard_best_stage), id1);
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .submitScore(getString(R.string.leaderboard_candy_collector), id2);
    }

    //展示排行榜
    private void showLeaderboard() {
        // Opens the screen listing all leaderboards with RC_LEADERBOARD_UI; only the success case
        // is handled.
        Games.getLeaderboardsClient(UnityPlayerActivity.this, GoogleSignIn.getLastSignedInAccount(this))
                .getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }

    public void hideIcon() {
    }

    public void showIcon(float scale, float width, float height) {
    }

    public void SettingPush(String av) {
        System.out.println("YC--AZ" + av);
        // The value "0" turns the LiveOps service off, and any other value turns it on. A null av
        // throws NullPointerException at equals.
        if (av.equals("0")) {
            IgawLiveOps.enableService(UnityPlayerActivity.this, false);
            System.out.println("YC--AZ关闭");
        } else {
            IgawLiveOps.enableService(UnityPlayerActivity.this, true);
            System.out.println("YC--AZ打开");
        }
    }

    public void DeleteAllPopups() {

    }

    public void AndroidLocalNotification(String title, String message, String when, String icon) {
    }

    public boolean GetOpenCdk() {
        return OpenCdk;
    }

    public void CheckCdKey(String cdk) {
    }

    public void upLaunchDataForFirebase(String launchType) {

    }

    public void upLevelDataForFirebase(String level, int mask, int value1, int value2, String type, int value3, int value4) {

    }

    public void upGuidStepForFirebase(String step, int time) {

    }

    public void startLevel(String level) {

    }

    public void finishLevel(String level) {

    }

    public void failLevel(String level) {

    }

    /**
     * Set by showVideo to the time of the request, in the same format as getTime.
     */
    String showVideoTime;

    public void upVideoDataForFirebase(int type, int value, String show) {

    }

    public void upIAPDataForFirebase(int arg1, int arg2, int arg3, int arg4, String uuid) {

    }

    public void upGoldDataForFirebase(String ver, int argA1, boolean isGet, int value1, int value2, int value3) {

    }

    public void upLoginDataForFirebase(int arg1, int arg2, int arg3, int arg4) {

    }

    public void upSceneDataForFirebase(int value, int time) {

    }
}

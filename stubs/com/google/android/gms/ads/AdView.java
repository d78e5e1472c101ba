// Stand-in for the AdMob SDK's banner view: a solid placeholder of its ad size whose ad loads at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF9E9E9E);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The id is ignored; the real AdView throws if it is unset when loadAd is called.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers later on the main thread, as the network's answer would come. */
    public void loadAd(AdRequest request) {
        // Every load succeeds here; the SDK's loadAd can end in onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    public void resume() {
        Log.d("Ads", "ad view " + adSize.width + "x" + adSize.height + " resumed");
    }

    public void pause() {
        Log.d("Ads", "ad view " + adSize.width + "x" + adSize.height + " paused");
    }

    public void destroy() {
        Log.d("Ads", "ad view " + adSize.width + "x" + adSize.height + " destroyed");
    }
}

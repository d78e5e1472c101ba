// Stand-in for the Play Store billing helper. The store here knows no products and takes no payment:
// every purchase flow ends unpaid, whatever the key.
package com.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

public class IabHelper {
    private static final String TAG = "Billing";
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public static class IabAsyncInProgressException extends Exception {
    }

    private final IInAppBillingService service = new IInAppBillingService() {
        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle querySkus) {
            Bundle details = new Bundle();
            details.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
            return details;
        }
    };

    /**
     * This stub ignores the context and key, while the store helper it imitates keeps the key to
     * check purchase signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        Log.d(TAG, "setup");
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public IInAppBillingService GetService() {
        return service;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        // No buy screen starts here, and the flow fails at once, unlike the store helper, which
        // starts the buy screen and reports later.
        Log.d(TAG, "purchase " + sku + ": not paid");
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Not paid."), null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        Log.d(TAG, "consume " + purchase.getSku());
        listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
    }

    /** No purchase screen is started here, so no result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() throws IabAsyncInProgressException {
        Log.d(TAG, "dispose");
    }
}

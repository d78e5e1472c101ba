/*
 * Checks the purchase path of UnityPlayerActivity. Pay hands the SKU and a payload to the
 * IabHelper in mHelper, whose result decides whether a GoogleCallBack message reaches Unity and
 * which revenue line is logged. The tests replace mHelper with helpers that pay at once or answer
 * price queries, then call Pay or the private getPrice. With the default helper, every purchase
 * flow ends with an error result and no Purchase, so nothing is delivered.
 */
package com.norretix.candy.holic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.util.IabHelper;
import com.android.util.IabResult;
import com.android.util.Purchase;
import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /** A store that takes the payment: test code only. */
    static class PaidHelper extends IabHelper {
        PaidHelper(Context context) {
            super(context, "");
        }

        /**
         * Reports success before launchPurchaseFlow returns. The Purchase is built from JSON
         * carrying the activity's package name, the SKU, and a token made of "token-" plus the
         * SKU; consumeAsync is inherited.
         */
        @Override
        public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                       OnIabPurchaseFinishedListener listener, String extraData) {
            try {
                String json = new JSONObject().put("packageName", act.getPackageName()).put("productId", sku)
                        .put("purchaseToken", "token-" + sku).toString();
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Paid."), new Purchase(json));
            } catch (JSONException e) {
                // JSONException is checked, and the override cannot declare it, so it is turned
                // into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void payWithTheStoreStandInDeliversNothing() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        activity.Pay("com.candy.holic.gold100", "t1");
        // No message starting with PayManager.GoogleCallBack may reach Unity after an unpaid flow.
        assertTrue(Game.logs("Unity").stream().noneMatch(m -> m.startsWith("PayManager.GoogleCallBack")));
    }

    @Test
    public void paidPurchaseIsConsumedDeliveredAndReportedAtItsSkuPrice() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        activity.mHelper = new PaidHelper(activity);
        activity.Pay("com.candy.holic.gold100", "t1");
        // The expected message joins payload, package name, SKU and token with '#'.
        assertTrue(Game.logs("Unity").contains(
                "PayManager.GoogleCallBack(t1#com.norretix.candy.holic#com.candy.holic.gold100#token-com.candy.holic.gold100)"));
        // SKU to expected revenue. An SKU outside the known list is expected at 1.99, and adsfree
        // appears as 99.0, not 99.
        String[][] prices = {{"com.candy.holic.gold100", "1.99"}, {"com.candy.holic.gold1850", "49.99"},
                {"com.candy.holic.familypackage", "49.99"}, {"com.candy.holic.adsfree", "99.0"}, {"com.candy.holic.other", "1.99"}};
        for (String[] price : prices) {
            activity.Pay(price[0], "t2");
            List<String> singular = Game.logs("Singular");
            // Only the newest line under the revenue tag is checked, so each Pay must leave its
            // own revenue line last.
            assertEquals(price[0], "revenue USD " + price[1], singular.get(singular.size() - 1));
        }
    }

    @Test
    public void storePricesReplaceTheDefaultsOfTheirSkus() throws Exception {
        UnityPlayerActivity activity = Game.launch().get();
        // Overrides GetService so getPrice queries a service whose DETAILS_LIST holds one valid
        // entry for gold135 and one entry that is not JSON.
        activity.mHelper = new IabHelper(activity, "") {
            @Override
            public IInAppBillingService GetService() {
                return new IInAppBillingService() {
                    @Override
                    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle querySkus) {
                        ArrayList<String> details = new ArrayList<String>();
                        details.add("{\"productId\":\"com.candy.holic.gold135\",\"price\":\"€5,49\"}");
                        details.add("not a detail");
                        Bundle answer = new Bundle();
                        answer.putStringArrayList("DETAILS_LIST", details);
                        return answer;
                    }
                };
            }
        };
        String prices = (String) Game.call(activity, "getPrice");
        // Only the first three SKUs are checked. gold135 takes the store price €5,49, while
        // gold100 and gold295 keep their US$ defaults, and the unparsable entry must not make
        // getPrice throw.
        assertTrue(prices, prices.startsWith("com.candy.holic.gold100#US$1.99|com.candy.holic.gold135#€5,49|com.candy.holic.gold295#US$9.99|"));
    }
}

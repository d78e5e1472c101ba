// Stand-in for the billing helper's purchase, read from the store's purchase JSON.
package com.android.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String packageName;
    private final String sku;
    private final String token;

    public Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        packageName = o.getString("packageName");
        sku = o.getString("productId");
        // A missing key throws here; the billing sample's Purchase uses optString instead.
        token = o.getString("purchaseToken");
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}

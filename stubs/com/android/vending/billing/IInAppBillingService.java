// Stand-in for the Play Store's in-app billing service: the one call that the activity makes.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {
    /** Answers the store's details of the products in querySkus' ITEM_ID_LIST, as JSON texts in DETAILS_LIST. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle querySkus) throws RemoteException;
}

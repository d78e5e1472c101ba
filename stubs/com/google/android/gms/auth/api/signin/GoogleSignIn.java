// Stand-in for Google sign-in: the sign-in screen's answer names the chosen account
// (AccountManager.KEY_ACCOUNT_NAME); no answer or no name is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    static GoogleSignInAccount lastAccount;

    /**
     * The options are ignored.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            Log.d("SignIn", "sign-in cancelled");
            return new Task<GoogleSignInAccount>(null, new ApiException("Sign-in cancelled"));
        }
        Log.d("SignIn", "signed in " + name);
        lastAccount = new GoogleSignInAccount(name);
        return new Task<GoogleSignInAccount>(lastAccount, null);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // Held only in memory; the real SDK keeps the last account across app restarts.
        return lastAccount;
    }
}

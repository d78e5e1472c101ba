// Stand-in for Google sign-in's client: the sign-in screen's Intent and signing out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Clears the account at once; the real signOut finishes asynchronously.
     */
    public Task<Void> signOut() {
        Log.d("SignIn", "signOut " + (GoogleSignIn.lastAccount == null ? null : GoogleSignIn.lastAccount.getEmail()));
        GoogleSignIn.lastAccount = null;
        return new Task<Void>(null, null);
    }
}

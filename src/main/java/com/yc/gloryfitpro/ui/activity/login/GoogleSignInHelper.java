/*
 * Wraps Google Sign-In for the app's login flow through one shared instance. init stores the
 * result listener and builds the client, which signIn and googleSignOut then use. signIn starts
 * the account picker for a result; the host activity must pass its onActivityResult call here,
 * where a matching request code turns the returned intent into an account. The outcome goes to the
 * listener: the account on success, null on failure. Sign-out reports only success, through its
 * own listener.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.yc.gloryfitpro.log.UteLog;

/**
 * Single shared instance created on first call; init must run before signIn or googleSignOut,
 * which use the client it builds.
 */
public class GoogleSignInHelper {
    /**
     * Null until init runs, so signIn or googleSignOut called earlier throws NullPointerException.
     */
    private GoogleSignInClient mGoogleSignInClient;
    private Context mContext;
    private static GoogleSignInHelper sInstance;
    private final static String TAG = "GooglePlusSignInHelper";
    /**
     * Lets onActivityResult tell this flow's result apart from others the host activity receives.
     */
    private final static int RC_SIGN_IN = 100;
    private OnGoogleSignInListener loginResultCallback;

    /**
     * Creates the instance lazily on first call.
     */
    public static GoogleSignInHelper getInstance() {
        if (sInstance == null) {
            sInstance = new GoogleSignInHelper();
        }
        return sInstance;
    }

    private GoogleSignInHelper() {

    }

    /**
     * Each call replaces both the listener and the client; the options request an ID token, a
     * server auth code and the email address.
     */
    public void init(Activity activity, OnGoogleSignInListener loginResultCallback) {
        this.loginResultCallback = loginResultCallback;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void signIn(Activity activity) {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result goes to the host activity's onActivityResult, not to this class.
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void googleSignOut(Context context, String message, OnGoogleSignOutListener mListener) {

        // The context is cast to Activity, so passing any other Context throws ClassCastException;
        // the Activity-scoped listener is removed when that activity stops. On failure the error
        // is only logged and mListener is never called.
        mGoogleSignInClient.signOut().addOnCompleteListener((Activity) context, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    mListener.onSignOutSuccess();
                } else {
                    UteLog.i("谷歌 signOut failed: " + task.getException());
                }
            }
        });

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UteLog.i("谷歌 requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // Results with any other request code are ignored.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in as ApiException carrying the status code logged
            // below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            UteLog.i("谷歌 account=" + account);
            UteLog.i("谷歌 getId=" + account.getId());
            if (loginResultCallback != null) {
                loginResultCallback.OnGSignSuccess(account);
            }
        } catch (ApiException e) {
            UteLog.i("谷歌 signInResult:failed code=" + e.getStatusCode());
            if (loginResultCallback != null) {
                // The error callback always receives null, so listeners cannot read failure
                // details from its argument.
                loginResultCallback.OnGSignError(null);
            }
        }
    }

    //登录成功监听
    interface OnLoginSuccessListener {
        void onSuccessResult(String result);
    }

    //登录结果监听
    public interface OnGoogleSignInListener {
        void OnGSignSuccess(GoogleSignInAccount account);

        void OnGSignError(GoogleSignInResult googleSignInResult);
    }

    //注销监听
    interface OnGoogleSignOutListener {
        void onSignOutSuccess();
    }

}

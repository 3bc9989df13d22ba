package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.presenter.login.LoginPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.login.LoginView;

/**
 * The login screen's social sign-ins. Google's goes through GoogleSignInHelper, whose result
 * this screen forwards; the signed-in Google account's id and token log in to the app's account
 * for it. WeChat, QQ, Twitter and Facebook have no SDK in this app, so their buttons only say so.
 */
public abstract class LoginOtherActivity<VB extends ViewBinding> extends BaseActivity<VB, LoginPresenter> implements LoginView {

    /** Prepares the social sign-ins; runs once the user has agreed to the privacy policy. */
    public void initOtherLoginConfig() {
        GoogleSignInHelper.getInstance().init(this, new GoogleSignInHelper.OnGoogleSignInListener() {
            @Override
            public void OnGSignSuccess(GoogleSignInAccount account) {
                mPresenter.loginWithThirdParty("google", account.getId(), account.getIdToken());
            }

            @Override
            public void OnGSignError(GoogleSignInResult googleSignInResult) {
                showError(getString(R.string.google_login_failed));
            }
        });
    }

    public void googleLogin() {
        GoogleSignInHelper.getInstance().signIn(this);
    }

    public void wechatLogin() {
        showError(getString(R.string.login_way_unavailable));
    }

    public void qqLogin() {
        showError(getString(R.string.login_way_unavailable));
    }

    public void twitterLogin() {
        showError(getString(R.string.login_way_unavailable));
    }

    public void facebookLogin() {
        showError(getString(R.string.login_way_unavailable));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GoogleSignInHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}

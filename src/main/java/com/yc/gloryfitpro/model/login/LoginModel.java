/*
 * Declares the login operations on top of the shared account calls in BaseUserModel: captcha
 * check, password login, and exchange of an authorization code for a token. Each takes a
 * CompositeDisposable to hold the subscription and an observer for the typed result.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface LoginModel extends BaseUserModel {
    void checkEmailCaptcha(String email, String captcha, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observable);

    void loginWithPassword(String account, String password, CompositeDisposable compositeDisposable, DisposableObserver<LoginPswResult> observable);

    /**
     * 微信第一次授权值换取token
     */
    void getWechatAccessToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<WechatLoginAccessTokenResult> observable);
}

/*
 * Declares the account calls that the login, register and profile models all need, from the email
 * captcha and user info to the user key and feedback. Every call takes an RxJava
 * DisposableObserver for its result and a CompositeDisposable, the RxJava container that lets a
 * caller dispose its pending subscriptions together. Each method returns void, so results arrive
 * only through the observer.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;

import java.io.File;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Account calls shared by the login, register and profile models.
 */
public interface BaseUserModel {
    void getEmailCaptcha(String email, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observable);

    void getUserInfo(int appType, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> observable);

    void setUserInfo(UpdateUserInfoRequest updateUserInfoRequest, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observable);

    /**
     * The same update, with a file sent along with the user info.
     */
    void setUserInfo(UpdateUserInfoRequest updateUserInfoRequest, File file, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observable);

    void getUserKey(String appid, String openid, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<GetUserKeyResult> observable);

    void postNewFeedback(String content, CompositeDisposable compositeDisposable, DisposableObserver<FeedbackResult> observable);
}

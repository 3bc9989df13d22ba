/*
 * Adds the two sign-up calls to the shared account calls; like those, each returns void and
 * delivers its result to the given observer.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Email sign-up: account check, then captcha and password.
 */
public interface RegisterModel extends BaseUserModel {
    void checkAccountIsExist(String account, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observable);

    /**
     * Comes last in the order the interface describes, after the account check and the captcha.
     */
    void register(String email, String captcha, String password, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observable);
}

/*
 * Implements the login calls on top of the shared account base. The captcha check and password
 * login build request objects and sign their string form with MD5Sig. The token exchange passes
 * its values straight to the network service. All three subscribe on the IO scheduler, observe on
 * the Android main thread and add the subscription to the caller's composite.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.net.entity.utils.Sha1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginModelImpl extends BaseUserModelImpl implements LoginModel {

    @Override
    public void checkEmailCaptcha(String email, String captcha, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observable) {
        // No password is set here. RegisterModelImpl.register fills the same request type and
        // calls the same endpoint, but also sets a password.
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAppkey("YOUR_APP_KEY");
        registerRequest.setEmail(email);
        registerRequest.setCaptcha(captcha);
        String content = MD5Sig.encryptionContent(registerRequest.toString());
        compositeDisposable.add(getNetServiceApi().checkEmailCaptcha(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

    @Override
    public void loginWithPassword(String account, String password, CompositeDisposable compositeDisposable, DisposableObserver<LoginPswResult> observable) {
        String openID = Sha1.shaEncrypt(account + "YOUR_APP_KEY");
        LoginPswRequest loginPswRequest = new LoginPswRequest();
        loginPswRequest.setOpenid(openID);
        loginPswRequest.setAppid("localhost");
        // The password is carried in the access_token field of LoginPswRequest, next to a fixed
        // appid string, since the request has no separate password field set here.
        loginPswRequest.setAccess_token(password);
        String content = MD5Sig.encryptionContent(loginPswRequest.toString());
        compositeDisposable.add(getNetServiceApi().loginWithPassword(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

    @Override
    public void getWechatAccessToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<WechatLoginAccessTokenResult> observable) {
        // The four values are passed as separate arguments with the grant type
        // "authorization_code". Unlike the other calls, nothing is signed with MD5Sig or wrapped
        // by formData.
        compositeDisposable.add(getNetServiceApi().getWechatAccessToken(
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                code,
                "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

}

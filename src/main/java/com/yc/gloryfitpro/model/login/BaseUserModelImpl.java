/*
 * Shared account calls for the login and registration models. Each method fills a request with the
 * app identifier and, for user-specific calls, the open ID and access token cached in SPDao. It
 * then signs the request's string form with MD5Sig.encryptionContent and posts it. Every call runs
 * on the IO scheduler and delivers its result on the Android main thread. It also adds the
 * subscription to the caller's CompositeDisposable, so the caller can cancel it by disposing that
 * composite.
 */
package com.yc.gloryfitpro.model.login;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetCaptchaRequest;
import com.yc.gloryfitpro.net.entity.request.GetUserInfoRequest;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.net.entity.utils.UpdateFileUtils;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public abstract class BaseUserModelImpl extends BaseModel implements BaseUserModel {
    @Override
    public void getEmailCaptcha(String email, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observable) {
        GetCaptchaRequest getCaptchaRequest = new GetCaptchaRequest();
        getCaptchaRequest.setAppkey("YOUR_APP_KEY");
        getCaptchaRequest.setEmail(email);
        getCaptchaRequest.setType("1");
        //邮件内容语言
        getCaptchaRequest.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());
        // Only the toString output of the request is signed and sent, so a field set after this
        // line would not reach the server.
        String content = MD5Sig.encryptionContent(getCaptchaRequest.toString());
        compositeDisposable.add(getNetServiceApi().getEmailCaptcha(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

    @Override
    public void getUserInfo(int appType, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> observable) {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        // Unlike setUserInfo, the app ID here depends on the appType argument, so the caller
        // decides which identifier LoginUtil returns.
        getUserInfoRequest.setAppid(LoginUtil.getAppID(appType));
        // The open ID and token are read from SPDao at call time, so the request carries whatever
        // values SPDao holds at that moment.
        getUserInfoRequest.setOpenid(SPDao.getInstance().getOpenID());
        getUserInfoRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        String content = MD5Sig.encryptionContent(getUserInfoRequest.toString());
        compositeDisposable.add(getNetServiceApi().getUserInfo(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

    @Override
    public void setUserInfo(UpdateUserInfoRequest updateUserInfoRequest, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observable) {
        // These setters overwrite any identity values already in the caller's request object,
        // which is changed in place before it is serialized.
        updateUserInfoRequest.setAppid(LoginUtil.getAppID());
        updateUserInfoRequest.setOpenid(SPDao.getInstance().getOpenID());
        updateUserInfoRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        String content = MD5Sig.encryptionContent(updateUserInfoRequest.toString());
        compositeDisposable.add(getNetServiceApi().setUserInfo(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

    @Override
    public void setUserInfo(UpdateUserInfoRequest updateUserInfoRequest, File file, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observable) {
        updateUserInfoRequest.setAppid(LoginUtil.getAppID());
        updateUserInfoRequest.setOpenid(SPDao.getInstance().getOpenID());
        updateUserInfoRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        String content = MD5Sig.encryptionContent(updateUserInfoRequest.toString());
        // The same signed content is passed to UpdateFileUtils.fileRequestBody together with the
        // file instead of to formData, so the profile fields and the file go in one request.
        compositeDisposable.add(getNetServiceApi().setUserInfo(UpdateFileUtils.fileRequestBody(content, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

    @Override
    public void getUserKey(String appid, String openid, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<GetUserKeyResult> observable) {
        // The app ID, open ID and token come from the arguments rather than from SPDao, so this
        // call does not depend on cached login values.
        LoginPswRequest loginPswRequest = new LoginPswRequest();
        loginPswRequest.setAppid(appid);
        loginPswRequest.setOpenid(openid);
        loginPswRequest.setAccess_token(accessToken);
        String content = MD5Sig.encryptionContent(loginPswRequest.toString());
        compositeDisposable.add(getNetServiceApi().getUserKey(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

    /** Sends the logged-in user's feedback text. */
    @Override
    public void postNewFeedback(String content, CompositeDisposable compositeDisposable, DisposableObserver<FeedbackResult> observable) {
        // A Gson JsonObject stands in for a request class here. Its toString gives the JSON text
        // that MD5Sig signs, with the keys appid, openid, access_token and content.
        JsonObject request = new JsonObject();
        request.addProperty("appid", LoginUtil.getAppID());
        request.addProperty("openid", SPDao.getInstance().getOpenID());
        request.addProperty("access_token", SPDao.getInstance().getAccessToken());
        request.addProperty("content", content);
        compositeDisposable.add(getNetServiceApi().postNewFeedback(formData(MD5Sig.encryptionContent(request.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }
}

/*
 * Each public call shows the loading view and passes its request to the model together with the
 * shared CompositeDisposable and a LoginObserver. The observer dismisses the loading view and
 * hands an answer with flag 1 to that call's onSuccess. The captcha, password and third-party
 * logins all end in saveUserKey. It stores the key pair and asks for the profile, then writes the
 * profile through saveUserInfo and only after that reports loginSuccess.
 */
package com.yc.gloryfitpro.presenter.login;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.login.LoginModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.login.LoginView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Captcha request, captcha, password and third-party login. A flag of 1 is success: a login stores
 * the account's open id and access token, which every later account call sends, then the account's
 * user id and profile; any other flag shows the server's message.
 */
public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    /** The app type sent with the profile request. */
    private static final int APP_TYPE = 0;

    public LoginPresenter(LoginModel model, LoginView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // clear() disposes the pending requests but leaves the container usable. dispose() would
        // make any later request be disposed as soon as it is added.
        mCompositeDisposable.clear();
    }

    public void getEmailCaptcha(String email) {
        mView.showLoading();
        mModel.getEmailCaptcha(email, mCompositeDisposable, new LoginObserver<BaseResultBean>() {
            @Override
            void onSuccess(BaseResultBean result) {
                mView.getEmailCaptchaSuccess();
            }
        });
    }

    public void loginWithCaptcha(String email, String captcha) {
        mView.showLoading();
        // A checked captcha answers with the same user key as a password login, so both paths go
        // through saveUserKey.
        mModel.checkEmailCaptcha(email, captcha, mCompositeDisposable, new LoginObserver<RegisterResult>() {
            @Override
            void onSuccess(RegisterResult result) {
                saveUserKey(result);
            }
        });
    }

    public void loginWithPassword(String email, String password) {
        mView.showLoading();
        mModel.loginWithPassword(email, password, mCompositeDisposable, new LoginObserver<LoginPswResult>() {
            @Override
            void onSuccess(LoginPswResult result) {
                saveUserKey(result);
            }
        });
    }

    /** Logs in with the id and token that a sign-in service (app id "google", ...) gave the user. */
    public void loginWithThirdParty(String appid, String id, String token) {
        mView.showLoading();
        mModel.getUserKey(appid, id, token, mCompositeDisposable, new LoginObserver<GetUserKeyResult>() {
            @Override
            void onSuccess(GetUserKeyResult result) {
                saveUserKey(result);
            }
        });
    }

    private void saveUserKey(GetUserKeyResult result) {
        // The pair is stored before getUserInfo runs, because that account call sends the stored
        // pair. Swapping the steps would send whatever pair was stored before.
        SPDao.getInstance().setOpenID(result.getRet().getOpenid());
        SPDao.getInstance().setAccessToken(result.getRet().getAccess_token());
        // The loading view is shown again because the observer that delivered the key already
        // dismissed it before calling onSuccess.
        mView.showLoading();
        mModel.getUserInfo(APP_TYPE, mCompositeDisposable, new LoginObserver<UserInfoResult>() {
            @Override
            void onSuccess(UserInfoResult result) {
                // If the profile read fails, loginSuccess is not reported, though the key pair
                // stays stored.
                saveUserInfo(result.getRet());
                mView.loginSuccess();
            }
        });
    }

    /** The account's id and profile replace what the phone held, also another account's. */
    private static void saveUserInfo(UserInfoResult.RetBean info) {
        SPDao sp = SPDao.getInstance();
        // For example, if the last user saved a nickname and this account has none, the clear
        // removes it, because the null check below then skips the setter.
        sp.clearPersonage();
        sp.setUserId(info.getUserid());
        if (info.getNickname() != null) {
            sp.setPersonageNicks(info.getNickname());
        }
        // Age and weight arrive boxed, so a missing value is skipped instead of being stored as 0.
        if (info.getAge() != null) {
            sp.setPersonageAge(info.getAge());
        }
        if (info.getWeight() != null) {
            sp.setPersonageWeight(info.getWeight());
        }
    }

    /**
     * It is an inner class so it can reach mView. Subclasses supply only onSuccess, so the loading
     * and error handling is the same for every call.
     */
    private abstract class LoginObserver<T extends BaseResultBean> extends BaseDisposableObserver<T> {
        abstract void onSuccess(T result);

        @Override
        public void onNext(T result) {
            mView.dismissLoading();
            // Any flag other than 1, including 0, shows the server's msg as sent.
            if (result.getFlag() == 1) {
                onSuccess(result);
            } else {
                mView.showError(result.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            // The base class handles the error first, and the user then sees one fixed localized
            // text, never the exception's message.
            super.onError(e);
            mView.dismissLoading();
            mView.showError(MyApplication.getContext().getString(R.string.login_request_failed));
        }
    }
}

package com.yc.gloryfitpro.presenter.main;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

/**
 * The main screen's checks at start: is a newer app version out, and is the stored login still
 * accepted; and the blood-pressure service's token refresh and algorithm activation.
 */
public class MainPresenter extends BasePresenter<MainModelImpl, MainView> {
    private static final String TAG = "MainPresenter";
    /** The app type sent with the profile request of the token check. */
    private static final int APP_TYPE = 0;

    public MainPresenter(MainModelImpl model, MainView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** Asks the server for a newer version; the answer is kept for the Mine tab's mark and shown. */
    public void getAppNewVersion() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            return;
        }
        mModel.getAppUpdate(new GetAppVersionRequest(), mCompositeDisposable, new BaseDisposableObserver<GetAppVersionResult>() {
            @Override
            public void onNext(GetAppVersionResult result) {
                UteLog.i(TAG, "getAppNewVersion flag = " + result.getFlag());
                SPDao.getInstance().setIsAppHadNewVersion(result.getFlag() > 0);
                mView.showGetAppVersionResult(result);
            }
        });
    }

    /**
     * With a stored login, reads the profile: the server answers flag 0 when the token is no longer
     * valid, and the view then sends the user to log in again. Without a login nothing is checked.
     */
    public void checkLoginTokenUseful() {
        if (!SPDao.getInstance().isLogin() || !NetworkUtils.getInstance().isNetworkAvailable()) {
            return;
        }
        mModel.getUserInfo(APP_TYPE, mCompositeDisposable, new BaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult result) {
                UteLog.i(TAG, "checkLoginTokenUseful flag = " + result.getFlag());
                if (result.getFlag() == 0) {
                    mView.loginTokenIsUnuseful();
                }
            }
        });
    }

    /** Logs the account in to the blood-pressure service again, which renews its token there. */
    public void refreshElbpToken() {
        if (!SPDao.getInstance().isLogin() || !NetworkUtils.getInstance().isNetworkAvailable()) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("openid", SPDao.getInstance().getOpenID());
        mModel.elBpLogin(body.toString(), mCompositeDisposable, new BaseDisposableObserver<LoginElBpResult>() {
            @Override
            public void onNext(LoginElBpResult result) {
                UteLog.i(TAG, "refreshElbpToken code = " + result.getCode() + ", " + result.getMessage());
            }
        });
    }

    /** Activates the blood-pressure algorithm of a connected RK watch. */
    public void activeElbsAlgorithm() {
        if (!DevicePlatform.getInstance().isRKPlatform() || !mModel.isConnect()) {
            return;
        }
        mModel.activeElbsAlgorithm(mCompositeDisposable, new BaseDisposableObserver<Response<Boolean>>() {
            @Override
            public void onNext(Response<Boolean> response) {
                UteLog.i(TAG, "activeElbsAlgorithm errorCode = " + response.getErrorCode() + ", active = " + response.getData());
            }
        });
    }
}

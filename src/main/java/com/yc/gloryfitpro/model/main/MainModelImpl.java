package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.model.login.BaseUserModelImpl;
import com.yc.gloryfitpro.model.main.mime.AboutModel;
import com.yc.gloryfitpro.model.main.mime.AboutModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen's server calls: the account (profile and token) through the user model, the
 * update check through the about model, the blood-pressure service login, and the activation of
 * the watch's blood-pressure algorithm (RK watches).
 */
public class MainModelImpl extends BaseUserModelImpl implements AboutModel {
    private final AboutModelImpl aboutModel = new AboutModelImpl();

    @Override
    public void getAppUpdate(GetAppVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> disposableObserver) {
        aboutModel.getAppUpdate(request, compositeDisposable, disposableObserver);
    }

    /** Logs in to the blood-pressure service with the given JSON body. */
    public void elBpLogin(String content, CompositeDisposable compositeDisposable, DisposableObserver<LoginElBpResult> observer) {
        compositeDisposable.add(getNetServiceApi().elBpLogin(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Asks an RK watch to activate its blood-pressure (ELBS) algorithm; the answer says if it did. */
    public void activeElbsAlgorithm(CompositeDisposable compositeDisposable, DisposableObserver<Response<Boolean>> observer) {
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnectionRk().activeElbsAlgorithm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}

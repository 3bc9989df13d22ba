/*
 * Implements the Strava operations. Each network method builds a call on the network service,
 * subscribes on the io scheduler and observes on the main thread, then adds the subscribed
 * observer to the caller's CompositeDisposable so the caller can cancel it. Every network result
 * arrives as a StravaOauthTokenResult, including activity creation. getSportData is different: it
 * reads the local database synchronously on the calling thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StravaModelImpl extends BaseModel implements StravaModel {

    @Override
    public void getStravaToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        // Uses the OAuth 2.0 "authorization_code" grant: the code received after the user approves
        // access is exchanged for tokens.
        compositeDisposable.add(getNetServiceApi().getStravaToken("YOUR_STRAVA_CLIENT_ID", "YOUR_STRAVA_CLIENT_SECRET", code,  "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getStravaRefreshToken(String refreshToken, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        // Uses the OAuth 2.0 "refresh_token" grant to obtain a new access token without asking the
        // user again.
        compositeDisposable.add(getNetServiceApi().getStravaRefreshToken("YOUR_STRAVA_CLIENT_ID", "YOUR_STRAVA_CLIENT_SECRET",refreshToken,  "refresh_token")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void cancelStravaOauth(CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        // Revocation sends the token stored in SPDao, so it only works if a token was saved there
        // earlier.
        String stravaToken = SPDao.getInstance().getStravaToken();
        compositeDisposable.add(getNetServiceApi().cancelStravaOauth(stravaToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }

    @Override
    public void createStravaActivity(String name,String sportType,  String startDateLocal, long elapsedTime, float distance, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        compositeDisposable.add(getNetServiceApi().createStravaActivity(name, sportType, startDateLocal, elapsedTime, distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public List<SportDataDao> getSportData(String startTime) {
        // This is a plain database read that returns on the caller's thread, unlike the other
        // methods, which complete asynchronously.
        List<SportDataDao> sportDataDaos = getDaoHelper().queryAllSportInfoDao(startTime);
        return sportDataDaos;
    }
}

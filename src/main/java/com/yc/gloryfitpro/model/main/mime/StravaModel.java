/*
 * Declares the Strava operations a caller can request: exchanging an authorization code or a
 * refresh token for an OAuth token, revoking authorization, and creating an activity. It also
 * reads locally stored sport records from a start time. Each network method reports through a
 * DisposableObserver that is added to the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface StravaModel {
    // 获取授权码
    void getStravaToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);
    // 获取授权刷新码
    void getStravaRefreshToken(String refreshToken, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);
    // 取消授权
    void cancelStravaOauth(CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);

    // 创建strava活动记录
    void createStravaActivity(String name,String sportType, String startDateLocal, long elapsedTime, float distance, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);

    //查询某组运动记录
    List<SportDataDao> getSportData(String startTime);

}

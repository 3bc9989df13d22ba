/*
 * Sends stored sport records to Strava as new activities, one create request per record, and keeps
 * a saved start-date cursor so that records already taken are not sent again. uploadSportData
 * reads the saved token and cursor and passes the cursor to the model to get records. It converts
 * each record's type and start time through StravaUtils and queues its start date in send order
 * before issuing the request. Each successful reply advances the cursor over the unbroken run of
 * answered records. A 401 Unauthorized reply starts a token refresh, which on success saves the
 * new tokens and runs the whole upload again, with the shared StravaUtils flag letting only one
 * refresh run at a time.
 */
package com.yc.gloryfitpro.utils.strava;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.StravaModelImpl;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述 上传运动类型给strava
 */
public class StravaUploadUtils {

    private final String TAG = "StravaUploadUtils";
    /**
     * Every create and refresh request is registered in this one container, so all requests made
     * by the instance share it.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final StravaModelImpl mModel;
    /** Start dates of the records sent in this run, in order, and of those Strava has taken. */
    private final List<String> sentStartDates = new ArrayList<>();
    private final Set<String> createdStartDates = new HashSet<>();

    private static StravaUploadUtils instance;

    private StravaUploadUtils() {
        mModel = new StravaModelImpl();
    }

    /**
     * synchronized makes concurrent first calls create only one instance; that one object holds
     * the send-order lists for every run.
     */
    public static synchronized StravaUploadUtils getInstance() {
        if (instance == null) {
            instance = new StravaUploadUtils();
        }
        return instance;
    }


    /*
     * strava 上传运动类型
     */
    public void uploadSportData() {
        // Without an access token no request is made and the cursor stays where it was.
        if (TextUtils.isEmpty(SPDao.getInstance().getStravaToken())) {
            return;
        }
        // This upload cursor is written only after a create request succeeds, and only past records
        // that Strava has taken along with every record before them, so a failed record is
        // fetched again on the next run.
        String startDate = SPDao.getInstance().getStravaUpdateSportTime();
        //获取运动数据
        List<SportDataDao> sportDataArrayList = mModel.getSportData(startDate);
        if (sportDataArrayList != null && sportDataArrayList.size() > 0) {
            // Emptied at the start of each run that finds records, so cursor ordering starts over
            // from this run's first record.
            sentStartDates.clear();
            createdStartDates.clear();
            for (int i = 0; i < sportDataArrayList.size(); i++) {
                SportDataDao sportDataDao = sportDataArrayList.get(i);
                String name = SportUtil.getInstance().getSportTypeName(sportDataDao.getSportsType());
                String sportType = StravaUtils.switchSportToStravaType(sportDataDao.getSportsType());
                String start_date_local = StravaUtils.switchSportToStravaTime(sportDataDao.getStartDate());
                long elapsed_time = sportDataDao.getDuration();
                float distance = sportDataDao.getDistance();
                UteLog.i(TAG, "strava 需要的数据 name = " + name);
                UteLog.i(TAG, "strava 需要的数据 elapsed_time = " + elapsed_time);
                boolean isFirst = (i == 0);
                boolean isLast = (i == sportDataArrayList.size() - 1);
                // The date is queued before the request is issued, so a reply can find its entry
                // in sentStartDates when it drains the queue.
                sentStartDates.add(sportDataDao.getStartDate());
                createStravaActivity(sportDataDao.getStartDate(), name, sportType, start_date_local, elapsed_time, distance, isFirst, isLast);
            }
        } else {
            UteLog.i(TAG, "strava 需要的数据 " + "没有运动数据 ");
        }
    }

    /*
     * strava 创建活动
     */
    private void createStravaActivity(String startDate, String name, String sportType, String start_date_local, long elapsed_time, float distance, boolean isFirst, boolean isLast) {
        mModel.createStravaActivity(name, sportType, start_date_local, elapsed_time, distance, mCompositeDisposable, new BaseDisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult createActivityResult) {
                UteLog.i(TAG, "创建活动返回结果 = " + new Gson().toJson(createActivityResult));
                // Advances the cursor across the records taken so far in their order; it stops at
                // one not yet answered or failed, and never moves back.
                createdStartDates.add(startDate);
                // Example: records A, B and C are sent. B answers first, so A still heads the list
                // and nothing moves. When A answers, A and then B are removed and the cursor ends
                // on B, while C waits until it succeeds. A failed record never enters
                // createdStartDates, so it holds the cursor back at the records before it.
                while (!sentStartDates.isEmpty() && createdStartDates.contains(sentStartDates.get(0))) {
                    String uploadedStartDate = sentStartDates.remove(0);
                    // Compares start-date strings by character order, which matches time order for
                    // strings of equal length in the same digit layout; the check keeps the cursor
                    // from moving backwards.
                    if (uploadedStartDate.compareTo(SPDao.getInstance().getStravaUpdateSportTime()) > 0) {
                        SPDao.getInstance().setStravaUpdateSportTime(uploadedStartDate);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.i(TAG, "创建活动返回失败 = " + new Gson().toJson(e));
                // Only an ApiException carrying both code 401 and message Unauthorized triggers a
                // refresh. Any other failure is only logged, and the cursor does not pass this
                // record.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int code = apiException.getCode();
                    String message = apiException.getMessage();
                    //需要刷新 token 的情况
                    if (StravaUtils.UNAUTHORIZED_CODE == code && StravaUtils.UNAUTHORIZED_MESSAGE.equals(message)) {
                        String stravaRefreshToken = SPDao.getInstance().getStravaRefreshToken();
                        getStravaRefreshToken(stravaRefreshToken);
                    }
                }
            }

        });
    }

    /*
     * strava 通过 refresh token 刷新 token
     */
    private void getStravaRefreshToken(String refresh_token) {
        // isRefreshingToken is static in StravaUtils, so while one refresh is in flight, further
        // 401 replies return here instead of starting another.
        if (StravaUtils.isRefreshingToken) {
            return;
        }
        StravaUtils.isRefreshingToken = true;
        mModel.getStravaRefreshToken(refresh_token, mCompositeDisposable, new BaseDisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult tokenResult) {
                // 不记录 token 内容
                UteLog.i(TAG, "授权返回结果 = " + (tokenResult != null ? tokenResult.getToken_type() : null));
                // Tokens are saved and the upload rerun only when an access token came back;
                // otherwise nothing is stored and the flag is cleared when the call ends.
                if (tokenResult != null && !TextUtils.isEmpty(tokenResult.getAccess_token())) {
                    SPDao.getInstance().setStravaToken(tokenResult.getAccess_token());
                    SPDao.getInstance().setStravaTokenType(tokenResult.getToken_type());
                    SPDao.getInstance().setStravaRefreshToken(tokenResult.getRefresh_token());
                    uploadSportData();
                }
            }

            @Override
            public void onComplete() {
                // Clearing the flag on both completion and error lets a later 401 start a new
                // refresh, whatever the outcome of this one.
                StravaUtils.isRefreshingToken = false;
            }

            @Override
            public void onError(Throwable e) {
                StravaUtils.isRefreshingToken = false;
                super.onError(e);
            }

        });

    }

}

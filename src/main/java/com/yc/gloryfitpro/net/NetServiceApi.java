/*
 * Declares a Retrofit service in which each method maps one ApiV1 address to a typed RxJava
 * Observable that emits the decoded response. Most methods POST an okhttp RequestBody built by the
 * caller, so the content type and field names are set outside this interface. The WeChat token
 * call and the Strava calls pass their values as @Query parameters instead. Replies are decoded
 * into result beans, except downloadStep and downloadSleep, which yield a raw Gson JsonObject.
 * getUserKey and loginWithPassword post to the same address and differ only in the bean used to
 * decode the reply. Every annotation holds an absolute address, so the Retrofit instance's base
 * URL does not affect these paths, but that instance needs an RxJava 2 call adapter and a Gson
 * converter.
 */
package com.yc.gloryfitpro.net;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.net.entity.result.AgpsFileResult;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.CountryIsoCodeInfo;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.net.entity.result.WebTokenResult;
import com.yc.gloryfitpro.net.entity.result.elbp.BaseResult;
import com.yc.gloryfitpro.net.entity.result.elbp.CalibrateResult;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.elbp.MeasurementResult;
import com.yc.gloryfitpro.net.entity.result.elbp.SinkResult;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetPublicStskeyResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit.create supplies the implementation. Each call returns a new Observable that sends its
 * request only when subscribed, so subscribing twice sends the request twice.
 */
public interface NetServiceApi {


    /**
     * getStskey and getPublicStskey differ only in path and result bean, and both take a
     * caller-built body.
     */
    @POST(ApiV1.GET_STSKEY)
    Observable<GetStsKeyResult> getStskey(@Body RequestBody body);

    @POST(ApiV1.GET_PUBLIC_STSKEY)
    Observable<GetPublicStskeyResult> getPublicStskey(@Body RequestBody body);

    /**
     * getEmailCaptcha decodes only the BaseResultBean envelope, whereas checkEmailCaptcha returns
     * a RegisterResult, so any registration data comes back from the check step.
     */
    @POST(ApiV1.GET_EMAIL_CAPTCHA)
    Observable<BaseResultBean> getEmailCaptcha(@Body RequestBody body);


    @POST(ApiV1.CHECK_EMAIL_CAPTCHA)
    Observable<RegisterResult> checkEmailCaptcha(@Body RequestBody body);

    /**
     * All six uploads share BaseSportDataUploadResult, so one response handler can serve every
     * data type, while the caller shapes each type's body.
     */
    @POST(ApiV1.UPLOAD_SPORT)
    Observable<BaseSportDataUploadResult> uploadSport(@Body RequestBody body);

    @POST(ApiV1.UPLOAD_STEPS)
    Observable<BaseSportDataUploadResult> uploadStepsData(@Body RequestBody body);

    @POST(ApiV1.UPLOAD_HEART_RATE)
    Observable<BaseSportDataUploadResult> uploadHeartRateData(@Body RequestBody body);

    @POST(ApiV1.UPLOAD_SLEEP)
    Observable<BaseSportDataUploadResult> uploadSleepData(@Body RequestBody body);

    @POST(ApiV1.UPLOAD_OXYGEN)
    Observable<BaseSportDataUploadResult> uploadOxygen(@Body RequestBody body);

    @POST(ApiV1.UPLOAD_MOOD)
    Observable<BaseSportDataUploadResult> uploadMood(@Body RequestBody body);

    /**
     * Downloads use one result bean per data type, except steps and sleep.
     */
    @POST(ApiV1.DOWNLOAD_SPORT)
    Observable<DownloadSportResult> downloadSport(@Body RequestBody body);

    /**
     * The reply stays a Gson JsonObject, so the caller reads fields by name, and JsonObject.get
     * returns null for a missing key instead of a bean field's default.
     */
    @POST(ApiV1.DOWNLOAD_STEP)
    Observable<JsonObject> downloadStep(@Body RequestBody body);

    @POST(ApiV1.DOWNLOAD_HEART_RATE)
    Observable<DownloadHeartRateResult> downloadHeartRate(@Body RequestBody body);

    @POST(ApiV1.DOWNLOAD_SLEEP)
    Observable<JsonObject> downloadSleep(@Body RequestBody body);

    @POST(ApiV1.DOWNLOAD_OXYGEN)
    Observable<DownloadOxygenResult> downloadOxygen(@Body RequestBody body);

    @POST(ApiV1.DOWNLOAD_MOOD)
    Observable<DownloadMoodResult> downloadMood(@Body RequestBody body);

    /**
     * The last-date queries reuse the upload result bean rather than a dedicated one.
     */
    @POST(ApiV1.GET_LAST_UPLOAD_CALENDAR_SPORT)
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarSport(@Body RequestBody body);

    @POST(ApiV1.GET_LAST_UPLOAD_CALENDAR_STEP)
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarSteps(@Body RequestBody body);

    @POST(ApiV1.GET_LAST_UPLOAD_CALENDAR_HEART_RATE)
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarHeartRate(@Body RequestBody body);

    @POST(ApiV1.GET_LAST_UPLOAD_CALENDAR_SLEEP)
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarSleep(@Body RequestBody body);

    @POST(ApiV1.GET_LAST_UPLOAD_CALENDAR_OXYGEN)
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarOxygen(@Body RequestBody body);

    @POST(ApiV1.GET_LAST_UPLOAD_CALENDAR_MOOD)
    Observable<BaseSportDataUploadResult> getLastUpdateCalendarMood(@Body RequestBody body);



    /**
     * The existence check and the account deletion both return only the base envelope, so success
     * or failure comes from its fields alone.
     */
    @POST(ApiV1.USER_ISSETUSER)
    Observable<BaseResultBean> checkAccountIsExist(@Body RequestBody body);

    @POST(ApiV1.USER_REMOVE_USER)
    Observable<BaseResultBean> deleteAccount(@Body RequestBody body);

    @POST(ApiV1.USER_ST_USER)
    Observable<UserInfoResult> setUserInfo(@Body RequestBody body);

    @POST(ApiV1.USER_WEB_TOKEN)
    Observable<WebTokenResult> getWebToken(@Body RequestBody body);

    @POST(ApiV1.POST_NEW_FEEDBACK)
    Observable<FeedbackResult> postNewFeedback(@Body RequestBody body);

    /**
     * This is a GET that sends all four values as query-string parameters. Retrofit omits a
     * parameter whose value is null, so a null code sends no code parameter at all rather than an
     * empty one.
     */
    @GET(ApiV1.WECHAT_ACCESS_TOKEN)
    Observable<WechatLoginAccessTokenResult> getWechatAccessToken(@Query("appid") String appId, @Query("secret") String appSecret, @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * The weather calls come in four variants: SDK and charge sources, each with a cn and an en
     * host. All four decode into WeatherResultInfo, so the caller picks the method and the
     * handling of the reply is shared.
     */
    @POST(ApiV1.GET_SDK_WEATHER_CN)
    Observable<WeatherResultInfo> requestWeatherFromServerSDKCn(@Body RequestBody requestBody);
    @POST(ApiV1.GET_SDK_WEATHER_EN)
    Observable<WeatherResultInfo> requestWeatherFromServerSDKEn(@Body RequestBody requestBody);

    @POST(ApiV1.GET_CHARGE_WEATHER_CN)
    Observable<WeatherResultInfo> requestWeatherFromServerChargeCn(@Body RequestBody requestBody);
    @POST(ApiV1.GET_CHARGE_WEATHER_EN)
    Observable<WeatherResultInfo> requestWeatherFromServerChargeEn(@Body RequestBody requestBody);

    /**
     * The app-update check takes its body from the caller and returns a GetAppVersionResult.
     */
    @POST(ApiV1.GET_APP_UPDATE)
    Observable<GetAppVersionResult> getAppUpdate(@Body RequestBody body);

    /**
     * 获取用户key
     */
    @POST(ApiV1.USER_GET_USER_KEY)
    Observable<GetUserKeyResult> getUserKey(@Body RequestBody body);

    /**
     * 获取登录接口
     */
    @POST(ApiV1.USER_GET_USER_KEY)
    Observable<LoginPswResult> loginWithPassword(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @POST(ApiV1.USER_GET_USER)
    Observable<UserInfoResult> getUserInfo(@Body RequestBody body);

    /**
     * The firmware version check and the watch-picture lookup both hit the client path family on
     * the main host.
     */
    @POST(ApiV1.CHECK_BLE_VERSION)
    Observable<CheckBleVersionResult> checkBleVersion(@Body RequestBody body);

    @POST(ApiV1.GET_ACTUAL_WATCH_PICTURE)
    Observable<GetActualWatchPictureResult> getActualWatchPicture(@Body RequestBody body);

    // Strava 相关的 API 方法
    @POST(ApiV1.STRAVA_OAUTH_TOKEN)
    Observable<StravaOauthTokenResult> getStravaToken(
            @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret,
            @Query("code") String code,
            @Query("grant_type") String grantType
    );

    /**
     * This call uses the same token address as getStravaToken but sends refresh_token in place of
     * code. Under OAuth 2.0, the grant_type the caller passes has to match which of the two values
     * is sent.
     */
    @POST(ApiV1.STRAVA_OAUTH_TOKEN)
    Observable<StravaOauthTokenResult> getStravaRefreshToken(
            @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret,
            @Query("refresh_token") String refreshToken,
            @Query("grant_type") String grantType
    );

    /**
     * Deauthorization sends only the access token, as a query parameter, and decodes the reply
     * into StravaOauthTokenResult.
     */
    @POST(ApiV1.STRAVA_DEAUTHORIZE)
    Observable<StravaOauthTokenResult> cancelStravaOauth(
            @Query("access_token") String accessToken
    );

    /**
     * The activity fields travel as query parameters of a POST with no body. Retrofit turns
     * elapsedTime and distance into text with toString, so 1234.5f goes out as 1234.5, while a
     * float distance of 10000000f or more switches to exponent form, such as 1.0E7.
     */
    @POST(ApiV1.STRAVA_CREATE_ACTIVITY)
    Observable<StravaOauthTokenResult> createStravaActivity(
            @Query("name") String name,
            @Query("sport_type") String sportType,
            @Query("start_date_local") String startDateLocal,
            @Query("elapsed_time") long elapsedTime,
            @Query("distance") float distance
    );

    /**
     * The firmware-update state report returns only the base envelope.
     */
    @POST(ApiV1.OTA_UPLOAD_STATE)
    Observable<BaseResultBean> otaState(@Body RequestBody body);

    /**
     * The AGPS file request returns an AgpsFileResult bean and not the file bytes; it is decoded
     * like every other reply here.
     */
    @POST(ApiV1.GET_AGPS_FILE)
    Observable<AgpsFileResult> getAgpsFile(@Body RequestBody body);

    /**
     * getWatchFace and getWatchFaceByIds decode into the same WatchFaceAll bean, so their replies
     * can be handled alike.
     */
    @POST(ApiV1.GET_WATCH_FACE)
    Observable<WatchFaceAll> getWatchFace(@Body RequestBody body);

    /**
     * The by-class listing is the only watch-face query with its own bean, WatchFaceByClass.
     */
    @POST(ApiV1.GET_WATCH_FACE_BY_CLASS)
    Observable<WatchFaceByClass> getWatchFaceByClass(@Body RequestBody body);

    @POST(ApiV1.GET_WATCHS_BY_BLE_ID)
    Observable<WatchFaceAll> getWatchFaceByIds(@Body RequestBody body);

    /**
     * The default background request for image watch faces uses the getWatchZips address and has
     * its own result bean.
     */
    @POST(ApiV1.GET_IMAGE_WATCH_FACE_DEFAULT_BG)
    Observable<GetImageWatchFaceDefaultBgResult> getImageWatchFaceDefaultBg(@Body RequestBody body);

    /**
     * 获取国家编码
     */
    @POST(ApiV1.GET_COUNTRY_ISOCODE)
    Observable<CountryIsoCodeInfo> requestCountryIsoCode(@Body RequestBody body);

    /**
     * The language file request decodes into LanguageFileJlInfoResult, which is separate from the
     * country-code bean above.
     */
    @POST(ApiV1.GET_LANGUAGE_FILE_JL)
    Observable<LanguageFileJlInfoResult> getLanguageFileJl(@Body RequestBody body);

    /**
     * WeChat authorization is a POST with a caller-built body, unlike the GET-based WeChat token
     * call.
     */
    @POST(ApiV1.WECHAT_AUTHORIZE)
    Observable<ResultWeChatAuthorize> requestWeChatAuthorize(@Body RequestBody body);



    /**
     * 创建模型
     * @param rb 请求参数体
     * @return Observable<BaseResult>
     */
    @POST(ApiV1.elCreateModel)
    Observable<BaseResult> createBpModel(@Body RequestBody rb);

    /**
     * 登录
     * @param rb 请求参数体
     * @return Observable<LoginElBpResult>
     */
    @POST(ApiV1.elLogin)
    Observable<LoginElBpResult> elBpLogin(@Body RequestBody rb);


    /**
     * 获取模型sink
     * @param rb 请求参数体
     * @return Observable<SinkResult>
     */
    @POST(ApiV1.elSink)
    Observable<SinkResult> getModelSink(@Body RequestBody rb);

    /**
     * These el* methods go to the blood-pressure host. None of them declares a header or token
     * parameter, so whatever elBpLogin returns can reach them only through the caller-built body
     * or something set on the Retrofit client.
     */
    @POST(ApiV1.elMeasurement)
    Observable<MeasurementResult> bpMeasurement(@Body RequestBody body);


    /**
     * The model list query has its own GetModelResult, separate from the plain BaseResult that
     * createBpModel returns.
     */
    @POST(ApiV1.elGetModel)
    Observable<GetModelResult> getBpModel(@Body RequestBody body);

    /**
     * 上传矫正参数
     * @param rb 请求参数体
     * @return Observable<CalibrateResult>
     */
    @POST(ApiV1.elCalibrate)
    Observable<CalibrateResult> bpCalibrate(@Body RequestBody rb);

}

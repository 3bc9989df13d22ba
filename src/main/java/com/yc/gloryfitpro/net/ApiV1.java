/*
 * Collects the endpoint addresses the app's HTTP layer calls, as String constants that
 * NetServiceApi uses directly inside its Retrofit annotations. Most account, health-data and
 * weather-related paths are built by appending a path to BASE_URL. The blood-pressure and emotion
 * paths are built by appending to elBaseUrl. The watch-face, firmware, Strava and WeChat entries
 * are full addresses written out in place. Interface fields are implicitly public static final,
 * and each concatenation joins only literals and such fields, so every value stays a constant
 * expression, which annotation arguments require.
 */
package com.yc.gloryfitpro.net;

public interface ApiV1 {
    /**
     * 基础的URL
     */
    String BASE_URL = "https://main.vendor.example/ci3/index.php/api/";
    /**
     * Root for the el* constants at the end of the interface. It is a literal ending in a slash,
     * so the appended paths start without one, and the joined values remain constant expressions
     * usable in annotations.
     */
    String elBaseUrl = "https://api.aicaring.com/api/v0/";
    /**
     * The Strava entries are absolute addresses, and Retrofit uses an absolute URL in an
     * annotation as-is, whatever base URL the Retrofit instance has. NetServiceApi sends both the
     * authorization-code exchange and the refresh call to this one token address.
     */
    String STRAVA_OAUTH_TOKEN = "https://www.strava.com/oauth/token";
    String STRAVA_DEAUTHORIZE = "https://www.strava.com/oauth/deauthorize";
    String STRAVA_CREATE_ACTIVITY = "https://www.strava.com/api/v3/activities";


    /**
     * 获取stsKey
     */
    String GET_STSKEY = BASE_URL + "user/getstskey";

    /**
     * 获取公用sts
     */
    String GET_PUBLIC_STSKEY = BASE_URL + "user/getpublicstskey";

    /**
     * 获取邮箱验证码
     */
    String GET_EMAIL_CAPTCHA = BASE_URL + "user/getemailcaptcha";

    /**
     * 验证邮箱验证码
     */
    String CHECK_EMAIL_CAPTCHA = BASE_URL + "user/checkemailcaptcha";

    /**
     * 上传运动/步数/心率/睡眠/血氧/情绪数据
     */
    String UPLOAD_SPORT = BASE_URL + "user/upload_24movement_data";
    /**
     * The upload paths follow one pattern, naming sport 24movement, heart rate 24bpm, oxygen spo2
     * and mood mpf. The download and last-date groups below reuse those same names between a get_
     * prefix and a _history or _lastdate suffix.
     */
    String UPLOAD_STEPS = BASE_URL + "user/upload_step_data";
    String UPLOAD_HEART_RATE = BASE_URL + "user/upload_24bpm_data";
    String UPLOAD_SLEEP = BASE_URL + "user/upload_sleep_data";
    String UPLOAD_OXYGEN = BASE_URL + "user/upload_spo2_data";
    String UPLOAD_MOOD = BASE_URL + "user/upload_mpf_data";

    /**
     * 下载运动/步数/心率/睡眠/血氧/情绪历史数据
     */
    String DOWNLOAD_SPORT = BASE_URL + "user/get_24movement_history";
    String DOWNLOAD_STEP = BASE_URL + "user/get_step_history";
    String DOWNLOAD_HEART_RATE = BASE_URL + "user/get_24bpm_history";
    String DOWNLOAD_SLEEP = BASE_URL + "user/get_sleep_history";
    String DOWNLOAD_OXYGEN = BASE_URL + "user/get_spo2_history";
    String DOWNLOAD_MOOD = BASE_URL + "user/get_mpf_history";

    /**
     * 获取最后上传数据的日历日期
     */
    String GET_LAST_UPLOAD_CALENDAR_SPORT = BASE_URL + "user/get_24movement_lastdate";
    /**
     * NetServiceApi decodes all six last-date replies into BaseSportDataUploadResult, the same
     * bean the uploads return.
     */
    String GET_LAST_UPLOAD_CALENDAR_STEP = BASE_URL + "user/get_step_lastdate";
    String GET_LAST_UPLOAD_CALENDAR_HEART_RATE = BASE_URL + "user/get_24bpm_lastdate";
    String GET_LAST_UPLOAD_CALENDAR_SLEEP = BASE_URL + "user/get_sleep_lastdate";
    String GET_LAST_UPLOAD_CALENDAR_OXYGEN = BASE_URL + "user/get_spo2_lastdate";
    String GET_LAST_UPLOAD_CALENDAR_MOOD = BASE_URL + "user/get_mpf_lastdate";

    /**
     * 是否已经有这个用户
     */
    String USER_ISSETUSER = BASE_URL + "user/issetuser";

    /**
     * 删除用户信息
     */
    String USER_REMOVE_USER = BASE_URL + "user/removeuser";


    /**
     * 提交用户信息
     */
    String USER_ST_USER = BASE_URL + "user/setuser";


    /**
     * 获取用户信息
     */
    String USER_GET_USER = BASE_URL + "user/getuser";


    /**
     * 获取用户秘钥
     */
    String USER_GET_USER_KEY = BASE_URL + "user/getuserkey";

    /**
     * Both still hang off BASE_URL, so changing that root moves them along with the other account
     * paths.
     */
    String USER_WEB_TOKEN = BASE_URL + "user/getwebtoken";//获取网页登录token
    String POST_NEW_FEEDBACK = BASE_URL + "user/postnewnfeedback";//提交反馈
    /**
     * The SDK weather pair sits on separate hosts per region and is written out in full rather
     * than built from BASE_URL, so changing BASE_URL does not move either of them.
     */
    String GET_SDK_WEATHER_CN = "https://main.vendor.example/ci3/index.php/weather/sdkweather";// cn
    String GET_SDK_WEATHER_EN = "https://south.vendor-cloud.example/ci3/index.php/weather/sdkweather";//en

    /**
     * The charge weather pair also uses separate hosts, and the en path name differs
     * (getweatherchargeaws), so the two cannot be derived from each other by swapping the host
     * alone.
     */
    String GET_CHARGE_WEATHER_CN = "https://main.vendor.example/ci3/index.php/weather/getweathercharge";//cn
    String GET_CHARGE_WEATHER_EN = "https://asia.vendor.example/ci3/index.php/weather/getweatherchargeaws";//en

    /**
     * 上报OTA升级状态
     */
    String OTA_UPLOAD_STATE = "https://main.vendor.example/ci-yc/index.php/api/client/uploadbtupdatestatus";

    /**
     * 获取AGPS文件
     */
    String GET_AGPS_FILE = "https://main.vendor.example/ci-yc/index.php/api/client/getAgpsFile";

    /**
     * 获取手表实物图
     */
    String GET_ACTUAL_WATCH_PICTURE = "https://main.vendor.example/ci-yc/index.php/api/client/getBtConfig";
    /**
     * 版本号检测
     */
    String CHECK_BLE_VERSION = "https://main.vendor.example/ci-yc/index.php/api/client/getBtVersionUpdate";

    /**
     * 获取表盘的列表
     */
    String GET_WATCH_FACE = "https://main.vendor.example/ci-yc/index.php/api/client/getWatchs";
    /**
     * The watch-face variants share the client path prefix. NetServiceApi decodes getWatchs and
     * getWatchsByBleId into WatchFaceAll, but getWatchsByClass into WatchFaceByClass.
     */
    String GET_WATCH_FACE_BY_CLASS = "https://main.vendor.example/ci-yc/index.php/api/client/getWatchsByClass";
    String GET_WATCHS_BY_BLE_ID = "https://main.vendor.example/ci-yc/index.php/api/client/getWatchsByBleId";
    String GET_IMAGE_WATCH_FACE_DEFAULT_BG = "https://main.vendor.example/ci-yc/index.php/api/client/getWatchZips";

    /**
     * App 升级接口
     */
    String GET_APP_UPDATE = "https://main.vendor.example/ci-yc/index.php/api/client/getApplicationUpdate";

    /**
     * 获取国家编码信息
     */
    String GET_COUNTRY_ISOCODE = "https://main.vendor.example/ci-yc/index.php/api/client/getIsoCode";
    /**
     * 获取杰里语言包
     */
    String GET_LANGUAGE_FILE_JL = "https://main.vendor.example/ci-yc/index.php/api/client/getJieliLanguageFile";

    /**
     * 获取access_token  微信登录
     */
    String WECHAT_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * WeChat authorization goes to a different host from WECHAT_ACCESS_TOKEN. NetServiceApi calls
     * the token address with GET and query parameters, but calls this one with POST and a
     * caller-built RequestBody.
     */
    String WECHAT_AUTHORIZE = "https://wechat.vendor.example/partner_wechat/index.php/app/device/authorize";


    /**
     * 提交激活
     */
    String elActivation = elBaseUrl + "sinklib/activation";

    /**
     * 血压登录
     */
    String elLogin = elBaseUrl + "entrance/user/login";

    /**
     * 创建血压模型
     */
    String elCreateModel = elBaseUrl + "health/bp/model";

    /**
     * 提交BP校准数据
     */
    String elCalibrate = elBaseUrl + "health/bp/calibration";

    /**
     * 删除血压和情绪模型
     */
    String elDeleteModel = elBaseUrl + "health/bp/model/delete";

    /**
     * 上传测量数据
     */
    String elMeasurement = elBaseUrl + "health/bp/measurement";

    /**
     * 情绪测量
     */
    String elEmotionMeasurement= elBaseUrl + "health/emotion/measurement";

    /**
     * 获取模型信息
     */
    String elGetModel= elBaseUrl + "health/bp/model/list";

    /**
     * 获取模型sink
     */
    String elSink= elBaseUrl + "health/bp/model/sink";

    /**
     * 提交激活状态反馈
     */
    String elActivationFeedback = elBaseUrl + "sinklib/activation/feedback";
}

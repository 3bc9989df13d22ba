package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean;
import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;

/**
 * The app's settings in one SharedPreferences file: each value is kept under one key, so the value
 * a setter stores is the value its getter reads.
 */
public class SPDao {
    private static final String FILE_NAME = "gloryfit_sp";

    private static final String FIRST_OPEN_APP = "first_open_app";
    private static final String AGREE_PRIVACY_POLICY = "agree_privacy_policy";
    private static final String OPEN_I_D = "open_i_d";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";
    private static final String PERSONAGE_NICKS = "personage_nicks";
    private static final String PERSONAGE_HEAD_PORTRAIT = "personage_head_portrait";
    private static final String PERSONAGE_AGE = "personage_age";
    private static final String USER_COUNTRY_ISO = "user_country_iso";
    private static final String USER_IN_CHINA = "user_in_china";
    private static final String KM_TYPE = "km_type";
    private static final String TEMPERATURE_UNIT_STATUS = "temperature_unit_status";
    private static final String TIME_FORMAT_DISPLAY_SP = "time_format_display_sp";
    private static final String BIND_DEVICE_STATUS = "bind_device_status";
    private static final String LAST_CONNECT_BLE_MAC = "last_connect_ble_mac";
    private static final String LAST_CONNECT_BLE_NAME = "last_connect_ble_name";
    private static final String LAST_CONNECT_BLE_PRODUCT_NAME = "last_connect_ble_product_name";
    private static final String SEARCH_CONNECT_BLE = "search_connect_ble";
    private static final String SEARCH_CONNECT_BLE_MAC = "search_connect_ble_mac";
    private static final String SEARCH_CONNECT_RE_CONNECT_BLE = "search_connect_re_connect_ble";
    private static final String SEARCH_CONNECT_DEVICE_PLATFORM = "search_connect_device_platform";
    private static final String LAST_SYNC_TIME = "last_sync_time";
    private static final String ONLY_J_LO_T_A_UUID = "only_j_lo_t_a_uuid";
    private static final String JL_OTAING = "jl_otaing";
    private static final String JL_WATCH_FACE_AUTH_PASS = "jl_watch_face_auth_pass";
    private static final String JL_WATCH_FACE_CONNECTED_PASS = "jl_watch_face_connected_pass";
    private static final String IS_APP_HAD_NEW_VERSION = "is_app_had_new_version";
    private static final String IS_BLE_HAD_NEW_VERSION = "is_ble_had_new_version";
    private static final String DOWNLOADED_DATA = "downloaded_data";
    private static final String NOTIFICATION_SERVICE_ENABLE = "notification_service_enable";
    private static final String CALL_REMIND_SWITCH = "call_remind_switch";
    private static final String CALL_DELAY_REMIND_SWITCH = "call_delay_remind_switch";
    private static final String CALL_DELAY_REMIND_TIME = "call_delay_remind_time";
    private static final String SMS_REMIND_SWITCH = "sms_remind_switch";
    private static final String FIND_PHONE_SWITCH = "find_phone_switch";
    private static final String DEVICE_LANGUAGE_SP = "device_language_sp";
    private static final String SCREEN_LIGHT_TIME = "screen_light_time";
    private static final String RAISE_HAND_BRIGHT_SCREEN_SWITCH = "raise_hand_bright_screen_switch";
    private static final String RATE24_HOUR_SWITCH = "rate24_hour_switch";
    private static final String RATE24_HIGHT_SWITCH = "rate24_hight_switch";
    private static final String RATE24_HIGHT_VALUE = "rate24_hight_value";
    private static final String RATE24_LOWEST_SWITCH = "rate24_lowest_switch";
    private static final String RATE24_LOWEST_VALUE = "rate24_lowest_value";
    private static final String RATE24_TEST_CIRCLE_VALUE = "rate24_test_circle_value";
    private static final String BP_AUTO_SWITCH = "bp_auto_switch";
    private static final String BP_TEST_CIRCLE_VALUE = "bp_test_circle_value";
    private static final String MOOD_AUTO_SWITCH = "mood_auto_switch";
    private static final String MOOD_TEST_CIRCLE_VALUE = "mood_test_circle_value";
    private static final String PRESSURE_AUTO_SWITCH = "pressure_auto_switch";
    private static final String PRESSURE_TEST_CIRCLE_VALUE = "pressure_test_circle_value";
    private static final String OXYGEN_AUTO_SWITCH = "oxygen_auto_switch";
    private static final String OXYGEN_TEST_CIRCLE_VALUE = "oxygen_test_circle_value";
    private static final String FIRST_OPEN_MENSTRUAL = "first_open_menstrual";
    private static final String MENSTRUAL_LIST = "menstrual_list";
    private static final String OVULATION_LIST = "ovulation_list";
    private static final String HOME_ITEM_MANAGE_JSON = "home_item_manage_json";
    private static final String TODAY_STEPS_TARGET = "today_steps_target";
    private static final String TODAY_DISTANCE_TARGET = "today_distance_target";
    private static final String TODAY_CALORIES_TARGET = "today_calories_target";
    private static final String SELECTED_SPORT = "selected_sport";
    private static final String SUP_SPORT = "sup_sport";
    private static final String STRAVA_TOKEN = "strava_token";
    private static final String STRAVA_REFRESH_TOKEN = "strava_refresh_token";
    private static final String STRAVA_TOKEN_TYPE = "strava_token_type";
    private static final String STRAVA_UPDATE_SPORT_TIME = "strava_update_sport_time";
    private static final String CURRENT_A_I_WATCH_STYLE = "current_a_i_watch_style";
    private static final String DISTANCE_TARGET = "distance_target";
    private static final String CALORIES_TARGET = "calories_target";
    private static final String DURATION_TARGET = "duration_target";
    private static final String SPORT_VOICE_PLAY_SWITCH = "sport_voice_play_switch";
    private static final String SPORT_VOICE_PLAY_DISTANCE_SWITCH = "sport_voice_play_distance_switch";
    private static final String SPORT_VOICE_PLAY_DURATION_SWITCH = "sport_voice_play_duration_switch";
    private static final String SPORT_VOICE_PLAY_PACE_SWITCH = "sport_voice_play_pace_switch";
    private static final String SPORT_VOICE_PLAY_HEART_RATE_SWITCH = "sport_voice_play_heart_rate_switch";
    private static final String SPORT_VOICE_PLAY_FREQUENCY_TYPE = "sport_voice_play_frequency_type";
    private static final String SPORT_VOICE_PLAY_DISTANCE_VALUE = "sport_voice_play_distance_value";
    private static final String SPORT_VOICE_PLAY_DURATION_VALUE = "sport_voice_play_duration_value";
    private static final String SUPPORT_HEART_FUNCTION = "support_heart_function";
    private static final String LAST_CITY_INFO = "last_city_info";
    private static final String FUTURE_WEATHER_INFO = "future_weather_info";
    private static final String CURRENT_GPS_INFO = "current_gps_info";
    private static final String DEVICE_BT3_STATE_INFO = "device_bt3_state_info";
    private static final String IMAGE_WATCH_FACE = "image_watch_face";
    private static final String SET_IMAGE_WATCH_FACE = "set_image_watch_face";
    private static final String TWO_WAY_SETTING_CONFIG = "two_way_setting_config";
    private static final String WORKOUT_ABILITY = "workout_ability";
    private static final String MOOD_SENSOR = "mood_sensor";
    private static final String TRAINING_SETTING = "training_setting";
    private static final String WEIGHT_UNIT = "weight_unit";
    private static final String WEEK_START_DAY = "week_start_day";
    private static final String PERSONAGE_WEIGHT = "personage_weight";
    private static final String SHORTCUT_SUPPORT_LIST = "shortcut_support_list";
    private static final String MENSTRUATION_START_TIME = "menstruation_start_time";
    private static final String UMID_STRING = "umid_string";
    private static final String SPORT_MAIN_ITEM = "sport_main_item_";
    private static final String SPORT_FIRST_SHOW_ITEM = "sport_first_show_item_";
    private static final String SPORT_SECOND_ITEM = "sport_second_item_";
    private static final String SPORT_THIRD_ITEM = "sport_third_item_";
    private static final String SPORT_FOURTH_ITEM = "sport_fourth_item_";

    private static final SPDao INSTANCE = new SPDao();

    private SPDao() {
    }

    public static SPDao getInstance() {
        return INSTANCE;
    }

    private static final String DEVICE_DIAL_UI = "device_dial_ui";
    private static final Gson GSON = new Gson();

    /** The preferences file of the running application. */
    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** True until the user has been through the first-open flow. */
    public boolean getFirstOpenApp() {
        return sp().getBoolean(FIRST_OPEN_APP, true);
    }

    public void setFirstOpenApp(boolean value) {
        sp().edit().putBoolean(FIRST_OPEN_APP, value).apply();
    }

    public boolean getAgreePrivacyPolicy() {
        return sp().getBoolean(AGREE_PRIVACY_POLICY, false);
    }

    public void setAgreePrivacyPolicy(boolean value) {
        sp().edit().putBoolean(AGREE_PRIVACY_POLICY, value).apply();
    }

    /** The signed-in account's open id; empty when logged out. */
    public String getOpenID() {
        return sp().getString(OPEN_I_D, "");
    }

    public void setOpenID(String value) {
        sp().edit().putString(OPEN_I_D, value).apply();
    }

    public String getAccessToken() {
        return sp().getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String value) {
        sp().edit().putString(ACCESS_TOKEN, value).apply();
    }

    public String getUserId() {
        return sp().getString(USER_ID, "");
    }

    public void setUserId(String value) {
        sp().edit().putString(USER_ID, value).apply();
    }

    public String getPersonageNicks() {
        return sp().getString(PERSONAGE_NICKS, "");
    }

    public void setPersonageNicks(String value) {
        sp().edit().putString(PERSONAGE_NICKS, value).apply();
    }

    /** Path or address of the avatar picture. */
    public String getPersonageHeadPortrait() {
        return sp().getString(PERSONAGE_HEAD_PORTRAIT, "");
    }

    public void setPersonageHeadPortrait(String value) {
        sp().edit().putString(PERSONAGE_HEAD_PORTRAIT, value).apply();
    }

    public int getPersonageAge() {
        return sp().getInt(PERSONAGE_AGE, 25);
    }

    public void setPersonageAge(int value) {
        sp().edit().putInt(PERSONAGE_AGE, value).apply();
    }

    /** Forgets the profile (nickname, avatar, age and weight), so their defaults are read again. */
    public void clearPersonage() {
        sp().edit().remove(PERSONAGE_NICKS).remove(PERSONAGE_HEAD_PORTRAIT).remove(PERSONAGE_AGE)
                .remove(PERSONAGE_WEIGHT).apply();
    }

    public String getUserCountryIso() {
        return sp().getString(USER_COUNTRY_ISO, "");
    }

    public void setUserCountryIso(String value) {
        sp().edit().putString(USER_COUNTRY_ISO, value).apply();
    }

    public boolean getUserInChina() {
        return sp().getBoolean(USER_IN_CHINA, false);
    }

    public void setUserInChina(boolean value) {
        sp().edit().putBoolean(USER_IN_CHINA, value).apply();
    }

    /** Metric (km) units when true, imperial when false. */
    public boolean isKmType() {
        return sp().getBoolean(KM_TYPE, true);
    }

    public void setKmType(boolean value) {
        sp().edit().putBoolean(KM_TYPE, value).apply();
    }

    /** 0 Celsius, 1 Fahrenheit. */
    public int getTemperatureUnitStatus() {
        return sp().getInt(TEMPERATURE_UNIT_STATUS, 0);
    }

    public void setTemperatureUnitStatus(int value) {
        sp().edit().putInt(TEMPERATURE_UNIT_STATUS, value).apply();
    }

    /** 0 follows the phone, 1 12-hour clock, 2 24-hour clock. */
    public int getTimeFormatDisplaySp() {
        return sp().getInt(TIME_FORMAT_DISPLAY_SP, 0);
    }

    public void setTimeFormatDisplaySp(int value) {
        sp().edit().putInt(TIME_FORMAT_DISPLAY_SP, value).apply();
    }

    /** 1 while a watch is bound, 0 otherwise. */
    public int getBindDeviceStatus() {
        return sp().getInt(BIND_DEVICE_STATUS, 0);
    }

    public void setBindDeviceStatus(int value) {
        sp().edit().putInt(BIND_DEVICE_STATUS, value).apply();
    }

    /** The bound watch's address; all zeros when none. */
    public String getLastConnectBleMac() {
        return sp().getString(LAST_CONNECT_BLE_MAC, "00:00:00:00:00:00");
    }

    public void setLastConnectBleMac(String value) {
        sp().edit().putString(LAST_CONNECT_BLE_MAC, value).apply();
    }

    public String getLastConnectBleName() {
        return sp().getString(LAST_CONNECT_BLE_NAME, "");
    }

    public void setLastConnectBleName(String value) {
        sp().edit().putString(LAST_CONNECT_BLE_NAME, value).apply();
    }

    public String getLastConnectBleProductName() {
        return sp().getString(LAST_CONNECT_BLE_PRODUCT_NAME, "");
    }

    public void setLastConnectBleProductName(String value) {
        sp().edit().putString(LAST_CONNECT_BLE_PRODUCT_NAME, value).apply();
    }

    /** True while a watch picked from the scan waits for its first connection. */
    public boolean getSearchConnectBle() {
        return sp().getBoolean(SEARCH_CONNECT_BLE, false);
    }

    public void setSearchConnectBle(boolean value) {
        sp().edit().putBoolean(SEARCH_CONNECT_BLE, value).apply();
    }

    public String getSearchConnectBleMac() {
        return sp().getString(SEARCH_CONNECT_BLE_MAC, "00:00:00:00:00:00");
    }

    public void setSearchConnectBleMac(String value) {
        sp().edit().putString(SEARCH_CONNECT_BLE_MAC, value).apply();
    }

    public boolean getSearchConnectReConnectBle() {
        return sp().getBoolean(SEARCH_CONNECT_RE_CONNECT_BLE, false);
    }

    public void setSearchConnectReConnectBle(boolean value) {
        sp().edit().putBoolean(SEARCH_CONNECT_RE_CONNECT_BLE, value).apply();
    }

    /** The platform of the chosen watch, see DevicePlatform. */
    public int getSearchConnectDevicePlatform() {
        return sp().getInt(SEARCH_CONNECT_DEVICE_PLATFORM, 0);
    }

    public void setSearchConnectDevicePlatform(int value) {
        sp().edit().putInt(SEARCH_CONNECT_DEVICE_PLATFORM, value).apply();
    }

    /** When the watch's history was last taken, in seconds; 0 before the first sync. */
    public int getLastSyncTime() {
        return sp().getInt(LAST_SYNC_TIME, 0);
    }

    public void setLastSyncTime(int seconds) {
        sp().edit().putInt(LAST_SYNC_TIME, seconds).apply();
    }

    public boolean getOnlyJLoTAUuid() {
        return sp().getBoolean(ONLY_J_LO_T_A_UUID, false);
    }

    public void setOnlyJLoTAUuid(boolean value) {
        sp().edit().putBoolean(ONLY_J_LO_T_A_UUID, value).apply();
    }

    public void setJlOtaing(boolean value) {
        sp().edit().putBoolean(JL_OTAING, value).apply();
    }

    public void setJlWatchFaceAuthPass(boolean value) {
        sp().edit().putBoolean(JL_WATCH_FACE_AUTH_PASS, value).apply();
    }

    public void setJlWatchFaceConnectedPass(boolean value) {
        sp().edit().putBoolean(JL_WATCH_FACE_CONNECTED_PASS, value).apply();
    }

    public boolean getIsAppHadNewVersion() {
        return sp().getBoolean(IS_APP_HAD_NEW_VERSION, false);
    }

    public void setIsAppHadNewVersion(boolean value) {
        sp().edit().putBoolean(IS_APP_HAD_NEW_VERSION, value).apply();
    }

    public boolean getIsBleHadNewVersion() {
        return sp().getBoolean(IS_BLE_HAD_NEW_VERSION, false);
    }

    public void setIsBleHadNewVersion(boolean value) {
        sp().edit().putBoolean(IS_BLE_HAD_NEW_VERSION, value).apply();
    }

    /** True once the account's history was downloaded from the server. */
    public boolean getDownloadedData() {
        return sp().getBoolean(DOWNLOADED_DATA, false);
    }

    public void setDownloadedData(boolean value) {
        sp().edit().putBoolean(DOWNLOADED_DATA, value).apply();
    }

    public boolean getNotificationServiceEnable() {
        return sp().getBoolean(NOTIFICATION_SERVICE_ENABLE, false);
    }

    public void setNotificationServiceEnable(boolean value) {
        sp().edit().putBoolean(NOTIFICATION_SERVICE_ENABLE, value).apply();
    }

    public boolean getCallRemindSwitch() {
        return sp().getBoolean(CALL_REMIND_SWITCH, false);
    }

    public void setCallRemindSwitch(boolean value) {
        sp().edit().putBoolean(CALL_REMIND_SWITCH, value).apply();
    }

    public boolean getCallDelayRemindSwitch() {
        return sp().getBoolean(CALL_DELAY_REMIND_SWITCH, false);
    }

    public void setCallDelayRemindSwitch(boolean value) {
        sp().edit().putBoolean(CALL_DELAY_REMIND_SWITCH, value).apply();
    }

    /** Seconds. */
    public int getCallDelayRemindTime() {
        return sp().getInt(CALL_DELAY_REMIND_TIME, 0);
    }

    public void setCallDelayRemindTime(int value) {
        sp().edit().putInt(CALL_DELAY_REMIND_TIME, value).apply();
    }

    public boolean getSmsRemindSwitch() {
        return sp().getBoolean(SMS_REMIND_SWITCH, false);
    }

    public void setSmsRemindSwitch(boolean value) {
        sp().edit().putBoolean(SMS_REMIND_SWITCH, value).apply();
    }

    public boolean getFindPhoneSwitch() {
        return sp().getBoolean(FIND_PHONE_SWITCH, false);
    }

    public void setFindPhoneSwitch(boolean value) {
        sp().edit().putBoolean(FIND_PHONE_SWITCH, value).apply();
    }

    public int getDeviceLanguageSp() {
        return sp().getInt(DEVICE_LANGUAGE_SP, 0);
    }

    public void setDeviceLanguageSp(int value) {
        sp().edit().putInt(DEVICE_LANGUAGE_SP, value).apply();
    }

    public void setScreenLightTime(int value) {
        sp().edit().putInt(SCREEN_LIGHT_TIME, value).apply();
    }

    public void setRaiseHandBrightScreenSwitch(boolean value) {
        sp().edit().putBoolean(RAISE_HAND_BRIGHT_SCREEN_SWITCH, value).apply();
    }

    public boolean getRate24HourSwitch() {
        return sp().getBoolean(RATE24_HOUR_SWITCH, false);
    }

    public void setRate24HourSwitch(boolean value) {
        sp().edit().putBoolean(RATE24_HOUR_SWITCH, value).apply();
    }

    public boolean getRate24HightSwitch() {
        return sp().getBoolean(RATE24_HIGHT_SWITCH, false);
    }

    public void setRate24HightSwitch(boolean value) {
        sp().edit().putBoolean(RATE24_HIGHT_SWITCH, value).apply();
    }

    public int getRate24HightValue() {
        return sp().getInt(RATE24_HIGHT_VALUE, 120);
    }

    public void setRate24HightValue(int value) {
        sp().edit().putInt(RATE24_HIGHT_VALUE, value).apply();
    }

    public boolean getRate24LowestSwitch() {
        return sp().getBoolean(RATE24_LOWEST_SWITCH, false);
    }

    public void setRate24LowestSwitch(boolean value) {
        sp().edit().putBoolean(RATE24_LOWEST_SWITCH, value).apply();
    }

    public int getRate24LowestValue() {
        return sp().getInt(RATE24_LOWEST_VALUE, 50);
    }

    public void setRate24LowestValue(int value) {
        sp().edit().putInt(RATE24_LOWEST_VALUE, value).apply();
    }

    /** Minutes. */
    public int getRate24TestCircleValue() {
        return sp().getInt(RATE24_TEST_CIRCLE_VALUE, 10);
    }

    public void setRate24TestCircleValue(int value) {
        sp().edit().putInt(RATE24_TEST_CIRCLE_VALUE, value).apply();
    }

    public void setBpAutoSwitch(boolean value) {
        sp().edit().putBoolean(BP_AUTO_SWITCH, value).apply();
    }

    public void setBpTestCircleValue(int value) {
        sp().edit().putInt(BP_TEST_CIRCLE_VALUE, value).apply();
    }

    public void setMoodAutoSwitch(boolean value) {
        sp().edit().putBoolean(MOOD_AUTO_SWITCH, value).apply();
    }

    public void setMoodTestCircleValue(int value) {
        sp().edit().putInt(MOOD_TEST_CIRCLE_VALUE, value).apply();
    }

    public boolean getPressureAutoSwitch() {
        return sp().getBoolean(PRESSURE_AUTO_SWITCH, false);
    }

    public void setPressureAutoSwitch(boolean value) {
        sp().edit().putBoolean(PRESSURE_AUTO_SWITCH, value).apply();
    }

    public int getPressureTestCircleValue() {
        return sp().getInt(PRESSURE_TEST_CIRCLE_VALUE, 30);
    }

    public void setPressureTestCircleValue(int value) {
        sp().edit().putInt(PRESSURE_TEST_CIRCLE_VALUE, value).apply();
    }

    public void setOxygenAutoSwitch(boolean value) {
        sp().edit().putBoolean(OXYGEN_AUTO_SWITCH, value).apply();
    }

    public void setOxygenTestCircleValue(int value) {
        sp().edit().putInt(OXYGEN_TEST_CIRCLE_VALUE, value).apply();
    }

    public boolean getFirstOpenMenstrual() {
        return sp().getBoolean(FIRST_OPEN_MENSTRUAL, true);
    }

    public void setFirstOpenMenstrual(boolean value) {
        sp().edit().putBoolean(FIRST_OPEN_MENSTRUAL, value).apply();
    }

    /** JSON list of menstrual days. */
    public String getMenstrualList() {
        return sp().getString(MENSTRUAL_LIST, "");
    }

    public void setMenstrualList(String value) {
        sp().edit().putString(MENSTRUAL_LIST, value).apply();
    }

    /** JSON list of ovulation days. */
    public String getOvulationList() {
        return sp().getString(OVULATION_LIST, "");
    }

    public void setOvulationList(String value) {
        sp().edit().putString(OVULATION_LIST, value).apply();
    }

    /** JSON list of the home page items and their order. */
    public String getHomeItemManageJson() {
        return sp().getString(HOME_ITEM_MANAGE_JSON, "");
    }

    public void setHomeItemManageJson(String value) {
        sp().edit().putString(HOME_ITEM_MANAGE_JSON, value).apply();
    }

    public int getTodayStepsTarget() {
        return sp().getInt(TODAY_STEPS_TARGET, 8000);
    }

    public void setTodayStepsTarget(int value) {
        sp().edit().putInt(TODAY_STEPS_TARGET, value).apply();
    }

    public int getTodayDistanceTarget() {
        return sp().getInt(TODAY_DISTANCE_TARGET, 5);
    }

    public void setTodayDistanceTarget(int value) {
        sp().edit().putInt(TODAY_DISTANCE_TARGET, value).apply();
    }

    public int getTodayCaloriesTarget() {
        return sp().getInt(TODAY_CALORIES_TARGET, 300);
    }

    public void setTodayCaloriesTarget(int value) {
        sp().edit().putInt(TODAY_CALORIES_TARGET, value).apply();
    }

    public String getSelectedSport() {
        return sp().getString(SELECTED_SPORT, "");
    }

    public void setSelectedSport(String value) {
        sp().edit().putString(SELECTED_SPORT, value).apply();
    }

    public String getSupSport() {
        return sp().getString(SUP_SPORT, "");
    }

    public void setSupSport(String value) {
        sp().edit().putString(SUP_SPORT, value).apply();
    }

    public String getStravaToken() {
        return sp().getString(STRAVA_TOKEN, "");
    }

    public void setStravaToken(String value) {
        sp().edit().putString(STRAVA_TOKEN, value).apply();
    }

    public String getStravaRefreshToken() {
        return sp().getString(STRAVA_REFRESH_TOKEN, "");
    }

    public void setStravaRefreshToken(String value) {
        sp().edit().putString(STRAVA_REFRESH_TOKEN, value).apply();
    }

    public void setStravaTokenType(String value) {
        sp().edit().putString(STRAVA_TOKEN_TYPE, value).apply();
    }

    public String getStravaUpdateSportTime() {
        return sp().getString(STRAVA_UPDATE_SPORT_TIME, "");
    }

    public void setStravaUpdateSportTime(String value) {
        sp().edit().putString(STRAVA_UPDATE_SPORT_TIME, value).apply();
    }

    public String getCurrentAIWatchStyle() {
        return sp().getString(CURRENT_A_I_WATCH_STYLE, "");
    }

    public void setCurrentAIWatchStyle(String value) {
        sp().edit().putString(CURRENT_A_I_WATCH_STYLE, value).apply();
    }

    /** Sport goal in km. */
    public float getDistanceTarget() {
        return sp().getFloat(DISTANCE_TARGET, 5f);
    }

    public void setDistanceTarget(float value) {
        sp().edit().putFloat(DISTANCE_TARGET, value).apply();
    }

    /** Sport goal in kcal. */
    public int getCaloriesTarget() {
        return sp().getInt(CALORIES_TARGET, 300);
    }

    public void setCaloriesTarget(int value) {
        sp().edit().putInt(CALORIES_TARGET, value).apply();
    }

    /** Sport goal in seconds. */
    public int getDurationTarget() {
        return sp().getInt(DURATION_TARGET, 1800);
    }

    public void setDurationTarget(int value) {
        sp().edit().putInt(DURATION_TARGET, value).apply();
    }

    public boolean getSportVoicePlaySwitch() {
        return sp().getBoolean(SPORT_VOICE_PLAY_SWITCH, false);
    }

    public void setSportVoicePlaySwitch(boolean value) {
        sp().edit().putBoolean(SPORT_VOICE_PLAY_SWITCH, value).apply();
    }

    public boolean getSportVoicePlayDistanceSwitch() {
        return sp().getBoolean(SPORT_VOICE_PLAY_DISTANCE_SWITCH, false);
    }

    public void setSportVoicePlayDistanceSwitch(boolean value) {
        sp().edit().putBoolean(SPORT_VOICE_PLAY_DISTANCE_SWITCH, value).apply();
    }

    public boolean getSportVoicePlayDurationSwitch() {
        return sp().getBoolean(SPORT_VOICE_PLAY_DURATION_SWITCH, false);
    }

    public void setSportVoicePlayDurationSwitch(boolean value) {
        sp().edit().putBoolean(SPORT_VOICE_PLAY_DURATION_SWITCH, value).apply();
    }

    public boolean getSportVoicePlayPaceSwitch() {
        return sp().getBoolean(SPORT_VOICE_PLAY_PACE_SWITCH, false);
    }

    public void setSportVoicePlayPaceSwitch(boolean value) {
        sp().edit().putBoolean(SPORT_VOICE_PLAY_PACE_SWITCH, value).apply();
    }

    public boolean getSportVoicePlayHeartRateSwitch() {
        return sp().getBoolean(SPORT_VOICE_PLAY_HEART_RATE_SWITCH, false);
    }

    public void setSportVoicePlayHeartRateSwitch(boolean value) {
        sp().edit().putBoolean(SPORT_VOICE_PLAY_HEART_RATE_SWITCH, value).apply();
    }

    public int getSportVoicePlayFrequencyType() {
        return sp().getInt(SPORT_VOICE_PLAY_FREQUENCY_TYPE, 0);
    }

    public void setSportVoicePlayFrequencyType(int value) {
        sp().edit().putInt(SPORT_VOICE_PLAY_FREQUENCY_TYPE, value).apply();
    }

    public int getSportVoicePlayDistanceValue() {
        return sp().getInt(SPORT_VOICE_PLAY_DISTANCE_VALUE, 1);
    }

    public void setSportVoicePlayDistanceValue(int value) {
        sp().edit().putInt(SPORT_VOICE_PLAY_DISTANCE_VALUE, value).apply();
    }

    public int getSportVoicePlayDurationValue() {
        return sp().getInt(SPORT_VOICE_PLAY_DURATION_VALUE, 10);
    }

    public void setSportVoicePlayDurationValue(int value) {
        sp().edit().putInt(SPORT_VOICE_PLAY_DURATION_VALUE, value).apply();
    }

    public boolean isSupportHeartFunction() {
        return sp().getBoolean(SUPPORT_HEART_FUNCTION, true);
    }

    public void setSupportHeartFunction(boolean value) {
        sp().edit().putBoolean(SUPPORT_HEART_FUNCTION, value).apply();
    }

    /** Logged in while an account's open id is stored. */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getOpenID());
    }

    public boolean containsHomeItemManageJson() {
        return sp().contains(HOME_ITEM_MANAGE_JSON);
    }

    public boolean containsMenstruationStartTime() {
        return sp().contains(MENSTRUATION_START_TIME);
    }

    /** The first day of the last period (yyyyMMdd), set in the menstrual settings. */
    public void setMenstruationStartTime(String value) {
        sp().edit().putString(MENSTRUATION_START_TIME, value).apply();
    }

    /** The analytics device id stored at start-up; the context is that of the caller. */
    public String getUMIDStringSp(Context context) {
        return sp().getString(UMID_STRING, "");
    }

    public void setUMIDStringSp(String value) {
        sp().edit().putString(UMID_STRING, value).apply();
    }

    // The five values shown on the sport screen, per sport type: each is an index into the
    // showItems array; the defaults show the first five.

    public int getMainItem(int sportType) {
        return sp().getInt(SPORT_MAIN_ITEM + sportType, 0);
    }

    public void setMainItem(int sportType, int item) {
        sp().edit().putInt(SPORT_MAIN_ITEM + sportType, item).apply();
    }

    public int getFirstShowItem(int sportType) {
        return sp().getInt(SPORT_FIRST_SHOW_ITEM + sportType, 1);
    }

    public void setFirstShowItem(int sportType, int item) {
        sp().edit().putInt(SPORT_FIRST_SHOW_ITEM + sportType, item).apply();
    }

    public int getSecondItem(int sportType) {
        return sp().getInt(SPORT_SECOND_ITEM + sportType, 2);
    }

    public void setSecondItem(int sportType, int item) {
        sp().edit().putInt(SPORT_SECOND_ITEM + sportType, item).apply();
    }

    public int getThirdItem(int sportType) {
        return sp().getInt(SPORT_THIRD_ITEM + sportType, 3);
    }

    public void setThirdItem(int sportType, int item) {
        sp().edit().putInt(SPORT_THIRD_ITEM + sportType, item).apply();
    }

    public int getFourthItem(int sportType) {
        return sp().getInt(SPORT_FOURTH_ITEM + sportType, 4);
    }

    public void setFourthItem(int sportType, int item) {
        sp().edit().putInt(SPORT_FOURTH_ITEM + sportType, item).apply();
    }

    /** Body weight in kg, set in the profile. */
    public float getPersonageWeight() {
        return sp().getFloat(PERSONAGE_WEIGHT, 60f);
    }

    public void setPersonageWeight(float value) {
        sp().edit().putFloat(PERSONAGE_WEIGHT, value).apply();
    }

    /** The bits of the shortcut switches the watch has (see ShortcutUtils). */
    public int getShortcutSupportList() {
        return sp().getInt(SHORTCUT_SUPPORT_LIST, 0);
    }

    public void setShortcutSupportList(int value) {
        sp().edit().putInt(SHORTCUT_SUPPORT_LIST, value).apply();
    }

    /** A bean kept as JSON under its key; null when none is stored. */
    private <T> T getObject(String key, Class<T> type) {
        String json = sp().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    /** Stores the bean as JSON; null removes it. */
    private void putObject(String key, Object value) {
        if (value == null) {
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, GSON.toJson(value)).apply();
        }
    }

    /** The city of the last weather shown; an empty city when there was none. */
    public CityInfo getLastCityInfo() {
        CityInfo cityInfo = getObject(LAST_CITY_INFO, CityInfo.class);
        return cityInfo == null ? new CityInfo() : cityInfo;
    }

    public void setLastCityInfo(CityInfo cityInfo) {
        putObject(LAST_CITY_INFO, cityInfo);
    }

    /** The last forecast fetched; an empty forecast when there was none. */
    public FutureWeatherInfo getFutureWeatherInfo() {
        FutureWeatherInfo info = getObject(FUTURE_WEATHER_INFO, FutureWeatherInfo.class);
        return info == null ? new FutureWeatherInfo() : info;
    }

    public void setFutureWeatherInfo(FutureWeatherInfo info) {
        putObject(FUTURE_WEATHER_INFO, info);
    }

    /** The phone's last position; null when none was saved. */
    public CurrentGpsInfoBean getCurrentGpsInfo() {
        return getObject(CURRENT_GPS_INFO, CurrentGpsInfoBean.class);
    }

    public void setCurrentGpsInfo(CurrentGpsInfoBean info) {
        putObject(CURRENT_GPS_INFO, info);
    }

    /** The watch's classic Bluetooth (BT 3.0) state as last reported; empty when none was. */
    public DeviceBt3StateInfo getDeviceBt3StateInfo() {
        DeviceBt3StateInfo info = getObject(DEVICE_BT3_STATE_INFO, DeviceBt3StateInfo.class);
        return info == null ? new DeviceBt3StateInfo() : info;
    }

    public void setDeviceBt3StateInfo(DeviceBt3StateInfo info) {
        putObject(DEVICE_BT3_STATE_INFO, info);
    }

    /** The picture watch face as the watch last reported it; empty when none. */
    public ImageWatchFace getImageWatchFaceSp() {
        ImageWatchFace face = getObject(IMAGE_WATCH_FACE, ImageWatchFace.class);
        return face == null ? new ImageWatchFace() : face;
    }

    public void setImageWatchFaceSp(ImageWatchFace face) {
        putObject(IMAGE_WATCH_FACE, face);
    }

    /** The picture watch face configuration last sent to the watch; empty when none. */
    public ImageWatchFaceConfig getSetImageWatchFaceSp() {
        ImageWatchFaceConfig config = getObject(SET_IMAGE_WATCH_FACE, ImageWatchFaceConfig.class);
        return config == null ? new ImageWatchFaceConfig() : config;
    }

    public void setSetImageWatchFaceSp(ImageWatchFaceConfig config) {
        putObject(SET_IMAGE_WATCH_FACE, config);
    }

    public void setTwoWaySettingConfig(TwoWaySettingConfig config) {
        putObject(TWO_WAY_SETTING_CONFIG, config);
    }

    /** The workout functions the bound watch reported; null when none is bound. */
    public WorkoutAbility getWorkoutAbility() {
        return getObject(WORKOUT_ABILITY, WorkoutAbility.class);
    }

    public void setWorkoutAbility(WorkoutAbility ability) {
        putObject(WORKOUT_ABILITY, ability);
    }

    /** Which mood, stress and fatigue screens the watch's sensor offers; stored once reported. */
    public void setMoodSensor(MoodSensorInterfaceInfo info) {
        putObject(MOOD_SENSOR, info);
    }

    public boolean isHasMoodSensor() {
        return sp().contains(MOOD_SENSOR);
    }

    public MoodSensorInterfaceInfo getMoodSensorInfo() {
        return getObject(MOOD_SENSOR, MoodSensorInterfaceInfo.class);
    }

    /** The training plan; null until one was set up. */
    public TrainingSetInfo getTrainingSetting() {
        return getObject(TRAINING_SETTING, TrainingSetInfo.class);
    }

    public void setTrainingSetting(TrainingSetInfo info) {
        putObject(TRAINING_SETTING, info);
    }

    public boolean hasSetTrainingSetting() {
        return sp().contains(TRAINING_SETTING);
    }

    /** 0 kilograms, 1 pounds. */
    public int getWeightUnit() {
        return sp().getInt(WEIGHT_UNIT, 0);
    }

    public void setWeightUnit(int value) {
        sp().edit().putInt(WEIGHT_UNIT, value).apply();
    }

    /** The first day of the week as Calendar's day constant (Monday by default). */
    public int getWeekStartDay() {
        return sp().getInt(WEEK_START_DAY, java.util.Calendar.MONDAY);
    }

    public void setWeekStartDay(int value) {
        sp().edit().putInt(WEEK_START_DAY, value).apply();
    }

    /** The previews of the device tab's three dials; null when none are stored. */
    public com.yc.gloryfitpro.ui.fragment.device.DialUiBean getDeviceDialUi() {
        return getObject(DEVICE_DIAL_UI, com.yc.gloryfitpro.ui.fragment.device.DialUiBean.class);
    }

    public void setDeviceDialUi(com.yc.gloryfitpro.ui.fragment.device.DialUiBean bean) {
        putObject(DEVICE_DIAL_UI, bean);
    }
}

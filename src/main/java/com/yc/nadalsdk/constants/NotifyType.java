/*
 * Named int codes for messages that the device sends up on its own, kept as compile-time constants
 * so that code handling a device notification can match its code against a name instead of a raw
 * number. The class has no state and no methods. Because every field is a static final int with a
 * constant initializer, Java copies each value into any class that reads it, so changing a value
 * only takes effect in callers after they are recompiled. Hex digits and the 0x prefix are
 * case-insensitive, so 0X2A02 and 0x2a02 are the same value.
 */
package com.yc.nadalsdk.constants;

/**
 * 设备主动上传的消息码
 */

public final class NotifyType {

    public static class CommandId {

    }


    //APP主动操作设备发生变化通知
    public static final int APP_OPERATION_PROGRESS = 0X2A02;


    //电话--来电接听/拒接
    public static final int INCOMING_CALL_OPERATION = 0X0401;
    /**
     * Pairs with INCOMING_CALL_OPERATION and differs only in the low byte: 0x0401 is 1025 and
     * 0x0402 is 1026.
     */
    public static final int INCOMING_CALL_REJECT = 0X0402;


    //设置蓝牙前，检测APP权限
    public static final int CHECK_APP_PERMISSION = 0x138;

    //查找设备是否佩戴
    public static final int FIND_WEAR_STATE = 0x145;

    //屏幕是否自动亮屏
    public static final int SCREEN_AUTO_LIGHT = 0x143;


    //询问相机控制
    public static final int CAMERA_CONTROL = 0x129;


    //手机主动查找通知
    public static final int FIND_MY_PHONE = 0x0B01;


    //消息提醒能力获取
    public static final int GET_SYNERGY_NOTIFY_FEATURE = 0x2102;

    //获取设备能力
    public static final int QUERY_SUPPORT_CAPABILITY = 0x197;


    //实时心率通知,主动通知
    public static final int HEART_RATE_REPORT = 0x1903;
    //心率RRI通知
    public static final int HEART_RATE_RRI_REPORT = 0x1905;

    //GPS 设备状态信息通知
    public static final int GPS_DEVICE_PARAM = 0x1802;
    /**
     * Shares the 0x18 upper byte with GPS_DEVICE_PARAM, so code that tells the two GPS
     * notifications apart must compare the full value.
     */
    public static final int GPS_NETWORK_PARAM = 0x1806;


    //HTTP请求
    public static final int HTTP_REQUEST = 0x3801;
    //带确认机制的HTTP请求
    public static final int HTTP_CONFIRM_AND_RE_TRANS = 0X3802;
    /**
     * The three HTTP codes share the upper byte 0x38 and differ in the low byte, 01 to 03.
     */
    public static final int HTTP_REQUEST_CANCEL = 0x3803;


    //WebSocket的连接和交互
    public static final int WEB_SOCKET_CONNECT = 0X3901;
    //发送数据
    public static final int WEB_SOCKET_SEND = 0X3902;
    //关闭WebSocket
    public static final int WEB_SOCKET_CLOSE = 0x3905;
    //应用层确认与重传
    public static final int WEB_SOCKET_DATA_CONFIRM = 0X3904;

    //SOCKET 连接
    public static final int SOCKET_CONNECT = 0x3701;
    //SOCKET 发送
    public static final int SOCKET_SEND_DATA = 0x3702;
    //SOCKET 接收
    public static final int SOCKET_RECEIVE_DATA = 0x3703;
    //SOCKET 关闭
    public static final int SOCKET_CLOSE_CONNECT = 0x3704;

    //设备网络状态
    public static final int PHONE_NET_STATUS = 0x3705;

    //电子卡激活
    public static final int ELECTRONIC_CARD_ACTIVATION = 0X1A03;

    //心电房颤上报
    public static final int ECG_ATRIAL_SINGLE_DATA_NOTIFY = 0X2305;


    //E-sim 用户鉴权
    public static final int ESIM_AUTHENTICATION = 0X1D02;

    //E-sim 添加Profile
    public static final int ESIM_ADD_PROFILE_RESULT = 0X1D05;

    //E-sim 添加profile结果确认
    public static final int ESIM_CONFIRM_RESULT = 0X1D04;

    //E-sim删除Profile的通知
    public static final int ESIM_DELETE_PROFILE_NOTIFY = 0X1D09;


    //文件管理功能
    public static final int FILE_MANAGER_REQUIRED = 0X1C01;


    //星历刷新
    public static final int EPHEMERIS_REQUIRED = 0X1F01;

    //获取实时气压
    public static final int ATMOS_PRESSURE_REQUIRED = 0X0F03;

    //获取天气数据
    public static final int WEATHER_DATA_REQUIRED = 0X0F04;


    //设备事件上报
    public static final int DEVICE_EVENT_REPORT = 0X0A0B;

    //Modem日志上报
    public static final int MODEM_LOG_REPORT = 0X0A11;


    //文件传输
    public static final int FILE_UPLOAD_REQUIRED = 0x2801;

    /**
     * Has a different upper byte from FILE_UPLOAD_REQUIRED (0x2C against 0x28), so matching on the
     * upper byte alone would not group these two file codes together.
     */
    public static final int DEVICE_FILE_NOTIFY = 0x2C07;


    //OTA固件升级
    public static final int OTA_GET_DOWNLOAD_NETWORK = 0x0910;
    /**
     * Together with OTA_GET_DOWNLOAD_NETWORK and DEVICE_CHECK_UPGRADE_REQUEST, these codes fill
     * 0x090F to 0x0911 with no gaps.
     */
    public static final int OTA_CONFIRM_DOWNLOAD = 0x0911;

    //手表检测固件升级请求
    public static final int DEVICE_CHECK_UPGRADE_REQUEST = 0x090F;

    //设备电量上报
    public static final int DEVICE_BATTERY_REPORT = 0X0108;

    //手机信息通知
    public static final int HANDSET_INFO_NOTIFY = 0X0110;

    //设备重置
    public static final int DEVICE_RESET_NOTIFY = 0x3C04;

    //获取设备绑定的状态
    public static final int DEVICE_PAIRED_STATE_NOTIFY = 0x025C;

    //电话呼叫状态请求
    public static final int PHONE_STATE_REQUEST = 0X072A;

    //运动健康数据更新
    public static final int FITNESS_DATA_UPDATE = 0X070F;

    //锻炼相关上报
    public static final int WORKOUT_OPERATOR_REPORT = 0X1702;
    /**
     * The four workout codes share the upper byte 0x17 and are not consecutive (02, 09, 0A, 11),
     * so a range check over them would also match other values.
     */
    public static final int WORKOUT_SUMMARY_REPORT = 0X1709;
    public static final int WORKOUT_MANAGE_DATE_REPORT = 0X170A;
    public static final int WORKOUT_REAL_TIME_DATE_REPORT = 0X1711;


    //语音
    public static final int VOICE_OPERATOR_NOTIFY = 0x3101;
    /**
     * Follows VOICE_OPERATOR_NOTIFY directly, since 0x3102 is 0x3101 plus one.
     */
    public static final int VOICE_CONTENT_NOTIFY = 0x3102;


    /**
     * The lowercase d is the same hex digit as D, so 0Xd104 equals 0xD104, which is 53508.
     */
    public static final int APP_ICON_LIST_CONFIG = 0Xd104;

    /**
     * Comes right after APP_ICON_LIST_CONFIG, since 0xD105 is 0xD104 plus one.
     */
    public static final int APP_ICON_CONFIG = 0Xd105;

    /**
     * Written with an uppercase D. It is compared as a plain int like every other code here.
     */
    public static final int GET_PRIVATE_KEY = 0XD201;


    //-----------------------------音乐播放器---------------------------------------------------------------------
    //音乐更新状态信息
    public static final int MUSIC_APP_STATUS = 0x2501;
    //设备音乐控制
    public static final int MUSIC_DEVICE_CONTROL = 0x2503;
    //设备音乐文件信息
    public static final int MUSIC_DEVICE_FILE_INFO = 0x2509;


    /**
     * Each of these three codes uses a different upper byte from the next (0x34, then 0x35), so
     * they do not form one contiguous group.
     */
    public static final int WEAR_ENGINE_P2P_MESSAGE = 0X3401;
    public static final int WEAR_ENGINE_MESSAGE_NOTIFY = 0X3502;
    public static final int WEAR_ENGINE_NOTIFY_TEMPLATE = 0X3503;


    /**
     * This block uses three-digit codes from 0x25D to 0x277. All of them are distinct, and they
     * stay well below the four-digit codes above, so a switch over them compiles without duplicate
     * labels.
     */
    public static final int HEART_RATE_HIGHEST_REMIND_NOTIFY = 0x268;
    public static final int HEART_RATE_LOWEST_REMIND_NOTIFY = 0x269;
    public static final int BLOOD_OXYGEN_LOWEST_REMIND_NOTIFY = 0x267;
    public static final int CONTINUOUS_BLOOD_OXYGEN_NOTIFY = 0x266;
    public static final int ACTIVITY_REMIND_NOTIFY = 0x262;
    public static final int AI_WATCH_STATUS_NOTIFY = 0x276;
    public static final int AI_WATCH_VOICE_DATA_NOTIFY = 0x277;
    public static final int GPT_VOICE_DATA_NOTIFY = 0x275;
    public static final int MOTION_CURRENT_MINUTE_NOTIFY = 0x263;
    public static final int CHAT_GPT_STATUS_NOTIFY = 0x261;
    public static final int MOTION_SENSING_GAME_NOTIFY = 0x260;
    public static final int JL_OTA_SECOND_MODE = 0X25f;
    public static final int LANGUAGE_FOLLOWS_APP_SWITCH = 0X25e;
    public static final int TIME_FOLLOWS_APP_SWITCH = 0X25d;
    public static final int DEVICE_SET_LANGUAGE_NOTIFY = 0X264;
    public static final int DEVICE_SCREEN_ON_DURATION_NOTIFY = 0X265;
    public static final int CONTINUOUS_HEART_RATE_NOTIFY = 0x26f;
    public static final int AUTO_BP_INTERVAL_NOTIFY = 0X26e;
    public static final int MOOD_INTERVAL_NOTIFY = 0x26d;
    public static final int STRESS_INTERVAL_NOTIFY = 0x26c;
    public static final int OXYGEN_INTERVAL_NOTIFY = 0x26b;
    public static final int HEART_RATE_INTERVAL_NOTIFY = 0x26a;
    public static final int AUTO_BP_SWITCH_NOTIFY = 0X272;
    public static final int AUTO_STRESS_SWITCH_NOTIFY = 0X270;
    public static final int AUTO_MOOD_SWITCH_NOTIFY = 0X271;
    public static final int DO_NOT_DISTURB_NOTIFY = 0X273;
    public static final int STRESS_TEST_RESULT_NOTIFY = 0X274;
    /**
     * 0x270c is 9996, a different code from AUTO_STRESS_SWITCH_NOTIFY (0x270, which is 624), even
     * though the two literals start with the same digits.
     */
    public static final int GET_ONE_TOUCH_ABILITY = 0x270c;
    public static final int GET_WATCH_FACE_DEVICE_REPORT = 0X2705;
    /**
     * The menstrual codes share the upper byte 0x32 and skip 0x3204 and 0x3205.
     */
    public static final int GET_APP_MENSTRUAL_MODIFY_TIME = 0x3202;
    public static final int GET_MENSTRUAL_CYCLE_DATA = 0x3203;
    public static final int GET_MENSTRUAL_REQUEST_FRAME = 0x3206;
    public static final int GET_MENSTRUAL_REPORT_FRAME_DATA = 0x3207;
    public static final int GET_MENSTRUAL_REPORT_FRAME_NUM = 0x3208;


    /**
     * A three-digit code, 0x305, which is 773.
     */
    public static final int CONTACT_SYNC_TYPE = 0x305;


}

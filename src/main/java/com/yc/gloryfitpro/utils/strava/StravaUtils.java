/*
 * Holds the constants and conversions the Strava upload uses. These are the shared refresh flag,
 * the values an unauthorized reply is matched against, a reformatting of compact start-date
 * strings into ISO 8601 form, and a mapping from device sport type codes to Strava activity type
 * names. Both conversions are static functions that keep no state.
 */
package com.yc.gloryfitpro.utils.strava;

import android.text.TextUtils;

/**
 * 描述 运动的转换
 */
public class StravaUtils {
    /**
     * StravaUploadUtils sets this around a token refresh and clears it afterwards; because it is
     * static, it is one flag for the whole process.
     */
    public static boolean isRefreshingToken = false;

    public final static String STRAVA_BASE_URL = "https://www.strava.com";
    public static final String STRAVA_CLIENT_SECRET = "YOUR_STRAVA_CLIENT_SECRET";
    public static final String STRAVA_ID = "YOUR_STRAVA_CLIENT_ID";

    /**
     * An error must match both this code and UNAUTHORIZED_MESSAGE exactly before a token refresh
     * is attempted.
     */
    public static final int UNAUTHORIZED_CODE = 401;
    public static final String UNAUTHORIZED_MESSAGE = "Unauthorized";


    /*
     * strava转换时间
     */
    public static String switchSportToStravaTime(String startDateString) {
        if (TextUtils.isEmpty(startDateString)) {
            return "";
        }
        //修改时间字符串为 ISO 8601 格式
        if (startDateString.length() < 12) {
            return "";
        }
        StringBuilder startDateBuilder = new StringBuilder(startDateString);
        // Inserts run from the highest index down, so each insert leaves the lower positions
        // unmoved. Tracing yyyyMMddHHmmss: ':' at 12 gives yyyyMMddHHmm:ss, then ':' at 10, 'T' at
        // 8, '-' at 6 and '-' at 4 give yyyy-MM-ddTHH:mm:ss.
        startDateBuilder.insert(12, ":");
        startDateBuilder.insert(10, ":");
        startDateBuilder.insert(8, "T");
        startDateBuilder.insert(6, "-");
        startDateBuilder.insert(4, "-");
        startDateString = startDateBuilder.toString();
        return startDateString;
    }

    /*
     * strava转换运动类型
     */
    public static String switchSportToStravaType(int sportType) {
        String type = "";
        // Several device codes fold into one Strava type, such as 1 and 36 to Run, or 168 to 174
        // plus 19 to Yoga. Every path assigns a name, so the empty starting value is never
        // returned.
        switch (sportType) {
            case 1: // 跑步
            case 36:
                type = "Run";
                break;
            case 4: // 游泳
            case 141:
            case 207:
            case 208:
            case 209:
            case 210:
                type = "Swim";
                break;
            case 179: // 登山
                type = "Hike";
                break;
            case 2: // 骑行
            case 18:
                type = "Ride";
                break;
            case 41: // 划船机器
                type = "Rowing";
                break;
            case 21: // 梯子
            case 29: // 梯子
            case 166: // 梯子
            case 42: // 梯子2
            case 43: // 梯子3
                type = "StairStepper";
                break;
            case 11: // 足球
            case 60: // 足球
            case 118: // 足球
                type = "Soccer";
                break;
            case 9: // 散步
            case 35:
                type = "Walk";
                break;
            case 23: // 帆船
                type = "Sail";
                break;
            case 31: // 椭圆机
                type = "Elliptical";
                break;
            case 68: // 滑雪
            case 37: // 滑雪
                type = "Snowboard";
                break;
            case 81: // 溜冰
            case 103: // 溜冰
                type = "IceSkate";
                break;
            case 106: // 冲浪
                type = "Surfing";
                break;
            case 111: // 岩石攀登
                type = "RockClimbing";
                break;
            case 124: // 雪地滑雪
                type = "BackcountrySki";
                break;
            case 155: // 体重训练
                type = "WeightTraining";
                break;
            case 195: // 高尔夫球
            case 133: // 高尔夫球
                type = "Golf";
                break;
            case 202: // 风筝冲浪
                type = "Kitesurf";
                break;
            case 233: // 轮椅
                type = "Wheelchair";
                break;
            case 204: // 帆板
                type = "Windsurf";
                break;
            case 168: // 瑜伽
            case 169: // 瑜伽
            case 170: // 瑜伽
            case 171: // 瑜伽
            case 172: // 瑜伽
            case 173: // 瑜伽
            case 174: // 瑜伽
                type = "Yoga";
                break;
            case 19:
                type = "Yoga";
                break;
            case 134:
                type = "Velomobile";
                break;
            case 26:
                type = "Walk";
                break;
            case 27:
                type = "Run";
                break;
            case 77:
                type = "AlpineSki";
                break;
            case 78:
                type = "BackcountrySki";
                break;
            // Any code not listed above, including zero or negative values, is sent to Strava as a
            // generic Workout.
            default:
                type = "Workout";
                break;
        }
        return type;
    }

}

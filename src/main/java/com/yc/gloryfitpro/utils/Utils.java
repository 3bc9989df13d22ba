/*
 * Static helpers used across the app: phone-number and digit checks, permission and
 * content-provider lookups, metric/imperial conversion, number and time formatting, and percentage
 * allocation. Most methods stand alone. getItemValue builds on the others: it turns one field of a
 * sport record into a display string using formatData, formatDecimal, roundingToFloat, km2yl and
 * kmPace2ylPace, and reads the unit preference from SPDao. The formater DecimalFormat and the two
 * SimpleDateFormat fields are static objects shared by every caller, and formatDecimal
 * reconfigures formater on each call.
 */
package com.yc.gloryfitpro.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.io.File;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    public static final String TAG = "Utils";
    public static final float SpeechRate = 0.8f;

    /**
     * 判断手机号码是否合理
     *
     * @param phoneNum
     */
    public static boolean isMobileNO(String phoneNum) {
        // Null and empty input return false before the regex runs.
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        /**
         * 判断字符串是否符合手机号码格式
         */
        String telRegex = "[1][3-9]\\d{9}";
        // String.matches must cover the whole input, so only exactly 11 digits pass, with 1 first
        // and 3 to 9 second. Spaces, a leading plus sign or a country code all fail.
        return phoneNum.matches(telRegex);
    }

    public static long currentTimeInMillis() {
        // Time.setToNow reads the current wall clock, and toMillis(false) converts it back to
        // epoch milliseconds with daylight saving taken into account.
        Time now = new Time();
        now.setToNow();
        return now.toMillis(false);
    }

    /**
     * 权限检测方法
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Returns true as soon as any one permission is denied. With no permissions passed, the
        // loop never runs and the result is false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少权限
     */
    private static boolean lacksPermission(Context context, String permission) {
        // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED, so this is
        // true only for denied.
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    public static String getContactNameFromPhoneNum(Context context, String phoneNum) {
        return getContactNameByNumber(context, phoneNum);
    }

    /**
     * 必需加权限 android.permission.READ_CONTACTS
     */
    public static String getContactNameByNumber(Context context, String address) {
        ContentResolver resolver = context.getContentResolver();
        // The number is appended unencoded to the phone filter URI, and only the first matching
        // row's display name is read.
        Cursor cursor = resolver.query(Uri.parse("content://com.android.contacts/data/phones/filter/" + address),
                new String[]{ContactsContract.Data.DISPLAY_NAME}, null, null, null);
        // Stays empty when the cursor is null or has no rows, so callers get "" rather than null
        // for an unknown number.
        String name = "";
        if (cursor != null && cursor.moveToFirst()) {
            name = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return name;
    }

    /**
     * 得到自定义的applicationMetaData的值
     *
     * @param context
     * @param key
     * @return
     */
    public static String getAppMetaData(Context context, String key) {
        // Returns null for a missing context or key. Bundle.getString also gives null when the key
        // is absent or is not a string.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public static String getChannel(Context context) {
        String channel = "";
        try {
            // Reads one fixed meta-data key. The result stays "" only if the package lookup throws
            // NameNotFoundException.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static void showToast(Context context, String toastContent) {
        Toast.makeText(context, toastContent, Toast.LENGTH_SHORT).show();
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Audio.Media.DATA};
        // Only the first row's DATA column is read. The result is null when the query returns no
        // cursor or the cursor is empty.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        String realPath = null;
        if (cursor == null) {
            return realPath;
        }
        if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
            // column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            realPath = cursor.getString(column_index);
        }
        cursor.close();
        return realPath;
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths return false without deleting anything. Otherwise the
        // result is File.delete's own outcome.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 英制转公制
     */
    public static String feetToCm(String height) {
        // Expects input such as 5'10" : feet before the apostrophe, inches up to the double quote.
        // For 5'10", 5*30.48 + 10*2.54 = 177.8, which rounds to "178". Input without both marks
        // throws.
        String firstPartMeter = height.split("'")[0];
        String secondPartMeter = height.split("'")[1];
        float foot = Integer.valueOf(firstPartMeter); // feet :inch = 1 : 12
        float inch = Integer.valueOf(secondPartMeter.substring(0, secondPartMeter.indexOf("\"")));
        int cm = (int) Math.round(foot * 30.48 + inch * 2.54);
        return cm + "";
    }

    /**
     * 公制转英制
     */
    public static String CmToFeet(String height) {
        // Converts to whole inches first by truncating. For 178 cm, 178*12 = 2136, and 2136/30.48
        // = 70.08, which becomes 70. Then 70/12 = 5 and 70%12 = 10, giving 5'10".
        int heightTrans = (int) (Integer.valueOf(height) * 12 / 30.48);
        int feet = heightTrans / 12 + 0;
        int inch = heightTrans % 12 + 0;
        return feet + "'" + inch + "\"";
    }

    /**
     * 磅转千克
     */
    public static String poundToKg(String pound) {
        // Rounds to the nearest kilogram: 150 lb * 0.4536 = 68.04, which gives "68".
        int kg = (int) Math.round(Integer.valueOf(pound) * 0.4536);
        return kg + "";
    }

    // 千克转磅
    public static String KgToPound(String kg) {
        // Rounds to the nearest pound: 68 kg * 2.2 = 149.6, which gives "150".
        int pound = (int) Math.round(Integer.valueOf(kg) * 2.2);
        return pound + "";
    }

    /**
     * Locale.US symbols keep '.' as the decimal separator whatever the device locale.
     */
    static final java.text.DecimalFormat formater = new DecimalFormat("0.00",
            new DecimalFormatSymbols(Locale.US));

    public static String formatDecimal(Object value) {
        // Lowering the maximum to 1 also lowers the pattern's minimum of 2 to 1. Combined with
        // FLOOR this truncates: 3.79 gives "3.7" and 5 gives "5.0". These settings change the
        // shared instance for all later calls.
        formater.setMaximumFractionDigits(1);
        formater.setGroupingSize(0);//禁用分组功能
        formater.setRoundingMode(RoundingMode.FLOOR);
        return formater.format(value);
    }

    /**
     * 保留两位小数，使用.分隔
     *
     * @param value
     * @return
     */
    public static String formatSimpleData(float value) {
        // A new instance on each call uses DecimalFormat's default HALF_EVEN rounding and always
        // prints two decimals, so 1.5 gives "1.50".
        DecimalFormat f = new DecimalFormat("0.00",
                new DecimalFormatSymbols(Locale.US));
        return f.format(value);
    }


    public static float formatSimpleData2(float value) {
        // Returns a float rather than a string, so trailing zeros are lost: 1.50 becomes 1.5.
        return roundingToFloat(2,value);
    }

    /**
     * 保留一位小数
     *
     * @param value
     * @return
     */
    public static String formatOneDotSimpleData(float value) {
        DecimalFormat f = new DecimalFormat("0.0",
                new DecimalFormatSymbols(Locale.US));
        return f.format(value);
    }

    public static String formatData(String data) {
        // Pads odd-length strings with one leading zero, so "5" becomes "05". Longer values are
        // padded too: "123" becomes "0123".
        if ((data.length() % 2) == 1) {
            return "0" + data;
        }
        return data;
    }

    public static float getFloatByByte(byte[] bytes) {
        // Reads the first four bytes as a big-endian IEEE 754 float. Fewer than four bytes throws
        // BufferUnderflowException.
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
        return buf.getFloat();
    }

    /**
     * @param type         0 距离，1 时间，2 步数，3 配速，
     *                     4 速度， 5 垂直速度，6 最大速度，7 热量，8 心率，9 海拔
     *                     10 计数, 11 上坡爬升, 12 累计下降, 13 台阶数, 14 连续次数, 15 跳动时长, 16 连跳次数, 17 游泳类型, 18 次
     *                     19 频率， 20 连跳次数，21 游泳平均Swolf， 22 上楼层数，23 下楼层数， 24 拉绳时间，25 自由时间
     *                     26 频率 27, 计数
     */
    public static String getItemValue(SportDataDao sportDataDao, int type) {
        // Types not listed in the switch fall to default and show the step count.
        String value = "";
        switch (type) {
            case 0://距离
                if (!SPDao.getInstance().isKmType()) {
                    // Distance is stored in metres. For 5000 m, 5.0 km becomes 3.106856 mi, which
                    // rounds to "3.11" in imperial mode. In km mode it shows "5.0".
                    value = String.valueOf(roundingToFloat(2,km2yl(sportDataDao.getDistance() / 1000.0f)));
                } else {//km
                    value = String.valueOf(roundingToFloat(2,sportDataDao.getDistance() / 1000.0f));
                }
                break;
            case 1:
                // Duration in seconds becomes H:M:S with each part padded by formatData. For 3725
                // s the result is "01:02:05". At 100 hours the hour part becomes "0100".
                value = formatData("" + sportDataDao.getDuration() / 3600) + ":" +
                        formatData("" + sportDataDao.getDuration() % 3600 / 60) + ":" +
                        formatData("" + sportDataDao.getDuration() % 60);
                break;
            case 2:
                value = "" + sportDataDao.getStep();
                break;
            case 3:
                if (!SPDao.getInstance().isKmType()) {
                    // Pace is time per distance, so the imperial value is divided by the mile
                    // factor. For 300 s/km this gives 482.8, which is cast to 482 s/mi before
                    // formatting.
                    value = SportUtil.getMinutePace((int) kmPace2ylPace(sportDataDao.getPace()));
                } else {
                    value = SportUtil.getMinutePace((int) sportDataDao.getPace());
                }
                break;
            case 4://速度
                if (!SPDao.getInstance().isKmType()) {
                    // formatDecimal floors to one decimal, so 12.38 km/h shows as "12.3".
                    value = "" + formatDecimal(km2yl(sportDataDao.getRealSpeed()));
                } else {//km
                    value = "" + formatDecimal(sportDataDao.getRealSpeed());
                }
                break;
            case 5:
                //垂直速度
                if (!SPDao.getInstance().isKmType()) {
                    value = "" + formatDecimal(km2yl(sportDataDao.getVerSpeed()));
                } else {//km
                    value = "" + formatDecimal(sportDataDao.getVerSpeed());
                }
                break;
            case 6://最大速度
                if (!SPDao.getInstance().isKmType()) {
                    value = "" + formatDecimal(km2yl(sportDataDao.getMaxSpeed()));
                } else {
                    value = "" + formatDecimal(sportDataDao.getMaxSpeed());
                }
                break;
            case 7://卡路里
                value = sportDataDao.getCalories() + "";
                break;
            case 8://心率
                // Zero or negative heart rate means no reading and shows "--".
                if (sportDataDao.getHeart() > 0) {
                    value = sportDataDao.getHeart() + "";
                } else {
                    value = "--";
                }
                break;
            case 9://海拔
                // The stored altitude is divided by 10 before display. The climb and drop fields
                // below use the same scale.
                value = sportDataDao.getAltitude() / 10 + "";
                break;
            case 10:
            case 13:
            case 18:
            // These four types all display the same count field.
            case 27:
                value = sportDataDao.getCount() + "";
                break;
            case 11:
                value = sportDataDao.getTotalRiseHeight() / 10 + "";
                break;
            case 12:
                value = sportDataDao.getTotalDropHeight() / 10 + "";
                break;
            case 14:
                value = sportDataDao.getLongestStreak() + "";
                break;
            case 15://跳动时长
                value = sportDataDao.getTripped() + "";
                break;
            case 16://连续次数
                value = sportDataDao.getCurConsecutiveTimes() + "";
                break;
            case 17://游泳类型
                value = SportUtil.getSwimType(sportDataDao.getSwimType());
                break;
            case 19:
            case 26:
            // Types 19, 26 and 28 all display the frequency field.
            case 28:
                value = sportDataDao.getFrequency() + "";
                break;
            case 20://连跳次数
                value = sportDataDao.getTripTimes() + "";
                break;
            case 21://游泳平均Swolf
                value = sportDataDao.getSwimAverageSwolf() + "";
                break;
            case 22://上楼层数
                value = sportDataDao.getFloorsUp() + "";
                break;
            case 23://下楼层数
                value = sportDataDao.getFloorsDown() + "";
                break;
            case 24://拉绳时间
                // Pull time and free time are divided by 60, which turns seconds into minutes if
                // they are stored in seconds.
                value = sportDataDao.getPullTime() / 60 + "";
                break;
            case 25://自由时间
                value = sportDataDao.getFreeTime() / 60 + "";
                break;
            case 29://步幅
                if (!SPDao.getInstance().isKmType()) {
                    // Stride is shown as stored in metric mode and passed through
                    // UnitUtils.cmToInch in imperial mode.
                    value = UnitUtils.cmToInch(sportDataDao.getStride()) + "";
                } else {
                    value = sportDataDao.getStride() + "";
                }
                break;
            default:
                value = sportDataDao.getStep() + "";
                break;
        }
        return value;
    }

    /**
     * 将某个时间精确到分钟，将秒数归0，并转换为一个字符串
     */
    public static String getTimeStringInMinute(int second) {
        // The argument is split by 60 into the first two fields, so it acts as a count of minutes:
        // 135 gives "021500". The last field is always 00.
        int hours = second / 60;
        int minute = second % 60;
        int seconds = 0;
        String time = "";
        try {
            time = String.format("%1$02d%2$02d%3$02d", hours, minute, seconds);
        } catch (Exception e) {
            // Fallback concatenation has no zero padding, so 2, 5 and 0 would give "250".
            time = "" + hours + minute + seconds;
        }
        return time;
    }

    /**
     * 将某个时间精确到秒，并转换为一个字符串
     * 举例：{小时：15；分钟：09；秒：30} 转换为字符串 150930
     *
     * @return
     */
    public static String getTimeStringInSecond(int second) {
        // Splits true seconds into hours, minutes and seconds: 3725 gives "010205". Hours above 99
        // print more than two digits.
        int hours = second / 3600;
        int minute = second / 60 % 60;
        int seconds = second % 60;
        String time = "";
        try {
            time = String.format("%1$02d%2$02d%3$02d", hours, minute, seconds);
        } catch (Exception e) {
            time = "" + hours + minute + seconds;
        }
        return time;
    }

    public static String formatPeisu(float value) {
        // Values at or above Integer.MAX_VALUE mean there is no pace and show "--".
        if (value >= 2147483647) {
            return "--";
        }
        // The value is minutes with a decimal fraction. The two hundredths digits are turned into
        // seconds: 5.50 gives 50/100*60 = 30, so "5'30\"". 5.05 gives 3 seconds, shown padded as
        // "5'03\"".
        String paces = formatSimpleData(value);
        int fen = Integer.valueOf(paces.split("\\.")[0]);
        int miao = (int) ((Integer.valueOf(paces.split("\\.")[1]) / 100f) * 60 % 60);

        float all = fen * 60 + miao;
        // Anything above 5999 seconds (99'59") is shown as "--".
        if (all > 5999) {
            return "--";
        }

        // A pace of zero shows "--" rather than 0'00".
        if (fen > 0 || miao > 0) {
            if (miao < 10) {
                return fen + "'0" + miao + "\"";
            }
            return fen + "'" + miao + "\"";
        }
        return "--";
    }

    /**
     * 展示的时候用
     *
     * @param hms
     * @return
     */
    public static int detailhmsToSecond(String hms) {
        // Expects exactly "H:M:S": "01:02:05" gives 3725. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String firstPartOfHour = hms.split(":")[0];
        String secondPartOfMinute = hms.split(":")[1];
        String thirdPartOfSecond = hms.split(":")[2];
        return Integer.valueOf(firstPartOfHour) * 3600 + Integer.valueOf(secondPartOfMinute) * 60 + Integer.valueOf(thirdPartOfSecond);
    }

    /**
     * 展示的时候用
     *
     * @param second
     * @return
     */
    public static String secToDetailHMS(int second) {
        // Inverse of detailhmsToSecond, using the same padding as the duration case of
        // getItemValue.
        return formatData("" + second / 3600) + ":" +
                formatData("" + second % 3600 / 60) + ":" +
                formatData("" + second % 60);
    }

    /**
     * Shared formatters use Locale.US digits and the default time zone. timeStamp2FullDate,
     * getCurrentDate and timeToDate all reuse them.
     */
    private static SimpleDateFormat mMessageFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    private static SimpleDateFormat mBirthdayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * 时间戳 转 时间  yyyyMMddHHmmss
     *
     * @param timeStamp
     * @return
     */
    public static String timeStamp2FullDate(long timeStamp) {
        // Takes epoch milliseconds and formats them in the device's default time zone.
        return mMessageFormat.format(new Date(timeStamp));
    }

    public static String getCurrentDate() {
        // Today's local date as yyyyMMdd.
        return mBirthdayFormat.format(new Date());
    }

    /**
     * km -> 英里(mi)
     * km : 0.6213712
     */
    public static float kmSpeed2ylSpeed(float kmSpeed) {
        // Unlike km2yl, this rounds to two decimals: 10 km/h gives 6.213712, which becomes 6.21.
        float ylSpeed = (float) kmSpeed * (float) 0.6213712;
        return roundingToFloat(2, ylSpeed);
    }

    public static Date timeToDate(String time) {
        Date date = null;
        try {
            // Returns null if the text does not match yyyyMMddHHmmss. The ParseException is only
            // printed.
            date = mMessageFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getBeforeMinitue(Date date, int minute) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        // Subtracts the minutes, so a negative argument moves the time forward instead.
        now.add(Calendar.MINUTE, -minute);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        return dateFormat.format(now.getTime());
    }

    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US);
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition overload returns null instead of throwing when parsing fails.
        return formatter.parse(strDate, pos);
    }

    public static String getCurrentLanguage(Context context) {
        // Gives only the language code from the current configuration, such as "en", without the
        // region.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        return language;
    }


    /**
     * 四舍五入取整
     *
     * @param value
     * @return
     */
    public static int roundingToInt(double value) {
        // String.format rounds half up, and the small offset nudges values just below .5 upward:
        // 2.5 gives 3. Results outside int range make parseInt throw NumberFormatException.
        return Integer.parseInt(String.format(Locale.US, "%.0f", 0.000005f + value));
    }

    /**
     * 四舍五入取整
     *
     * @param bit  0-那么只保留整数，小数部分全为0；以此类推
     * @param value
     * @return
     */
    public static float roundingToFloat(int bit, double value) {
        // bit sets the number of decimals from 0 to 10. Bits 0 to 3 add a 0.000005 nudge before
        // rounding, and 4 to 10 add none. Any other bit rounds to a whole number with no nudge.
        String format;
        float offset;
        switch (bit) {
            case 0:
                format = "%.0f";
                offset = 0.000005f;
                break;
            case 1:
                format = "%.1f";
                offset = 0.000005f;
                break;
            case 2:
                format = "%.2f";
                offset = 0.000005f;
                break;
            case 3:
                format = "%.3f";
                offset = 0.000005f;
                break;
            case 4:
                format = "%.4f";
                offset = 0;
                break;
            case 5:
                format = "%.5f";
                offset = 0;
                break;
            case 6:
                format = "%.6f";
                offset = 0;
                break;
            case 7:
                format = "%.7f";
                offset = 0;
                break;
            case 8:
                format = "%.8f";
                offset = 0;
                break;
            case 9:
                format = "%.9f";
                offset = 0;
                break;
            case 10:
                format = "%.10f";
                offset = 0;
                break;
            default:
                format = "%.0f";
                offset = 0;
                break;
        }
        // Rounding happens in the decimal string, which is parsed back to a float. Locale.US keeps
        // '.' so Float.valueOf can read it. With bit 2, 1.234 becomes "1.23", which becomes 1.23f.
        return Float.valueOf(String.format(Locale.US, format, offset + value));
    }

    /**
     * 得到 当前时间减去 h 小时后的秒数----当前时间--h*60*60
     */
    public static int getSeconds(int h) {
        // Current epoch seconds minus h hours. A negative h moves the result into the future.
        int second = (int) (System.currentTimeMillis() / 1000) - h * 60 * 60;
        return second;
    }

    /**
     * 得到当天零点的时间戳（秒），
     * currentTimeInMilliSeconds (Calendar.getInstance().getTimeInMillis())
     * 一天时间的毫秒数为 24 * 60 * 60 * 1000 = 86400 * 1000 = 86400000
     * TimeZone.getDefault().getOffset(currentTimeInMilliSeconds) 时区差
     */
    public static int getZeroClockTimestampSeconds(long currentTimeInMilliSeconds) {
        // The offset in effect at that instant is added, so daylight saving is counted. At UTC+8, 64800000 ms
        // plus 28800000 is 93600000. Mod one day that is 7200000, and 64800000 minus 7200000 is
        // 57600000 ms, which is 57600 s, local midnight.
        long time = (currentTimeInMilliSeconds + TimeZone.getDefault().getOffset(currentTimeInMilliSeconds))
                % (24 * 60 * 60 * 1000);
        return (int) ((currentTimeInMilliSeconds - time) / 1000);
    }

    public static String getFileName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            // Strips only the last extension: "a.b.txt" gives "a.b", and a name without a dot is
            // returned unchanged. Because split drops trailing empty strings, "name." stays
            // "name.", and ".hidden" becomes "".
            String[] split = fileName.split("\\.");
            if (split.length <= 1) {
                return fileName;
            } else {
                return fileName.substring(0, fileName.length() - split[split.length - 1].length() - 1);
            }
        }
        return "";
    }

    /**
     * 获取app跳转的应用商店链接
     *
     * @param resultBean 版本信息，可为 null
     */
    public static String appVersionJumpUrl(GetAppVersionResult resultBean) {
        String url = "https://play.google.com/store/apps/details?id=com.yc.mobillapro";
        // Locale.toString values such as zh_CN or zh_CN_#Hans select the alternate store link.
        // Every other locale keeps the default.
        String localLan = Locale.getDefault().toString();
        if (localLan.contains("zh_CN")) {
            url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.yc.mobillapro";
        }
        // A non-empty URL from the server result overrides the built-in link, and the field is
        // chosen by the same locale test. A null result keeps the built-in links.
        if (null != resultBean) {
            if (localLan.contains("zh_CN")) {
                if (!TextUtils.isEmpty(resultBean.getUrltxappcenter())) {
                    url = resultBean.getUrltxappcenter();
                }
            } else {
                if (!TextUtils.isEmpty(resultBean.getUrlgoogleplay())) {
                    url = resultBean.getUrlgoogleplay();
                }
            }
        }
        return url;
    }


    /**
     * 最大剩余法，相当于 校准一次数据
     *
     * @param data 原始数据的集合
     * @param accu 精度，如 0 则为  % 级，1 为 0.1% 级，2 为 0.01 % 级等等
     * @param <T>  数字Double/Float等
     */
    public static <T> List<Double> getPercentList(List<T> data, int accu) {
        // Largest-remainder rounding makes the percentages add up exactly to 100 at the chosen
        // precision. For [1, 1, 1] with accu 0, each share is 33.33 and floors to 33, which sums
        // to 99. The one missing point goes to the largest remainder, giving [34, 33, 33].
        double sum = 0.0;
        for (T each : data) {
            sum += Double.parseDouble(each.toString());
        }

        // An all-zero or empty input returns a single-element list [0.0], not one entry per input.
        if (sum == 0.0) {
            return Collections.singletonList(0.0);
        }

        // accu scales the work into integer steps: with accu 1, 100% becomes 1000 units, and the
        // results are divided back to 33.4, 33.3, 33.3.
        double accuDouble = Math.pow(10.0, accu);

        double[] source = new double[data.size()];
        for (int i = 0; i < data.size(); i++) {
            source[i] = Double.parseDouble(data.get(i).toString()) / sum * accuDouble * 100.0;
        }

        double target = 100.0 * accuDouble; //要分配给的目标 总的百分比，100%
        double[] answer = new double[data.size()]; //计算的结果
        for (int i = 0; i < answer.length; i++) {
            answer[i] = Math.floor(source[i]); //向下取整
        }
        double intSum = 0; //总和
        for (int i = 0; i < answer.length; i++) {
            intSum += answer[i];
        }
        double [] remain = new double[data.size()];
        for (int i = 0; i < answer.length; i++) {
            remain[i] = source[i] - answer[i]; //余数
        }
        while (intSum < target) { //如果总值不为100，遍历所有余数，找到最大的那个余数，然后在原数上加1，并且重新将它的余数置空
            double max = 0.0;
            int maxIndex = 0;
            for (int i = 0; i < remain.length; i++) {
                // The strict comparison gives ties to the lowest index. If every remainder is
                // already 0, maxIndex stays 0 and the first element takes the extra unit.
                if (remain[i] > max) {
                    max = remain[i];
                    maxIndex = i;
                }
            }
            answer[maxIndex] += 1.0; //选举出非整数部最大的那个，给他+1
            // Zeroing the used remainder keeps one element from getting a second extra unit before
            // the others have had theirs.
            remain[maxIndex] = 0.0;
            intSum += 1.0;
        }

        List<Double> result = new ArrayList<>(data.size()); //提前分配空间
        for (int i = 0; i < answer.length; i++) {
            result.add(answer[i] / accuDouble);
        }

        return result;
    }

    public static boolean isNumeric(String input) {
        // Without the UNICODE_CHARACTER_CLASS flag, \d means ASCII 0-9 only. Signs, decimal points
        // and the empty string fail, and null throws.
        return input.matches("\\d+");
    }

    public static float feet2Meter(float height){
        return height * 0.3048f;
    }

    /**
     * 判断是否在中国本土
     * @param lat
     * @param lng
     * @return
     */
    public static boolean isInArea(double lat, double lng) {
        boolean inArea = false;
        // A plain latitude/longitude rectangle, not a border outline. The comparisons are strict,
        // so points exactly on an edge count as outside.
        if (lat > 3.837031 && lat < 53.563624 && lng < 135.09567 && lng > 73.502355) {
            inArea = true; // 在中国区
        }
        return inArea;
    }

    /**
     * km -> 英(mi)
     * km : 0.6213712
     */
    public static float km2yl(float km) {
        // No rounding here, unlike kmSpeed2ylSpeed: 5 km gives 3.106856.
        return km * (float) 0.6213712;
    }

    public static float kmPace2ylPace(float km) {
        // Divides rather than multiplies because a pace per mile is longer than a pace per km: 300
        // s/km gives about 482.8 s/mi.
        return km / (float) 0.6213712;
    }

    public static float meter2Feet(float meter){
        // Feet per metre: 2 m gives about 6.56 ft.
        return meter*3.28084f;
    }

    public static float yl2km(float km) {
        // Inverse of km2yl: a value of 1 gives about 1.609.
        return km / (float) 0.6213712;
    }
}

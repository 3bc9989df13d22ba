package com.yc.nadalsdk.utils.open;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the SDK's data: a calendar day is "yyyyMMdd", a point in time "yyyyMMddHHmmss", both in
 * the phone's time zone; watch times are seconds since 1970.
 */
public class CalendarUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * Readable form "yyyy-MM-dd HH:mm:ss" of a watch time.
     */
    public static String timesStampToDate(int seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * 1000L);
    }

    /**
     * "yyyyMMddHHmmss" of a watch time.
     */
    public static String formatDate(int seconds) {
        return format("yyyyMMddHHmmss", seconds * 1000L);
    }

    /**
     * Calendar day "yyyyMMdd" of a time in milliseconds; the workout history passes style 15.
     */
    public static String formatDateTime(long millis, int style) {
        return format("yyyyMMdd", millis);
    }

    /**
     * Calendar day "yyyyMMdd" that is dayOffset days from today.
     */
    public static String getCalendar(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return format("yyyyMMdd", calendar.getTimeInMillis());
    }

    /**
     * The calendar day "yyyyMMdd" that is days after the given one; an unreadable day is returned
     * as it is.
     */
    public static String getDateStr(String day, int days) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.US);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(df.parse(day));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return df.format(calendar.getTime());
        } catch (ParseException e) {
            return day;
        }
    }
}

package com.yc.gloryfitpro.utils;

import android.text.format.DateFormat;

import com.yc.gloryfitpro.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date strings as the app stores them: a day is "yyyyMMdd", a start date "yyyyMMddHHmmss", a
 * calendar time "yyyy-MM-dd HH:mm", and times of day are minutes since midnight.
 */
public class CalendarUtil {
    private static final String DAY = "yyyyMMdd";
    private static final String DATE_TIME = "yyyyMMddHHmmss";
    private static final String CALENDAR_TIME = "yyyy-MM-dd HH:mm";

    private CalendarUtil() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Today, as yyyyMMdd. */
    public static String getCalendar() {
        return getCalendar(0);
    }

    /** The day that lies offset days from today (negative: back), as yyyyMMdd. */
    public static String getCalendar(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return format(calendar.getTime(), DAY);
    }

    /** Now, as yyyyMMddHHmmss. */
    public static String getCalendarAndTime() {
        return format(new Date(), DATE_TIME);
    }

    /** Now, as yyyy-MM-dd HH:mm:ss. */
    public static String getCalendarAndTime3() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** The yyyyMMddHHmmss date that lies seconds after the given one. */
    public static String getCalendarTimeSecondAdd(String startDate, int seconds) {
        Date date = parse(startDate, DATE_TIME);
        if (date == null) {
            return startDate;
        }
        return format(new Date(date.getTime() + seconds * 1000L), DATE_TIME);
    }

    /** A yyyyMMddHHmmss start date as the calendar time (yyyy-MM-dd HH:mm) the database keeps. */
    public static String setCalendarTime(String startDate) {
        Date date = parse(startDate, DATE_TIME);
        return date == null ? startDate : format(date, CALENDAR_TIME);
    }

    /** A yyyyMMddHHmmss date for display, as yyyy-MM-dd HH:mm:ss. */
    public static String displayDateTimeSecond(String startDate) {
        Date date = parse(startDate, DATE_TIME);
        return date == null ? startDate : format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** A time of day in minutes since midnight, as HH:mm. */
    public static String getCalendarMonthDate(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The day of a timestamp in seconds, as yyyyMMdd. */
    public static String timesStampToDate(int seconds) {
        return timesStampToDate(seconds, DAY);
    }

    /** A timestamp in seconds in the given pattern. */
    public static String timesStampToDate(long seconds, String pattern) {
        return format(new Date(seconds * 1000L), pattern);
    }

    /** Rewrites a date from one pattern into another; an unreadable date is given back as it is. */
    public static String convertDateFormUniversal(String date, String from, String to) {
        Date parsed = parse(date, from);
        return parsed == null ? date : format(parsed, to);
    }

    /** yyyy-MM-dd as yyyyMMdd. */
    public static String convertDateForm2(String date) {
        return convertDateFormUniversal(date, "yyyy-MM-dd", DAY);
    }

    /** yyyy-MM-dd HH:mm:ss as yyyyMMddHHmmss. */
    public static String convertDateForm14(String date) {
        return convertDateFormUniversal(date, "yyyy-MM-dd HH:mm:ss", DATE_TIME);
    }

    /**
     * The timestamp in milliseconds of a compact date: yyyyMMdd, yyyyMMddHHmm or yyyyMMddHHmmss,
     * told apart by their length; 0 when unreadable.
     */
    public static long dateToStamp(String date) {
        String pattern;
        if (date == null) {
            return 0;
        } else if (date.length() == 8) {
            pattern = DAY;
        } else if (date.length() == 12) {
            pattern = "yyyyMMddHHmm";
        } else {
            pattern = DATE_TIME;
        }
        Date parsed = parse(date, pattern);
        return parsed == null ? 0 : parsed.getTime();
    }

    /** HH:mm as minutes since midnight. */
    public static int timeToMin(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /** The date in seconds since the epoch, read in the given pattern; 0 when unreadable. */
    public static int getSecond(String date, String pattern) {
        Date parsed = parse(date, pattern);
        return parsed == null ? 0 : (int) (parsed.getTime() / 1000);
    }

    /** Each day of the month of a yyyyMMdd day, first to last, as yyyyMMdd. */
    public static List<String> getAllTheDateOftheMonth(String day) {
        List<String> days = new ArrayList<>();
        Date date = parse(day, DAY);
        if (date == null) {
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int month = calendar.get(Calendar.MONTH);
        while (calendar.get(Calendar.MONTH) == month) {
            days.add(format(calendar.getTime(), DAY));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The day of the week of a yyyyMMdd day: 1 Monday to 7 Sunday. */
    public static int getDayOfWeek(String day) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(day, DAY);
        if (date != null) {
            calendar.setTime(date);
        }
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }

    /** True when the phone shows the 24-hour clock. */
    public static boolean is24HourFormat() {
        return DateFormat.is24HourFormat(MyApplication.getContext());
    }
}

package com.yc.gloryfitpro.utils;

import android.text.format.DateFormat;

import com.yc.gloryfitpro.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Timestamps and day strings for display. */
public class TimestampUtil {
    private static final TimestampUtil INSTANCE = new TimestampUtil();

    private TimestampUtil() {
    }

    public static TimestampUtil getInstance() {
        return INSTANCE;
    }

    /** The phone's clock in the app's time format values: 2 for 24-hour, 1 for 12-hour. */
    public int getSystemTimeHourFormat() {
        return DateFormat.is24HourFormat(MyApplication.getContext()) ? 2 : 1;
    }

    /** The day of the week of a timestamp in seconds: 1 Sunday to 7 Saturday. */
    public int timeStampToDayOfWeek(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** A yyyyMMdd (or yyyyMM) day shortened for display in the phone's date order, e.g. 03/15. */
    public String dateStrToDateDisplayShort(String calendar) {
        String pattern = calendar.length() >= 8 ? "yyyyMMdd" : "yyyyMM";
        try {
            Date date = new SimpleDateFormat(pattern, Locale.US).parse(calendar);
            String skeleton = calendar.length() >= 8 ? "MMdd" : "yyyyMM";
            return new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton),
                    Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return calendar;
        }
    }
}

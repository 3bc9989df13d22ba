package com.yc.gloryfitpro.utils;

/** Text of an alarm's repeat days. */
public class AlarmUtil {
    private static final AlarmUtil INSTANCE = new AlarmUtil();

    private AlarmUtil() {
    }

    public static AlarmUtil getInstance() {
        return INSTANCE;
    }

    /** The names of the days whose bit is set in cycle (bit i names weekNames[i]), space separated. */
    public String getCycleString(int cycle, String[] weekNames) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < weekNames.length; i++) {
            if ((cycle & (1 << i)) != 0) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(weekNames[i]);
            }
        }
        return text.toString();
    }
}

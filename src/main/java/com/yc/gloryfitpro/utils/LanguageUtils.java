package com.yc.gloryfitpro.utils;

import java.util.Locale;

/** The phone's language as the app server and the content choices want it. */
public class LanguageUtils {
    private static final LanguageUtils INSTANCE = new LanguageUtils();

    private LanguageUtils() {
    }

    public static LanguageUtils getInstance() {
        return INSTANCE;
    }

    /** The language code of the phone (e.g. "en", "zh"). */
    public String getPhoneLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}

/*
 * Each lookup goes through the application context rather than an activity's, so themed values
 * come from the application theme.
 */
package com.yc.gloryfitpro.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.MyApplication;

/** Reads the app's resources from places that hold no context. */
public class StringUtil {
    private static final StringUtil INSTANCE = new StringUtil();

    private StringUtil() {
    }

    public static StringUtil getInstance() {
        return INSTANCE;
    }

    public String getStringResources(int id) {
        return MyApplication.getContext().getString(id);
    }

    public String[] getStringArray(int id) {
        return MyApplication.getContext().getResources().getStringArray(id);
    }

    public int getColorRes(int id) {
        // Returns the resolved ARGB color value, not the resource id that was passed in.
        return ContextCompat.getColor(MyApplication.getContext(), id);
    }

    public Drawable getDrawableResources(int id) {
        return ContextCompat.getDrawable(MyApplication.getContext(), id);
    }
}

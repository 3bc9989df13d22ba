package com.yc.gloryfitpro.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the home cards' order and visibility saved in SPDao as JSON.
 */
public class HomeItemManageUtil {
    private static HomeItemManageUtil instance;

    public static synchronized HomeItemManageUtil getInstance() {
        if (instance == null) {
            instance = new HomeItemManageUtil();
        }
        return instance;
    }

    /** The saved list; an empty or unreadable value gives an empty list. */
    public List<HomeItemInfo> stringToJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<HomeItemInfo> list = new Gson().fromJson(json, new TypeToken<List<HomeItemInfo>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}

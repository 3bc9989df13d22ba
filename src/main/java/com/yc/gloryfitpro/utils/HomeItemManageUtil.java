package com.yc.gloryfitpro.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;

import java.util.ArrayList;
import java.util.List;

/** The home page's item list as SPDao keeps it (JSON). */
public class HomeItemManageUtil {
    private static final HomeItemManageUtil INSTANCE = new HomeItemManageUtil();

    private HomeItemManageUtil() {
    }

    public static HomeItemManageUtil getInstance() {
        return INSTANCE;
    }

    /** The items of the stored JSON; an empty list when there is none. */
    public List<HomeItemInfo> stringToJson(String json) {
        List<HomeItemInfo> list = new Gson().fromJson(json, new TypeToken<List<HomeItemInfo>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}

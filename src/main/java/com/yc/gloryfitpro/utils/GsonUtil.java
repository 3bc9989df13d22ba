package com.yc.gloryfitpro.utils;

import com.google.gson.Gson;

/** Copies one bean into another class through JSON: fields whose names match carry across. */
public class GsonUtil {
    private static final GsonUtil INSTANCE = new GsonUtil();
    private final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static GsonUtil getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(Object source, Class<T> type) {
        if (source instanceof String) {
            return gson.fromJson((String) source, type);
        }
        return gson.fromJson(gson.toJson(source), type);
    }
}

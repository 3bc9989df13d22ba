/*
 * Holds a request for chosen watch faces: the ids in bleIds, plus appkey, btname, platform,
 * compatible, useOf and language. Those fields match fields of RequestWatchFace by name, but the
 * class does not extend it and has no screen, capacity or range fields.
 */
package com.yc.gloryfitpro.watchface.bean;

import java.util.List;

/** The request for the watch faces with the given ids. */
public class RequestWatchFaceByIds {
    private String appkey;
    private String btname;
    private int platform;
    private int compatible;
    /**
     * Stored and returned as the same list object, so changes the caller makes to it after
     * setBleIds show in the request.
     */
    private List<String> bleIds;
    private int useOf;
    private String language;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getBtname() {
        return btname;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getCompatible() {
        return compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public List<String> getBleIds() {
        return bleIds;
    }

    public void setBleIds(List<String> bleIds) {
        this.bleIds = bleIds;
    }

    public int getUseOf() {
        return useOf;
    }

    public void setUseOf(int useOf) {
        this.useOf = useOf;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

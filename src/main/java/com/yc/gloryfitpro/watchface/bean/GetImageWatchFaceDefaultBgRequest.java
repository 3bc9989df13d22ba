package com.yc.gloryfitpro.watchface.bean;

import com.google.gson.Gson;

/** The request for the default backgrounds and time styles of the picture watch face. */
public class GetImageWatchFaceDefaultBgRequest {
    private String appkey;
    private String btname;
    private int type;
    private String dpi;
    private int angle;
    private int debug;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDpi() {
        return dpi;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getDebug() {
        return debug;
    }

    public void setDebug(int debug) {
        this.debug = debug;
    }

    /** The request as JSON: the form the app server takes it in. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

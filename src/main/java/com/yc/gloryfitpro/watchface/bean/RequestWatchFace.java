/*
 * Holds a watch face list request as plain properties, with a getter and setter for each field
 * except start and end, which can only be set. RequestWatchFaceByClass extends it and adds
 * nothing, so both requests carry these same fields. Any field left unset keeps Java's default of
 * null or 0.
 */
package com.yc.gloryfitpro.watchface.bean;

/** The watch face list request the app server takes: the bound watch's screen, capacity and platform. */
public class RequestWatchFace {
    private String appkey;
    private String btname;
    private String dpi;
    private int shape;
    private int maxCapacity;
    private int compatible;
    private String mac;
    private int platform;
    private String language;
    private int angle;
    private int useOf;
    /**
     * start and end bound the slice of the list asked for. OnlineDialActivity sets start to 0 and
     * end to PAGE_END, which is 49, and sets no other field.
     */
    private int start;
    private int end;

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

    public String getDpi() {
        return dpi;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public int getCompatible() {
        return compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getUseOf() {
        return useOf;
    }

    public void setUseOf(int useOf) {
        this.useOf = useOf;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}

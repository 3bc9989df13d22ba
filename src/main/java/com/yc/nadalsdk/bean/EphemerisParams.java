package com.yc.nadalsdk.bean;

public class EphemerisParams {
    private int urlList;
    private int version;

    public int getUrlList() {
        return urlList;
    }

    public void setUrlList(int urlList) {
        this.urlList = urlList;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

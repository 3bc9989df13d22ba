/*
 * Gson serializes the four strings under their field names as written, such as versioncode. The
 * setters only store values, and an unset field stays null, which Gson's defaults drop from the
 * JSON.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * App update check. toString() gives the JSON that is signed and sent.
 */
public class GetAppVersionRequest {
    private String appkey;
    private String versioncode;
    private String language;
    private String imei;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

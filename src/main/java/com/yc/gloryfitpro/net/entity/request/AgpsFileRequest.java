/*
 * Gson reads the six private string fields by reflection, so the JSON member names are exactly
 * these field names. Each setter only stores its value, and a field never set stays null, which
 * Gson's default settings leave out of the output.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * AGPS file list request. toString() gives the JSON that is signed and sent.
 */
public class AgpsFileRequest {
    private String appkey;
    private String packageName;
    private String btname;
    private String country;
    private String version;
    private String gpsPlatform;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setGpsPlatform(String gpsPlatform) {
        this.gpsPlatform = gpsPlatform;
    }

    /**
     * A new Gson is built on each call, and the text reflects the fields at that moment, so every
     * setter has to run before this.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

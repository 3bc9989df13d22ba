package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Storage key request for the logged-in user. toString() gives the JSON that is signed and sent.
 */
public class GetStsKeyRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String nature;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

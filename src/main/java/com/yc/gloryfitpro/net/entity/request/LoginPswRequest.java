package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * User key request; a password login sends the password as access_token. toString() gives the JSON that is signed and sent.
 */
public class LoginPswRequest {
    private String appid;
    private String openid;
    private String access_token;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Account existence check: the account's open id. toString() gives the JSON that is signed and sent.
 */
public class AccountIsExistRequest {
    private String openid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

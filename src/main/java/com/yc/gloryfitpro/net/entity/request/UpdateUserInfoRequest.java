/*
 * Carries the account credentials and three profile values, which Gson serializes under the field
 * names. Age and weight are primitives, unlike the strings, so they are always written: an unset
 * age goes out as 0 and an unset weight as 0.0.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Profile update for the logged-in user. toString() gives the JSON that is signed and sent.
 */
public class UpdateUserInfoRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String nickname;
    private int age;
    private float weight;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

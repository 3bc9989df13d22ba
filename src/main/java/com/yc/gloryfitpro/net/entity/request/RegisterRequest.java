package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Captcha check; with a password it registers the email. toString() gives the JSON that is signed and sent.
 */
public class RegisterRequest {
    private String appkey;
    private String email;
    private String captcha;
    private String password;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

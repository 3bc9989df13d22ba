package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Email captcha request; type "1" asks for a login/register captcha. toString() gives the JSON that is signed and sent.
 */
public class GetCaptchaRequest {
    private String appkey;
    private String email;
    private String type;
    private String language;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

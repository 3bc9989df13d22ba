/*
 * It has no flag or msg because it does not extend BaseResultBean, so Gson fills only the token
 * and open id.
 */
package com.yc.gloryfitpro.net.entity.result.login;

/**
 * WeChat OAuth token answer.
 */
public class WechatLoginAccessTokenResult {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}

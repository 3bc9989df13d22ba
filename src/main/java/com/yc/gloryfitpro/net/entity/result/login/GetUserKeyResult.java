/*
 * The open id and token sit inside a nested ret object, not at the top level. ret is null when the
 * answer carries no such object, and LoginPresenter reads it only after a flag of 1.
 */
package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * User key: the account's open id and access token.
 */
public class GetUserKeyResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private String openid;
        private String access_token;

        public String getOpenid() {
            return openid;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}

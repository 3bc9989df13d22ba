/*
 * ret is typed as a String, so Gson keeps the encrypted text as it came. No field refers to
 * RetBean, so RetBean gets its values only from parsing that text once it is decrypted.
 */
package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * User storage key; ret is RSA-encrypted JSON of RetBean.
 */
public class GetStsKeyResult extends BaseResultBean {
    private String ret;

    public String getRet() {
        return ret;
    }

    /**
     * Unlike the other result beans, it has setters, so its access key id, secret and security
     * token can be set by code as well as by Gson.
     */
    public static class RetBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}

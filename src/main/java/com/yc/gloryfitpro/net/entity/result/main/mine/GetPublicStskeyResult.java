/*
 * ret carries the encrypted key as a single string, and this class only holds it, undecrypted.
 */
package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Shared storage key, RSA-encrypted.
 */
public class GetPublicStskeyResult extends BaseResultBean {
    private String ret;

    public String getRet() {
        return ret;
    }
}

package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Upload answer; for the last-date calls ret is the last uploaded date.
 */
public class BaseSportDataUploadResult extends BaseResultBean {
    private String ret;

    public String getRet() {
        return ret;
    }
}

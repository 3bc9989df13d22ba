/*
 * Adds the version name, its description and one download link per store to the inherited flag and
 * msg. Gson leaves any field the answer omits null, so a missing link reads as null, not empty.
 */
package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Newest app version; flag above 0 when there is one.
 */
public class GetAppVersionResult extends BaseResultBean {
    private String versionname;
    private String description;
    private String urltxappcenter;
    private String urlgoogleplay;

    public String getVersionname() {
        return versionname;
    }

    public String getDescription() {
        return description;
    }

    public String getUrltxappcenter() {
        return urltxappcenter;
    }

    public String getUrlgoogleplay() {
        return urlgoogleplay;
    }
}

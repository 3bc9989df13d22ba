/*
 * Gson fills these fields straight from the answer, next to the inherited flag and msg, and none
 * can be set here. forceupdate and pubtime stay strings as sent and are not parsed. fileurl lists
 * objects that each hold one urladdress, and it is null when absent.
 */
package com.yc.gloryfitpro.net.entity.result;

import java.util.List;

/**
 * Newest firmware for the connected watch.
 */
public class CheckBleVersionResult extends BaseResultBean {
    private String versionname;
    private String btname;
    private String description;
    private String forceupdate;
    private String pubtime;
    private List<FileurlBean> fileurl;

    public String getVersionname() {
        return versionname;
    }

    public String getBtname() {
        return btname;
    }

    public String getDescription() {
        return description;
    }

    public String getForceupdate() {
        return forceupdate;
    }

    public String getPubtime() {
        return pubtime;
    }

    public List<FileurlBean> getFileurl() {
        return fileurl;
    }

    public static class FileurlBean {
        private String urladdress;

        public String getUrladdress() {
            return urladdress;
        }
    }
}

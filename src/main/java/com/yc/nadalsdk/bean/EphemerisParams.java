/*
 * Holds a list of URL strings and an int version. setUrlList keeps the caller's list reference, so
 * later edits to that list show here.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class EphemerisParams {
    private List<String> urlList;
    private int version;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

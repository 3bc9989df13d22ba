/*
 * Holds a single versionName string, null until setVersionName is called.
 */
package com.yc.nadalsdk.bean;

public class PackageHeader {
    private String versionName;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

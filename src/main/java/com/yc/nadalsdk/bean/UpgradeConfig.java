/*
 * Holds one version string, null until set and not parsed or compared here.
 */
package com.yc.nadalsdk.bean;

public class UpgradeConfig {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

/*
 * Pairs an int appUpgradeStatus with a boolean networkConfirm. Both start at the Java defaults,
 * zero and false, until their setters store a value unchanged.
 */
package com.yc.nadalsdk.bean;

public class DownloadConfig {
    private int appUpgradeStatus;
    private boolean networkConfirm;

    public int getAppUpgradeStatus() {
        return appUpgradeStatus;
    }

    public void setAppUpgradeStatus(int appUpgradeStatus) {
        this.appUpgradeStatus = appUpgradeStatus;
    }

    public boolean getNetworkConfirm() {
        return networkConfirm;
    }

    public void setNetworkConfirm(boolean networkConfirm) {
        this.networkConfirm = networkConfirm;
    }
}

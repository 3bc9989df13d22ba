/*
 * Holds version check data: a version number string, a long size, an int check time and a detected
 * flag.
 */
package com.yc.nadalsdk.bean;

public class VersionConfig {
    private int checkTime;
    /**
     * false until set and independent of whether versionNumber is null.
     */
    private boolean detected;
    /**
     * The only long field, so sizes beyond the int range fit here.
     */
    private long size;
    private String versionNumber;

    public int getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(int checkTime) {
        this.checkTime = checkTime;
    }

    public boolean getDetected() {
        return detected;
    }

    public void setDetected(boolean detected) {
        this.detected = detected;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}

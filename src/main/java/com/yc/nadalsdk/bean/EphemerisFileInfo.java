/*
 * Holds one filePath string, null until setFilePath assigns it.
 */
package com.yc.nadalsdk.bean;

public class EphemerisFileInfo {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

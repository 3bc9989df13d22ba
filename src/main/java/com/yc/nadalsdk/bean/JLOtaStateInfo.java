/*
 * Holds an int otaState and a String version. Both have setters only, with no getters.
 */
package com.yc.nadalsdk.bean;

public class JLOtaStateInfo {
    private int otaState;
    private String version;

    public void setOtaState(int otaState) {
        this.otaState = otaState;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

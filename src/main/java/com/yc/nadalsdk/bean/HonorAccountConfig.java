/*
 * Stores one currentHuid string, which has a setter but no getter.
 */
package com.yc.nadalsdk.bean;

public class HonorAccountConfig {
    private String currentHuid;

    public void setCurrentHuid(String currentHuid) {
        this.currentHuid = currentHuid;
    }
}

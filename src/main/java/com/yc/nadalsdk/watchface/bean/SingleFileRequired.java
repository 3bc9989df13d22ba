/*
 * Bean that Gson fills from the watch's file-upload-required report under the watch-face head.
 */
package com.yc.nadalsdk.watchface.bean;

public class SingleFileRequired {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

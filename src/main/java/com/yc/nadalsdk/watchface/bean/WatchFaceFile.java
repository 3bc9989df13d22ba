package com.yc.nadalsdk.watchface.bean;

public class WatchFaceFile {
    private int file;

    public int getFile() {
        return file;
    }

    public void setFile(int file) {
        this.file = file;
    }
}

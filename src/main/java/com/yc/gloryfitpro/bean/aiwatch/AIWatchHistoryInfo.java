package com.yc.gloryfitpro.bean.aiwatch;

import android.graphics.Bitmap;

/** One AI picture made earlier: the picture and the file it is kept in. */
public class AIWatchHistoryInfo {
    private Bitmap bitmap;
    private String fileName;
    private String filePath;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

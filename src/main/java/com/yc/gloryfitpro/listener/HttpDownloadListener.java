package com.yc.gloryfitpro.listener;

import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.yc.gloryfitpro.log.UteLog;

import java.io.File;

/**
 * Logs an AGPS file download. A failed download leaves its file missing or empty, which
 * GpsUtils.isFilePreparation then reports as not ready.
 */
public class HttpDownloadListener implements OnDownloadListener {
    private static final String TAG = "HttpDownloadListener";

    @Override
    public void onDownloadSuccess(File file) {
        UteLog.i(TAG, "下载完成 " + file.getAbsolutePath() + " " + file.length());
    }

    @Override
    public void onDownloading(int progress) {
    }

    @Override
    public void onDownloadFailed(Exception e) {
        UteLog.e(TAG, "下载失败 " + e);
    }
}

/*
 * Stand-in for BaseOkHttp (com.kongzue.baseokhttp), which no registry serves: only what the
 * project's code calls.
 */
package com.kongzue.baseokhttp.listener;

import java.io.File;

/** Progress and result of {@code HttpRequest.DOWNLOAD}. */
public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
}

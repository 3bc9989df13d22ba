package com.yc.nadalsdk.listener;

import java.io.File;

/**
 * Callbacks of file transfers between the phone and the watch.
 */
public interface FileService {

    /**
     * One file sent to the watch.
     */
    interface Callback {
        void onProgress(int current, int total);

        void onCompleted();

        void onFail(int errCode, Throwable throwable);
    }

    /**
     * Files fetched from the watch; onStart returns the file that receives the named one.
     */
    interface MultiCallback {
        void onFound(String[] fileNames);

        File onStart(String fileName);

        void onProgress(String fileName, int progress, int total);

        void onCompleted(String fileName);

        void onFail(int errCode, Throwable throwable);
    }
}

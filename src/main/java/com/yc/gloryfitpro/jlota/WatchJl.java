package com.yc.gloryfitpro.jlota;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.yc.nadalsdk.listener.FileService;

/**
 * Watch face work on a JieLi platform watch. The JieLi watch SDK is not part of this build (see
 * the com.jieli stand-in), so a watch face file cannot reach such a watch: the upload reports a
 * failure and the RCSP authentication is not started.
 */
public class WatchJl {
    /** Set while the watch's language is being synced after a connection. */
    public static boolean IS_SYNC_LANGUAGE = false;
    /** Failure code: no JieLi watch link in this build. */
    public static final int ERROR_NO_JL_LINK = 701;

    private static WatchJl instance;

    public static synchronized WatchJl getInstance() {
        if (instance == null) {
            instance = new WatchJl();
        }
        return instance;
    }

    public void createWatchFile(String filePath, FileService.Callback callback) {
        callback.onFail(ERROR_NO_JL_LINK, new IllegalStateException("No JieLi watch link for " + filePath));
    }

    public void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback) {
    }
}

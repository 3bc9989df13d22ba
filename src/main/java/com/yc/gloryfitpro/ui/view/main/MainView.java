package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

/** What the main screen shows for its presenter. */
public interface MainView {
    /** The server's answer to the update check (flag above 0: a newer version is out). */
    void showGetAppVersionResult(GetAppVersionResult getAppVersionResult);

    /** The stored login is no longer accepted by the server. */
    void loginTokenIsUnuseful();
}

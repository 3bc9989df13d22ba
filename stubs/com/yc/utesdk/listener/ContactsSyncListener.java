/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.listener;

/** Told the progress (0-100) and the end state of a contacts sync to the RK watch. */
public interface ContactsSyncListener {
    /** 1 finished, 2 failed, 3 not connected; any other value: the sync is running. */
    void onContactsSyncStatus(int state);

    void onContactsSyncProgress(int progress);
}

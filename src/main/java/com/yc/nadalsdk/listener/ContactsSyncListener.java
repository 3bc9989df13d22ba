/*
 * Receives a contacts sync's state code and its progress, each as an int.
 */
package com.yc.nadalsdk.listener;

public interface ContactsSyncListener {
    void onContactsSyncState(int state);

    void onContactsSyncProgress(int progress);
}

/*
 * Receives an SMS reply sync's state code and its progress, each as an int.
 */
package com.yc.nadalsdk.listener;

public interface SmsReplySyncListener {
    void onSmsReplySyncState(int state);

    void onSmsReplySyncProgress(int progress);
}

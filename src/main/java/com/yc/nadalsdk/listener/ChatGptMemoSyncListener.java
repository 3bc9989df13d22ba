/*
 * Receives a memo sync's state code and its progress, each as an int.
 */
package com.yc.nadalsdk.listener;

public interface ChatGptMemoSyncListener {
    void onChatGptMemoSyncState(int state);

    void onChatGptMemoSyncProgress(int progress);
}

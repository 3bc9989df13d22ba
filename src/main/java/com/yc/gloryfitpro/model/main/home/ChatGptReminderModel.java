/*
 * Declares only what the reminder screen uses: save one chat record, read the note records, check
 * the connection and sync notes to the watch.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The chat's reminder notes and their sync to the watch.
 */
public interface ChatGptReminderModel {
    void saveChatGptDao(ChatGptDao chatGptDao);

    List<ChatGptDao> getNoteChatGptDao();

    boolean isConnect();

    void syncChatGptMemoToDevice(List<ChatGptDao> chatGptDaos, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> subscribeWith, ChatGptMemoSyncListener listener);
}

/*
 * Adds the chat screen's own calls to ChatGptBgModel: asking a question and recognising an MP3
 * recording through result callbacks, syncing a list of notes to the watch, and reading the stored
 * chat and notes. The asynchronous calls report success as a Boolean to a DisposableObserver kept
 * in the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.home;

import com.palmzen.NebulaAi.Result.RecognizerResult;
import com.palmzen.NebulaAi.Result.RecordGptResult;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.main.ChatGptBgModel;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.List;

/**
 * Data of the AI chat screen: the stored chat, the notes synced to the watch and the chat
 * services.
 */
public interface ChatGPTModel extends ChatGptBgModel {
    void chatWithBody(String question, RecordGptResult result, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> subscribeWith);

    void startRecognizerFromMP3File(File file, RecognizerResult result, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> subscribeWith);

    void syncChatGptMemoToDevice(List<ChatGptDao> chatGptDaos, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> subscribeWith, ChatGptMemoSyncListener listener);

    List<ChatGptDao> queryAllChatGptDao(int order);

    long getChatGptNoteCount();

    List<ChatGptDao> getNoteChatGptDao();

    boolean isConnect();
}

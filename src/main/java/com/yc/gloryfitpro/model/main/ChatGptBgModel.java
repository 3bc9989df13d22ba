package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The stored chat and the watch's chat commands, for chats the watch starts.
 */
public interface ChatGptBgModel {
    long createChatSessionId();

    long createChatGptId();

    ChatGptDao queryChatGptDaoByGptId(long qid);

    List<ChatGptDao> queryNoFinishChatGptDao();

    /** The session's stored questions with their answers; order 1 oldest first, 2 newest first. */
    List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order);

    void saveChatGptDao(ChatGptDao chatGptDao);

    void saveChatGptDao(List<ChatGptDao> chatGptDaos);

    long getChatGptDaoCount();

    /** A question is still waiting for the end of its answer. */
    boolean isChatGpting();

    void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setChatGptVoiceContent(ChatGptVoiceContent chatGptVoiceContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setChatGptAnswerContent(ChatGptAnswerContent chatGptAnswerContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}

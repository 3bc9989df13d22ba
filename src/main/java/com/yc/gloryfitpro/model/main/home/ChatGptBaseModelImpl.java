/*
 * Implements the ChatGptBgModel members shared by subclasses, which must supply the rest because
 * the class is abstract. Stored-chat calls forward straight to the DAO helper and run on the
 * caller's thread. The three watch commands instead wrap the BLE call in a deferred Observable on
 * the io scheduler and deliver only isSuccess on the main thread. Each of these subscriptions is
 * added to the caller's CompositeDisposable, so clearing it stops delivery.
 */
package com.yc.gloryfitpro.model.main.home;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.ChatGptBgModel;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The chat members both chat presenters use: the stored chat through the DAO helper, and the
 * watch's chat commands, sent on the io scheduler with the response's success reported on the main
 * thread.
 */
public abstract class ChatGptBaseModelImpl extends BaseModel implements ChatGptBgModel {

    /** A new session id each time a chat screen or the watch chat starts. */
    @Override
    public long createChatSessionId() {
        // The id is the wall-clock time in milliseconds, so a later session gets a larger id
        // unless the phone's clock is set back.
        return System.currentTimeMillis();
    }

    @Override
    public long createChatGptId() {
        // Record ids come from the DAO helper, unlike session ids, which are taken from the clock.
        return getDaoHelper().createChatGptId();
    }

    @Override
    public ChatGptDao queryChatGptDaoByGptId(long qid) {
        return getDaoHelper().queryChatGptDaoByGptId(qid);
    }

    @Override
    public List<ChatGptDao> queryNoFinishChatGptDao() {
        return getDaoHelper().queryNoFinishChatGptDao();
    }

    @Override
    public List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order) {
        return getDaoHelper().queryChatGptDaoBySessionId(sessionId, order);
    }

    @Override
    public void saveChatGptDao(ChatGptDao chatGptDao) {
        getDaoHelper().saveChatGptDao(chatGptDao);
    }

    @Override
    public void saveChatGptDao(List<ChatGptDao> chatGptDaos) {
        getDaoHelper().saveChatGptDao(chatGptDaos);
    }

    @Override
    public long getChatGptDaoCount() {
        return getDaoHelper().getChatGptDaoCount();
    }

    /** A stored question whose answer has not ended; the greeting record asks nothing. */
    @Override
    public boolean isChatGpting() {
        // Every unfinished record is scanned instead of just testing the list for emptiness,
        // because a record whose question is null or "" must not count as a chat in progress;
        // TextUtils.isEmpty treats both alike.
        for (ChatGptDao dao : getDaoHelper().queryNoFinishChatGptDao()) {
            if (!TextUtils.isEmpty(dao.getQuestion())) {
                return true;
            }
        }
        // An empty unfinished list also ends here, giving false.
        return false;
    }

    @Override
    public void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // Deferring sends setChatGptStatus only on subscription, on the io thread; an exception or
        // a null response goes to onError instead of to the caller.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setChatGptStatus(chatGptStatus).isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setChatGptVoiceContent(ChatGptVoiceContent chatGptVoiceContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The voice content follows the same pattern as the status: sent off the main thread, with
        // only its success flag delivered.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setChatGptVoiceContent(chatGptVoiceContent).isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setChatGptAnswerContent(ChatGptAnswerContent chatGptAnswerContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The answer content goes the same way; a command the watch rejects yields false, not an
        // error.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setChatGptAnswerContent(chatGptAnswerContent).isSuccess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}

/*
 * Backs the reminder screen: it saves and reads ChatGPT note records in the local database,
 * reports whether a device is connected, and syncs notes to the watch. The sync builds memo
 * entries from the records off the main thread, sends them over the device connection and hands
 * the success flag to the caller's observer on the main thread, registering the subscription in
 * the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatGptReminderModelImpl extends BaseModel implements ChatGptReminderModel {

    @Override
    public void saveChatGptDao(ChatGptDao chatGptDao) {
        getDaoHelper().saveChatGptDao(chatGptDao);
    }

    @Override
    public List<ChatGptDao> getNoteChatGptDao() {
        return getDaoHelper().getNoteChatGptDao();
    }

    @Override
    public boolean isConnect() {
        // Exposes BaseModel's connection check publicly through this model's interface.
        return super.isConnect();
    }

    @Override
    public void syncChatGptMemoToDevice(List<ChatGptDao> chatGptDaos, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> subscribeWith, ChatGptMemoSyncListener listener) {
        compositeDisposable.add(Observable.defer(() -> {
                    UteLog.d("同步chatGpt备忘录  开始 ");
                    List<ChatGptMemoInfo>chatGptMemoInfos=new ArrayList<>();
                    // The notes are mapped in list order into memo entries, with the stored prompt
                    // used as the answer text; a null list throws inside defer and surfaces as
                    // onError.
                    for (ChatGptDao chatGptDao : chatGptDaos){
                        ChatGptMemoInfo chatGptMemoInfo =new ChatGptMemoInfo();
                        chatGptMemoInfo.setQuestionContent(chatGptDao.getNoteQuestion());
                        chatGptMemoInfo.setAnswerContent(chatGptDao.getNotePrompt());
                        chatGptMemoInfo.setTimestamp(chatGptDao.getNoteTimeStamp());
                        chatGptMemoInfos.add(chatGptMemoInfo);
                    }
                    Response response = getUteBleConnection().syncChatGptMemoToDevice(chatGptMemoInfos, listener);
                    UteLog.d("同步chatGpt备忘录  progress = " + new Gson().toJson(response));
                    // The observer receives only isSuccess(); per-item progress goes to the
                    // listener.
                    return Observable.just(response.isSuccess());
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(subscribeWith));
    }
}

/*
 * Bridges the chat screen to an AI helper and to the watch: text questions and MP3 recordings go
 * through NebulaAIUtil, stored note records are turned into memo entries and pushed over the
 * device connection, and note queries read the local database. The three background methods share
 * one pattern: work is wrapped in Observable.defer, run on the io scheduler, and its Boolean
 * result is delivered on the main thread to the caller's observer. Each resulting Disposable is
 * added to the caller's CompositeDisposable, so disposing that container cancels the delivery. The
 * query methods are synchronous pass-throughs to the DAO helper.
 */
package com.yc.gloryfitpro.model.main.home;

import com.google.gson.Gson;
import com.palmzen.NebulaAi.Result.RecognizerResult;
import com.palmzen.NebulaAi.Result.RecordGptResult;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.chatgpt.NebulaAIUtil;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatGPTModelImpl extends ChatGptBaseModelImpl implements ChatGPTModel {
    @Override
    public void chatWithBody(String question, RecordGptResult result, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> subscribeWith) {
        // defer delays the body until subscription, so the network call happens on the io thread
        // chosen by subscribeOn rather than on the calling thread; an exception thrown inside
        // reaches the observer's onError.
        compositeDisposable.add(Observable.defer(()->{

            // The emitted true only means chatWithText returned without throwing; the answer
            // itself is reported through the RecordGptResult callback, not through this
            // Observable.
            NebulaAIUtil.getAi().chatWithText("YOUR_APP_KEY","00:00:00:00:00:00",
                    question, result);
            return Observable.just(true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscribeWith));
    }

    @Override
    public void startRecognizerFromMP3File(File file, RecognizerResult result, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> subscribeWith) {
        compositeDisposable.add(Observable.defer(()->{

            // Besides the file, a fixed language tag and three false flags are passed; the
            // recognised text comes back through the RecognizerResult callback, while the stream
            // again only emits true once the call returns.
            NebulaAIUtil.getAi().startRecognizerFromMP3File("YOUR_APP_KEY",
                    "00:00:00:00:00:00",
                    "zh-CN",
                    file,false,false, false,result);
            return Observable.just(true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscribeWith));
    }

    @Override
    public void syncChatGptMemoToDevice(List<ChatGptDao> chatGptDaos, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> subscribeWith, ChatGptMemoSyncListener listener) {
        compositeDisposable.add(Observable.defer(() -> {
                    UteLog.d("同步chatGpt备忘录  开始 ");
                    // Each stored note becomes one memo entry in the same order: the question maps
                    // to question content, the stored prompt to answer content, and the timestamp
                    // is copied; an empty list yields an empty sync request.
                    List<ChatGptMemoInfo>chatGptMemoInfos=new ArrayList<>();
                    for (ChatGptDao chatGptDao : chatGptDaos){
                        ChatGptMemoInfo chatGptMemoInfo =new ChatGptMemoInfo();
                        chatGptMemoInfo.setQuestionContent(chatGptDao.getNoteQuestion());
                        chatGptMemoInfo.setAnswerContent(chatGptDao.getNotePrompt());
                        chatGptMemoInfo.setTimestamp(chatGptDao.getNoteTimeStamp());
                        chatGptMemoInfos.add(chatGptMemoInfo);
                    }
                    Response response = getUteBleConnection().syncChatGptMemoToDevice(chatGptMemoInfos, listener);
                    UteLog.d("同步chatGpt备忘录  progress = " + new Gson().toJson(response));
                    // Only the success flag of the device response reaches the observer; progress
                    // is reported separately through the listener passed to the connection, and
                    // the full response is logged as JSON first.
                    return Observable.just(response.isSuccess());
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(subscribeWith));
    }

    @Override
    public List<ChatGptDao> queryAllChatGptDao(int order) {
        // The order argument is handed straight to the DAO helper, which decides how it sorts the
        // rows.
        return getDaoHelper().queryAllChatGptDao(order);
    }

    @Override
    public long getChatGptNoteCount() {
        return  getDaoHelper().getChatGptNoteCount();
    }

    @Override
    public List<ChatGptDao> getNoteChatGptDao() {
        return getDaoHelper().getNoteChatGptDao();
    }
}

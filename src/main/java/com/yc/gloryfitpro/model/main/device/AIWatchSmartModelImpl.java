/*
 * Implements the watch AI assistant model by wrapping each remote or Bluetooth call in a deferred
 * Observable that runs on the io scheduler and delivers to the main thread, with the subscription
 * added to the caller's CompositeDisposable so disposing it stops delivery. Chat, speech
 * recognition and image calls hand their result to a separate callback and emit true once the call
 * returns; device calls emit the success flag of the Bluetooth response. Record storage calls go
 * straight to the DAO helper on the calling thread.
 */
package com.yc.gloryfitpro.model.main.device;

import com.artillery.ctc.CtHelper;
import com.artillery.ctc.base.ChatPictureRequestBody;
import com.artillery.ctc.interfaces.IChatPictureCallback;
import com.google.gson.Gson;
import com.palmzen.NebulaAi.Result.RecognizerResult;
import com.palmzen.NebulaAi.Result.RecordGptResult;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.chatgpt.NebulaAIUtil;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class AIWatchSmartModelImpl extends BaseModel implements AIWatchSmartModel {


    @Override
    public void chatWithBody(String question, RecordGptResult recordGptResult, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // defer keeps the call from running until subscription, so it happens on the io thread;
        // the emitted true only means chatWithText returned, while the answer comes through
        // recordGptResult, and a thrown exception reaches onError instead.
        compositeDisposable.add(Observable.defer(() -> {
            NebulaAIUtil.getAi().chatWithText("YOUR_NEBULA_APP_ID", "YOUR_NEBULA_DEVICE_ID", question, recordGptResult);
            return Observable.just(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }


    @Override
    public void startRecognizerFromMP3File(File mp3File, RecognizerResult recognizerResult, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // Same pattern as chatWithBody: true means the recognizer call returned, and the
        // transcription is delivered to recognizerResult.
        compositeDisposable.add(Observable.defer(() -> {
            NebulaAIUtil.getAi().startRecognizerFromMP3File("YOUR_NEBULA_APP_ID", "YOUR_NEBULA_DEVICE_ID", "zh-CN", mp3File, false, false, false, recognizerResult);
            return Observable.just(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }


    @Override
    public void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // Here the Boolean is the response's isSuccess flag, so false means the device call
        // completed but did not succeed, while a thrown exception still goes to onError.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setChatGptStatus(chatGptStatus).isSuccess())
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setChatGptVoiceContent(ChatGptVoiceContent chatGptVoiceContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // Emits the device response's success flag, as in setChatGptStatus.
            return Observable.just(getUteBleConnection().setChatGptVoiceContent(chatGptVoiceContent).isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setChatGptAnswerContent(ChatGptAnswerContent chatGptAnswerContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            return Observable.just(getUteBleConnection().setChatGptAnswerContent(chatGptAnswerContent).isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public long getAIWatchSmartDaoCount() {
        return getDaoHelper().getAIWatchSmartDaoCount();
    }

    @Override
    public void saveAIWatchSmartDao(AIWatchSmartDao bean) {
        // A null record is silently ignored rather than passed to the DAO helper.
        if (bean != null) {
            getDaoHelper().saveAIWatchSmartDao(bean);
        }
    }

    @Override
    public String createAIWatchSmartQid() {
        return getDaoHelper().createAIWatchSmartQid();
    }

    @Override
    public String createAIWatchSmartSessionId() {
        return getDaoHelper().createAIWatchSmartSessionId();
    }

    @Override
    public List<AIWatchSmartDao> queryAllAIWatchSmartDao(int queryMaxSize) {
        // The size limit is handed to the DAO helper unchanged.
        return getDaoHelper().queryAllAIWatchSmartDao(queryMaxSize);
    }

    @Override
    public AIWatchSmartDao queryAIWatchSmartDaoByQid(String qid) {
        return getDaoHelper().queryAIWatchSmartDaoByQid(qid);
    }

    @Override
    public void aiImageWithBodyV3Overseas(ChatPictureRequestBody chatPictureRequestBody,
                                          IChatPictureCallback iChatPictureCallback,
                                          CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The request is serialized to JSON for the log on the calling thread, as soon as this
        // method is called and before any subscription.
        UteLog.d("aiImageWithBodyV3Overseas: "+new Gson().toJson(chatPictureRequestBody));
        compositeDisposable.add(Observable.defer(() -> {
            CtHelper ctHelper=CtHelper.Companion.get();
            // The picture result reaches iChatPictureCallback; the observer only learns that the
            // call was issued without throwing.
            ctHelper.aiImageWithBodyV3Overseas(chatPictureRequestBody, iChatPictureCallback);
            return Observable.just(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}

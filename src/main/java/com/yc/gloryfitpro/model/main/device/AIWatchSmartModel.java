/*
 * Declares the AI assistant model for the watch: sending a question or a recorded MP3 to a chat
 * and speech service, pushing the chat status, question text and answer text to the device,
 * generating an image from a request body, and storing conversation records locally. The remote
 * calls take a result callback besides the observer, so the answer itself arrives through that
 * callback while the observer only receives a Boolean.
 */
package com.yc.gloryfitpro.model.main.device;

import com.artillery.ctc.base.ChatPictureRequestBody;
import com.artillery.ctc.interfaces.IChatPictureCallback;
import com.palmzen.NebulaAi.Result.RecognizerResult;
import com.palmzen.NebulaAi.Result.RecordGptResult;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.List;

public interface AIWatchSmartModel {

    /**
     * 发送文本到服务器 使用一体机
     *
     * @param question
     * @param compositeDisposable
     * @param disposableObserver
     */
    void chatWithBody(String question, RecordGptResult recordGptResult, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /**
     * 发送音频文件到服务器 使用一体机识别
     *
     * @param mp3File
     * @param compositeDisposable
     * @param disposableObserver
     */
    void startRecognizerFromMP3File(File mp3File, RecognizerResult recognizerResult, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /**
     * 通知当前的GPT状态给设备
     *
     * @param chatGptStatus
     * @param compositeDisposable
     * @param disposableObserver
     */
    void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /**
     * 从APP发送用户提问的文字给设备 设置用户提问文本内容给设备（APP语音转文字或者AI解析手机本地录音文件）
     *
     * @param chatGptVoiceContent
     * @param compositeDisposable
     * @param disposableObserver
     */
    void setChatGptVoiceContent(ChatGptVoiceContent chatGptVoiceContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /**
     * 从APP发送AI返回的回答内容给设备 设置AI回答内容给设备
     *
     * @param chatGptAnswerContent
     * @param compositeDisposable
     * @param disposableObserver
     */
    void setChatGptAnswerContent(ChatGptAnswerContent chatGptAnswerContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    long getAIWatchSmartDaoCount();

    /**
     * The record storage methods are synchronous and return directly, unlike the observer-based
     * calls above.
     */
    void saveAIWatchSmartDao(AIWatchSmartDao bean);

    /**
     * Qid and session id are produced by the storage layer; a record saved with a qid can later be
     * fetched with queryAIWatchSmartDaoByQid.
     */
    String createAIWatchSmartQid();

    String createAIWatchSmartSessionId();

    List<AIWatchSmartDao> queryAllAIWatchSmartDao(int queryMaxSize);

    AIWatchSmartDao queryAIWatchSmartDaoByQid(String qid);

    /**
     * Unlike the other remote calls, this one takes a prepared request body and its own picture
     * callback instead of a result object.
     */
    void aiImageWithBodyV3Overseas(ChatPictureRequestBody chatPictureRequestBody, IChatPictureCallback iChatPictureCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}

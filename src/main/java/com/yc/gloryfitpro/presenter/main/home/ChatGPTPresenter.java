/*
 * Runs an AI chat screen backed by a local store of ChatGptDao records and the Baidu helpers in
 * GptApiBaiDuUtils. subscribe seeds a default tip when the store is empty, creates a session id
 * and loads every stored record into the view. chatWithBodyBd saves a question record, keeps it in
 * daoTempList and sends it with that session's earlier records; each reply arrives at listener,
 * which finds the record by qid, fills in the answer and state, and pushes it to both view and
 * store. Audio files go through speech-to-text to textListener. The remaining methods send voice
 * text, answers, status codes and memo notes to the connected device, with their subscriptions
 * held in mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.ChatGPTModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGPTView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.gptapi.ChatResult;
import com.yc.gloryfitpro.utils.gptapi.GptApiBaiDuUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextResult;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeBean;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatGPTPresenter extends BasePresenter<ChatGPTModel, ChatGPTView> {

    private String TAG = "ChatGPTPresenter--";

    /**
     * Created once per subscribe; every question sent is stamped with it, and it selects the
     * history sent along with each new question.
     */
    private long sessionId;
    /**
     * Questions sent during this presenter's life; this class only ever adds to it, so lookups
     * scan from the end to reach the newest entry first.
     */
    private List<ChatGptDao> daoTempList = new ArrayList<>();

    public ChatGPTPresenter(ChatGPTModel model, ChatGPTView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        setDefaultTips();

        sessionId = mModel.createChatSessionId();

        queryAllChatGptDao();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Looks in memory from newest to oldest so the latest record with a matching qid wins, then
     * falls back to the stored record; the caller handles a null result.
     */
    private ChatGptDao getTempDao(long qid) {
        ChatGptDao chatGptDao = null;
        for (int i = daoTempList.size() - 1; i >= 0; i--) {
            if (daoTempList.get(i).getQid() == qid) {
                chatGptDao = daoTempList.get(i);
                break;
            }
        }
        if (chatGptDao == null) {
            chatGptDao = mModel.queryChatGptDaoByGptId(qid);
        }
        return chatGptDao;
    }

    /**
     * Used after a chat failure: every record the model reports as unfinished is marked ended, and
     * those that already hold answer text also get reply state 2, all saved in one batch.
     */
    private void setAnswerFinish() {
        List<ChatGptDao> chatGptDaos = mModel.queryNoFinishChatGptDao();
        if (chatGptDaos.size() > 0) {
            for (ChatGptDao chatGptDao : chatGptDaos) {
                chatGptDao.setIsEnded(true);
                if (!TextUtils.isEmpty(chatGptDao.getPrompt())) {
                    chatGptDao.setReplyState(2);
                }
            }
            mModel.saveChatGptDao(chatGptDaos);
        }
    }

    /**
     * 获取ai备忘录笔记 总条数
     */
    public long getChatGptNoteCount() {
        return mModel.getChatGptNoteCount();
    }

    public void saveChatGptDao(ChatGptDao chatGptDao) {
        mModel.saveChatGptDao(chatGptDao);
    }

    /**
     * 设置默认提示
     */
    public void setDefaultTips() {
        // Seeds only when the store holds no records; because subscribe runs this before
        // queryAllChatGptDao, the tip shows up in the very first load.
        long count = mModel.getChatGptDaoCount();
        if (count <= 0) {
            String tips = StringUtil.getInstance().getStringResources(R.string.gpt_helper_tip);
            ChatGptDao chatGptDao = new ChatGptDao();
            chatGptDao.setRole(2);
            chatGptDao.setPrompt(tips);
            saveChatGptDao(chatGptDao);
        }
    }

    /**
     * 查询全部发言
     */
    public void queryAllChatGptDao() {
        // Same query as resultCheckTodo, delivered to a different view callback.
        List<ChatGptDao> chatGptDaos = mModel.queryAllChatGptDao(1);
        mView.queryAllChatGptDaoResult(chatGptDaos);
    }


    /**
     * 查询待办任务
     */
    public void resultCheckTodo() {
        List<ChatGptDao> chatGptDaos = mModel.queryAllChatGptDao(1);
        mView.resultCheckTodo(chatGptDaos);
    }

    /**
     * 判断是否正在发送
     */
    public boolean isChatGpting() {
        return mModel.isChatGpting();
    }

    /**
     * 开启聊天(百度智能云)
     * @param isDeviceNotify
     * @param content
     */
    public void chatWithBodyBd(boolean isDeviceNotify, String content) {
        // Only one request may be in flight; a second call just tells the view and creates, saves
        // and sends nothing.
        if (mModel.isChatGpting()) {
            mView.isChatGpting();
            return;
        }

        long qid = mModel.createChatGptId();
        ChatGptDao questionChatGptDao = new ChatGptDao();
        questionChatGptDao.setQid(qid);
        questionChatGptDao.setCalendarTimeStamp(System.currentTimeMillis());
        questionChatGptDao.setCalendarTime(CalendarUtil.getCalendarAndTime3());
        questionChatGptDao.setSessionId(sessionId);
        questionChatGptDao.setQuestion(content);
        questionChatGptDao.setIsDeviceNotify(isDeviceNotify);
        // Kept in memory before sending so listener can find it by qid without a store lookup.
        daoTempList.add(questionChatGptDao);

        // 开启问答(百度)
        List<ChatGptDao> chatGptDaoList = mModel.queryChatGptDaoBySessionId(sessionId, 2);
        // The session history was read just above, before this save, so the new question is not
        // yet in the store when that history is read.
        saveChatGptDao(questionChatGptDao);
        mView.newQuestion(questionChatGptDao);
        // Every question shares the single listener below, which tells replies apart only by the
        // qid they carry.
        GptApiBaiDuUtils.chatWithBody(questionChatGptDao, chatGptDaoList, listener);
    }

    private final ChatResultListener listener = new ChatResultListener() {
        @Override
        public void onSuccess(ChatResult result) {
            // Stays -1 when the returned qid is not a number, so no record sent with a real qid
            // can match it.
            long qid = -1;
            try {
                qid = Long.parseLong(result.getQid());
            } catch (Exception e) {
            }

            ChatGptDao chatGptDao = getTempDao(qid);
            if (chatGptDao != null) {
                // A result with ended == 1 closes the record with reply state 2; any other value
                // leaves it open with state 1. Each callback replaces the prompt with the answer
                // text it carries, updating the view before the store.
                int replyState = 1;
                boolean isEnded = false;
                if (result.getEnded() == 1) {
                    isEnded = true;
                    replyState = 2;
                }
                chatGptDao.setIsEnded(isEnded);
                chatGptDao.setReplyState(replyState);
                chatGptDao.setPrompt(result.getData().getAnswer());
                mView.newQuestionResult(chatGptDao);
                saveChatGptDao(chatGptDao);
            }
        }

        @Override
        public void onFail(int code, String message) {
            UteLog.e(TAG, "onFail message = " + message);
            // Closes every unfinished record rather than only the one that failed, since the
            // failure callback carries no qid.
            setAnswerFinish();
        }
    };

    /**
     * 将语音文件转换为文字(百度智能云)
     * @param file
     */
    public void audio2TextByJsonBd(File file) {
        // Both overloads report to the same textListener.
        GptApiBaiDuUtils.audio2TextByJson(file, textListener);
    }

    /** The same for audio recorded on the watch (isDevice), whose failure is reported to it. */
    public void audio2TextByJsonBd(boolean isDevice, File file) {
        GptApiBaiDuUtils.audio2TextByJson(isDevice, file, textListener);
    }

    /**
     * On success, the first entry of the recognition result becomes the text and is passed with
     * state 1; on failure the error message is passed with state -1, and for audio from the device
     * status 6 is also sent to it.
     */
    private final Audio2TextListener textListener = new Audio2TextListener() {
        @Override
        public void onSuccess(boolean isDeviceNotify, Audio2TextResult result) {
            UteLog.e(TAG, "onSuccess 语音识别 message = " + result.getResult().get(0));
            mView.onRecordingResult(isDeviceNotify, result.getResult().get(0), 1);
        }

        @Override
        public void onFail(boolean isDeviceNotify, int code, String message) {
            mView.onRecordingResult(isDeviceNotify, message, -1);
            UteLog.e(TAG, "onFail message = " + message);
            if (isDeviceNotify) {
                setChatGptStatus(6);
            }
        }
    };


    /**
     * Decodes the watch's Opus voice bytes and forwards the decoder's state and message to the
     * view; this subscription is not passed to mCompositeDisposable.
     */
    public void byteDataToPcmFile(GptVoiceInfo gptVoiceInfo) {
        VoiceDecodeUtils.decode(gptVoiceInfo.getVoiceOpusData(), new BaseDisposableObserver<VoiceDecodeBean>() {
            @Override
            public void onNext(VoiceDecodeBean bean) {
                mView.byteDataToPcmFileResult(bean.getState(), bean.getMsg());
            }
        });
    }

    /**
     * Wraps the code in a ChatGptStatus and sends it through the model; the device's answer is
     * only logged.
     */
    public void setChatGptStatus(int status) {
        ChatGptStatus chatGptStatus = new ChatGptStatus();
        chatGptStatus.setStatus(status);
        UteLog.d(TAG, "setChatGptStatus 发送状态 status =" + status);
        mModel.setChatGptStatus(chatGptStatus, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptStatus result =" + result);
            }
        });
    }

    /**
     * Sends the recognized text to the device and follows up with status 7 when the send returns
     * true, otherwise status 6.
     */
    public void setChatGptVoiceContent(String msg) {
        ChatGptVoiceContent chatGptVoiceContent = new ChatGptVoiceContent();
        chatGptVoiceContent.setContent(msg);
        UteLog.d(TAG, "setChatGptStatus 语音结果 msg =" + msg);
        mModel.setChatGptVoiceContent(chatGptVoiceContent, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptVoiceContent result =" + result);
                if (result) {
                    setChatGptStatus(7);
                } else {
                    setChatGptStatus(6);
                }
            }
        });
    }

    /**
     * Sends the answer text, then status 10 whatever the send result was.
     */
    public void setChatGptAnswerContent(String answer) {
        ChatGptAnswerContent chatGptAnswerContent = new ChatGptAnswerContent();
        chatGptAnswerContent.setContent(answer);
        mModel.setChatGptAnswerContent(chatGptAnswerContent, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptAnswerContent result =" + result);
                setChatGptStatus(10);
            }
        });
    }


    /**
     * 同步chatGpt备忘录到设备
     */
    public void syncChatGptMemoToDevice() {
        // Does nothing while no device is connected.
        if (!mModel.isConnect()) {
            return;
        }
        List<ChatGptDao> chatGptNoteList = mModel.getNoteChatGptDao();

        // Two callbacks: the observer gets the overall result and the listener gets state and
        // progress updates, and all of them only log.
        mModel.syncChatGptMemoToDevice(chatGptNoteList, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("同步chatGpt备忘录  result = "+new Gson().toJson(result));
            }
        }, new ChatGptMemoSyncListener() {
            @Override
            public void onChatGptMemoSyncState(int state) {
                UteLog.d("onChatGptMemoSyncState  state = "+state);
            }

            @Override
            public void onChatGptMemoSyncProgress(int progress) {
                UteLog.d("onChatGptMemoSyncProgress  progress = "+progress);
            }
        });
    }
}

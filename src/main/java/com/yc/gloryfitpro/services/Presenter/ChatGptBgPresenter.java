/*
 * Runs the device-driven voice chat flow: opus audio from the device is decoded to a PCM file,
 * turned into text, echoed back to the device and, once accepted, stored as a pending question
 * that chatWithBodyBd sends to GptApiBaiDuUtils. Streamed answers come back through listener,
 * which updates the matching ChatGptDao record, pushes text and numeric status codes to the
 * device, and saves the record. Each save posts an EventBus event so the UI can refresh. A
 * main-thread Handler arms a 15 s timeout per question, and any answer or failure cancels it.
 * Records and the session id are set up in subscribe, which the constructor calls.
 */
package com.yc.gloryfitpro.services.Presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGpt;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.ChatGptBgModel;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatGptBgPresenter extends BasePresenter<ChatGptBgModel, ChatGPTView> {

    private final String TAG = "ChatGptBgPresenter--";
    /**
     * Question built from the latest accepted voice text; chatWithBodyBd refuses with status 10
     * while it is null or has an empty question.
     */
    private ChatGptDao daoTemp;
    /**
     * Every question created in setChatGptVoiceContent is appended here, so streamed chunks update
     * the same in-memory object and keep the flags set by earlier chunks.
     */
    private final List<ChatGptDao> daoTempList = new ArrayList<>();
    /**
     * Assigned in subscribe, stamped on each new question, and used to fetch that session's
     * history.
     */
    private long sessionId;
    /**
     * Fires 15000 ms after a question is sent.
     */
    private final int CHAT_GPT_TIMEOUT_MS = 15000;
    /**
     * What-code for timeout messages; removeChatTimeout clears every message with this code, so a
     * reply to any question cancels all pending timeouts.
     */
    private final int CHAT_GPT_TIMEOUT = 1109;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Acts only when the stored record still has replyState 0, meaning no answer chunk
            // arrived in time; the failure text goes to the device only if nothing was sent yet,
            // then the record is marked state 3 and sent.
            if (msg.what == CHAT_GPT_TIMEOUT) {
                if (msg.obj instanceof Long) {
                    long qid = (long) msg.obj;
                    ChatGptDao dao = mModel.queryChatGptDaoByGptId(qid);
                    if (dao != null && dao.getReplyState() == 0) {
                        if (!dao.getIsSendToDevice()) {
                            setChatGptAnswerFailedContent();
                        }
                        dao.setReplyState(3);
                        dao.setIsSendToDevice(true);
                        saveChatGptDao(dao);
                    }
                }
            }
        }
    };
    private final ChatResultListener listener = new ChatResultListener() {
        @Override
        public void onSuccess(ChatResult chatResult) {
            removeChatTimeout();
            // Stays -1 when the qid text does not parse as a number.
            long qid = -1;
            try {
                qid = Long.parseLong(chatResult.getQid());
            } catch (Exception ignored) {
            }
            ChatGptDao dao = getTempDao(qid);
            if (dao != null) {
                String answer = chatResult.getData().getAnswer();
                boolean isEnded = chatResult.getEnded() == 1;
                // replyState 1 while the answer is still streaming, 2 once the chunk says it
                // ended.
                int state = isEnded ? 2 : 1;
                dao.setIsEnded(isEnded);
                dao.setReplyState(state);
                dao.setPrompt(answer);
                // Partial answers: the first one over 128 chars is pushed once as a truncated
                // preview and sets the flag; shorter ones are pushed on every chunk without the
                // flag. Example: chunks of 60, 110 and 140 chars send 60, then 110, then 125 +
                // "...", and later partials stop.
                if (!dao.getIsSendToDevice() && !isEnded) {
                    if (answer.length() > 128) {
                        dao.setIsSendToDevice(true);
                        setChatGptAnswerContent(false, dao);
                    }
                }
                if (!dao.getIsSendToDevice() && !isEnded) {
                    setChatGptAnswerContent(false, dao);
                }
                // At the end, only for device-originated questions: if a preview already went out,
                // just status 10; otherwise the final text is sent with isEnd true and its
                // callback sends 10.
                if (dao.getIsDeviceNotify() && isEnded) {
                    if (dao.getIsSendToDevice()) {
                        setChatGptStatus(10);
                    } else {
                        dao.setIsSendToDevice(true);
                        setChatGptAnswerContent(true, dao);
                    }
                }
                saveChatGptDao(dao);
            } else {
                // No record for this qid, so status 10 is sent to end the device's wait.
                setChatGptStatus(10);
            }
        }

        @Override
        public void onFail(int code, String message) {
            UteLog.e(TAG, "onFail message = " + message);
            removeChatTimeout();
            setChatGptAnswerFailedContent();
            setAnswerFinish();
        }
    };
    private final Audio2TextListener textListener = new Audio2TextListener() {
        @Override
        public void onSuccess(boolean notifyDevice, Audio2TextResult audio2TextResult) {
            UteLog.e(TAG, "onSuccess 语音识别 message = " + audio2TextResult.getResult().get(0));
            setChatGptVoiceContent((audio2TextResult.getResult().get(0)));
        }

        @Override
        public void onFail(boolean notifyDevice, int errorCode, String error) {
            UteLog.e(TAG, "onFail message = " + error);
            if (notifyDevice)
                setChatGptStatus(6);
        }
    };

    /**
     * No view is passed; subscribe runs at once so the tip, cleanup and session id exist before
     * any other call.
     */
    public ChatGptBgPresenter(ChatGptBgModel mModel) {
        super(mModel, null);
        subscribe();
    }

    @Override
    public void subscribe() {
        // Order matters: the tip is inserted when the table is empty, then unfinished records are
        // closed, then a new session id is taken.
        setDefaultTips();
        setAnswerFinish();
        sessionId = mModel.createChatSessionId();
    }

    private void setAnswerFinish() {
        // Records the model reports as unfinished are marked ended; replyState becomes 2 only when
        // they have a prompt, so records with an empty prompt keep their state.
        List<ChatGptDao> daoList = mModel.queryNoFinishChatGptDao();
        if (daoList.size() > 0) {
            for (ChatGptDao dao : daoList) {
                dao.setIsEnded(true);
                if (!TextUtils.isEmpty(dao.getPrompt())) {
                    dao.setReplyState(2);
                }
            }
            mModel.saveChatGptDao(daoList);
        }
    }

    @Override
    public void unSubscribe() {
        // Only disposables are cleared; timeout messages already queued on the handler stay.
        mCompositeDisposable.clear();
    }

    private ChatGptDao getTempDao(long qid) {
        // Scans newest first, so the latest question with this qid wins; otherwise falls back to
        // the database record.
        for (int i = daoTempList.size() - 1; i >= 0; i--) {
            if (daoTempList.get(i).getQid() == qid)
                return daoTempList.get(i);
        }
        return mModel.queryChatGptDaoByGptId(qid);
    }

    private void saveChatGptDao(ChatGptDao dao) {
        mModel.saveChatGptDao(dao);
        UteLog.d("GPT - 发送更新 UI");
        // Every save posts code 0x00010001 so listeners can refresh.
        EventBus.getDefault().post(new EventBusChatGpt(0x00010001));
    }

    private void setDefaultTips() {
        // The helper tip is added only when no records exist, with role 2 and session id 0.
        if (mModel.getChatGptDaoCount() <= 0) {
            String prompt = StringUtil.getInstance().getStringResources(R.string.gpt_helper_tip);
            ChatGptDao dao = new ChatGptDao();
            dao.setRole(2);
            dao.setPrompt(prompt);
            dao.setQid(mModel.createChatGptId());
            dao.setCalendarTimeStamp(System.currentTimeMillis());
            dao.setCalendarTime(CalendarUtil.getCalendarAndTime3());
            dao.setSessionId(0);
            saveChatGptDao(dao);
        }
    }

    public void replyChatGptStatue() {
        if (mModel.isChatGpting()) {
            setChatGptStatus(11);
        }
    }

    /**
     * Needs a question accepted by setChatGptVoiceContent first. History is read before daoTemp is
     * saved, and the timeout is armed before the request starts.
     */
    public void chatWithBodyBd() {
        if (daoTemp == null || TextUtils.isEmpty(daoTemp.getQuestion())) {
            setChatGptStatus(10);
            return;
        }
        List<ChatGptDao> history = mModel.queryChatGptDaoBySessionId(sessionId, 2);
        saveChatGptDao(daoTemp);
        recordChatTimeout(daoTemp);
        GptApiBaiDuUtils.chatWithBody(daoTemp, history, listener);
    }


    private void recordChatTimeout(ChatGptDao dao) {
        Message message = handler.obtainMessage();
        message.what = CHAT_GPT_TIMEOUT;
        // The qid is boxed as a Long, which handleMessage checks with instanceof.
        message.obj = dao.getQid();
        handler.sendMessageDelayed(message, CHAT_GPT_TIMEOUT_MS);
    }

    private void removeChatTimeout() {
        UteLog.e(TAG, "removeChatTimeout 移除超时 ");
        if (handler.hasMessages(CHAT_GPT_TIMEOUT))
            handler.removeMessages(CHAT_GPT_TIMEOUT);
    }

    private void audio2TextByJsonBd(File file) {
        GptApiBaiDuUtils.audio2TextByJson(true, file, textListener);
    }


    /**
     * State 1 means msg is the PCM file path, which goes to speech recognition; state 2 sends
     * status 6; any other state is only logged.
     */
    private void byteDataToPcmFileResult(int state, String msg) {
        UteLog.d("语音转换结果 status = " + state + ",filePath = " + msg);
        if (state == 1) { // 成功
            audio2TextByJsonBd(new File(msg));
        } else if (state == 2) {  // 失败
            setChatGptStatus(6);
        }
    }

    public void byteDataToPcmFile(GptVoiceInfo gptVoiceInfo) {
        // Decodes asynchronously; each emitted result goes to byteDataToPcmFileResult.
        VoiceDecodeUtils.decode(gptVoiceInfo.getVoiceOpusData(), new BaseDisposableObserver<VoiceDecodeBean>() {
            @Override
            public void onNext(VoiceDecodeBean result) {
                byteDataToPcmFileResult(result.getState(), result.getMsg());
            }
        });
    }

    private void setChatGptStatus(int status) {
        ChatGptStatus chatGptStatus = new ChatGptStatus();
        chatGptStatus.setStatus(status);
        UteLog.e(TAG, "setChatGptStatus 发送状态 status =" + status);
        // The device write result is only logged.
        mModel.setChatGptStatus(chatGptStatus, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptStatus result =" + result);
            }
        });
    }

    private void setChatGptVoiceContent(String msg) {
        ChatGptVoiceContent chatGptVoiceContent = new ChatGptVoiceContent();
        chatGptVoiceContent.setContent(msg);
        UteLog.d(TAG, "setChatGptStatus 语音结果 msg =" + msg);
        mModel.setChatGptVoiceContent(chatGptVoiceContent, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.e(TAG, "setChatGptVoiceContent result =" + result);
                // If the device accepts the text, it is sent status 7 and a new unsaved question
                // is created; chatWithBodyBd saves it. If refused, status 6.
                if (result) {
                    setChatGptStatus(7);
                    daoTemp = new ChatGptDao();
                    long chatId = mModel.createChatGptId();
                    daoTemp.setQid(chatId);
                    daoTemp.setCalendarTimeStamp(System.currentTimeMillis());
                    daoTemp.setCalendarTime(CalendarUtil.getCalendarAndTime3());
                    daoTemp.setSessionId(sessionId);
                    daoTemp.setQuestion(msg);
                    daoTemp.setIsDeviceNotify(true);
                    daoTempList.add(daoTemp);
                } else {
                    setChatGptStatus(6);
                }
            }
        });
    }

    private String getSendMsg(String prompt) {
        // Caps device text at 128 chars: a 300-char prompt becomes its first 125 chars plus "..."
        // (128), while exactly 128 chars is sent unchanged.
        if (prompt.length() > 128) {
            prompt = prompt.substring(0, 125);
            prompt = prompt + "...";
            return prompt;
        }
        return prompt;
    }

    private void setChatGptAnswerContent(boolean isEnd, ChatGptDao dao) {
        ChatGptAnswerContent chatGptAnswerContent = new ChatGptAnswerContent();
        String sendValue = getSendMsg(dao.getPrompt());
        chatGptAnswerContent.setContent(sendValue);
        UteLog.i(TAG, "发送给固件的数据 sendValue =" + sendValue);
        mModel.setChatGptAnswerContent(chatGptAnswerContent, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptAnswerContent result =" + result);
                // Runs whatever the write result is; the record's own chatGptStatus makes status 9
                // go out at most once while streaming, and 10 at most once when ended.
                if (isEnd || dao.getIsEnded()) {
                    if (dao.getChatGptStatus() != 10) {
                        dao.setChatGptStatus(10);
                        setChatGptStatus(10);
                    }
                } else {
                    if (dao.getChatGptStatus() != 9) {
                        dao.setChatGptStatus(9);
                        setChatGptStatus(9);
                    }
                }
            }
        });
    }

    private void setChatGptAnswerFailedContent() {
        ChatGptAnswerContent chatGptAnswerContent = new ChatGptAnswerContent();
        // Sends the generic error string as the answer, and status 10 after the write.
        chatGptAnswerContent.setContent(StringUtil.getInstance().getStringResources(R.string.net_error_message_code_unknown));
        mModel.setChatGptAnswerContent(chatGptAnswerContent, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptAnswerContent result =" + result);
                setChatGptStatus(10);
            }
        });
    }
}

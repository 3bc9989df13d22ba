/*
 * Wraps the CtHelper SDK for speech recognition and chat. initApi sets up the helper. Live
 * microphone recognition goes through startRealTimeAsr and stopRealTimeAsr, and recorded files are
 * converted with audio2TextByJson. chatWithBody sends a question with up to three earlier
 * question-answer pairs. Text results are parsed with Gson into result classes and passed to the
 * app's listeners, with a parse failure or empty result reported as failure code 0. The two image
 * and style methods pass calls straight to the helper.
 */
package com.yc.gloryfitpro.utils.gptapi;

import android.content.Context;
import android.text.TextUtils;

import com.artillery.ctc.CtHelper;
import com.artillery.ctc.base.AsrModel;
import com.artillery.ctc.base.Audio2TextBody;
import com.artillery.ctc.base.ChatPictureRequestBody;
import com.artillery.ctc.base.ChatRequestBody;
import com.artillery.ctc.interfaces.IChatCallback;
import com.artillery.ctc.interfaces.IChatPictureCallback;
import com.artillery.ctc.interfaces.ISimpleCallback;
import com.artillery.ctc.stream.MicroRecordStream;
import com.artillery.ctc.uitls.Base64Utils;
import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.customview.home.RecordAsrButton;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextResult;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.gloryfitpro.utils.gptapi.error.GptErrorMsgUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GptApiBaiDuUtils {
    private static final String TAG = "GptApiBaiDuUtils";
    public static final String channelBd = "YOUR_CHANNEL_KEY";
    /**
     * This fixed address is passed to initMagicWithParams in place of a connected device's
     * address.
     */
    private static final String macTest = "ED:86:59:00:01:00";

    /**
     * Both callbacks only log. A success code of 0 is logged as the domestic build, and any other
     * code as the overseas build.
     */
    public static void initApi(Context context) {
        CtHelper.Companion.get().initMagicWithParams(context, macTest, channelBd, errorMsg -> {
                    UteLog.i(TAG, "CtHelper初始化 onErrorCall = " + errorMsg);
                    return null;
                }
                , code -> {
                    UteLog.i(TAG, "CtHelper初始化  onSuccess = " + code + (code == 0 ? " 国内版本" : " 海外版本"));
                    return null;
                });//初始化
    }

    /**
     * Each call creates a new microphone stream, whose start and close events are only logged. The
     * model's dev_pid is set to 1537, the same value audio2TextByJson uses.
     */
    public static void startRealTimeAsr(RecordAsrButton.OnFinishedRecordListener listener) {//开始识别
        MicroRecordStream microStream = new MicroRecordStream();

        microStream.onEventChange(() -> {
                    UteLog.d("invoke: 开始说话");
                    return null;
                },
                () -> {
                    UteLog.d("invoke: 实时音频流关闭");
                    return null;
                });
        AsrModel asrModel = new AsrModel();
        asrModel.dev_pid = 1537;
        CtHelper.Companion.get().setAsrModel(asrModel);
        CtHelper.Companion.get().startRealTimeAsr(microStream, new ISimpleCallback() {//开启识别
            @Override
            public void onSuccess(String result) {
                UteLog.d("startRealTimeAsr onSuccess: 实时结果 " + result);
                // A result that fails to parse is dropped, so the listener is not called. The
                // listener is also skipped when it is null or the text is empty.
                AsrRealTimeResult realTimeResult = null;
                try {
                    realTimeResult = new Gson().fromJson(result, AsrRealTimeResult.class);
                } catch (Exception e) {
                }
                if (listener != null && realTimeResult != null) {
                    if (!TextUtils.isEmpty(realTimeResult.getResult()))
                        listener.onSend(realTimeResult.getResult());
                }
            }
        });
    }

    public static void stopRealTimeAsr() {
        UteLog.d("stopRealTimeAsr : 关闭 ");
        CtHelper.Companion.get().stopRealTimeAsr();
    }

    /**
     * Same as the three-argument form with isDevice false.
     */
    public static void audio2TextByJson(File file, Audio2TextListener listener) {//文件转换成文字接口
        audio2TextByJson(false, file, listener);
    }

    /**
     * The whole file is Base64-encoded in memory. len is the original file length in bytes, not
     * the encoded length, and rate is fixed at 16000. isDevice is handed back in every callback so
     * the caller can tell where the audio came from.
     */
    public static void audio2TextByJson(boolean isDevice, File file, Audio2TextListener listener) {//文件转换成文字接口
        UteLog.e(TAG, "onFail Audio file = " + file.getPath());
        String encodeToString = Base64Utils.Companion.encodeToString(file);//音频数据base64编码

        Audio2TextBody audio2TextBody = new Audio2TextBody();
        audio2TextBody.speech = encodeToString;
        audio2TextBody.rate = 16000;
        audio2TextBody.len = file.length();
        audio2TextBody.dev_pid = 1537;
        CtHelper.Companion.get().audio2TextByJson(audio2TextBody, new IChatCallback() {
            @Override
            public void onFail(int code, String msg) {
                listener.onFail(isDevice, code, msg);
                UteLog.d(TAG, "onFail Audio code = " + code + " message = " + msg);
            }

            @Override
            public void onSuccess(String result) {
                UteLog.d(TAG, "onSuccess message = " + result);
                Audio2TextResult audio2TextResult = null;
                // A parse exception, a null object or an empty result list each reports onFail
                // with code 0 and the raw response text.
                try {
                    audio2TextResult = new Gson().fromJson(result, Audio2TextResult.class);
                } catch (Exception e) {
                    listener.onFail(isDevice, 0, result);
                    return;
                }
                if (audio2TextResult != null && audio2TextResult.getResult() != null && audio2TextResult.getResult().size() > 0) {
                    listener.onSuccess(isDevice, audio2TextResult);
                } else {
                    listener.onFail(isDevice, 0, result);
                }
            }
        });
    }

    /**
     * Sends the question with no earlier context.
     */
    public static void chatWithBody(ChatGptDao gptDao, ChatResultListener listener) {//chat 请求接口
        chatWithBody(gptDao, null, listener);
    }

    public static void chatWithBody(ChatGptDao gptDao, List<ChatGptDao> data, ChatResultListener listener) {//chat 请求接口
        UteLog.d(TAG, "chatWithBody dao = " + new Gson().toJson(gptDao));

        ChatRequestBody chatRequestBody = new ChatRequestBody();
        chatRequestBody.data = new ChatRequestBody.Data();
        chatRequestBody.data.prompt = gptDao.getQuestion();
        chatRequestBody.qid = String.valueOf(gptDao.getQid());
        // History is read in list order, and entries missing a question or answer are skipped.
        // Each kept entry adds a user message and then an assistant message, stopping at six.
        // Example: five entries where the second is empty use the first, third and fourth. If
        // nothing is kept, messages stays unset.
        if (data != null && data.size() > 0) {
            List<ChatRequestBody.Messages> messages = new ArrayList<>();
            for (ChatGptDao chatGptDao : data) {
                if (TextUtils.isEmpty(chatGptDao.getQuestion()) || TextUtils.isEmpty(chatGptDao.getPrompt()))
                    continue;
                ChatRequestBody.Messages messagesA = new ChatRequestBody.Messages("user", chatGptDao.getQuestion());
                ChatRequestBody.Messages messagesB = new ChatRequestBody.Messages("assistant", chatGptDao.getPrompt());
                messages.add(messagesA);
                messages.add(messagesB);
                if (messages.size() >= 6)//最多取3组问答
                    break;
            }
            if (messages.size() > 0) {
                chatRequestBody.data.messages = messages;
                UteLog.d(TAG, "chatWithBody 提交的上下文 = " + new Gson().toJson(messages));
            }
        }
        CtHelper.Companion.get().chatWithBody(chatRequestBody, new IChatCallback() {
            @Override
            public void onFail(int code, String msg) {
                // The listener gets the text from GptErrorMsgUtils for the code. The SDK's own
                // message is only logged.
                listener.onFail(code, GptErrorMsgUtils.getMessageByCode(code));
                UteLog.d(TAG, "onFail code = " + code + " message = " + msg);
            }

            @Override
            public void onSuccess(String result) {
                UteLog.d(TAG, "chatWithBody onSuccess message = " + result);
                ChatResult chatResult = null;
                try {
                    // As with audio, a parse exception or a reply without data reports onFail with
                    // code 0 and the raw text.
                    chatResult = new Gson().fromJson(result, ChatResult.class);
                } catch (Exception e) {
                    listener.onFail(0, result);
                    return;
                }
                if (chatResult != null && chatResult.getData() != null) {
                    listener.onSuccess(chatResult);
                } else {
                    listener.onFail(0, result);
                }
            }
        });
    }

    /**
     * Passes the request and callback straight to CtHelper.
     */
    public static void aiImageWithBodyV3Overseas(ChatPictureRequestBody requestBody, IChatPictureCallback callback) {
        CtHelper.Companion.get().aiImageWithBodyV3Overseas(requestBody, callback);
    }

    /**
     * Passes type and callback straight to CtHelper's aiStyleOverseas.
     */
    public static void getAIWatchStyleOverseas(int type, ISimpleCallback callback) {
        CtHelper.Companion.get().aiStyleOverseas(type, callback);
    }
}

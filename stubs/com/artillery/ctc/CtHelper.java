/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.artillery.ctc.base.AsrModel;
import com.artillery.ctc.base.Audio2TextBody;
import com.artillery.ctc.base.ChatPictureRequestBody;
import com.artillery.ctc.base.ChatRequestBody;
import com.artillery.ctc.interfaces.IChatCallback;
import com.artillery.ctc.interfaces.IChatPictureCallback;
import com.artillery.ctc.interfaces.ISimpleCallback;
import com.artillery.ctc.stream.MicroRecordStream;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The cloud client. With no service to reach, a chat is answered at once, in the service's reply
 * form ({"qid", "ended": 1, "data": {"answer"}}), by a text saying so; speech recognition and image
 * generation fail with code 503. Callbacks come on the main thread.
 */
public class CtHelper {
    public static final int CODE_UNAVAILABLE = 503;
    public static final Companion Companion = new Companion();
    private static CtHelper instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AsrModel asrModel;
    private MicroRecordStream realTimeStream;

    public static final class Companion {
        public synchronized CtHelper get() {
            if (instance == null) {
                instance = new CtHelper();
            }
            return instance;
        }
    }

    public void initMagicWithParams(Context context, String mac, String channel, Function1<String, Unit> onError, Function1<Integer, Unit> onSuccess) {
        mainHandler.post(() -> onSuccess.invoke(1));
    }

    public void setAsrModel(AsrModel asrModel) {
        this.asrModel = asrModel;
    }

    public void startRealTimeAsr(MicroRecordStream stream, ISimpleCallback callback) {
        realTimeStream = stream;
    }

    public void stopRealTimeAsr() {
        if (realTimeStream != null) {
            realTimeStream.close();
            realTimeStream = null;
        }
    }

    public void audio2TextByJson(Audio2TextBody body, IChatCallback callback) {
        mainHandler.post(() -> callback.onFail(CODE_UNAVAILABLE, "speech recognition service unavailable"));
    }

    public void chatWithBody(ChatRequestBody body, IChatCallback callback) {
        String prompt = body.data == null ? "" : body.data.prompt;
        JsonObject data = new JsonObject();
        data.addProperty("answer", "The AI service is not available in this build. Your question was: " + prompt);
        JsonObject reply = new JsonObject();
        reply.addProperty("qid", body.qid);
        reply.addProperty("ended", 1);
        reply.add("data", data);
        mainHandler.post(() -> callback.onSuccess(reply.toString()));
    }

    public void aiImageWithBodyV3Overseas(ChatPictureRequestBody body, IChatPictureCallback callback) {
        mainHandler.post(() -> callback.onFail(CODE_UNAVAILABLE, "image service unavailable"));
    }

    /** No styles without the service: an empty list. */
    public void aiStyleOverseas(int type, ISimpleCallback callback) {
        mainHandler.post(() -> callback.onSuccess("[]"));
    }
}

/*
 * Sends ChatGPT answers (sub 0x01), state (0x02), voice text (0x03) and memos (0x04) to the watch
 * as JSON through DeviceRequest.setBean, and each send blocks until the watch acks it. Memos go as
 * one request each, in list order, so the listener can follow the sync.
 */
package command;

import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import java.util.List;

/**
 * ChatGPT state, answers, voice text and memos for the watch, under DeviceRequest.HEAD_CHAT_GPT.
 */
public class ChatGptCommand {

    /**
     * State codes given to onChatGptMemoSyncState after a memo sync.
     */
    public static final int SYNC_SUCCESS = 1;
    public static final int SYNC_FAIL = 2;

    private static ChatGptCommand instance;

    public static synchronized ChatGptCommand getInstance() {
        if (instance == null) {
            instance = new ChatGptCommand();
        }
        return instance;
    }

    public Response<?> sendChatGptAnswer(ChatGptAnswerContent content) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_CHAT_GPT, 0x01, content);
    }

    public Response<?> sendChatGptStatus(ChatGptStatus status) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_CHAT_GPT, 0x02, status);
    }

    public Response<?> sendChatGptVoice(ChatGptVoiceContent content) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_CHAT_GPT, 0x03, content);
    }

    /**
     * Sends the memos one by one; the listener hears the share sent after each and the outcome.
     */
    public Response<?> sendChatGptMemos(List<ChatGptMemoInfo> memos, ChatGptMemoSyncListener listener) {
        // Starts as success, so an empty list sends nothing and still ends in SYNC_SUCCESS.
        Response<?> response = new Response<>(Response.SUCCESS);
        // Stops after the first memo the watch does not ack; the later memos are not sent, and
        // that memo's code is returned.
        for (int i = 0; i < memos.size() && response.getErrorCode() == Response.SUCCESS; i++) {
            response = DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_CHAT_GPT, 0x04, memos.get(i));
            if (listener != null && response.getErrorCode() == Response.SUCCESS) {
                // Integer share of memos done: with three memos the listener hears 33, 66, then
                // 100.
                listener.onChatGptMemoSyncProgress((i + 1) * 100 / memos.size());
            }
        }
        if (listener != null) {
            listener.onChatGptMemoSyncState(response.getErrorCode() == Response.SUCCESS ? SYNC_SUCCESS : SYNC_FAIL);
        }
        return response;
    }
}

/*
 * Sends the AI watch-face state (sub 0x01) and voice text (sub 0x02) to the watch as JSON through
 * DeviceRequest.setBean. Each call blocks for the watch's ack of the end packet, and the code
 * stays 408 if none came.
 */
package command;

import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;

/**
 * AI watch-face state and voice text for the watch, under DeviceRequest.HEAD_AI_WATCH.
 */
public class AiWatchCommand {

    private static AiWatchCommand instance;

    public static synchronized AiWatchCommand getInstance() {
        if (instance == null) {
            instance = new AiWatchCommand();
        }
        return instance;
    }

    public Response<?> sendAiWatchStatus(AIWatchStatus status) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_AI_WATCH, 0x01, status);
    }

    public Response<?> sendAiWatchVoice(AIWatchVoiceContent content) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_AI_WATCH, 0x02, content);
    }
}

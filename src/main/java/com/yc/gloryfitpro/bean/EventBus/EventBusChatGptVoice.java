package com.yc.gloryfitpro.bean.EventBus;

import com.yc.nadalsdk.bean.GptVoiceInfo;

/** Voice data of a ChatGPT question from the watch (type 1 carries the recording). */
public class EventBusChatGptVoice {
    private final int eventType;
    private final GptVoiceInfo gptVoiceInfo;

    public EventBusChatGptVoice(int eventType, GptVoiceInfo gptVoiceInfo) {
        this.eventType = eventType;
        this.gptVoiceInfo = gptVoiceInfo;
    }

    public int getEventType() {
        return eventType;
    }

    public GptVoiceInfo getGptVoiceInfo() {
        return gptVoiceInfo;
    }
}

package com.yc.gloryfitpro.bean.EventBus;

/** A ChatGPT request or state from the watch (type 1 opens the chat, 2 to 4 and 8 are chat states). */
public class EventBusChatGpt {
    private final int eventType;

    public EventBusChatGpt(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

package com.yc.gloryfitpro.bean.EventBus;

/** State of the AI watch face generation. */
public class EventBusAIWatchStatus {
    private final int eventType;

    public EventBusAIWatchStatus(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

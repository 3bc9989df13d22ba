package com.yc.gloryfitpro.bean.EventBus;

/** A watch face change (type 1 reloads the current watch face picture). */
public class EventBusWatchFace {
    private final int eventType;

    public EventBusWatchFace(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

package com.yc.gloryfitpro.bean.EventBus;

/** A shortcut switch of the watch (the shortcut's bit as event type) turned on (1) or off (0). */
public class EventBusShortcut {
    private final int eventType;
    private final int value;

    public EventBusShortcut(int eventType, int value) {
        this.eventType = eventType;
        this.value = value;
    }

    public int getEventType() {
        return eventType;
    }

    public int getValue() {
        return value;
    }
}

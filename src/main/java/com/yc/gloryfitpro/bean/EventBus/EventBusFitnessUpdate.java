package com.yc.gloryfitpro.bean.EventBus;

/** The watch announced new health data (event type 1) of one data kind ({@link #getType()}). */
public class EventBusFitnessUpdate {
    private final int eventType;
    private final int type;

    public EventBusFitnessUpdate(int eventType, int type) {
        this.eventType = eventType;
        this.type = type;
    }

    public int getEventType() {
        return eventType;
    }

    public int getType() {
        return type;
    }
}

package com.yc.gloryfitpro.bean.EventBus;

/** Asks the main screen to act on the weekly report; type 1 opens the device tab. */
public class EventBusWeekly {
    private final int eventType;

    public EventBusWeekly(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

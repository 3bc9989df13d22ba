package com.yc.gloryfitpro.bean.EventBus;

/** A workout change: type 1 new sport history stored, type 2 the workout list changed. */
public class EventBusWorkout {
    private final int eventType;

    public EventBusWorkout(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

/*
 * Only a type code, fixed at construction, travels with it; the chosen unit does not.
 */
package com.yc.gloryfitpro.bean.EventBus;

/** The distance unit changed (type 1). */
public class EventBusDistanceUnit {
    private final int eventType;

    public EventBusDistanceUnit(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

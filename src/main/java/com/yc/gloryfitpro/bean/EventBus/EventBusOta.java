/*
 * Immutable event with a single type code; no progress or result value travels with it.
 */
package com.yc.gloryfitpro.bean.EventBus;

/** Firmware update state (1 started, 0 ended). */
public class EventBusOta {
    private final int eventType;

    public EventBusOta(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

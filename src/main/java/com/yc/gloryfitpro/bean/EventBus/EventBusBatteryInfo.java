/*
 * Immutable event; it carries only a type code fixed at construction and no battery value.
 */
package com.yc.gloryfitpro.bean.EventBus;

/** The watch's battery info changed. */
public class EventBusBatteryInfo {
    private final int eventType;

    public EventBusBatteryInfo(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

package com.yc.gloryfitpro.bean.EventBus;

/** The watch's connection state as MainService reports it (0 disconnected, 1 connecting, 2 connected, 3 Bluetooth off). */
public class EventBusConnectStatus {
    private final int eventType;

    public EventBusConnectStatus(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

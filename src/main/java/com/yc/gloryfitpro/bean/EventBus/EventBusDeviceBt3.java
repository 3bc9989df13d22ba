package com.yc.gloryfitpro.bean.EventBus;

/** Classic Bluetooth (BT 3.0) pairing and headset states of the watch (4 to 8). */
public class EventBusDeviceBt3 {
    private final int eventType;

    public EventBusDeviceBt3(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

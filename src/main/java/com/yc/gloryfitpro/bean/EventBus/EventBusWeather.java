package com.yc.gloryfitpro.bean.EventBus;

/** New weather is wanted or stored (type 1). */
public class EventBusWeather {
    private final int eventType;

    public EventBusWeather(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

package com.yc.gloryfitpro.bean.EventBus;

/**
 * A health setting the watch reported, with its notify type as event type (e.g. 623 continuous
 * heart rate switch, 618 its interval, 616/617 high/low reminders, 620/624 stress interval and
 * switch): a switch, a value, or both.
 */
public class EventBusNotifyHealthSetting {
    private final int eventType;
    private boolean enable;
    private int intValue;

    public EventBusNotifyHealthSetting(int eventType, boolean enable) {
        this.eventType = eventType;
        this.enable = enable;
    }

    public EventBusNotifyHealthSetting(int eventType, int intValue) {
        this.eventType = eventType;
        this.intValue = intValue;
    }

    public EventBusNotifyHealthSetting(int eventType, boolean enable, int intValue) {
        this.eventType = eventType;
        this.enable = enable;
        this.intValue = intValue;
    }

    public int getEventType() {
        return eventType;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getIntValue() {
        return intValue;
    }
}

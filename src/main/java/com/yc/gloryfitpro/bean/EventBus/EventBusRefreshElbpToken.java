package com.yc.gloryfitpro.bean.EventBus;

/** Asks the main screen to refresh the El-BP token or to activate the El-BP algorithm. */
public class EventBusRefreshElbpToken {
    public static final int ELBP_EVENT_TYPE_REFRESH = 1;
    public static final int ELBP_EVENT_TYPE_ACTIVE = 2;

    public int type;

    public EventBusRefreshElbpToken(int type) {
        this.type = type;
    }
}

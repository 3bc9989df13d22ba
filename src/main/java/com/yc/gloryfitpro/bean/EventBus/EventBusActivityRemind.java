/*
 * Immutable event that pairs a type code with the sedentary reminder record it is about; both
 * values are fixed in the constructor and only read afterwards.
 */
package com.yc.gloryfitpro.bean.EventBus;

import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;

/** The watch reported its sedentary reminder settings (type 1). */
public class EventBusActivityRemind {
    private final int eventType;
    /**
     * The constructor does not check it, so it can be null.
     */
    private final SitReminderInfoDao sitReminderInfoDao;

    public EventBusActivityRemind(int eventType, SitReminderInfoDao sitReminderInfoDao) {
        this.eventType = eventType;
        this.sitReminderInfoDao = sitReminderInfoDao;
    }

    public int getEventType() {
        return eventType;
    }

    public SitReminderInfoDao getSitReminderInfoDao() {
        return sitReminderInfoDao;
    }
}

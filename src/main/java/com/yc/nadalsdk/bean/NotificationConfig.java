/*
 * Holds two independent boolean switches, both false until set. The getters use the get prefix
 * rather than is, so callers read them as getIncomingEnable and getNotificationEnable.
 */
package com.yc.nadalsdk.bean;

public class NotificationConfig {
    private boolean incomingEnable;
    private boolean notificationEnable;

    public boolean getIncomingEnable() {
        return incomingEnable;
    }

    public void setIncomingEnable(boolean incomingEnable) {
        this.incomingEnable = incomingEnable;
    }

    public boolean getNotificationEnable() {
        return notificationEnable;
    }

    public void setNotificationEnable(boolean notificationEnable) {
        this.notificationEnable = notificationEnable;
    }
}

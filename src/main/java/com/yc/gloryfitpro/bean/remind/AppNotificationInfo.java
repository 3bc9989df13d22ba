/*
 * Immutable snapshot of one phone notification. The constructor sets all seven values once and the
 * getters only read them, so a changed notification needs a new instance.
 */
package com.yc.gloryfitpro.bean.remind;

/**
 * A notification posted on the phone, as StatusbarMsgNotificationListener reads it from the status
 * bar, on its way to the watch.
 */
public class AppNotificationInfo {
    private String packageName;
    private int priority;
    private int number;
    private String channelId;
    private String tickerText;
    private String title;
    private String text;

    /**
     * Stores each argument as passed and checks none of them, so any of the strings may be null.
     */
    public AppNotificationInfo(String packageName, int priority, int number, String channelId,
                               String tickerText, String title, String text) {
        this.packageName = packageName;
        this.priority = priority;
        this.number = number;
        this.channelId = channelId;
        this.tickerText = tickerText;
        this.title = title;
        this.text = text;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPriority() {
        return priority;
    }

    public int getNumber() {
        return number;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTickerText() {
        return tickerText;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}

/*
 * Carries one message notification: six strings (app name, contact, content, phone number, source
 * package and title), an int id, an int type and a boolean vibrate. Each field has a getter and
 * setter that store and return the value unchanged. The string fields therefore stay null until
 * set, and nothing trims or validates them.
 */
package com.yc.nadalsdk.bean;

public class MessageInfo {
    private String appName;
    private String contact;
    private String content;
    /**
     * id and type are plain ints with no range check. An unset id reads back as zero.
     */
    private int id;
    private String phoneNumber;
    private String sourcePackage;
    private String title;
    private int type;
    private boolean vibrate;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSourcePackage() {
        return sourcePackage;
    }

    public void setSourcePackage(String sourcePackage) {
        this.sourcePackage = sourcePackage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }
}

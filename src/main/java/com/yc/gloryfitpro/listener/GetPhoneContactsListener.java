package com.yc.gloryfitpro.listener;

/** Told how far reading the phone's contacts has got (0-100). */
public interface GetPhoneContactsListener {
    void onGetContacts(int progress);
}

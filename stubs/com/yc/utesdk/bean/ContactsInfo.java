/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** One contact for an RK watch: name and phone number. */
public class ContactsInfo {
    private final String name;
    private final String phone;

    public ContactsInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}

package com.yc.gloryfitpro.listener;

import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;

import java.util.List;

/** Told when the contacts chosen for the watch change, or when one more would pass the cap. */
public interface ContactsSelectListener {
    void onContactSelect(List<ContactsInfoDao> list);

    void onContactSelectUpperLimit();
}

package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;

import java.util.List;

/** The contacts screen: told the phone's contacts once they are read. */
public interface ContactsView {
    void getPhoneAllContactsResult(List<ContactsInfoDao> list);

    void showLoading();

    void dismissLoading();
}

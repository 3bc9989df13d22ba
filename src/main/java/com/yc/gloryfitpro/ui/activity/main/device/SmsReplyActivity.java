package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;

import java.util.ArrayList;
import java.util.List;

/** The quick SMS replies stored for the watch, which the service sends to it. */
public class SmsReplyActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.sms_quick_reply;
    }

    @Override
    protected void init() {
        List<String> list = new ArrayList<>();
        for (SmsReplyInfoDao dao : GreenDaoHelper.getInstance().querySmsReplyInfoDao()) {
            list.add(dao.getContent());
        }
        setRows(list, getString(R.string.sms_reply_none));
    }
}

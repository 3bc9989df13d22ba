package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.Collections;

/**
 * The SMS reminder: one switch, kept in SPDao, that the device tab shows as open or not. Switching
 * it on asks for the permissions to receive SMS and to send the watch's quick replies.
 */
public class SmsRemindActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.sms_reminder;
    }

    @Override
    protected int getRowLayout() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @Override
    protected void init() {
        listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_MULTIPLE);
        setRows(Collections.singletonList(getString(R.string.sms_remind_switch)), null);
        listView.setItemChecked(0, SPDao.getInstance().getSmsRemindSwitch());
    }

    @Override
    protected void onRowClick(int position) {
        SPDao.getInstance().setSmsRemindSwitch(listView.isItemChecked(0));
        if (listView.isItemChecked(0)) {
            new RxPermissions(this).request(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS).subscribe();
        }
    }
}

package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.content.Intent;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.Arrays;

/**
 * The call reminder: the reminder switch and the delayed reminder switch, kept in SPDao; the device
 * tab shows the first as open or not. Switching the reminder on asks for the phone state, call log
 * and answer-call permissions, then has MainService listen to the phone's calls.
 */
public class CallRemindActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.call_reminder;
    }

    @Override
    protected int getRowLayout() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @Override
    protected void init() {
        listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_MULTIPLE);
        setRows(Arrays.asList(getString(R.string.call_remind_switch), getString(R.string.call_delay_reminder)), null);
        listView.setItemChecked(0, SPDao.getInstance().getCallRemindSwitch());
        listView.setItemChecked(1, SPDao.getInstance().getCallDelayRemindSwitch());
    }

    @Override
    protected void onRowClick(int position) {
        if (position == 0) {
            SPDao.getInstance().setCallRemindSwitch(listView.isItemChecked(0));
            if (listView.isItemChecked(0)) {
                new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.ANSWER_PHONE_CALLS).subscribe(granted -> {
                    if (granted) {
                        sendBroadcast(new Intent("register_phone_state_listener_action_Once Fit").setPackage(getPackageName()));
                    }
                });
            }
        } else {
            SPDao.getInstance().setCallDelayRemindSwitch(listView.isItemChecked(1));
        }
    }
}

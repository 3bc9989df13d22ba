/*
 * Shows two rows in a multiple-choice list: the unit settings and the find phone switch. Row 1
 * starts from the stored find phone flag. A click on it stores the new state and sends it to the
 * watch on an IO thread, through the RK connection or the general client depending on
 * DevicePlatform. Row 0 only opens UnitSetActivity.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRkImpl;
import com.yc.nadalsdk.ble.open.UteBleClient;

import java.util.Arrays;

import io.reactivex.schedulers.Schedulers;

/**
 * The watch's general settings: units and time format, and the find phone switch, kept in SPDao
 * and sent to the watch.
 */
public class GeneralSettingActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.device_setting;
    }

    @Override
    protected int getRowLayout() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @Override
    protected void init() {
        listView.setChoiceMode(android.widget.ListView.CHOICE_MODE_MULTIPLE);
        setRows(Arrays.asList(getString(R.string.mine_unit_settings), getString(R.string.find_phone)), null);
        listView.setItemChecked(1, SPDao.getInstance().getFindPhoneSwitch());
    }

    @Override
    protected void onRowClick(int position) {
        if (position == 1) {
            // In multiple-choice mode the ListView has already toggled the row when the click
            // arrives, so its checked state is the new value.
            boolean open = listView.isItemChecked(1);
            SPDao.getInstance().setFindPhoneSwitch(open);
            // The watch call runs off the main thread; `open` is captured before the hop, so later
            // clicks do not change what this task sends.
            Schedulers.io().scheduleDirect(() -> {
                if (DevicePlatform.getInstance().isRKPlatform()) {
                    UteBleConnectionRkImpl.getInstance().openDeviceFindPhone(open);
                } else {
                    UteBleClient.getUteBleClient().getUteBleConnection().sendFindPhoneSwitchStatus(open);
                }
            });
            return;
        }
        // Only row 0 reaches this point, and it is a link rather than a switch, so the tick the
        // click just set is cleared before the unit settings open.
        listView.setItemChecked(0, false);
        startActivity(new Intent(this, UnitSetActivity.class));
    }
}

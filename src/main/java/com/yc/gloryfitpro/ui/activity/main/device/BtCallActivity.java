package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.yc.gloryfitpro.R;

import java.util.Collections;

/** Bluetooth calls: the watch's call audio pairs in the phone's Bluetooth settings. */
public class BtCallActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.bt_call;
    }

    @Override
    protected void init() {
        setRows(Collections.singletonList(getString(R.string.bt_call_pair)), null);
    }

    @Override
    protected void onRowClick(int position) {
        try {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

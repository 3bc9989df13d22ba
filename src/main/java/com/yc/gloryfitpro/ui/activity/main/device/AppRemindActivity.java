package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.yc.gloryfitpro.R;

import java.util.Collections;

/** App reminders: app notifications reach the watch once notification access is granted. */
public class AppRemindActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.app_reminder;
    }

    @Override
    protected void init() {
        setRows(Collections.singletonList(getString(R.string.app_remind_access)), null);
    }

    @Override
    protected void onRowClick(int position) {
        try {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * A two-row menu that opens the stress auto-test and the 24-hour heart rate settings; it keeps no
 * state of its own.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;

import com.yc.gloryfitpro.R;

import java.util.Arrays;

/** The health monitoring settings: opens the stress and the 24-hour heart rate settings. */
public class HealthMonitorSettingActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.health_monitoring;
    }

    @Override
    protected void init() {
        setRows(Arrays.asList(getString(R.string.pressure_auto_test), getString(R.string.rate_24_hour)), null);
    }

    @Override
    protected void onRowClick(int position) {
        // Row 0 opens PressureSettingsActivity; any other position opens
        // Rate24HourSettingActivity.
        startActivity(new Intent(this, position == 0 ? PressureSettingsActivity.class : Rate24HourSettingActivity.class));
    }
}

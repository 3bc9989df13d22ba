package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;

import com.yc.gloryfitpro.R;

import java.util.Collections;

/** The watch's general settings: units and time format. */
public class GeneralSettingActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.device_setting;
    }

    @Override
    protected void init() {
        setRows(Collections.singletonList(getString(R.string.mine_unit_settings)), null);
    }

    @Override
    protected void onRowClick(int position) {
        startActivity(new Intent(this, UnitSetActivity.class));
    }
}

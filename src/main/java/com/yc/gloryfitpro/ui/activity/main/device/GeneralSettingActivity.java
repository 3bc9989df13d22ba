package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;

/** Opened from the device tab; shows its title. */
public class GeneralSettingActivity extends DeviceSettingScreen {
    @Override
    protected int titleRes() {
        return R.string.device_setting;
    }
}

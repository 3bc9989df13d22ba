package com.yc.gloryfitpro.ui.activity.scan;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.main.device.DeviceSettingScreen;

/** Opened from the device tab; shows its title. */
public class SearchDeviceActivity extends DeviceSettingScreen {
    @Override
    protected int titleRes() {
        return R.string.search_device;
    }
}

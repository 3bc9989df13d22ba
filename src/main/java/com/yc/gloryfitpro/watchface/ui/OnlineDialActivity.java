package com.yc.gloryfitpro.watchface.ui;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.main.device.DeviceSettingScreen;

/** The online dial shop, opened from the device tab's dials; shows its title. */
public class OnlineDialActivity extends DeviceSettingScreen {
    @Override
    protected int titleRes() {
        return R.string.online_dial;
    }
}

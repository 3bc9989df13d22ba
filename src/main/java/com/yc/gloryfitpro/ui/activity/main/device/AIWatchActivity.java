package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;

/** Opened from the device tab; shows its title. */
public class AIWatchActivity extends DeviceSettingScreen {
    @Override
    protected int titleRes() {
        return R.string.ai_watch_title_text;
    }
}

package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;

/** Opened from the device tab; shows its title. */
public class SmsReplyActivity extends DeviceSettingScreen {
    @Override
    protected int titleRes() {
        return R.string.sms_quick_reply;
    }
}

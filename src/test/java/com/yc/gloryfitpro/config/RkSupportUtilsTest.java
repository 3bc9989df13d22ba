package com.yc.gloryfitpro.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.dao.SPDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feature gates for the platform of the bound watch, as stored when it was chosen: an RK
 * watch that reports no function bits and no shortcuts, against a JX watch.
 */
@RunWith(RobolectricTestRunner.class)
public class RkSupportUtilsTest {

    @Test
    public void rkWatchWithoutFunctionBitsGetsOnlyTheInAppSettings() {
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_RK);

        // Screen time and the 12-hour setting stay in the app while the watch has no shortcut.
        assertTrue(RkSupportUtils.isSupScreenTimeSetting());
        assertTrue(RkSupportUtils.isSupHoursSetting());
        assertFalse(RkSupportUtils.isSupNotDisturb());
        assertFalse(RkSupportUtils.isSupAlarmClock());
        assertFalse(RkSupportUtils.isSupRkGoldSetting());
        assertFalse(RkSupportUtils.isSupSos());
    }

    @Test
    public void jxWatchGetsTheSettingsWithoutRkBits() {
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);

        assertTrue(RkSupportUtils.isSupAlarmClock());
        assertTrue(RkSupportUtils.isSupSos());
        assertTrue(RkSupportUtils.isSupRkGoldSetting());
        assertFalse(RkSupportUtils.isSupSitLunchNotDisturb());
    }
}

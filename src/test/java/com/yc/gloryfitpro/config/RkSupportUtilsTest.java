package com.yc.gloryfitpro.config;

import static host.MainLooper.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.nadalsdk.ble.open.DeviceModeJX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import internal.ConnectionManager;
import watch.StandInWatch;
import watch.WatchInRange;

/**
 * The feature gates for the platform of the bound watch, as stored when it was chosen: an RK
 * watch that reports no function bits and no shortcuts, against a JX watch, and the feature words a
 * JX watch gives when it connects.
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
    public void featureWordsTheWatchGivesAtConnectOpenItsFeatures() throws InterruptedException {
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        Context context = RuntimeEnvironment.getApplication();
        StandInWatch watch = WatchInRange.put(context);
        watch.setFeatures(0, 32768 | 262144 | 524288 | 1048576 | 2097152);
        assertFalse(RkSupportUtils.isSupWorldClock());
        try {
            ConnectionManager.Holder.getInstance().connect(context, StandInWatch.ADDRESS);
            waitFor("the watch connects", 10_000, () -> ConnectionManager.Holder.getInstance().isConnected());

            assertTrue(RkSupportUtils.isSupWorldClock());
            assertTrue(RkSupportUtils.isSupJxSmGame());
            assertTrue(RkSupportUtils.isSupChatGpt());
            assertTrue(RkSupportUtils.isSupJxBp());
            assertTrue(RkSupportUtils.isSupMoodFun());
        } finally {
            ConnectionManager.Holder.getInstance().disconnect();
            DeviceModeJX.setFunction(0, 0);
        }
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

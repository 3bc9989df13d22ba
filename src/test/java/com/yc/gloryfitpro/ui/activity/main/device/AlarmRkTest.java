/*
 * Runs the alarm flow for a watch whose saved platform is RK. The add screen stores one alarm and
 * returns result code 103. The list screen, given that result, sends its alarms through
 * UteBleClient's connection. The test polls that connection's query for setDeviceAlarmClock until
 * it returns a value, then expects a list of one alarm.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.utesdk.ble.open.UteBleClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * An alarm set on the alarm screen of an RK watch: AlarmAddActivity stores it and returns 103,
 * and AlarmActivity sends the list through the program's UteBleConnectionRk to the RK SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRkTest {

    @Test
    public void savedAlarmReachesTheRkWatch() throws Exception {
        // Set before the list screen is built, so the screen takes the RK path.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_RK);
        ActivityController<AlarmActivity> list = Robolectric.buildActivity(AlarmActivity.class).setup();
        list.get().findViewById(R.id.iv_alarm_add).performClick();
        Intent addIntent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AlarmAddActivity.class.getName(), addIntent.getComponent().getClassName());

        AlarmAddActivity add = Robolectric.buildActivity(AlarmAddActivity.class, addIntent).setup().get();
        add.findViewById(R.id.alarm_edit_gou).performClick();
        // 103 is the code the list screen acts on; it is passed back to the list unchanged below.
        assertEquals(103, shadowOf(add).getResultCode());
        assertEquals(1, GreenDaoHelper.getInstance().queryAlarmDao(1).size());

        shadowOf(list.get()).receiveResult(addIntent, 103, null);
        Object sent = null;
        // Up to 50 tries of 20 ms, about one second in all, idling the main looper each time,
        // because the send happens away from the test's own steps.
        for (int i = 0; i < 50 && sent == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            sent = UteBleClient.getUteBleClient().getUteBleConnection().query("setDeviceAlarmClock");
        }
        assertEquals(1, ((List<?>) sent).size());
    }
}

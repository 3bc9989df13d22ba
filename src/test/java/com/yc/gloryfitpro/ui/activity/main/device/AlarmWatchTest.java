package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.nadalsdk.listener.BleConnectStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import internal.ConnectionManager;
import watch.StandInWatch;
import watch.WatchInRange;

/**
 * With the stand-in watch connected (its state fanned out by DeviceListenerManager), an alarm set
 * on the alarm screen goes to the watch as a frame, and the watch's answer shows as saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmWatchTest {

    @Test
    public void alarmReachesTheWatchAndItsAnswerComesBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInWatch watch = WatchInRange.put(context);
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        DeviceListenerManager.getInstance().registerDeviceStateListener((BleConnectStateListener) states::add);
        assertTrue(ConnectionManager.Holder.getInstance().connect(context, StandInWatch.ADDRESS));
        Integer state;
        do {
            state = states.poll(3, TimeUnit.SECONDS);
        } while (state != null && state != 2);
        assertEquals(Integer.valueOf(2), state);

        ActivityController<AlarmActivity> list = Robolectric.buildActivity(AlarmActivity.class).setup();
        list.get().findViewById(R.id.iv_alarm_add).performClick();
        Intent addIntent = shadowOf(list.get()).getNextStartedActivity();
        AlarmAddActivity add = Robolectric.buildActivity(AlarmAddActivity.class, addIntent).setup().get();
        add.findViewById(R.id.alarm_edit_gou).performClick();
        int written = watch.getReceived().size();
        shadowOf(list.get()).receiveResult(addIntent, 103, null);
        String saved = context.getString(R.string.setting_success);
        for (int i = 0; i < 400 && !saved.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(watch.getReceived().size() > written);
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
    }
}

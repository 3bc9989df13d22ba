/*
 * Runs the alarm screens against a StandInWatch connected through WatchInRange. Before each action
 * the test counts the frames the watch has received, so only frames sent afterwards are counted.
 * The first test adds an alarm and waits for the success toast. The second seeds a weekday alarm
 * in GreenDao, checks its row text, deletes it with a long press and waits for a new frame.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.AlarmDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.MainLooper;
import watch.StandInWatch;
import watch.WatchInRange;

/**
 * With the stand-in watch connected (its state fanned out by DeviceListenerManager), an alarm set
 * on the alarm screen goes to the watch as a frame, and the watch's answer shows as saved; a long
 * press deletes an alarm and sends the list again.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmWatchTest {

    @Test
    public void alarmReachesTheWatchAndItsAnswerComesBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInWatch watch = WatchInRange.connect(context);

        ActivityController<AlarmActivity> list = Robolectric.buildActivity(AlarmActivity.class).setup();
        list.get().findViewById(R.id.iv_alarm_add).performClick();
        Intent addIntent = shadowOf(list.get()).getNextStartedActivity();
        AlarmAddActivity add = Robolectric.buildActivity(AlarmAddActivity.class, addIntent).setup().get();
        add.findViewById(R.id.alarm_edit_gou).performClick();
        // The frames written so far, so the later check proves the save sent new ones.
        int written = watch.getReceived().size();
        shadowOf(list.get()).receiveResult(addIntent, 103, null);
        String saved = context.getString(R.string.setting_success);
        // Polls up to 400 times at 20 ms, about eight seconds, idling the main looper so the
        // watch's reply can reach the screen and show the toast.
        for (int i = 0; i < 400 && !saved.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(watch.getReceived().size() > written);
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workdayAlarmReadsMondayToFridayAndALongPressDeletesIt() throws Exception {
        StandInWatch watch = WatchInRange.connect(RuntimeEnvironment.getApplication());
        // cycle 62 is bits 1 to 5, the preset "Monday to Friday"
        GreenDaoHelper.getInstance().saveAlarmDao(new AlarmDao(null, 0, 7, 30, "Work", 62, 1, 1));
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        TextView row = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.ll_alarm_list)).getChildAt(0);
        // The row joins the time, the day names taken from the cycle and the label, with two
        // spaces between the parts.
        assertEquals("07:30  Mon Tue Wed Thu Fri  Work", row.getText().toString());

        row.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int written = watch.getReceived().size();
        // Confirming removes the alarm from GreenDao and from the list at once; only the send to
        // the watch is waited for.
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        assertTrue(GreenDaoHelper.getInstance().queryAlarmDao(1).isEmpty());
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.ll_alarm_list)).getChildCount());
        MainLooper.waitFor("the shorter list is sent", 10_000, () -> watch.getReceived().size() > written);
    }
}

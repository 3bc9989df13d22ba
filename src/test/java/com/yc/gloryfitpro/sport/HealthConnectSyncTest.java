/*
 * Seeds today's step minutes and one heart rate reading into the app database, opens
 * HealthConnectActivity and presses sync. It answers the permission request and waits for the
 * activity's sync job to finish writing into the record list of LocalHealthConnectHost. A second
 * sync over the same span must leave the record counts unchanged. The shared record list is
 * cleared before the test and read only while its lock is held.
 */
package com.yc.gloryfitpro.sport;

import static com.yc.gloryfitpro.sport.SportTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.health.connect.client.LocalHealthConnectHost;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.StepsRecord;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.ui.activity.main.mine.HealthConnectActivity;
import com.yc.gloryfitpro.utils.CalendarUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** Today's readings written to Health Connect (its local host stand-in here) from its screen. */
@RunWith(RobolectricTestRunner.class)
public class HealthConnectSyncTest {
    /**
     * The host comes from getInstance, so its list outlives a single test and seed clears it
     * first.
     */
    private final List<Record> records = LocalHealthConnectHost.getInstance().getRecords();

    @Before
    public void seed() {
        records.clear();
        String today = CalendarUtil.getCalendar();
        // Midnight of today in seconds: dateToStamp takes the date followed by 000000 and returns
        // milliseconds, which are divided by 1000.
        long midnight = CalendarUtil.dateToStamp(today + "000000") / 1000;
        List<StepNormalDayDao> steps = new ArrayList<>();
        // Minutes 8 and 9 of today, so that the readings are never in the future (Health Connect
        // refuses those).
        for (int minute = 8; minute < 10; minute++) {
            StepNormalDayDao step = new StepNormalDayDao();
            step.setCalendar(today);
            step.setTime(minute);
            // Minute 8 spans midnight+480 to midnight+540 seconds with 8000 steps, and minute 9
            // has 9000 steps, so the first steps record the host keeps has count 8000.
            step.setStartTime((int) (midnight + minute * 60));
            step.setEndTime((int) (midnight + minute * 60 + 60));
            step.setStep(1000 * minute);
            step.setCalories(40);
            step.setDistance(700);
            steps.add(step);
        }
        GreenDaoHelper.getInstance().saveNormalDayStepInfo(steps);
        HeartRateInfoDao rate = new HeartRateInfoDao();
        rate.setCalendar(today);
        // calendarTime splits the yyyyMMdd date into year, month and day joined by dashes and adds
        // the minute 00:08, matching time 8.
        rate.setCalendarTime(today.substring(0, 4) + "-" + today.substring(4, 6) + "-" + today.substring(6) + " 00:08");
        rate.setTime(8);
        rate.setRate(71);
        GreenDaoHelper.getInstance().saveRateInfo(new ArrayList<>(Collections.singletonList(rate)));
    }

    /**
     * Every write permission the sync must ask for; the test compares them as sets, so order does
     * not matter.
     */
    private static final String[] WRITE = {"android.permission.health.WRITE_STEPS",
            "android.permission.health.WRITE_TOTAL_CALORIES_BURNED", "android.permission.health.WRITE_ACTIVE_CALORIES_BURNED",
            "android.permission.health.WRITE_DISTANCE", "android.permission.health.WRITE_SLEEP",
            "android.permission.health.WRITE_HEART_RATE", "android.permission.health.WRITE_OXYGEN_SATURATION",
            "android.permission.health.WRITE_BLOOD_PRESSURE", "android.permission.health.WRITE_BODY_TEMPERATURE"};

    /**
     * Counts records of one type while holding the list's lock.
     */
    private long count(Class<? extends Record> type) {
        synchronized (records) {
            return records.stream().filter(type::isInstance).count();
        }
    }

    @Test
    public void syncAsksForTheWritePermissionsThenWritesTodaysStepsAndHeartRateAndASecondSyncReplacesTheSteps() {
        HealthConnectActivity activity = Robolectric.buildActivity(HealthConnectActivity.class).setup().get();
        activity.findViewById(R.id.btnHealthConnectSync).performClick();
        // Nothing is written until Health Connect's write permissions are allowed.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(WRITE)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // No sync job exists until the permission result arrives.
        assertNull(activity.getSyncJob());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // The permissions are granted in the application shadow and also reported as
        // PERMISSION_GRANTED in the result, so the activity finds them held whichever way it
        // checks.
        int[] allowed = new int[WRITE.length];
        Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);
        waitFor(() -> activity.getSyncJob() != null && activity.getSyncJob().isCompleted());
        assertEquals(2, count(StepsRecord.class));
        assertEquals(1, count(HeartRateRecord.class));
        synchronized (records) {
            StepsRecord first = (StepsRecord) records.stream().filter(StepsRecord.class::isInstance).findFirst().get();
            assertEquals(8000, first.getCount());
        }

        // The same span uploaded again replaces its records instead of adding to them.
        activity.findViewById(R.id.btnHealthConnectSync).performClick();
        // The second press asks again, and the same granted results are passed back to start the
        // second job.
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, allowed);
        waitFor(() -> activity.getSyncJob().isCompleted());
        // Still two step records and one heart rate record, so the second sync replaced the first
        // sync's records instead of adding to them.
        assertEquals(2, count(StepsRecord.class));
        assertEquals(1, count(HeartRateRecord.class));
    }
}

/*
 * Round-trips health records through the shared GreenDaoHelper instance under Robolectric. Each
 * test builds entities in code, saves them through the helper, and reads them back through the
 * query methods the screens use. The tests check sort order, that a repeated save with the same
 * key updates the stored row rather than adding one, and the empty, false or null results for keys
 * that were never stored.
 */
package com.yc.gloryfitpro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Readings stored through GreenDaoHelper come back through the queries the screens call. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoHelperTest {

    /**
     * Builds one heart-rate row whose calendarTime is the day and the minute joined by a space.
     * The repeated sync in the test below uses the same day and minute 600, so it carries the same
     * calendarTime as the first row.
     */
    private static HeartRateInfoDao rate(String calendar, int time, int rate) {
        HeartRateInfoDao dao = new HeartRateInfoDao();
        dao.setCalendar(calendar);
        dao.setCalendarTime(calendar + " " + time);
        dao.setTime(time);
        dao.setRate(rate);
        return dao;
    }

    @Test
    public void heartRateByDayInBothOrdersAndARepeatedSyncReplaces() {
        GreenDaoHelper helper = GreenDaoHelper.getInstance();
        helper.saveRateInfo(new ArrayList<>(Arrays.asList(
                rate("20261217", 600, 72), rate("20261217", 540, 65), rate("20261216", 600, 80))));
        // The same minute synced again carries a new value and replaces the stored one.
        helper.saveRateInfo(new ArrayList<>(Arrays.asList(rate("20261217", 600, 75))));

        // The second argument sets the order. With 1, the earliest minute comes first (540, rate
        // 65) and the last is minute 600, which now reads 75 after the replacement. With 2 the
        // order is reversed, so index 0 is minute 600.
        List<HeartRateInfoDao> ascending = helper.queryRateInfoByCal("20261217", 1);
        assertEquals(2, ascending.size());
        assertEquals(65, ascending.get(0).getRate());
        assertEquals(75, ascending.get(ascending.size() - 1).getRate());
        assertEquals(75, helper.queryRateInfoByCal("20261217", 2).get(0).getRate());
        // A day with no stored rows gives an empty list, not null.
        assertTrue(helper.queryRateInfoByCal("20261215", 1).isEmpty());
    }

    @Test
    public void sportRecordWithItsGpsPointsAndDetails() {
        GreenDaoHelper helper = GreenDaoHelper.getInstance();
        SportDataDao sport = new SportDataDao();
        sport.setStartDate("20261217083000");
        sport.setCalendar("20261217");
        sport.setSportsType(1);
        sport.setDistance(2500.5f);
        sport.setDuration(900);
        helper.saveSportData(new ArrayList<>(Arrays.asList(sport)));

        // GPS points and detail rows are tied to the sport record by its start date parsed as a
        // Long, so that string must hold only digits.
        Long parent = Long.valueOf(sport.getStartDate());
        List<GPSDataDao> points = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GPSDataDao point = new GPSDataDao();
            point.setParentId(parent);
            // The loop index is appended to a 13-character prefix, giving each point its own
            // 14-digit start time.
            point.setStartTime("2026121708300" + i);
            // Latitude rises by 0.001 and altitude by 1 per point, so the third point (i = 2) has
            // altitude 12, which is checked when the track is read in order 1.
            point.setLatitude(22.5 + i / 1000.0);
            point.setLongitude(113.9);
            point.setAltitude(10 + i);
            points.add(point);
        }
        helper.saveGpsData(points);
        RecordDetailDataDao detail = new RecordDetailDataDao();
        // This is string concatenation, not addition: the id is the start date followed by the
        // digit 0.
        detail.setId(sport.getStartDate() + 0);
        detail.setParentId(parent);
        detail.setTime("20261217083005");
        detail.setHeartRate(120);
        helper.saveRecordDetail(new ArrayList<>(Arrays.asList(detail)));

        // The record is found by its sports type 1 and its start date. Asking with type 2, as the
        // last assertion does, gives null.
        SportDataDao stored = helper.queryOneSportInfoDao(1, "20261217083000", 2);
        assertEquals(2500.5f, stored.getDistance(), 0.001f);
        // Saved again after a change (as the watch's summary report does), it stays one record.
        stored.setLongestStreak(42);
        helper.saveSportData(new ArrayList<>(Arrays.asList(stored)));
        // Only one type-1 record exists after the second save, so that save updated the stored
        // row.
        assertEquals(1, helper.queryOneSportInfoDao(1, 2).size());
        assertEquals(42, helper.querySportInfoDao(Arrays.asList(1, 2), "20261217").get(0).getLongestStreak());

        assertTrue(helper.queryIfIsExistGpsData(parent));
        List<GPSDataDao> track = helper.queryGpsData(parent, 1);
        assertEquals(3, track.size());
        assertEquals(12, track.get(2).getAltitude());
        assertEquals(120, helper.queryRecordDetail(parent, 1).get(0).getHeartRate());

        // A parent id that has no saved points gives false.
        assertFalse(helper.queryIfIsExistGpsData(20250101000000L));
        assertNull(helper.queryOneSportInfoDao(2, "20261217083000", 2));
    }

    @Test
    public void sleepOfTheNightLeavesNapsAndOtherTypesOut() {
        GreenDaoHelper helper = GreenDaoHelper.getInstance();
        List<SleepInfoDao> list = new ArrayList<>();
        // Each row holds the minute of the day, the sleep type and a nap flag. There are three
        // night rows of types 1, 2 and 5, and one type-1 nap at minute 780.
        int[][] rows = {{1320, 1, 0}, {1380, 2, 0}, {1440, 5, 0}, {780, 1, 1}};
        for (int[] row : rows) {
            SleepInfoDao dao = new SleepInfoDao();
            dao.setCalendar("20261217");
            dao.setTime(row[0]);
            dao.setSleepType(row[1]);
            dao.setSleepTime(60);
            dao.setIsSnooze(row[2] == 1);
            list.add(dao);
        }
        helper.saveSleepInfo(list);

        // Asking for types 1 to 4 with naps excluded keeps only the rows at 1320 and 1380. Type 5
        // and the nap drop out, and order 1 puts 1320 first.
        List<SleepInfoDao> night = helper.queryNormalSleepInfoByInCal("20261217", Arrays.asList(1, 2, 3, 4), false, 1);
        assertEquals(2, night.size());
        assertEquals(1320, night.get(0).getTime());
        // Asking with the nap flag set selects only the single nap row.
        assertEquals(1, helper.querySleepInfoByCal("20261217", true, 1).size());
    }

    @Test
    public void alarmsAreKeyedByIndexAndClockType() {
        GreenDaoHelper helper = GreenDaoHelper.getInstance();
        AlarmDao alarm = new AlarmDao();
        alarm.setIndex(3);
        alarm.setClockType(1);
        alarm.setHour(7);
        helper.saveAlarmDao(alarm);
        AlarmDao edited = new AlarmDao();
        edited.setIndex(3);
        edited.setClockType(1);
        edited.setHour(8);
        // This alarm has the same index 3 and clock type 1 as the first one, so it replaces it,
        // and the hour read back is 8 rather than 7.
        helper.saveAlarmDao(edited);

        assertEquals(1, helper.queryAlarmDao(1).size());
        assertEquals(8, helper.queryAlarmDao(3, 1).getHour());
        // Deleting by index alone removes the alarm, so the index query comes back empty.
        helper.deleteAlarmDao(3);
        assertTrue(helper.queryAlarmIndexDao().isEmpty());
    }
}

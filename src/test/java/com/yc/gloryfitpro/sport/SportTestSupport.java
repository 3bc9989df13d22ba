package com.yc.gloryfitpro.sport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yc.gloryfitpro.dao.bean.SportDataDao;

import java.util.function.BooleanSupplier;

/** Helpers shared by the sport tests. */
final class SportTestSupport {
    private SportTestSupport() {
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static SportDataDao workout(String startDate, int type, float distance, int duration) {
        SportDataDao dao = new SportDataDao();
        dao.setStartDate(startDate);
        dao.setCalendar(startDate.substring(0, 8));
        dao.setSportsType(type);
        dao.setDistance(distance);
        dao.setDuration(duration);
        return dao;
    }
}

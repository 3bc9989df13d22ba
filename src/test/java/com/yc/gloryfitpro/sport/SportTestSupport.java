package com.yc.gloryfitpro.sport;

import com.yc.gloryfitpro.dao.bean.SportDataDao;

import java.util.function.BooleanSupplier;

import host.MainLooper;

/** Helpers shared by the sport tests. */
final class SportTestSupport {
    private SportTestSupport() {
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    static void waitFor(BooleanSupplier condition) {
        MainLooper.waitFor("timed out", 15_000, condition);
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

package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.dao.SPDao;

/** Energy estimates for workouts the phone records itself. */
public class PedometerUtils {
    private static final PedometerUtils INSTANCE = new PedometerUtils();

    private PedometerUtils() {
    }

    public static PedometerUtils getInstance() {
        return INSTANCE;
    }

    /** kcal for a distance in metres: body weight (kg) x km x 1.036. */
    public float calculateCaloriesForMapDistance(int distance, int sportType) {
        return SPDao.getInstance().getPersonageWeight() * (distance / 1000f) * 1.036f;
    }
}

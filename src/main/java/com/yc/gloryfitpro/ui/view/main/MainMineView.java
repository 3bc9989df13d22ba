package com.yc.gloryfitpro.ui.view.main;

/** What the Mine tab shows for its presenter. */
public interface MainMineView {
    /** The workout summary: number of workouts, kcal and total time, as text. */
    void updateSportSummaryData(String lastSportTimes, String lastSportCalories, String lastSportDuration);
}

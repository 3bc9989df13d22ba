package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.view.main.MainSportView;

/**
 * One sport page of the sport tab.
 */
public interface PageFragmentView extends MainSportView {
    /** The last workout's headline figure, already formatted. */
    void onLatestSportData(String data);

    /** The sport's total, already formatted. */
    void onSumSportData(String sumData);

    /** The watch's answer whether a workout already runs on it. */
    void onDeviceOperatorState(boolean isStartWorkout);
}

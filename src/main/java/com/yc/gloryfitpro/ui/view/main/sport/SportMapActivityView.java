package com.yc.gloryfitpro.ui.view.main.sport;

/**
 * The workout screen on the map.
 */
public interface SportMapActivityView {
    /** Plays the heart rate alert. */
    void doBroadcastHR();
}

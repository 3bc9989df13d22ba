/*
 * Turns the fixed minute list into labels, marks the entry equal to the current interval, and
 * wraps them in a single-choice AlertDialog built once in the constructor. show() displays it.
 */
package com.yc.gloryfitpro.ui.dialog.device;

import android.app.AlertDialog;
import android.content.Context;

import com.yc.gloryfitpro.R;

/**
 * Picks a measuring interval in minutes from a fixed list; the one in use is marked, and a pick is
 * handed to the callback.
 */
public class TestCircleSetDialog {
    private static final int[] INTERVALS = {10, 20, 30, 60, 120};

    public interface OnTestCircleSetListener {
        void onTestCircleSet(int value);
    }

    private final AlertDialog dialog;

    public TestCircleSetDialog(Context context, int interval, OnTestCircleSetListener listener) {
        String[] items = new String[INTERVALS.length];
        // Stays -1 when the interval is not in the list, and then no row is marked.
        int checked = -1;
        for (int i = 0; i < INTERVALS.length; i++) {
            // Splits the minutes into hours and remainder to choose a label. 30 gives 0 h 30 min
            // and uses interval_2 with 30, while 120 gives 2 h 0 min and uses interval_1 with 2.
            int hours = INTERVALS[i] / 60;
            int minutes = INTERVALS[i] % 60;
            if (hours == 0) {
                items[i] = context.getString(R.string.sedentary_reminder_interval_2, minutes);
            } else if (minutes == 0) {
                items[i] = context.getString(R.string.sedentary_reminder_interval_1, hours);
            } else {
                items[i] = context.getString(R.string.sedentary_reminder_interval_3, hours, minutes);
            }
            if (INTERVALS[i] == interval) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.test_circle)
                .setSingleChoiceItems(items, checked, (d, which) -> {
                    // The dialog closes before the callback runs, and the callback gets the minute
                    // value, not the row index.
                    d.dismiss();
                    listener.onTestCircleSet(INTERVALS[which]);
                })
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .create();
    }

    public void show() {
        dialog.show();
    }
}

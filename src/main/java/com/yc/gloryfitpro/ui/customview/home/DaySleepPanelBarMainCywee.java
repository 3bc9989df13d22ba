package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The night's sleep as consecutive blocks, one per record, each as wide as its share of all
 * recorded minutes. Types are zero-based (0 deep, 1 light, 2 awake, 3 other); deeper sleep is drawn
 * taller.
 */
public class DaySleepPanelBarMainCywee extends View {
    private static final int[] COLORS = {Color.rgb(74, 20, 140), Color.rgb(149, 117, 205), Color.rgb(255, 183, 77), Color.rgb(128, 203, 196)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] minutes = new int[0];
    private int[] types = new int[0];

    public DaySleepPanelBarMainCywee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param totalSleepTime the total shown beside the panel, in minutes
     * @param sleepMinuteTime each record's length in minutes
     * @param sleepTimeType each record's zero-based type
     * @param sleepTime each record's start, in minutes of the day
     */
    public void update(int totalSleepTime, int[] sleepMinuteTime, int[] sleepTimeType, int[] sleepTime) {
        minutes = sleepMinuteTime == null ? new int[0] : sleepMinuteTime;
        types = sleepTimeType == null ? new int[0] : sleepTimeType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int sum = 0;
        for (int m : minutes) sum += Math.max(0, m);
        if (sum == 0) {
            return;
        }
        float x = 0;
        for (int i = 0; i < minutes.length && i < types.length; i++) {
            float w = getWidth() * Math.max(0, minutes[i]) / (float) sum;
            int type = Math.max(0, Math.min(3, types[i]));
            paint.setColor(COLORS[type]);
            float top = getHeight() * type / 4f;
            canvas.drawRect(x, top, x + w, getHeight(), paint);
            x += w;
        }
    }
}

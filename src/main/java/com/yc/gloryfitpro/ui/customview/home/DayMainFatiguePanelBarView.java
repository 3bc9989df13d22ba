/*
 * update copies the readings and redraws. onDraw draws each reading as a bar from the bottom,
 * placed by clamping its time to 0..1440 minutes and sized by clamping its fatigue value to
 * 0..100. Bars are one ninety-sixth of the width, one per 15 minutes, but never narrower than 2
 * px.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's fatigue readings as vertical bars: x is the minute of the day, height the value out of 100.
 */
public class DayMainFatiguePanelBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<MoodPressureFatigueInfo> list = new ArrayList<>();

    public DayMainFatiguePanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(121, 85, 72));
    }

    public void update(List<MoodPressureFatigueInfo> infoList) {
        // Copying keeps later changes to the caller's list out of drawing, and null becomes an
        // empty list.
        list = infoList == null ? new ArrayList<>() : new ArrayList<>(infoList);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width / 96 gives one 15-minute slot per bar; narrow views still get 2 px.
        float barWidth = Math.max(2f, getWidth() / 96f);
        for (MoodPressureFatigueInfo info : list) {
            // Minute 720 on a 960 px view gives x 480; times outside 0..1440 are clamped to the
            // edges.
            float x = getWidth() * Math.max(0, Math.min(1440, info.getTime())) / 1440f;
            // A value of 30 on a 200 px view puts the top at 140, so the bar is 60 px tall.
            float top = getHeight() * (1f - Math.max(0, Math.min(100, info.getFatigueValue())) / 100f);
            // The right edge is capped at the width, so a bar near minute 1440 stays inside the
            // view.
            canvas.drawRect(x, top, Math.min(getWidth(), x + barWidth), getHeight(), paint);
        }
    }
}

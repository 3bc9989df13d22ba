/*
 * update stores the two readings and redraws. onDraw splits the height into five equal bands,
 * drawing systolic in the second band and diastolic in the fourth, each over a grey full-width
 * track.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two horizontal bars, systolic above diastolic, each as a share of 200 mmHg.
 */
public class DayMainBpPanelBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int high;
    private int low;

    public DayMainBpPanelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int bpHigh, int bpLow) {
        high = bpHigh;
        low = bpLow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a height of 100, h is 20: systolic fills 20 to 40 and diastolic 60 to 80.
        float h = getHeight() / 5f;
        drawBar(canvas, h, h, high, Color.rgb(229, 57, 53));
        drawBar(canvas, 3 * h, h, low, Color.rgb(47, 128, 237));
    }

    private void drawBar(Canvas canvas, float top, float h, int value, int color) {
        paint.setColor(Color.rgb(230, 230, 230));
        canvas.drawRect(0, top, getWidth(), top + h, paint);
        paint.setColor(color);
        // The fill is clamped to the track: 120 fills 60% of the width, values over 200 fill it
        // all, and negative values draw nothing.
        canvas.drawRect(0, top, getWidth() * Math.max(0f, Math.min(1f, value / 200f)), top + h, paint);
    }
}

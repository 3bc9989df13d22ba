/*
 * Draws a pill-shaped grey track across the full width and, over it, a blue fill whose length is
 * the stored value's share of the gauge range. update stores the value and requests a redraw, and
 * onDraw reads it.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal gauge of the latest blood-oxygen value over the 70 to 100 % range; 0 draws an empty
 * gauge.
 */
public class DayMainOxygenPanelBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public DayMainOxygenPanelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int oxygenValue) {
        value = oxygenValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is a third of the view's height and centred vertically. A corner radius of h / 2
        // gives it round ends.
        float h = getHeight() / 3f;
        float top = (getHeight() - h) / 2f;
        paint.setColor(Color.rgb(220, 226, 236));
        canvas.drawRoundRect(0, top, getWidth(), top + h, h / 2, h / 2, paint);
        // Example: 85 gives (85 - 70) / 30 = 0.5, so half the width is filled. 70 or less clamps
        // to 0, and anything above 100 clamps to a full bar.
        float share = Math.max(0f, Math.min(1f, (value - 70) / 30f));
        if (value > 0 && share > 0) {
            paint.setColor(Color.rgb(47, 128, 237));
            canvas.drawRoundRect(0, top, getWidth() * share, top + h, h / 2, h / 2, paint);
        }
    }
}

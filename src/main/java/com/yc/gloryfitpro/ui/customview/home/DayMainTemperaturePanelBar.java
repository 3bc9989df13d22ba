/*
 * Draws a pale track and, over it, an orange fill for the stored temperature's share of the range.
 * updateValue stores the value and requests a redraw. update only forwards to it.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal gauge of the latest body temperature over the 35 to 42 °C range.
 */
public class DayMainTemperaturePanelBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public DayMainTemperaturePanelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateValue(float temperature) {
        value = temperature;
        invalidate();
    }

    /**
     * This overload takes whole degrees, which are widened to float.
     */
    public void update(int temperature) {
        updateValue(temperature);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is a third of the height, centred, with round ends from a radius of h / 2.
        float h = getHeight() / 3f;
        float top = (getHeight() - h) / 2f;
        paint.setColor(Color.rgb(236, 226, 220));
        canvas.drawRoundRect(0, top, getWidth(), top + h, h / 2, h / 2, paint);
        // Example: 38.5 gives 3.5 / 7 = 0.5, so half is filled. 35 or less leaves only the track,
        // and 42 or more fills it.
        float share = Math.max(0f, Math.min(1f, (value - 35f) / 7f));
        if (share > 0) {
            paint.setColor(Color.rgb(245, 124, 0));
            canvas.drawRoundRect(0, top, getWidth() * share, top + h, h / 2, h / 2, paint);
        }
    }
}

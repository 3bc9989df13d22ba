package com.yc.gloryfitpro.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing how much of a day's target is reached: a grey track and, from the top, an arc for
 * the percentage (capped at 100). The ring's colour is the view's android:tag colour if it is one
 * ("#RRGGBB"), else green.
 */
public class SportsRingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int ringColor = Color.rgb(67, 160, 71);

    public SportsRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (getTag() instanceof String) {
            try {
                ringColor = Color.parseColor((String) getTag());
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public void updateProgressMainNoData(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.rgb(230, 230, 230));
        canvas.drawArc(oval, 0, 360, false, paint);
        if (progress > 0) {
            paint.setColor(ringColor);
            canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
        }
    }
}

/*
 * A press posts finishRunnable to run after LONG_PRESS_MS, and a release before then removes it
 * and reports the tip. While pressing is true, onDraw computes the ring's sweep from the time
 * elapsed since the press and schedules the next frame. finishRunnable clears pressing, which
 * stops both the ring and the release tip.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round button that must be held for LONG_PRESS_MS: a ring fills while it is held, and
 * onFinish is called once it is full. Letting go earlier calls onLongPressTip(true). Its word is
 * the content description.
 */
public class LongPressToFinishButton extends View {
    public static final long LONG_PRESS_MS = 1500;

    public interface OnFinishListener {
        void onFinish();

        void onLongPressTip(boolean isShow);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private OnFinishListener onFinishListener;
    private long pressStart;
    private boolean pressing;

    /**
     * This runs on the UI thread through postDelayed. Clearing pressing first means a release
     * after completion does not also report the tip.
     */
    private final Runnable finishRunnable = () -> {
        pressing = false;
        invalidate();
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    };

    public LongPressToFinishButton(Context context) {
        this(context, null);
    }

    public LongPressToFinishButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // By default the button is a red circle with a white ring and word.
        setCircleColor(0xFFE53935, Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    /** Colour of the button and of its ring and word. */
    public void setCircleColor(int circleColor, int ringColor) {
        circlePaint.setColor(circleColor);
        ringPaint.setColor(ringColor);
        textPaint.setColor(ringColor);
        invalidate();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressing = true;
                pressStart = SystemClock.uptimeMillis();
                postDelayed(finishRunnable, LONG_PRESS_MS);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // pressing is false once the runnable has run, so a release after completion
                // reports nothing.
                if (pressing) {
                    pressing = false;
                    removeCallbacks(finishRunnable);
                    invalidate();
                    if (onFinishListener != null) {
                        onFinishListener.onLongPressTip(true);
                    }
                }
                return true;
            // Moves are consumed, so sliding off the button does not cancel the hold.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Example: a 120 px view gives a 10 px stroke and a circle of radius 50.
        float stroke = size / 12;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2 - stroke, circlePaint);
        CharSequence word = getContentDescription();
        if (word != null) {
            textPaint.setTextSize(size / 5);
            // The ascent is negative and the descent positive, so subtracting half their sum
            // centres the text vertically on cy.
            canvas.drawText(word.toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (pressing) {
            // Example: 750 ms held gives 0.5 × 360 = 180°. The sweep is capped at a full circle.
            float sweep = Math.min(1f, (SystemClock.uptimeMillis() - pressStart) / (float) LONG_PRESS_MS) * 360;
            ringPaint.setStrokeWidth(stroke);
            // The oval is inset by half the stroke so that the ring stays inside the view.
            ring.set(cx - size / 2 + stroke / 2, cy - size / 2 + stroke / 2, cx + size / 2 - stroke / 2, cy + size / 2 - stroke / 2);
            // It starts at -90 so that the ring begins at the top and fills clockwise.
            canvas.drawArc(ring, -90, sweep, false, ringPaint);
            // This schedules the next frame, so the ring keeps animating until pressing clears.
            postInvalidateOnAnimation();
        }
    }
}

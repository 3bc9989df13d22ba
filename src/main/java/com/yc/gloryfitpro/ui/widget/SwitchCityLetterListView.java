/*
 * Draws its letters evenly down the view's height and maps each touch's y position to a letter
 * slot. While the finger is down, a move into a different valid slot highlights that slot and
 * passes its letter to the listener. Lifting or cancelling clears the highlight without reporting
 * anything. setLetter replaces the list and redraws.
 */
package com.yc.gloryfitpro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-to-Z index bar beside a list: touching or sliding over a letter reports it, so the list
 * can jump to the entries under it.
 */
public class SwitchCityLetterListView extends View {
    /**
     * The default list has 27 entries, "#" followed by A to Z, and setLetter can replace it.
     */
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter; -1 means none is highlighted.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchCityLetterListView(Context context) {
        this(context, null);
    }

    public SwitchCityLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    /** The letters shown, top to bottom. */
    public void setLetter(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height, and its baseline sits a quarter slice
        // above the slice's bottom edge.
        float itemHeight = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosen ? Color.BLUE : Color.DKGRAY);
            canvas.drawText(letters[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch's share of the height, scaled to the letter count. With a height of 540, 27
        // letters and y = 100: 100 / 540 * 27 = 5.0, so index 5 is "E". The cast truncates toward
        // zero, so a y just above the top still gives 0.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                invalidate();
                return true;
            default:
                // A letter is reported only when the slot changes and lies inside the list. The
                // method returns true so that later moves of the same gesture still arrive.
                if (index != chosen && index >= 0 && index < letters.length) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    invalidate();
                }
                return true;
        }
    }
}

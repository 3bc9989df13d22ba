/*
 * A vertical number picker that takes its items from a NumericWheelAdapter and turns vertical
 * drags into item steps. Each move adds to dragOffset, and whenever that passes half an item
 * height the current item steps by one while the offset shifts back by a whole item, so the rows
 * follow the finger. setCurrentItem wraps the index when cyclic and clamps it otherwise, telling
 * the changing listeners only when the index really changes. Scrolling listeners hear of the start
 * on touch down and of the finish on release, when the offset snaps back to zero.
 */
package com.yc.gloryfitpro.ui.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the current item sits in the middle with its neighbours above and below, a
 * drag moves through the items (around the ends when cyclic) and the wheel settles on the nearest
 * one. Listeners hear of each change of the current item and of the start and end of a drag.
 */
public class WheelView extends View {
    /**
     * Five rows fit the height. onDraw also draws one extra row on each side so that rows slide in
     * while the wheel is dragged.
     */
    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private String label;
    private int valueTextColor = Color.BLACK;
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private Interpolator interpolator;
    private float lastTouchY;
    /**
     * Pixels dragged that have not yet become an item step. During a move it stays within half an
     * item height of zero.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(textSize * 1.2f);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public NumericWheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Wraps or clamps the index. With 24 items, -1 becomes 23 when cyclic and 0 otherwise.
     * Changing listeners hear only of a real change.
     */
    public void setCurrentItem(int index) {
        // A missing or empty adapter makes the call do nothing, which also avoids the modulo by
        // zero below.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
        invalidate();
    }

    public void setWheelBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    /** The easing of scrolls; the wheel settles at once after a drag. */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Before layout the height is 0, so the fallback of two text heights per row matches what
     * onMeasure asks for.
     */
    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : valuePaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for two value-text heights per visible row: with five rows, ten text
        // heights.
        int height = (int) (valuePaint.getTextSize() * 2 * VISIBLE_ITEMS);
        int width = (int) (valuePaint.getTextSize() * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        // Shifting the centre by dragOffset moves every row with the finger until the next item
        // step.
        float centerY = getHeight() / 2f + dragOffset;
        int count = adapter.getItemsCount();
        // i runs from -3 to 3, which is seven rows centred on the current item.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // When the wheel is not cyclic, an out-of-range index makes the adapter return
                // null, and that row is left blank.
                index = ((index % count) + count) % count;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            Paint paint = i == 0 ? valuePaint : itemPaint;
            if (i == 0) {
                valuePaint.setColor(valueTextColor);
                if (label != null) {
                    text = text + " " + label;
                }
            }
            // Subtracting half of ascent plus descent centres the text vertically on the row's y
            // position.
            float y = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                float itemHeight = itemHeight();
                // each item height dragged moves one item: down shows earlier items
                while (dragOffset > itemHeight / 2) {
                    dragOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (dragOffset < -itemHeight / 2) {
                    dragOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle() {
        // Dropping the leftover offset snaps the rows back onto the current item, which dragging
        // has already set, with no animation.
        dragOffset = 0;
        invalidate();
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}

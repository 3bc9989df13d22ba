package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ECG card's trace area; the home card fills it with nothing, so it draws the baseline.
 */
public class ECGViewHome extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ECGViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(232, 80, 77));
        paint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }
}

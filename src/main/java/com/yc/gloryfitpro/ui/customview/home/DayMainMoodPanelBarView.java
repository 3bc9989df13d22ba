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
 * The day's mood readings as dots: x is the minute of the day; mood 2 (positive) sits at the top,
 * 1 in the middle and 0 at the bottom. Other values are not drawn.
 */
public class DayMainMoodPanelBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<MoodPressureFatigueInfo> list = new ArrayList<>();

    public DayMainMoodPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<MoodPressureFatigueInfo> infoList) {
        list = infoList == null ? new ArrayList<>() : new ArrayList<>(infoList);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.max(2f, getHeight() / 10f);
        int[] colors = {Color.rgb(229, 57, 53), Color.rgb(255, 179, 0), Color.rgb(67, 160, 71)};
        for (MoodPressureFatigueInfo info : list) {
            int mood = info.getMoodValue();
            if (mood < 0 || mood > 2) {
                continue;
            }
            float x = radius + (getWidth() - 2 * radius) * Math.max(0, Math.min(1440, info.getTime())) / 1440f;
            float y = radius + (getHeight() - 2 * radius) * (2 - mood) / 2f;
            paint.setColor(colors[mood]);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}

package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityHomeDetailsBinding;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;
import com.yc.gloryfitpro.utils.TimestampUtil;

import java.util.List;

/**
 * A home card's details screen: one day at a time, today first, with "earlier" and "later" to page
 * through the days; the day's readings are listed one per line.
 */
public abstract class BaseHomeDetailsActivity extends BaseActivity<ActivityHomeDetailsBinding, BasePresenter> {
    /** 0 today, n the day n days back. */
    protected int dayOffset = 0;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.tvPrev, R.id.tvNext, R.id.tvAction);
        binding.tvTitle.setText(getTitleRes());
        showDay();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tvPrev) {
            dayOffset++;
            showDay();
        } else if (id == R.id.tvNext) {
            if (dayOffset > 0) {
                dayOffset--;
                showDay();
            }
        } else if (id == R.id.tvAction) {
            onAction();
        }
    }

    /** The shown day as yyyyMMdd. */
    protected String getCalendar() {
        return CalendarUtil.getCalendar(-dayOffset);
    }

    protected void showDay() {
        String calendar = getCalendar();
        binding.tvDate.setText(TimestampUtil.getInstance().dateStrToDateDisplayShort(calendar));
        showLines(loadDay(calendar));
    }

    protected void showLines(List<String> lines) {
        binding.llContent.removeAllViews();
        if (lines == null || lines.isEmpty()) {
            addLine(getString(R.string.home_no_data));
            return;
        }
        for (String line : lines) {
            addLine(line);
        }
    }

    private void addLine(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setPadding(0, 8, 0, 8);
        binding.llContent.addView(textView);
    }

    /** A minute of the day as a clock time in the phone's format. */
    protected String clock(int minutes) {
        return TimeFormatUtils.minuteToTimeString(minutes, CalendarUtil.is24HourFormat());
    }

    protected abstract int getTitleRes();

    /** One line per reading of the day (yyyyMMdd). */
    protected abstract List<String> loadDay(String calendar);

    protected void onAction() {
    }
}

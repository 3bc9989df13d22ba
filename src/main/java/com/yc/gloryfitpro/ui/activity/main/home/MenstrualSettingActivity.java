package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.MenstrualUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Sets up the menstrual cycle: the first day of the last period, the cycle length and the period
 * length. Saving stores the start day and the coming period and ovulation days (yyyyMMdd lists in
 * SPDao) and returns RESULT_MENSTRUAL, which makes the home tab redraw its cycle card.
 */
public class MenstrualSettingActivity extends BaseHomeDetailsActivity {
    public static final int RESULT_MENSTRUAL = 20230822;
    /** Cycles computed before and after the one that starts on the given day. */
    private static final int CYCLES_BEFORE = 2;
    private static final int CYCLES_AFTER = 6;
    private DatePicker startPicker;
    private NumberPicker cyclePicker;
    private NumberPicker lengthPicker;

    @Override
    public void init() {
        super.init();
        binding.llDay.setVisibility(View.GONE);
        binding.tvAction.setVisibility(View.VISIBLE);
        binding.tvAction.setText(R.string.home_save);
        binding.llContent.removeAllViews();
        startPicker = new DatePicker(this);
        cyclePicker = picker(20, 45, 28);
        lengthPicker = picker(2, 10, 5);
        addLabeled(R.string.home_menstrual_start, startPicker);
        addLabeled(R.string.home_menstrual_cycle, cyclePicker);
        addLabeled(R.string.home_menstrual_length, lengthPicker);
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private void addLabeled(int label, View view) {
        TextView textView = new TextView(this);
        textView.setText(label);
        binding.llContent.addView(textView);
        binding.llContent.addView(view);
    }

    @Override
    protected int getTitleRes() {
        return R.string.menstruation;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        return null;
    }

    @Override
    protected void onAction() {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth());
        List<String> periodDays = new ArrayList<>();
        List<String> ovulationDays = new ArrayList<>();
        computeCycles(start, cyclePicker.getValue(), lengthPicker.getValue(), periodDays, ovulationDays);
        Gson gson = new Gson();
        SPDao.getInstance().setMenstruationStartTime(format(start));
        SPDao.getInstance().setMenstrualList(gson.toJson(periodDays));
        SPDao.getInstance().setOvulationList(gson.toJson(ovulationDays));
        SPDao.getInstance().setFirstOpenMenstrual(false);
        MenstrualUtil.firstStartMenstrual = true;
        setResult(RESULT_MENSTRUAL);
        finish();
    }

    /**
     * Fills the period days (periodLength days from each cycle's start) and the ovulation days
     * (ovulation 14 days before the next cycle's start, with the five days before it and the four
     * after) for the cycles around the one that starts on start.
     */
    public static void computeCycles(Calendar start, int cycleLength, int periodLength, List<String> periodDays, List<String> ovulationDays) {
        for (int cycle = -CYCLES_BEFORE; cycle <= CYCLES_AFTER; cycle++) {
            Calendar cycleStart = (Calendar) start.clone();
            cycleStart.add(Calendar.DAY_OF_MONTH, cycle * cycleLength);
            for (int day = 0; day < periodLength; day++) {
                Calendar c = (Calendar) cycleStart.clone();
                c.add(Calendar.DAY_OF_MONTH, day);
                periodDays.add(format(c));
            }
            int ovulation = cycleLength - 14;
            for (int day = ovulation - 5; day <= ovulation + 4; day++) {
                if (day >= periodLength) {
                    Calendar c = (Calendar) cycleStart.clone();
                    c.add(Calendar.DAY_OF_MONTH, day);
                    ovulationDays.add(format(c));
                }
            }
        }
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }
}

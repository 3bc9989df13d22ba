/*
 * Each click writes one setting to SPDao and passes the watch-related ones to
 * WatchSettingModelImpl. showTicks then redraws every tick from SPDao, so the ticks show stored
 * values rather than the click itself. Back leaves before any redraw. The week start day is only
 * stored and is not passed to the watch.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityUnitSetBinding;
import com.yc.gloryfitpro.model.main.device.WatchSettingModelImpl;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * The unit settings: distance (km or miles), weight, temperature, time format and the first day
 * of the week, each kept in SPDao and ticked, and the watch's units and time format sent to it while
 * it is connected. A distance change is announced (EventBusDistanceUnit type 1) so the open pages
 * redraw their values.
 */
public class UnitSetActivity extends BaseBindingActivity<ActivityUnitSetBinding> {
    /**
     * One instance carries every watch update made from this screen.
     */
    private final WatchSettingModelImpl watchSetting = new WatchSettingModelImpl();

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_metric, R.id.rl_inch, R.id.rl_kilograms, R.id.rl_pounds,
                R.id.rl_celsius, R.id.rl_fahrenheit, R.id.rl_time_format_system, R.id.rl_12_hour,
                R.id.rl_24_hour, R.id.rl_monday, R.id.rl_sunday, R.id.rl_saturday);
        showTicks();
    }

    @Override
    public void onClick(View v) {
        SPDao sp = SPDao.getInstance();
        int id = v.getId();
        if (id == R.id.back) {
            finish();
            return;
        } else if (id == R.id.rl_metric || id == R.id.rl_inch) {
            boolean km = id == R.id.rl_metric;
            // The distance event goes out only when the unit actually changes, but the length unit
            // is sent to the watch on every click, including a repeat.
            if (km != sp.isKmType()) {
                sp.setKmType(km);
                EventBus.getDefault().post(new EventBusDistanceUnit(1));
            }
            watchSetting.setLengthUnit(km);
        } else if (id == R.id.rl_kilograms || id == R.id.rl_pounds) {
            // Weight is stored as 0 for kilograms and 1 for pounds; the value sent to the watch is
            // read back from SPDao.
            sp.setWeightUnit(id == R.id.rl_kilograms ? 0 : 1);
            watchSetting.setWeightUnit(sp.getWeightUnit());
        } else if (id == R.id.rl_celsius || id == R.id.rl_fahrenheit) {
            // Temperature 0 is Celsius and 1 Fahrenheit; showTicks ticks Fahrenheit for any
            // nonzero stored value.
            sp.setTemperatureUnitStatus(id == R.id.rl_celsius ? 0 : 1);
            watchSetting.setTemperatureUnit(sp.getTemperatureUnitStatus());
        } else if (id == R.id.rl_time_format_system || id == R.id.rl_12_hour || id == R.id.rl_24_hour) {
            // Time format codes: 0 follows the system, 1 is twelve-hour, 2 is twenty-four-hour.
            // Example: tapping rl_12_hour stores 1, sends 1, and showTicks then ticks only
            // iv12Hour.
            sp.setTimeFormatDisplaySp(id == R.id.rl_time_format_system ? 0 : id == R.id.rl_12_hour ? 1 : 2);
            watchSetting.setTimeFormat(sp.getTimeFormatDisplaySp());
        } else if (id == R.id.rl_monday) {
            // Uses the java.util.Calendar day constants (SUNDAY 1, MONDAY 2, SATURDAY 7), which
            // showTicks compares against.
            sp.setWeekStartDay(Calendar.MONDAY);
        } else if (id == R.id.rl_sunday) {
            sp.setWeekStartDay(Calendar.SUNDAY);
        } else if (id == R.id.rl_saturday) {
            sp.setWeekStartDay(Calendar.SATURDAY);
        }
        showTicks();
    }

    private void showTicks() {
        SPDao sp = SPDao.getInstance();
        tick(binding.ivMetric, sp.isKmType());
        tick(binding.ivInch, !sp.isKmType());
        tick(binding.ivKilograms, sp.getWeightUnit() == 0);
        tick(binding.ivPounds, sp.getWeightUnit() == 1);
        tick(binding.ivCelsius, sp.getTemperatureUnitStatus() == 0);
        tick(binding.ivFahrenheit, sp.getTemperatureUnitStatus() != 0);
        int timeFormat = sp.getTimeFormatDisplaySp();
        tick(binding.ivTimeFormatSystem, timeFormat == 0);
        tick(binding.iv12Hour, timeFormat == 1);
        tick(binding.iv24Hour, timeFormat == 2);
        // A stored day other than these three leaves all three unticked.
        int weekStart = sp.getWeekStartDay();
        tick(binding.ivMonday, weekStart == Calendar.MONDAY);
        tick(binding.ivSunday, weekStart == Calendar.SUNDAY);
        tick(binding.ivSaturday, weekStart == Calendar.SATURDAY);
    }

    private static void tick(View view, boolean on) {
        // INVISIBLE rather than GONE, so an unticked mark keeps its space and the rows do not
        // shift.
        view.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
    }
}

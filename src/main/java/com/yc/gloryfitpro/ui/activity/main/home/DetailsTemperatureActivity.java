/*
 * Temperature screen that supplies the day's lines to the base details activity. loadDay reads the
 * day's readings from GreenDaoHelper and formats each one as its clock time followed by the body
 * temperature and the Celsius unit.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Body-temperature details: the day's readings.
 */
public class DetailsTemperatureActivity extends BaseHomeDetailsActivity {

    @Override
    protected int getTitleRes() {
        return R.string.home_temperature;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        List<String> lines = new ArrayList<>();
        List<TemperatureInfoDao> list = GreenDaoHelper.getInstance().queryTemperatureInfoByCal(calendar, 1);
        // If the query returns null, the result is an empty list rather than null.
        if (list != null) {
            for (TemperatureInfoDao dao : list) {
                lines.add(clock(dao.getTime()) + "   " + dao.getBodyTemperature() + getString(R.string.celsius_unit));
            }
        }
        return lines;
    }
}

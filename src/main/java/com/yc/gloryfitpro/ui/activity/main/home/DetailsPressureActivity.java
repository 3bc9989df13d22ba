/*
 * One line per stored stress reading of the shown day, its clock time then the bare value, for
 * example "14:10   35".
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Stress details: the day's readings.
 */
public class DetailsPressureActivity extends BaseHomeDetailsActivity {

    @Override
    protected int getTitleRes() {
        return R.string.home_pressure;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        List<String> lines = new ArrayList<>();
        List<PressureInfoDao> list = GreenDaoHelper.getInstance().queryPressureInfoByCal(calendar, 1);
        // A null query result leaves the list empty, and showLines turns that into the no-data
        // line.
        if (list != null) {
            for (PressureInfoDao dao : list) {
                lines.add(clock(dao.getTime()) + "   " + dao.getPressureValue());
            }
        }
        return lines;
    }
}

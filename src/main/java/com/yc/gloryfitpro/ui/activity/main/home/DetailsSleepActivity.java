/*
 * Sleep screen that supplies the day's lines to the base details activity. loadDay reads the day's
 * sleep rows from GreenDaoHelper and turns each one into a line giving its start clock, its length
 * in minutes and its type.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep details: the night's records with their length and type.
 */
public class DetailsSleepActivity extends BaseHomeDetailsActivity {

    @Override
    protected int getTitleRes() {
        return R.string.home_sleep;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        List<String> lines = new ArrayList<>();
        List<SleepInfoDao> list = GreenDaoHelper.getInstance().queryNormalSleepInfoByInCal(calendar, java.util.Arrays.asList(1, 2, 3, 4), false, 1);
        // A null result from the query still gives an empty list, never null.
        if (list != null) {
            for (SleepInfoDao dao : list) {
                lines.add(clock(dao.getTime()) + "   " + dao.getSleepTime() + " " + getString(R.string.home_minute) + "   (" + dao.getSleepType() + ")");
            }
        }
        return lines;
    }
}

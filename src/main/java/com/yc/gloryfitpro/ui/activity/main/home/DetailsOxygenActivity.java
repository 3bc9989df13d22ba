/*
 * One line per stored blood-oxygen reading of the shown day, its clock time then its value with a
 * percent sign, for example "21:05   97 %".
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Blood-oxygen details: the day's readings.
 */
public class DetailsOxygenActivity extends BaseHomeDetailsActivity {

    @Override
    protected int getTitleRes() {
        return R.string.home_oxygen;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        List<String> lines = new ArrayList<>();
        List<OxygenInfoDao> list = GreenDaoHelper.getInstance().queryOxygenInfoByCal(calendar, 1);
        // A null query result leaves the list empty, and showLines turns that into the no-data
        // line.
        if (list != null) {
            for (OxygenInfoDao dao : list) {
                lines.add(clock(dao.getTime()) + "   " + dao.getOxygenValue() + " %");
            }
        }
        return lines;
    }
}

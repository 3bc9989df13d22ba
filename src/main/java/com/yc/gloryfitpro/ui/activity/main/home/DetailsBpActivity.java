/*
 * Lists the stored blood-pressure rows of the shown day, each as its clock time then high/low in
 * mmHg, for example "08:30   120/80 mmHg" in 24-hour format. DetailsCsBpActivity and
 * DetailsElBpActivity inherit it unchanged.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Blood-pressure details: the day's readings, systolic over diastolic.
 */
public class DetailsBpActivity extends BaseHomeDetailsActivity {

    @Override
    protected int getTitleRes() {
        return R.string.home_bp;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        List<String> lines = new ArrayList<>();
        List<BloodPressureInfoDao> list = GreenDaoHelper.getInstance().queryBloodPressureInfoByCal(calendar, 1);
        // A null query result leaves the list empty, and showLines turns that into the no-data
        // line.
        if (list != null) {
            for (BloodPressureInfoDao dao : list) {
                lines.add(clock(dao.getTime()) + "   " + dao.getBPV_H() + "/" + dao.getBPV_L() + " mmHg");
            }
        }
        return lines;
    }
}

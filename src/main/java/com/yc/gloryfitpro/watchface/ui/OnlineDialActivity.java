package com.yc.gloryfitpro.watchface.ui;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.ui.activity.main.device.DeviceListActivity;

import java.util.ArrayList;
import java.util.List;

/** The online watch faces already fetched from the server, by title. */
public class OnlineDialActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.online_dial;
    }

    @Override
    protected void init() {
        List<String> titles = new ArrayList<>();
        for (WatchFaceInfoDao dao : GreenDaoHelper.getInstance().queryWatchFaceInfoDao()) {
            titles.add(dao.getTitle());
        }
        setRows(titles, getString(R.string.online_dial_none));
    }
}

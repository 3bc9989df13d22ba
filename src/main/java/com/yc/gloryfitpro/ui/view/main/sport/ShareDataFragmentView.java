package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;

import java.util.List;

/**
 * The share image of one workout: its rows, charts and track.
 */
public interface ShareDataFragmentView extends HistoryDetailFragmentView, HistoryChartFragmentView {
    void onQueryGpsDataResult(boolean hasGpsData, SportDataDao record, List<GPSDataDao> gpsList);
}

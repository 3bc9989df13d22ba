/*
 * Detail callbacks for one workout: its time, its main value with its unit, and its list of detail
 * rows. Loading and error come from MainSportView.
 */
package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.ui.view.main.MainSportView;

import java.util.List;

/**
 * The detail rows of one workout.
 */
public interface HistoryDetailFragmentView extends MainSportView {
    void showDataTime(String time);

    void showDataValue(String value, String unit);

    void showDataList(List<SportHistoryDetailItemData> list);
}

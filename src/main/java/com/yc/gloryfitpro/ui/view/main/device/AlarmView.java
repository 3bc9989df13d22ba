package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.AlarmDao;

import java.util.List;

/** The alarm screens: told the stored alarms, and whether the watch took them. */
public interface AlarmView {
    void getAlarmListResult(boolean result, List<AlarmDao> alarmList);

    void setAlarmListResult(boolean result, List<AlarmDao> alarmList);
}

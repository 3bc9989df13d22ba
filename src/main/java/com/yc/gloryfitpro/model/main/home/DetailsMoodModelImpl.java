/*
 * Serves the mood detail screen: it lists stored mood readings for one date or for all dates as
 * MoodPressureFatigueInfo display objects, starts or stops the device's combined mood, pressure
 * and fatigue measurement, and saves an incoming measurement. Saving splits the SDK result into
 * separate pressure, mood and fatigue rows, each written only when its own value passes a range
 * check. The reading methods fill only the calendar, time, start date and mood value of each
 * display object.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailsMoodModelImpl extends BaseModel implements DetailsMoodModel {

    @Override
    public List<MoodPressureFatigueInfo> getMoodDataByDay(String cal) {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        // The constant 2 goes unchanged to the DAO helper; when the query returns null or nothing,
        // the caller still gets an empty list.
        List<MoodInfoDao> moodInfoDaos = getDaoHelper().queryMoodInfoByCal(cal,2);
        if (moodInfoDaos != null && moodInfoDaos.size() > 0) {
            for (MoodInfoDao info : moodInfoDaos) {
                MoodPressureFatigueInfo moodInfo = new MoodPressureFatigueInfo();
                moodInfo.setCalendar(info.getCalendar());
                moodInfo.setTime(info.getTime());
                // The stored calendarTime becomes the display start date, the reverse of the
                // CalendarUtil conversion applied in saveTestData.
                moodInfo.setStartDate(info.getCalendarTime());
                moodInfo.setMoodValue(info.getMoodValue());
                list.add(moodInfo);
            }
        }
        return list;
    }

    @Override
    public List<MoodPressureFatigueInfo> getMoodDataAll() {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        // Same copy as the per-day query, applied to every stored mood row.
        List<MoodInfoDao> moodInfoDaos = getDaoHelper().queryAllMoodInfoDao(2);
        if (moodInfoDaos != null && moodInfoDaos.size() > 0) {
            for (MoodInfoDao info : moodInfoDaos) {
                MoodPressureFatigueInfo moodInfo = new MoodPressureFatigueInfo();
                moodInfo.setCalendar(info.getCalendar());
                moodInfo.setTime(info.getTime());
                moodInfo.setStartDate(info.getCalendarTime());
                moodInfo.setMoodValue(info.getMoodValue());
                list.add(moodInfo);
            }
        }
        return list;
    }

    @Override
    public void startTest(boolean isOpen,String cal) {
        // Starting passes mode argument 1 and the date to the SDK; stopping takes no date, so cal
        // has no effect when isOpen is false.
        if (isOpen) {
            getUteBleConnectionUteSdk().startTestMoodPressureFatigue(1,cal);
        } else {
            getUteBleConnectionUteSdk().stopTestMoodPressureFatigue();
        }
    }

    @Override
    public void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo info) {
        // A null result from the device is ignored, so nothing is saved.
        if(info == null){
            return;
        }
        // Pressure is stored only for values 1 to 254; for example 0 or 255 is skipped, while 80
        // produces one pressure row.
        if (info.getPressureValue() > 0 && info.getPressureValue() < 255) {
            List<PressureInfoDao> pressureList = new ArrayList<>();
            PressureInfoDao pressureInfoDao = new PressureInfoDao();
            pressureInfoDao.setCalendar(info.getCalendar());
            pressureInfoDao.setPressureValue(info.getPressureValue());
            pressureInfoDao.setPressureDes(info.getPressureDes());
            pressureInfoDao.setTime(info.getTime());
            pressureInfoDao.setCalendarTime(CalendarUtil.setCalendarTime(info.getStartDate()));
            pressureList.add(pressureInfoDao);
            getDaoHelper().savePressureInfo(pressureList);
        }
        // The mood check starts at 0 rather than 1, so a mood of 0 is saved while a pressure or
        // fatigue of 0 is not; values of 255 or more are still dropped.
        if (info.getMoodValue() >= 0 && info.getMoodValue() < 255) {
            List<MoodInfoDao> moodList = new ArrayList<>();
            MoodInfoDao moodInfoDao = new MoodInfoDao();
            moodInfoDao.setCalendar(info.getCalendar());
            moodInfoDao.setMoodValue(info.getMoodValue());
            moodInfoDao.setMoodDes(info.getMoodDes());
            moodInfoDao.setTime(info.getTime());
            moodInfoDao.setCalendarTime(CalendarUtil.setCalendarTime(info.getStartDate()));
            moodList.add(moodInfoDao);
            getDaoHelper().saveMoodInfo(moodList);
        }
        if (info.getFatigueValue() > 0 && info.getFatigueValue() < 255) {
            List<FatigueInfoDao> fatigueList = new ArrayList<>();
            FatigueInfoDao fatigueInfoDao = new FatigueInfoDao();
            fatigueInfoDao.setCalendar(info.getCalendar());
            fatigueInfoDao.setFatigueValue(info.getFatigueValue());
            fatigueInfoDao.setFatigueDes(info.getFatigueDes());
            fatigueInfoDao.setTime(info.getTime());
            fatigueInfoDao.setCalendarTime(CalendarUtil.setCalendarTime(info.getStartDate()));
            fatigueList.add(fatigueInfoDao);
            // Each row type is written through its own save call with a one-element list, so a
            // failure in an earlier save stops the later ones from running.
            getDaoHelper().saveFatigueInfo(fatigueList);
        }
    }
}

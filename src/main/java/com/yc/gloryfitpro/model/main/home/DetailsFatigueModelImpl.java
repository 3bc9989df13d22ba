/*
 * Feeds the fatigue detail screen: stored fatigue rows are copied into MoodPressureFatigueInfo
 * display objects, either for one date or for all dates. startTest starts or stops the device's
 * combined mood, pressure and fatigue measurement, and saveTestData stores one measurement result
 * by splitting it into up to three database rows. Each of the three values is written only if it
 * lies in its accepted range, so one result can produce zero to three rows. The readers copy only
 * calendar, time, start date and fatigue value; the other value fields of the display objects are
 * left untouched.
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

public class DetailsFatigueModelImpl extends BaseModel implements DetailsFatigueModel {
    @Override
    public List<MoodPressureFatigueInfo> getFatigueDataByDay(String cal) {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        // The second argument 2 is passed unchanged to the DAO helper; a null or empty result
        // yields an empty, never null, list.
        List<FatigueInfoDao> fatigueInfoDaos = getDaoHelper().queryFatigueInfoByCal(cal, 2);
        if (fatigueInfoDaos != null && fatigueInfoDaos.size() > 0) {
            for (FatigueInfoDao fatigueInfoDao : fatigueInfoDaos) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(fatigueInfoDao.getCalendar());
                info.setTime(fatigueInfoDao.getTime());
                // The stored calendarTime becomes the display start date, the reverse of the
                // CalendarUtil conversion used when saving.
                info.setStartDate(fatigueInfoDao.getCalendarTime());
                info.setFatigueValue(fatigueInfoDao.getFatigueValue());
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public List<MoodPressureFatigueInfo> getFatigueDataAll() {
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        // Same mapping as the per-day query, but over every stored fatigue row.
        List<FatigueInfoDao> fatigueInfoDaos = getDaoHelper().queryAllFatigueInfoDao(2);
        if (fatigueInfoDaos != null && fatigueInfoDaos.size() > 0) {
            for (FatigueInfoDao fatigueInfoDao : fatigueInfoDaos) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(fatigueInfoDao.getCalendar());
                info.setTime(fatigueInfoDao.getTime());
                info.setStartDate(fatigueInfoDao.getCalendarTime());
                info.setFatigueValue(fatigueInfoDao.getFatigueValue());
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public void startTest(boolean isOpen, String cal) {
        // true starts a test with mode argument 1 for the given date; false stops any running
        // test, and the date is then ignored.
        if (isOpen) {
            getUteBleConnectionUteSdk().startTestMoodPressureFatigue(1, cal);
        } else {
            getUteBleConnectionUteSdk().stopTestMoodPressureFatigue();
        }
    }

    @Override
    public void saveTestData(com.yc.utesdk.bean.MoodPressureFatigueInfo info) {
        if (info == null) {
            return;
        }
        // Pressure must be strictly between 0 and 255: a value of 0 or of 255 and above writes no
        // pressure row. Each DAO save takes a list, so the single row is wrapped in a one-element
        // list.
        if (info.getPressureValue() > 0 && info.getPressureValue() < 255) {
            List<PressureInfoDao> pressureList = new ArrayList<>();
            PressureInfoDao pressureInfoDao = new PressureInfoDao();
            pressureInfoDao.setCalendar(info.getCalendar());
            pressureInfoDao.setPressureValue(info.getPressureValue());
            pressureInfoDao.setPressureDes(info.getPressureDes());
            pressureInfoDao.setTime(info.getTime());
            // The start date from the SDK is converted by CalendarUtil before storage; the same
            // conversion is applied to all three row types so they share one timestamp.
            pressureInfoDao.setCalendarTime(CalendarUtil.setCalendarTime(info.getStartDate()));
            pressureList.add(pressureInfoDao);
            getDaoHelper().savePressureInfo(pressureList);
        }
        // Mood accepts 0 unlike the other two values, so a result with mood 0, pressure 0 and
        // fatigue 40 stores a mood row and a fatigue row but no pressure row.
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
            getDaoHelper().saveFatigueInfo(fatigueList);
        }

    }
}

/*
 * Loads one stored sport session and turns its per-record details and GPS points into chart
 * series, max/average labels and a heart-rate zone pie for the view. getSportHistoryData fetches
 * the session summary and then its detail records. If there are none it stops without touching the
 * view. Otherwise updateItemData builds the heart rate, pace, step frequency, stroke frequency and
 * speed series, timed in seconds from the first record. updateAltitudeData does the same for
 * altitude from GPS points, and calculationStatusPercentRate24 buckets heart rates into five
 * zones; each metric is shown or hidden through its DATA_TYPE constant.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryChartFragmentView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryChartFragmentPresenter extends BasePresenter<SportModelImpl, HistoryChartFragmentView> {
    /**
     * These ids tell the view which chart item a showChartView, showMaxAndAvgValue or hideItemView
     * call refers to.
     */
    public static final int DATA_TYPE_HEART_RATE = 0;
    public static final int DATA_TYPE_PACE = 1;
    public static final int DATA_TYPE_SPEED = 2;
    public static final int DATA_TYPE_FREQUENCY = 3;
    public static final int DATA_TYPE_SWIM_FREQUENCY = 4;
    public static final int DATA_TYPE_ALTITUDE = 5;

    private final static String TAG = "HistoryChartFragmentPresenter--";

    public HistoryChartFragmentPresenter(SportModelImpl model, HistoryChartFragmentView rootView) {
        super(model, rootView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // subscribe starts nothing, so clearing the base presenter's disposables is the only
        // teardown.
        mCompositeDisposable.clear();
    }

    public void getSportHistoryData(int sportType, String sportStartDate) {
        // The session is found by type and start date, but its detail and GPS records are then
        // looked up by the session's own stored start date.
        SportDataDao sportDataDao = mModel.getSportHistoryData(sportType, sportStartDate);

        List<RecordDetailDataDao> detailDataList = mModel.getSportHistoryRecordDetailData(sportDataDao.getStartDate());// 运动数据详情
        // Returning here also skips the altitude chart and the pie chart, so the view keeps
        // whatever it showed before.
        if (detailDataList == null || detailDataList.size() <= 0) {
            return;
        }
        UteLog.i(TAG, "gpsDataList=" + new Gson().toJson(detailDataList));
        updateItemData(sportDataDao, detailDataList);
        updateAltitudeData(sportDataDao);

        List<Integer> list = calculationStatusPercentRate24(detailDataList);
        mView.showHeartRatePieChart(list);
    }

    private void updateItemData(SportDataDao sportDataDao, List<RecordDetailDataDao> detailDataList) {
        int firstSecond = 0;     //开始截取的时间（换算成总秒数）
        // The caller passes at least one record, so the last loop pass always overwrites this
        // default.
        int totalSecond = 60 * 24; //总时长
        // Extremes are seeded so that the first positive sample replaces both max and min.
        float maxPace = Integer.MIN_VALUE;
        float minPace = Integer.MAX_VALUE;
        float avgPace = 0;
        int maxFrequency = Integer.MIN_VALUE;//步频
        int minFrequency = Integer.MAX_VALUE;
        int avgFrequency = 0;
        int maxSwimFrequency = Integer.MIN_VALUE;//划频
        int minSwimFrequency = Integer.MAX_VALUE;
        int avgSwimFrequency = 0;
        int maxHeartRate = Integer.MIN_VALUE;
        int minHeartRate = Integer.MAX_VALUE;
        // This starting value is never shown, because the average is recomputed before any display
        // and only when heartRateCount is above zero.
        int avgHeartRate = minHeartRate;
        float maxSpeed = Integer.MIN_VALUE; //速度
        float minSpeed = Integer.MAX_VALUE;
        float avgSpeed = minSpeed;

        int heartTotal = 0;
        int frequencyTotal = 0;
        int swimFrequencyTotal = 0;
        float speedTotal = 0;
        int paceCount = 0;
        int heartRateCount = 0;
        int frequencyCount = 0;
        int swimFrequencyCount = 0;
        int speedCount = 0;
        ArrayList<Entry> paceValues = new ArrayList<>();
        ArrayList<Entry> heartRateValues = new ArrayList<>();
        ArrayList<Entry> frequencyValues = new ArrayList<>();
        ArrayList<Entry> swimFrequencyValues = new ArrayList<>();
        ArrayList<Entry> speedValues = new ArrayList<>();

        for (int i = 0; i < detailDataList.size(); i++) {
            RecordDetailDataDao recordDetailDataDao = detailDataList.get(i);
            String time = recordDetailDataDao.getTime();
            int heartRate = recordDetailDataDao.getHeartRate();
            float pace = recordDetailDataDao.getPace();
            int stepFrequency = recordDetailDataDao.getStepFrequency();
            int swimFrequency = recordDetailDataDao.getTrashFrequency();
            float kmSpeed = SportUtil.getKmSpeed(recordDetailDataDao.getSpeed());

            // X values are seconds since the first record; if the first record is at second 1000,
            // a record at 1090 is plotted at x = 90. The first record sets the origin even when
            // all its readings are zero.
            int dataTime = CalendarUtil.getSecond(time, "yyyyMMddHHmmss");
            if (i == 0) {
                firstSecond = dataTime;
            }
            dataTime -= firstSecond;
            if (i == detailDataList.size() - 1) {
                totalSecond = dataTime;
            }
            // Zero or negative readings count as missing: they are left out of min, max, average
            // and the chart, which leaves gaps in the series.
            if (heartRate > 0) {
                minHeartRate = Math.min(heartRate, minHeartRate);
                maxHeartRate = Math.max(heartRate, maxHeartRate);
                heartTotal += heartRate;
                heartRateCount++;
                heartRateValues.add(new Entry(dataTime, heartRate));
            }
            if (pace > 0) {
                // The average pace comes from the session summary, not from the samples, so
                // reassigning it on every pass gives the same value each time.
                avgPace = sportDataDao.getPace();
                //游泳配速需除以10
                if (SportUtil.isSwimSport(sportDataDao.getSportsType())) {
                    avgPace = avgPace / 10;
                }
                // For non-swim sports in non-km units, both the sample and the average are
                // converted and truncated to whole numbers.
                if (!SPDao.getInstance().isKmType() && !SportUtil.isSwimSport(sportDataDao.getSportsType())) {
                    pace = (int) Utils.kmPace2ylPace(pace);
                    avgPace = (int) Utils.kmPace2ylPace(sportDataDao.getPace());
                }
                maxPace = Math.max(maxPace, pace);
                minPace = Math.min(minPace, pace);
                paceCount++;
                paceValues.add(new Entry(dataTime, pace));
            }
            if (stepFrequency > 0) {
                maxFrequency = Math.max(maxFrequency, stepFrequency);
                minFrequency = Math.min(minFrequency, stepFrequency);
                frequencyTotal += stepFrequency;
                frequencyCount++;
                frequencyValues.add(new Entry(dataTime, stepFrequency));
            }
            if (swimFrequency > 0) {
                maxSwimFrequency = Math.max(maxSwimFrequency, swimFrequency);
                minSwimFrequency = Math.min(minSwimFrequency, swimFrequency);
                swimFrequencyTotal += swimFrequency;
                swimFrequencyCount++;
                swimFrequencyValues.add(new Entry(dataTime, swimFrequency));
            }

            // The speed is converted by SportUtil.getKmSpeed before the positivity test; the unit
            // conversion only happens afterwards.
            if (kmSpeed > 0) {
                if (!SPDao.getInstance().isKmType()) {
                    kmSpeed = Utils.kmSpeed2ylSpeed(kmSpeed);
                }
                maxSpeed = Math.max(maxSpeed, kmSpeed);
                minSpeed = Math.min(minSpeed, kmSpeed);
                speedTotal += kmSpeed;
                speedValues.add(new Entry(dataTime, kmSpeed));
                speedCount++;
            }
        }
        if (heartRateCount > 0) {
            // Integer division truncates: samples 150, 150 and 151 give 451 / 3 = 150.
            avgHeartRate = heartTotal / heartRateCount;
            mView.showChartView(DATA_TYPE_HEART_RATE, heartRateValues, 0, totalSecond, maxHeartRate);
            mView.showMaxAndAvgValue(DATA_TYPE_HEART_RATE, String.valueOf(maxHeartRate), String.valueOf(avgHeartRate));
        } else {
            mView.hideItemView(DATA_TYPE_HEART_RATE);
        }

        if (paceCount > 0) {
            // the fastest pace is the smallest value
            String max = SportUtil.getMinutePace((int) minPace);
            String avg = SportUtil.getMinutePace((int) avgPace);
            // The slowest pace is the largest value, so it sets the top of the chart's y range.
            mView.showChartView(DATA_TYPE_PACE, paceValues, 0, totalSecond, (int) maxPace);
            mView.showMaxAndAvgValue(DATA_TYPE_PACE, max, avg);
        } else {
            mView.hideItemView(DATA_TYPE_PACE);
        }
        if (frequencyCount > 0) {
            avgFrequency = frequencyTotal / frequencyCount;
            mView.showChartView(DATA_TYPE_FREQUENCY, frequencyValues, 0, totalSecond, maxFrequency);
            mView.showMaxAndAvgValue(DATA_TYPE_FREQUENCY, String.valueOf(maxFrequency), String.valueOf(avgFrequency));
        } else {
            mView.hideItemView(DATA_TYPE_FREQUENCY);
        }
        if (swimFrequencyCount > 0) {
            avgSwimFrequency = swimFrequencyTotal / swimFrequencyCount;
            mView.showChartView(DATA_TYPE_SWIM_FREQUENCY, swimFrequencyValues, 0, totalSecond, maxSwimFrequency);
            mView.showMaxAndAvgValue(DATA_TYPE_SWIM_FREQUENCY, String.valueOf(maxSwimFrequency), String.valueOf(avgSwimFrequency));
        } else {
            mView.hideItemView(DATA_TYPE_SWIM_FREQUENCY);
        }
        if (speedCount > 0) {
            avgSpeed = speedTotal / speedCount;
            // The chart's upper bound is truncated to an int, while the label shows the full float
            // maximum and average.
            mView.showChartView(DATA_TYPE_SPEED, speedValues, 0, totalSecond, (int) maxSpeed);
            mView.showMaxAndAvgValue(DATA_TYPE_SPEED, String.valueOf(maxSpeed), String.valueOf(avgSpeed));
        } else {
            mView.hideItemView(DATA_TYPE_SPEED);
        }
    }

    private void updateAltitudeData(SportDataDao sportDataDao) {
        ArrayList<Entry> altitudeValues = new ArrayList<>();
        // GPS points are matched to the session by the same stored start date as the detail
        // records.
        List<GPSDataDao> gpsDataDaoList = mModel.getSportHistoryGpsData(sportDataDao.getStartDate());
        int fromSecond = 0; //开始截取时间（换成总秒）
        int totalSecond = 60 * 24; //总时长(时间位移)
        int maxAltitude = Integer.MIN_VALUE;
        int minAltitude = Integer.MAX_VALUE;
        int count = 0;
        for (int i = 0; i < gpsDataDaoList.size(); i++) {
            GPSDataDao gpsDataDao = gpsDataDaoList.get(i);
            int altitude = gpsDataDao.getAltitude();
            // Zero altitude counts as no reading, so the time origin is the first non-zero point.
            // Its x offsets can therefore start later than those of the detail charts.
            if (altitude == 0) {
                continue;
            }
            count++;
            altitude = gpsDataDao.getAltitude();
            int dataTime = CalendarUtil.getSecond(gpsDataDao.getStartTime(), "yyyyMMddHHmmss");
            if (count == 1) {
                fromSecond = dataTime;
            }
            dataTime -= fromSecond;
            // Updated on each accepted point, so it ends as the offset of the last non-zero
            // altitude.
            totalSecond = dataTime;
            altitudeValues.add(new Entry(dataTime, altitude));

            minAltitude = Math.min(minAltitude, altitude);
            maxAltitude = Math.max(maxAltitude, altitude);
        }
        if (count > 0) {
            mView.showChartView(DATA_TYPE_ALTITUDE, altitudeValues, 0, totalSecond, maxAltitude);
            // The minimum altitude goes in the second slot, where the other metrics pass their
            // average.
            mView.showMaxAndAvgValue(DATA_TYPE_ALTITUDE, String.valueOf(maxAltitude), String.valueOf(minAltitude));
        } else {
            mView.hideItemView(DATA_TYPE_ALTITUDE);
        }
    }

    // 计算区间占用比
    private List<Integer> calculationStatusPercentRate24(List<RecordDetailDataDao> list) {
        UteLog.e(TAG, "心率 list =" + new Gson().toJson(list));
        // On a non-empty list the result holds five whole percentages for zones 1 to 5. On a null
        // or empty list both source lists stay empty and the result is empty.
        List<Integer> zoneList = new ArrayList<>();
        List<Double> percentList = new ArrayList<>();
        List<Integer> zoneCountList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            // Maximum heart rate is estimated as 220 minus the stored age. For age 30, max = 190:
            // readings of 95 or less are skipped, and 114, 133, 150.1, 169.1 and 190 close zones 1
            // to 5. Readings above 190 fall through every branch and are not counted either.
            int max = 220 - SPDao.getInstance().getPersonageAge();
            int zone1Count = 0;
            int zone2Count = 0;
            int zone3Count = 0;
            int zone4Count = 0;
            int zone5Count = 0;
            for (int i = 0; i < list.size(); i++) {
                int bpm = list.get(i).getHeartRate();
                // A bpm of 0, meaning no reading, always lands in this first branch and is
                // ignored.
                if (bpm <= max * .5f) {
                    // below every zone, not counted
                } else if (bpm <= max * .6f) {
                    zone1Count++;
                } else if (bpm > max * .6f && bpm <= max * .7f) {
                    zone2Count++;
                } else if (bpm > max * .7f && bpm <= max * .79f) {
                    zone3Count++;
                } else if (bpm > max * .79f && bpm <= max * .89f) {
                    zone4Count++;
                } else if (bpm > max * .89f && bpm <= max) {
                    zone5Count++;
                }
            }

            zoneCountList.add(zone1Count);
            zoneCountList.add(zone2Count);
            zoneCountList.add(zone3Count);
            zoneCountList.add(zone4Count);
            zoneCountList.add(zone5Count);

            // The five zone counts are turned into percentages by Utils.getPercentList, called
            // with 0 as its second argument.
            percentList = Utils.getPercentList(zoneCountList, 0);
            UteLog.e(TAG, "最大余额法 得到结果 = " + percentList);
        }

        // If fewer percentages come back than there are zones, five zeros are returned instead, so
        // the pie never gets a partial list.
        if (percentList.size() < zoneCountList.size()) {
            for (int i = 0; i < zoneCountList.size(); i++) {
                zoneList.add(0);
            }
        } else {
            for (double a : percentList) {
                // Each percentage is truncated to an int, so the values can add up to slightly
                // less than 100.
                zoneList.add((int) a);
            }
        }
        return zoneList;
    }

    /**
     * Makes the int percentages add up to 100 by moving the whole surplus or shortfall onto the
     * first largest entry. For example, [34, 33, 34] with total 101 becomes [33, 33, 34]. The
     * total is given by the caller and not checked against the array.
     */
    private void calculatePercent(int total, int[] percent) {
        if (total == 100) {
            return;
        }
        int firstMax = percent[0];
        for (int p : percent) {
            if (p > firstMax) {
                firstMax = p;
            }
        }
        // A total under 100 gives a negative diff, so the largest entry grows instead of
        // shrinking.
        int diff = total - 100;
        for (int i = 0; i < percent.length; i++) {
            int p = percent[i];
            if (firstMax == p) {
                p -= diff;
                percent[i] = p;
                // Only the first entry equal to the maximum is adjusted, even when several entries
                // tie.
                return;
            }
        }
    }
}

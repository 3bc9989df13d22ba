/*
 * Loads one stored workout by sport type and start time and pushes everything a share screen needs
 * to its view: a headline value, a per-sport list of detail tiles, time-series charts with max and
 * average labels, an altitude chart, heart-rate zone percentages for a pie chart, and the GPS
 * track. getSportHistoryData is the entry point. It fetches the summary record and fills the
 * headline and tiles. Only when per-sample detail records exist does it build the sample charts,
 * the altitude chart and the zone split, and it always reports the GPS result last. Distance,
 * speed, pace, height and stride values are converted to imperial when the stored unit preference
 * is not kilometres, except that getItemData leaves swim sports metric. screenShotImage is
 * independent and stacks an optional bitmap and three views into one image.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.ShareDataFragmentView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.utils.sport.WorkoutAbilityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads stored data through SportModelImpl and writes only to ShareDataFragmentView. It keeps no
 * state of its own besides the disposable set it inherits, so each query recomputes everything
 * from the model.
 */
public class ShareDataFragmentPresenter extends BasePresenter<SportModelImpl, ShareDataFragmentView> {

    /**
     * Prefix for UteLog lines; several methods below dump whole records as JSON under it.
     */
    private static final String TAG = "ShareDataFragmentPresenter--";

    public ShareDataFragmentPresenter(SportModelImpl mModel, ShareDataFragmentView mView) {
        super(mModel, mView);
    }

    /**
     * Codes passed as the first argument of showChartView, showMaxAndAvgValue and hideItemView, so
     * the view knows which chart row a call targets; each value must stay distinct.
     */
    public static final int DATA_TYPE_HEART_RATE = 0;//心率数据
    public static final int DATA_TYPE_PACE = 1;//配速时间数据
    public static final int DATA_TYPE_SPEED = 2;//速度数据
    public static final int DATA_TYPE_FREQUENCY = 3;//步频数据
    public static final int DATA_TYPE_SWIM_FREQUENCY = 4;//划水频率数据
    /**
     * Used only by updateAltitudeData, whose data comes from GPS points rather than detail
     * samples.
     */
    public static final int DATA_TYPE_ALTITUDE = 5;//高度数据

    /**
     * Nothing is loaded on subscribe; the screen has to call getSportHistoryData itself.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposes whatever the inherited set holds and leaves the set reusable; nothing in this
        // class adds to it.
        mCompositeDisposable.clear();
    }

    /**
     * 获取指定运动记录的历史数据
     *
     * @param sportsType
     * @param startTime
     */
    public void getSportHistoryData(int sportsType, String startTime) {

        //显示运动基本信息和详情数据
        SportDataDao dataDao = mModel.getSportHistoryData(sportsType, startTime);
        // The GPS list is keyed by the caller's startTime, while the detail and altitude queries
        // below use the summary's stored start date, so the two strings need to match for the
        // track and charts to describe the same workout.
        List<GPSDataDao> gpsDataList = mModel.getSportHistoryGpsData(startTime);

        // Headline and tiles depend only on the summary, with detail samples used as an averaging
        // fallback, so they are shown even when no samples exist.
        updateViewData(dataDao);
        // The same detail list is queried again inside getItemData by the same key; here it feeds
        // the charts and the zone split.
        List<RecordDetailDataDao> dataDaoList = mModel.getSportHistoryRecordDetailData(dataDao.getStartDate());
        // With no samples, none of the chart rows is shown or hidden by this call, so those rows
        // stay in whatever state the view already has.
        if (dataDaoList != null && dataDaoList.size() > 0) {
            UteLog.i(TAG, "gpsDataList="+new Gson().toJson(dataDaoList));
            // Shows or hides each of the heart-rate, pace, step-frequency, stroke-rate and speed
            // rows.
            updateItemData(dataDao, dataDaoList);
            // Altitude comes from GPS points, not from the detail records, yet it is gated by the
            // same non-empty check.
            updateAltitudeData(dataDao);
            // Zone percentages in zone order, one entry per zone from the lowest band upward.
            List<Integer> ratePercentList = calculationStatusPercentRate24(dataDaoList);
            mView.showHeartRatePieChart(ratePercentList);
        }
        // Runs regardless of detail data; hasGpsData decides whether the track section is worth
        // showing.
        boolean isShowGpsData = SportUtil.getInstance().hasGpsData(gpsDataList);
        // The summary and the raw GPS list are handed over so the view can draw the track itself.
        mView.onQueryGpsDataResult(isShowGpsData, dataDao, gpsDataList);
    }

    /**
     * 设置主要显示数据view
     *
     * @param dataDao
     */
    private void updateViewData(SportDataDao dataDao) {
        // The headline defaults to the formatted duration with an empty unit, and only distance
        // sports replace it with a distance.
        String dataTime = CalendarUtil.displayDateTimeSecond(dataDao.getStartDate());
        int sportsType = dataDao.getSportsType();
        float sportDistance = dataDao.getDistance();
        float sportHeat = dataDao.getCalories();
        String sportTime = Utils.secToDetailHMS(dataDao.getDuration());
        int rollCount = dataDao.getCount();
        mView.showDataTime(dataTime);
        // Default headline: the duration string, with no unit.
        String dataValue = "" + sportTime;
        String unitValue = "";
        // Distance is divided by 1000 before rounding. For example, a stored 5234 with kilometres
        // selected gives 5.234, which is passed to roundingToFloat with 2 and shown with the
        // kilometre label.
        if (SportUtil.isDistanceSport(sportsType)) {
            if (SPDao.getInstance().isKmType()) {
                unitValue = StringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
                dataValue = "" + Utils.roundingToFloat(2, sportDistance / 1000);
            } else {
                unitValue = StringUtil.getInstance().getStringResources(R.string.length_unit_mile);
                // For miles, the kilometre figure is converted with km2yl first, so rounding
                // happens once, on the final unit.
                dataValue = "" + Utils.roundingToFloat(2, Utils.km2yl(sportDistance / 1000));
            }
        }
        mView.showDataValue(dataValue, unitValue);

        // The tile list is built from the same summary record.
        List<SportHistoryDetailItemData> itemDataList = getItemData(dataDao);
        mView.showDataList(itemDataList);
    }

    /**
     * 显示详情数据
     *
     * @param dataDao
     */
    private List<SportHistoryDetailItemData> getItemData(SportDataDao dataDao) {
        // Every tile value is computed first and converted in one place. A branch on sportsType
        // then picks which tiles appear and in what order, and the view receives them in list
        // order.
        int sportsType = dataDao.getSportsType();
        // These samples only back-fill averages that the summary stores as 0. The list goes to
        // SportUtil as returned, even when it is empty.
        List<RecordDetailDataDao> recordDetailDataDaoList = mModel.getSportHistoryRecordDetailData(dataDao.getStartDate());

        String startTime = CalendarUtil.displayDateTimeSecond(dataDao.getStartDate());
        float sportDistance = dataDao.getDistance();
        String sportTime = Utils.secToDetailHMS(dataDao.getDuration());
        int stepsValue = dataDao.getStep();
        float heatValue = dataDao.getCalories();
        int avgHeartRate = dataDao.getHeart();
        // A stored average of 0 means none was recorded, so the average is derived from the
        // samples instead.
        if (avgHeartRate == 0) {
            avgHeartRate = SportUtil.getInstance().getAvgHeartRate(recordDetailDataDaoList);
        }
        int maxHeartRate = dataDao.getMaxHeart();
        int minHeartRate = dataDao.getMinHeart();
        int rollCount = dataDao.getCount();
        int jumpRopeTrippedCount = dataDao.getTripped();
        int jumpRopeLongestStreakCount = dataDao.getLongestStreak();
        int avgPulledRate = dataDao.getFrequency();
        // The same fallback applies to this frequency, which the branches below label as step,
        // stroke or rowing rate depending on the sport.
        if (avgPulledRate == 0) {
            avgPulledRate = SportUtil.getInstance().getAvgStepFrequency(recordDetailDataDaoList);
        }
        int avgTripRate = dataDao.getTripTimes();
        int swolf = dataDao.getSwimAverageSwolf();
        int swimType = dataDao.getSwimType();
        String strSwimType = SportUtil.getSwimType(swimType);

        // The three height fields are multiplied by 10 before display. A stored 35 becomes 350,
        // shown in metres, or converted from 350 to feet below.
        int highestAltitude = dataDao.getHighestAltitude()*10;
        int totalClimbHeight = dataDao.getTotalRiseHeight()*10;
        int totalDeclineHeight = dataDao.getTotalDropHeight()*10;

        int pullTime = dataDao.getPullTime() / 60;
        int pauseTime = dataDao.getFreeTime() / 60;
        int floorsUp = dataDao.getFloorsUp();
        int floorsDown = dataDao.getFloorsDown();

        int stride = dataDao.getStride();
        // Pace stays a float until getMinutePace, and the int casts before formatting drop any
        // fraction.
        float sportPace = dataDao.getPace();
        // Speed tiles use the summary's verSpeed run through getKmSpeed, not an average of the
        // samples.
        float sportSpeed = SportUtil.getKmSpeed(dataDao.getVerSpeed());

        //游泳配速需除以10
        if (SportUtil.isSwimSport(sportsType)) {
            sportPace = sportPace / 10;
        }
        // Formatted after the swim division, so a swim with a stored 1200 is formatted from 120.
        String paceValue = SportUtil.getMinutePace((int) sportPace);

        String speedUnit = StringUtil.getInstance().getStringResources(R.string.speed_unit);
        // Pace reads per distance, so the distance label is prefixed with a slash.
        String paceUnit = "/" + StringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);

        String unit_sport_altitude_desc = StringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String unit_sport_climb_total_desc = StringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String unit_sport_decline_total_desc = StringUtil.getInstance().getStringResources(R.string.length_unit_meter);

        int stepStride = stride;
        String unit_stride = StringUtil.getInstance().getStringResources(R.string.length_unit_cm);


        // Imperial conversion covers speed, pace, the three heights and stride together. It is
        // skipped for every swim sport, so swim tiles stay metric whatever the preference.
        if (!SPDao.getInstance().isKmType() && !SportUtil.isSwimSport(sportsType)) {
            sportSpeed = Utils.kmSpeed2ylSpeed(sportSpeed);
            speedUnit = StringUtil.getInstance().getStringResources(R.string.speed_unit_mile);
            // The converted pace is truncated to int before formatting, as on the metric path.
            paceValue = SportUtil.getMinutePace((int) (Utils.kmPace2ylPace(sportPace)));
            paceUnit = "/" + StringUtil.getInstance().getStringResources(R.string.length_unit_mile);

            // Heights are converted after the ×10 scaling and cast back to int, dropping
            // fractional feet.
            highestAltitude =(int)Utils.meter2Feet(highestAltitude);
            unit_sport_altitude_desc = StringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            totalClimbHeight = (int)Utils.meter2Feet(totalClimbHeight);
            unit_sport_climb_total_desc = StringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            totalDeclineHeight = (int)Utils.meter2Feet(totalDeclineHeight);
            unit_sport_decline_total_desc = StringUtil.getInstance().getStringResources(R.string.length_unit_feet);

            // Stride is labelled in centimetres on the metric path and replaced by the cmToInch
            // result here.
            stepStride = UnitUtils.cmToInch(stride);
            unit_stride = StringUtil.getInstance().getStringResources(R.string.length_unit_inches);
        }
        List<SportHistoryDetailItemData> itemDataList = new ArrayList<>();
        // Branch order matters. Running, outdoor walking and the listed numeric type codes skip
        // every check below and get the step-based set in the final else. Only other sports reach
        // the riding, skiing, climbing and per-sport tests.
        if (sportsType != SportUtil.RUNNING && sportsType != SportUtil.OUTDOOR_WALKING && sportsType != 21 && sportsType != 27 && sportsType != 26
                && sportsType != 9 && sportsType != 104) {
            // Riding and cross-country skiing get time, calories, heart rate and speed, plus
            // height tiles when the device supports them.
            if (!SportUtil.isRidingSport(sportsType) && !SportUtil.isCrossCountrySkiingGpsSport(sportsType)) {
                // The cross-country case was already taken above, so only the skiing test decides
                // here. Skiing adds a descent count after the speed tile.
                if (!SportUtil.isCrossCountrySkiingGpsSport(sportsType) && !SportUtil.isSkiingGpsSport(sportsType)) {
                    // Climbing and trail running show pace instead of speed; every remaining sport
                    // falls through to the per-sport checks.
                    if (!SportUtil.isClimbingGpsSport(sportsType) && !SportUtil.isTrailRunningGpsSport(sportsType)) {
                        // None of these per-sport sets has a duration tile. Most start with
                        // calories and average heart rate, then add sport-specific counts and
                        // rates.
                        if (SportUtil.isJumpRopeSport(sportsType)) {//跳绳
                            //热量
                            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                            //平均心率
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                            //跳绳数
                            itemDataList.add(new SportHistoryDetailItemData(9, StringUtil.getInstance().getStringResources(R.string.jump_rope_count), R.drawable.icon_sport_main_jump_rope_count, "" + rollCount, StringUtil.getInstance().getStringResources(R.string.number_unit_count)));
                            // Tripped count and longest streak appear only on the JX platform;
                            // elsewhere jump rope shows just calories, heart rate and jump count.
                            if (DevicePlatform.getInstance().isJXPlatform()) {
                                //绊绳次数
                                itemDataList.add(new SportHistoryDetailItemData(9, StringUtil.getInstance().getStringResources(R.string.jump_rope_tripped), R.drawable.icon_sport_detail_jump_rope_tripped_count, "" + jumpRopeTrippedCount, StringUtil.getInstance().getStringResources(R.string.number_unit_count)));
                                //最长连跳
                                itemDataList.add(new SportHistoryDetailItemData(9, StringUtil.getInstance().getStringResources(R.string.jump_rope_longest_streak), R.drawable.icon_sport_detail_jump_rope_longest_streak, "" + jumpRopeLongestStreakCount, StringUtil.getInstance().getStringResources(R.string.number_unit_count)));
                            }
                        } else if (SportUtil.isPoolSwimSport(sportsType)) {//泳池游泳
                            //热量
                            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                            //平均心率
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                            //平均配速
                            itemDataList.add(new SportHistoryDetailItemData(7, StringUtil.getInstance().getStringResources(R.string.average_pace), R.drawable.icon_sport_detail_avg_pace, paceValue, ""));
                            //划水次数
                            itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.swim_pull_times), R.drawable.icon_sport_detail_swim_count, "" + rollCount, ""));
                            //泳姿
                            itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.swim_type), R.drawable.icon_sport_detail_swim_type, "" + strSwimType, ""));
                            //趟数
                            itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.trip_times), R.drawable.icon_sport_detail_swim_trip_times, "" + avgTripRate, StringUtil.getInstance().getStringResources(R.string.trip_times_unit)));
                            //划水频率
                            itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.swim_pull_avg_rate), R.drawable.icon_sport_detail_swim_rate, "" + avgPulledRate, StringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
                            //SWOLF
                            itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.swim_average_swolf), R.drawable.icon_sport_detail_swim_swolf, "" + swolf, ""));
                        } else if (SportUtil.isOpenWaterSwimSport(sportsType)) {//公开水域
                            //热量
                            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                            //平均心率
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                            //划水次数
                            itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.swim_pull_times), R.drawable.icon_sport_detail_swim_count, "" + rollCount, ""));
                            //泳姿
                            itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.swim_type), R.drawable.icon_sport_detail_swim_type, "" + strSwimType, ""));
                            //划水频率
                            itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.swim_pull_avg_rate), R.drawable.icon_sport_detail_swim_rate, "" + avgPulledRate, StringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
                        } else if (SportUtil.isRowingMachineSport(sportsType)) {//划船机
                            //热量
                            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                            //平均心率
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                            //划次数
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.boat_count), R.drawable.icon_sport_dectail_boat_count, "" + rollCount, StringUtil.getInstance().getStringResources(R.string.number_unit_count)));
                            //频率
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.frequency), R.drawable.icon_sport_boat_rate, "" + avgPulledRate, StringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));
                        } else if (SportUtil.isEllipticalTrainerSport(sportsType)) {//椭圆机
                            //热量
                            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                            //平均心率
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                            //步频
                            itemDataList.add(new SportHistoryDetailItemData(10, StringUtil.getInstance().getStringResources(R.string.step_frequency), R.drawable.icon_sport_detail_step_frequency, "" + avgPulledRate, StringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));
                            //步数
                            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s), R.drawable.icon_sport_detail_steps, "" + stepsValue, StringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
                        } else if (SportUtil.isStairsSport(sportsType)) {//楼梯类运动
                            //热量
                            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                            //平均心率
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                            // Floor counts depend on the same isSupFunction_1(4) ability check
                            // that gates the height tiles elsewhere. Without it, stairs show only
                            // two tiles.
                            if (WorkoutAbilityUtil.isSupFunction_1(4)) {
                                //上楼
                                itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.upper_floor), R.drawable.icon_sport_detail_up_floor, "" + floorsUp, ""));
                                //下楼
                                itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.lower_floor), R.drawable.icon_sport_detail_down_floor, "" + floorsDown, ""));
                            }
                        } else {
                            //热量
                            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                            //平均心率
                            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                        }
                    } else {//爬山、越野跑
                        //运动时间
                        itemDataList.add(new SportHistoryDetailItemData(1, StringUtil.getInstance().getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, sportTime, ""));
                        //热量
                        itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                        //平均心率
                        itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                        //平均配速
                        itemDataList.add(new SportHistoryDetailItemData(7, StringUtil.getInstance().getStringResources(R.string.average_pace), R.drawable.icon_sport_detail_avg_pace, paceValue, paceUnit));
                        // The heights here were already scaled ×10 and, for imperial, converted to
                        // feet above.
                        if (WorkoutAbilityUtil.isSupFunction_1(4)) {
                            //最高海拔
                            itemDataList.add(new SportHistoryDetailItemData(12, StringUtil.getInstance().getStringResources(R.string.highest_altitude), R.drawable.icon_sport_detail_altitude, "" + highestAltitude, unit_sport_altitude_desc));
                            //总爬升
                            itemDataList.add(new SportHistoryDetailItemData(13, StringUtil.getInstance().getStringResources(R.string.total_rise), R.drawable.icon_sport_detail_climb, "" + totalClimbHeight, unit_sport_climb_total_desc));
                            //总下降
                            itemDataList.add(new SportHistoryDetailItemData(14, StringUtil.getInstance().getStringResources(R.string.total_decline), R.drawable.icon_sport_detail_decline, "" + totalDeclineHeight, unit_sport_decline_total_desc));
                        }
                    }
                } else {//滑雪
                    //运动时间
                    itemDataList.add(new SportHistoryDetailItemData(1, StringUtil.getInstance().getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, sportTime, ""));
                    //热量
                    itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                    //平均心率
                    itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                    //速度
                    itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.average_speed), R.drawable.icon_sport_detail_avg_speed, "" + sportSpeed, speedUnit));
                    //滑降次数
                    itemDataList.add(new SportHistoryDetailItemData(15, StringUtil.getInstance().getStringResources(R.string.trip_times), R.drawable.icon_sport_detail_swim_trip_times, "" + avgTripRate, StringUtil.getInstance().getStringResources(R.string.trip_times_unit)));
                    // Same ability gate and the same pre-scaled heights as the climbing branch.
                    if (WorkoutAbilityUtil.isSupFunction_1(4)) {
                        //最高海拔
                        itemDataList.add(new SportHistoryDetailItemData(12, StringUtil.getInstance().getStringResources(R.string.highest_altitude), R.drawable.icon_sport_detail_altitude, "" + highestAltitude, unit_sport_altitude_desc));
                        //总爬升
                        itemDataList.add(new SportHistoryDetailItemData(13, StringUtil.getInstance().getStringResources(R.string.total_rise), R.drawable.icon_sport_detail_climb, "" + totalClimbHeight, unit_sport_climb_total_desc));
                        //总下降
                        itemDataList.add(new SportHistoryDetailItemData(14, StringUtil.getInstance().getStringResources(R.string.total_decline), R.drawable.icon_sport_detail_decline, "" + totalDeclineHeight, unit_sport_decline_total_desc));
                    }
                }
            } else {//骑行、越野滑雪
                //运动时间
                itemDataList.add(new SportHistoryDetailItemData(1, StringUtil.getInstance().getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, sportTime, ""));
                //热量
                itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
                //平均心率
                itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
                //速度
                itemDataList.add(new SportHistoryDetailItemData(8, StringUtil.getInstance().getStringResources(R.string.average_speed), R.drawable.icon_sport_detail_avg_speed, "" + sportSpeed, speedUnit));
                // Same ability gate for heights as in the skiing and climbing branches.
                if (WorkoutAbilityUtil.isSupFunction_1(4)) {
                    //最高海拔
                    itemDataList.add(new SportHistoryDetailItemData(12, StringUtil.getInstance().getStringResources(R.string.highest_altitude), R.drawable.icon_sport_detail_altitude, "" + highestAltitude, unit_sport_altitude_desc));
                    //总爬升
                    itemDataList.add(new SportHistoryDetailItemData(13, StringUtil.getInstance().getStringResources(R.string.total_rise), R.drawable.icon_sport_detail_climb, "" + totalClimbHeight, unit_sport_climb_total_desc));
                    //总下降
                    itemDataList.add(new SportHistoryDetailItemData(14, StringUtil.getInstance().getStringResources(R.string.total_decline), R.drawable.icon_sport_detail_decline, "" + totalDeclineHeight, unit_sport_decline_total_desc));
                }
            }
        } else {
            //运动时间
            itemDataList.add(new SportHistoryDetailItemData(1, StringUtil.getInstance().getStringResources(R.string.custom_exercise_time), R.drawable.icon_sport_detail_duration, sportTime, ""));
            //热量
            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.home_Heat), R.drawable.icon_sport_detail_calories, "" + heatValue, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            //平均配速
            itemDataList.add(new SportHistoryDetailItemData(7, StringUtil.getInstance().getStringResources(R.string.average_pace), R.drawable.icon_sport_detail_avg_pace, paceValue, paceUnit));
            // Step frequency and stride are limited to the JX platform. Steps and heart rate
            // always follow, so heart rate comes last in this set, unlike the other sets.
            if (DevicePlatform.getInstance().isJXPlatform()) {
                //步频
                itemDataList.add(new SportHistoryDetailItemData(10, StringUtil.getInstance().getStringResources(R.string.step_frequency), R.drawable.icon_sport_detail_step_frequency, "" + avgPulledRate, StringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));
                //步幅
                itemDataList.add(new SportHistoryDetailItemData(11, StringUtil.getInstance().getStringResources(R.string.step_stride), R.drawable.icon_sport_detail_stride, "" + stepStride, unit_stride));
            }
            //步数
            itemDataList.add(new SportHistoryDetailItemData(3, StringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s), R.drawable.icon_sport_detail_steps, "" + stepsValue, StringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));
            //平均心率
            itemDataList.add(new SportHistoryDetailItemData(4, StringUtil.getInstance().getStringResources(R.string.title_heart_rate), R.drawable.icon_sport_detail_avg_hr, "" + avgHeartRate, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
        }
        // Never empty: the smallest sets, for stairs without floor support and for unlisted
        // sports, hold two tiles.
        return itemDataList;
    }

    /**
     * 更新item子项
     *
     * @param dataDao
     * @param dataDaoList
     */
    private void updateItemData(SportDataDao dataDao, List<RecordDetailDataDao> dataDaoList) {

        // One pass over the samples builds a chart series and running min, max and total for each
        // metric. A metric is charted only if at least one sample has a positive value for it;
        // otherwise its row is hidden.
        ArrayList<Entry> heartEntries = new ArrayList<>();
        ArrayList<Entry> paceEntryList = new ArrayList<>();
        ArrayList<Entry> stepEntryList = new ArrayList<>();
        ArrayList<Entry> swimEntryList = new ArrayList<>();
        ArrayList<Entry> speedEntryList = new ArrayList<>();
        // Min and max start at opposite int extremes so the first positive sample replaces both.
        // They are read only when the matching count is above 0.
        int heartRateMax = Integer.MIN_VALUE;
        int heartRateMin = Integer.MAX_VALUE;
        int heartRateTotal = 0;
        int heartRateCount = 0;

        // Pace and speed bounds are floats seeded from int limits, under the same rule.
        float paceMax = Integer.MIN_VALUE;
        float paceMin = Integer.MAX_VALUE;
        float paceAvgValue = 0;
        int paceCount = 0;

        int stepMax = Integer.MIN_VALUE;
        int stepMin = Integer.MAX_VALUE;
        int stepTotal = 0;
        int stepCount = 0;

        int swimMax = Integer.MIN_VALUE;
        int swimMin = Integer.MAX_VALUE;
        int swimTotal = 0;
        int swimCount = 0;

        float speedMax = Integer.MIN_VALUE;
        float speedMin = Integer.MAX_VALUE;
        float speedTotal = 0;
        int speedCount = 0;

        // firstTime becomes the first sample's time and lastTime the last sample's offset. The
        // 1440 seed survives only if the loop never runs, and the caller only passes a non-empty
        // list.
        int firstTime = 0;
        int lastTime = 1440;

        for (int i = 0; i < dataDaoList.size(); i++) {
            RecordDetailDataDao data = dataDaoList.get(i);
            UteLog.i(TAG, "data="+new Gson().toJson(data)+",i="+i);
            String time = data.getTime();
            int heartRate = data.getHeartRate();
            float sportPace = data.getPace();
            int stepFrequency = data.getStepFrequency();
            int swimFrequency = data.getTrashFrequency();
            float sportSpeed = SportUtil.getKmSpeed(data.getSpeed());

            // The x value is the offset from the first sample in list order. For example,
            // getSecond values 36000, 36005 and 36012 give x = 0, 5 and 12, and lastTime = 12.
            int timeSecond = CalendarUtil.getSecond(time, "yyyyMMddHHmmss");
            if (i == 0) {
                firstTime = timeSecond;
            }
            int second = timeSecond - firstTime;
            // lastTime comes from the last sample even if it holds no positive values, so every
            // chart shares one x range.
            if (i == dataDaoList.size() - 1) {
                lastTime = second;
            }
            // Zero heart rates are gaps: they add no point and do not count toward the average.
            // Samples 120, 0, 130 and 140 give count 3, total 390, average 130 and max 140.
            if (heartRate > 0) {
                heartRateMin = Math.min(heartRateMin, heartRate);
                heartRateMax = Math.max(heartRateMax, heartRate);
                heartRateTotal += heartRate;
                heartRateCount++;
                heartEntries.add(new Entry(second, heartRate));
            }
            // The sample pace drives the chart points and the min and max. The average label
            // instead uses the session pace from the summary, rewritten on every sample and
            // divided by 10 for swims.
            if (sportPace > 0) {
                float paceValue = dataDao.getPace();
                //游泳配速需除以10
                if (SportUtil.isSwimSport(dataDao.getSportsType())) {
                    paceValue = paceValue / 10;
                }
                // For imperial, both the sample pace and the summary pace are converted and
                // truncated to int; swims skip this, as in getItemData.
                if (!SPDao.getInstance().isKmType() && !SportUtil.isSwimSport(dataDao.getSportsType())) {
                    sportPace = (int) Utils.kmPace2ylPace(sportPace);
                    paceValue = (int) Utils.kmPace2ylPace(dataDao.getPace());
                }
                paceMin = Math.min(paceMin, sportPace);
                paceMax = Math.max(paceMax, sportPace);
                paceAvgValue = paceValue;
                paceCount++;
                paceEntryList.add(new Entry(second, sportPace));
            }
            if (stepFrequency > 0) {
                stepMin = Math.min(stepMin, stepFrequency);
                stepMax = Math.max(stepMax, stepFrequency);
                stepTotal += stepFrequency;
                stepCount++;
                stepEntryList.add(new Entry(second, stepFrequency));
            }
            if (swimFrequency > 0) {
                swimMin = Math.min(swimMin, swimFrequency);
                swimMax = Math.max(swimMax, swimFrequency);
                swimTotal += swimFrequency;
                swimCount++;
                swimEntryList.add(new Entry(second, swimFrequency));
            }
            // Speeds are converted to imperial for every sport, swims included, whenever
            // kilometres are off.
            if (sportSpeed > 0) {
                if (!SPDao.getInstance().isKmType()) {
                    sportSpeed = Utils.kmSpeed2ylSpeed(sportSpeed);
                }
                speedMin = Math.min(speedMin, sportSpeed);
                speedMax = Math.max(speedMax, sportSpeed);
                speedTotal += sportSpeed;
                speedEntryList.add(new Entry(second, sportSpeed));
                speedCount++;
            }
        }
        // The average uses integer division and reuses heartRateTotal to hold it, so 390/3 = 130;
        // the chart's y maximum is the observed max.
        if (heartRateCount > 0) {
            heartRateTotal = heartRateTotal / heartRateCount;
            mView.showChartView(DATA_TYPE_HEART_RATE, heartEntries, 0, lastTime, heartRateMax);
            mView.showMaxAndAvgValue(DATA_TYPE_HEART_RATE, String.valueOf(heartRateMax), String.valueOf(heartRateTotal));
        } else {
            mView.hideItemView(DATA_TYPE_HEART_RATE);
        }

        if (paceCount > 0) {
            //配速数值越小越快，最快配速取最小值
            String maxPace = SportUtil.getMinutePace((int) paceMin);
            // The average label formats the summary pace, truncated to int.
            String avgPace = SportUtil.getMinutePace((int) paceAvgValue);
            // The chart's y maximum is the slowest pace, the largest value, cast to int.
            mView.showChartView(DATA_TYPE_PACE, paceEntryList, 0, lastTime, (int) paceMax);
            mView.showMaxAndAvgValue(DATA_TYPE_PACE, maxPace, avgPace);
        } else {
            mView.hideItemView(DATA_TYPE_PACE);
        }

        // Integer average, as with heart rate; 170, 171 and 171 give 512/3 = 170.
        if (stepCount > 0) {
            stepTotal = stepTotal / stepCount;
            mView.showChartView(DATA_TYPE_FREQUENCY, stepEntryList, 0, lastTime, stepMax);
            mView.showMaxAndAvgValue(DATA_TYPE_FREQUENCY, String.valueOf(stepMax), String.valueOf(stepTotal));
        } else {
            mView.hideItemView(DATA_TYPE_FREQUENCY);
        }

        // Stroke rate follows the same integer-average pattern as steps.
        if (swimCount > 0) {
            swimTotal = swimTotal / swimCount;
            mView.showChartView(DATA_TYPE_SWIM_FREQUENCY, swimEntryList, 0, lastTime, swimMax);
            mView.showMaxAndAvgValue(DATA_TYPE_SWIM_FREQUENCY, String.valueOf(swimMax), String.valueOf(swimTotal));
        } else {
            mView.hideItemView(DATA_TYPE_SWIM_FREQUENCY);
        }

        // The speed average uses float division, and both labels are printed with
        // String.valueOf(float). For example, 10, 10 and 11 give an average of 10.333333. Only the
        // chart's y maximum is cast to int.
        if (speedCount > 0) {
            speedTotal = speedTotal / speedCount;
            mView.showChartView(DATA_TYPE_SPEED, speedEntryList, 0, lastTime, (int) speedMax);
            mView.showMaxAndAvgValue(DATA_TYPE_SPEED, String.valueOf(speedMax), String.valueOf(speedTotal));
        } else {
            mView.hideItemView(DATA_TYPE_SPEED);
        }
    }

    /**
     * 更新海拔数据
     *
     * @param dataDao
     */
    private void updateAltitudeData(SportDataDao dataDao) {
        ArrayList<Entry> altitudeEntries = new ArrayList<>();
        // GPS points are reloaded by the summary's start date rather than reused from the caller's
        // list.
        List<GPSDataDao> gpsDataDaoList = mModel.getSportHistoryGpsData(dataDao.getStartDate());

        // Only points with a non-zero altitude count. The first such point sets the time origin,
        // so leading zero-altitude points do not shift the axis.
        int maxAltitude = Integer.MIN_VALUE;
        int minAltitude = Integer.MAX_VALUE;
        int count = 0;
        int firstTime = 0;
        int lastTime = 1440;
        for (int i = 0; i < gpsDataDaoList.size(); i++) {
            GPSDataDao gps = gpsDataDaoList.get(i);
            if (gps.getAltitude()!=0) {
                count++;
                int altitude = gps.getAltitude();
                int timeSecond = CalendarUtil.getSecond(gps.getStartTime(), "yyyyMMddHHmmss");
                if (count==1){
                    firstTime = timeSecond;
                }
                int second = timeSecond-firstTime;

                // lastTime follows the latest counted point, so trailing zero-altitude points do
                // not extend the axis.
                lastTime = second;
                altitudeEntries.add(new Entry(second, altitude));
                minAltitude = Math.min(minAltitude, altitude);
                maxAltitude = Math.max(maxAltitude, altitude);
            }
        }
        // Altitude is charted in its stored unit with no imperial conversion; with no non-zero
        // point the row is hidden.
        if (count>0) {
            mView.showChartView(DATA_TYPE_ALTITUDE, altitudeEntries, 0, lastTime, maxAltitude);
            // The second label slot, which holds the average for the other rows, receives the
            // minimum altitude here. Altitudes 12, 30 and 25 give 30 and 12.
            mView.showMaxAndAvgValue(DATA_TYPE_ALTITUDE, String.valueOf(maxAltitude), String.valueOf(minAltitude));
        }else {
            mView.hideItemView(DATA_TYPE_ALTITUDE);
        }
    }

    /**
     * 计算各个区间百分比,并获取的强度数据
     *
     * @param rateList
     * @return
     */
    private List<Integer> calculationStatusPercentRate24(List<RecordDetailDataDao> rateList) {
        UteLog.e(TAG, "心率 list =" + new Gson().toJson(rateList));
        List<Integer> resultList = new ArrayList<>();
        List<Double> percentList = new ArrayList<>();
        List<Integer> zoneCountList = new ArrayList<>();
        // Null or empty input returns an empty list, not a list of zeros.
        if (rateList == null || rateList.size() <= 0) {
            return resultList;
        }
        int zone1Count = 0;
        int zone2Count = 0;
        int zone3Count = 0;
        int zone4Count = 0;
        int zone5Count = 0;
        // Maximum heart rate is estimated as 220 minus the stored age. Age 30 gives 190, so the
        // zone edges are 95, 114, 133, 150.1 and 169.1.
        int maxHeartRate = 220 - SPDao.getInstance().getPersonageAge();
        int heartRate = 0;
        for (int i = 0; i < rateList.size(); i++) {
            heartRate = rateList.get(i).getHeartRate();
            // Zones are bands over the lower edge up to and including the upper edge: 50–60,
            // 60–70, 70–79, 79–89 and 89–100 percent of the max. Readings above the max fall in no
            // zone. With a max of 190, a reading of 140 lands in zone 3 and 200 in none.
            if (heartRate <= (0.5f * maxHeartRate)) {
                //低于最大心率50%的不计入任何区间
            } else if (heartRate <= (0.6f * maxHeartRate)) {

                zone1Count++;
            } else if (0.6f * maxHeartRate < heartRate && heartRate <= 0.7f * maxHeartRate) {

                zone2Count++;
            } else if (0.7f * maxHeartRate < heartRate && heartRate <= 0.79f * maxHeartRate) {

                zone3Count++;
            } else if (0.79f * maxHeartRate < heartRate && heartRate <= 0.89f * maxHeartRate) {

                zone4Count++;
            } else if (0.89f * maxHeartRate < heartRate && heartRate <= maxHeartRate) {

                zone5Count++;
            }
        }
        // Counts are added in zone order, which fixes the order of the returned percentages.
        zoneCountList.add(zone1Count);
        zoneCountList.add(zone2Count);
        zoneCountList.add(zone3Count);
        zoneCountList.add(zone4Count);
        zoneCountList.add(zone5Count);

        // Counts become percentages here; the log line below names the method used.
        percentList = Utils.getPercentList(zoneCountList, 0);
        UteLog.e(TAG, "最大余额法 得到结果 = " + percentList);
        // If fewer percentages than zones come back, zeros are returned, one per zone, so a short
        // result never reaches the pie chart as a partial list.
        if (percentList.size() < zoneCountList.size()){
            for (int i=0;i<zoneCountList.size();i++){
                resultList.add(0);
            }
        }else {
            // Each percentage is truncated to int by the cast.
            for (double percentValue : percentList) {
                resultList.add((int)percentValue);
            }
        }
        return resultList;
    }


    /**
     * 截屏
     *
     * @param yOffset
     * @return
     */
    public Bitmap screenShotImage(Bitmap bitmap, int yOffset, View view1, View view2, View view3) {
        // Only view1 is checked for null; view2 and view3 are read directly, so they must be
        // non-null.
        if (view1==null){
            return null;
        }
        // Width is the wider of view1 and view2; view3's width is not considered, so a wider view3
        // is cut off at the right edge.
        int width = Math.max(view1.getWidth(), view2.getWidth());
        // Height stacks the three views, plus yOffset when a header bitmap is given. Heights 400,
        // 600 and 300 with a bitmap and yOffset 200 give 1500.
        int height = view1.getHeight()+view2.getHeight()+view3.getHeight();
        if (bitmap!=null){
            height = height+yOffset;
        }
        UteLog.i(TAG,"截图 width="+width+",height="+height+","+view1.getHeight()+","+view2.getHeight()+","+view3.getHeight());
        // ARGB_8888 takes four bytes per pixel, so 1080 by 1500 needs about 6.5 MB.
        Bitmap screenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(screenBitmap);
        if (bitmap!=null) {
            // The bitmap is drawn at its own size at the top-left. The views start at yOffset
            // whatever the bitmap's height is.
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.translate(0, yOffset);
        }
        view1.draw(canvas);
        // Each translate moves the origin down by the previous view's height, so in the example
        // the views start at y 200, 600 and 1200.
        canvas.translate(0, view1.getHeight());
        view2.draw(canvas);
        canvas.translate(0, view2.getHeight());
        view3.draw(canvas);
        // A new bitmap on every call; the caller owns it.
        return screenBitmap;
    }
}

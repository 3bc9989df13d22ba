/*
 * Loads one stored workout record by type and start time and turns it into what the sport history
 * detail screen shows: a formatted start time, one headline value with its unit, and a list of
 * labelled metric rows. getSportHistoryData fetches the summary through the model and passes it to
 * updateViewData, which sends the time and headline to the view and then asks getItemData for the
 * rows. getItemData also reads the per-record detail list keyed by the same start date, and uses
 * it to fill in average heart rate and frequency when the summary holds zero. The user's kilometre
 * or mile setting, the device platform and a capability check decide the units and which optional
 * rows appear.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryDetailFragmentView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.utils.sport.WorkoutAbilityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that reads from SportModelImpl and writes to HistoryDetailFragmentView; both are
 * reached through the inherited mModel and mView, since this class declares no fields of its own.
 */
public class HistoryDetailFragmentPresenter extends BasePresenter<SportModelImpl, HistoryDetailFragmentView> {


    /**
     * Hands both collaborators to BasePresenter; the methods below use them only through mModel
     * and mView.
     */
    public HistoryDetailFragmentPresenter(SportModelImpl model, HistoryDetailFragmentView view) {
        super(model, view);
    }


    /**
     * Nothing is started when the view subscribes; data is loaded only when the screen calls
     * getSportHistoryData.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clears the shared RxJava container, disposing whatever it holds while leaving it usable
        // for later subscriptions, unlike dispose.
        mCompositeDisposable.clear();
    }

    /**
     * Reads the summary synchronously and refreshes the whole screen from it before returning.
     * dataType and startTime go to the model unchanged, and updateViewData calls getters on the
     * result at once, so a matching record is expected to exist.
     */
    public void getSportHistoryData(int dataType, String startTime) {
        SportDataDao sportHistoryData = mModel.getSportHistoryData(dataType, startTime);
        updateViewData(sportHistoryData);
    }

    /**
     * Updates the view in three calls, in this order: the start time, the headline value with its
     * unit, then the metric rows built by getItemData.
     */
    private void updateViewData(SportDataDao dao) {
        // The start date is formatted as date and time with seconds; getItemData repeats the same
        // formatting.
        String dataTime = CalendarUtil.displayDateTimeSecond(dao.getStartDate());
        int sportMode = dao.getSportsType();
        float distance = dao.getDistance();
        float calory = dao.getCalories();
        // Duration seconds become an hours-minutes-seconds string, which is the headline for every
        // sport that is not a distance sport.
        String duration = Utils.secToDetailHMS(dao.getDuration());
        int count = dao.getCount();


        mView.showDataTime(dataTime);

        // Defaults: the headline is the duration with an empty unit, and only distance sports
        // replace it.
        String unit = "";
        String value = "" + duration;
        if (SportUtil.isDistanceSport(sportMode)) {
            // The unit comes from the setting held in SPDao. The distance field is divided by 1000
            // and shown as kilometres, so a stored 5234 becomes 5.234 and is shown as 5.23.
            if (SPDao.getInstance().isKmType()) {
                unit = StringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
                value = "" + Utils.roundingToFloat(2, distance / 1000f);//保留两位小数
            } else {
                unit = StringUtil.getInstance().getStringResources(R.string.length_unit_mile);
                // Miles path: the same kilometre figure is converted by Utils.km2yl before
                // rounding, and the local distance is overwritten with the mile value.
                distance = Utils.km2yl(distance / 1000f);
                value = "" + Utils.roundingToFloat(2, distance);//保留两位小数
            }
        }

        // For non-distance sports this sends the duration string with an empty unit.
        mView.showDataValue(value, unit);

        // Building the rows runs a second model query, for the detail records.
        List<SportHistoryDetailItemData> data = getItemData(dao);

        mView.showDataList(data);
    }


    /**
     * Builds the metric rows for one record. All raw values are read and converted up front, then
     * an if-else chain on the sport type decides which rows appear and in what order. The first
     * matching branch wins, so a type that passes more than one test gets only the rows of the
     * earliest one. Each row takes a leading integer, a label, an icon, a value string and a unit
     * string. The leading integers repeat (calories and steps both use 3), so they do not identify
     * a row.
     */
    private List<SportHistoryDetailItemData> getItemData(SportDataDao sportDataDao) {
        // The detail list below is fetched with the record's start date as key. It feeds only the
        // heart-rate and frequency fallbacks, and it is queried even when both summary values are
        // present.
        int sportsType = sportDataDao.getSportsType();

        //运动记录详情列表
        List<RecordDetailDataDao> recordDetailDataList = mModel.getSportHistoryRecordDetailData(sportDataDao.getStartDate());

        String startTime = CalendarUtil.displayDateTimeSecond(sportDataDao.getStartDate());
        float distance = sportDataDao.getDistance();
        String duration = Utils.secToDetailHMS(sportDataDao.getDuration());
        int step = sportDataDao.getStep();
        float heat = sportDataDao.getCalories();

        // A summary heart rate of 0 is taken to mean no value was stored, so the average is
        // recomputed from the detail records by SportUtil. Any non-zero value is shown as stored.
        int avgHeart = sportDataDao.getHeart();
        if (avgHeart == 0) {//无平均心率数据时，由详情计算得出
            avgHeart = SportUtil.getInstance().getAvgHeartRate(recordDetailDataList);
        }

        int maxHeart = sportDataDao.getMaxHeart();
        int minHeart = sportDataDao.getMinHeart();

        int count = sportDataDao.getCount();
        int trippedCount = sportDataDao.getTripped();//跳绳绊绳（跳绳专用）
        int longestStreak = sportDataDao.getLongestStreak();//最长连续（跳绳专用）
        // This one value fills several different rows later: step frequency for the pace-and-steps
        // sports and elliptical, and stroke rate for swimming and the rowing machine. As with
        // heart rate, 0 falls back to the figure that getAvgStepFrequency computes from the detail
        // records, whatever the sport.
        int avgFrequency = sportDataDao.getFrequency();//平均频率
        if (avgFrequency == 0) {//无平均频率数据时，由详情计算得出
            avgFrequency = SportUtil.getInstance().getAvgStepFrequency(recordDetailDataList);
        }

        int tripTimes = sportDataDao.getTripTimes();//趟次
        int swolf = sportDataDao.getSwimAverageSwolf();//平均swolf
        // The stored swim type code is turned into display text here, so the row later shows this
        // string as is.
        String swimType = SportUtil.getSwimType(sportDataDao.getSwimType());

        // The three height fields are multiplied by ten and then labelled in metres, so a stored
        // 35 appears as 350 m. In the miles branch, meter2Feet receives this already scaled
        // figure.
        int riseHeight = sportDataDao.getTotalRiseHeight() * 10;//累计上升高度
        int downHeight = sportDataDao.getTotalDropHeight() * 10;//累计下降高度
        int highestAltitude = sportDataDao.getHighestAltitude() * 10;//最高海拔

        // Integer division drops leftover seconds, so 150 seconds gives 2 minutes.
        int pullTime = sportDataDao.getPullTime() / 60;//拉伸时间 转换成分钟
        int freeTime = sportDataDao.getFreeTime() / 60;//自由泳时间 转换成分钟

        int floorsUp = sportDataDao.getFloorsUp();//上楼
        int floorsDown = sportDataDao.getFloorsDown();//下楼

        int stride = sportDataDao.getStride();//步幅
        float pace = sportDataDao.getPace();//平均配速：分钟
        // SportUtil converts the stored speed to km/h; the miles branch below converts it again to
        // miles per hour.
        float speedKm = SportUtil.getKmSpeed(sportDataDao.getVerSpeed());//平均速度：公里/小时

        // paceDis is the pace that is actually shown. For swimming it is the stored pace divided
        // by 10, so 1235 becomes 123.5, and the int cast passed to getMinutePace truncates that to
        // 123.
        float paceDis = pace;
        if(SportUtil.isSwimSport(sportsType)){
            paceDis = pace / 10;
        }
        // The default units are metric (km/h, per kilometre, metres, centimetres); the block below
        // replaces the units and the values together.
        String paceStr = SportUtil.getMinutePace((int) paceDis);
        String speedUnit = StringUtil.getInstance().getStringResources(R.string.speed_unit);
        String paceUnit = "/" + StringUtil.getInstance().getStringResources(R.string.length_unit_kilometer);
        String altitudeUnit = StringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String riseUnit = StringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String dropUnit = StringUtil.getInstance().getStringResources(R.string.length_unit_meter);
        String strideUnit = StringUtil.getInstance().getStringResources(R.string.length_unit_cm);

        // Conversion to miles and feet runs only when kilometres are not selected and the sport is
        // not swimming, so swim rows always keep the metric figures. The pace is recomputed from
        // paceDis rather than from the raw pace, and each height is truncated to int by its cast.
        if (!SPDao.getInstance().isKmType() && !SportUtil.isSwimSport(sportsType)) {//英制
            speedKm = Utils.kmSpeed2ylSpeed(speedKm);
            speedUnit = StringUtil.getInstance().getStringResources(R.string.speed_unit_mile);
            pace = Utils.kmPace2ylPace(paceDis);
            paceStr = SportUtil.getMinutePace((int) pace);
            paceUnit = "/" + StringUtil.getInstance().getStringResources(R.string.length_unit_mile);
            highestAltitude = (int) Utils.meter2Feet(highestAltitude);
            altitudeUnit = StringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            riseHeight = (int) Utils.meter2Feet(riseHeight);
            riseUnit = StringUtil.getInstance().getStringResources(R.string.length_unit_feet);
            downHeight = (int) Utils.meter2Feet(downHeight);
            dropUnit = StringUtil.getInstance().getStringResources(R.string.length_unit_feet);

            stride = UnitUtils.cmToInch(stride);
            strideUnit = StringUtil.getInstance().getStringResources(R.string.length_unit_inches);
        }


        // The order of the add calls is the order of the list passed to showDataList.
        List<SportHistoryDetailItemData> items = new ArrayList<>();


        // Running, outdoor walking and the numeric type codes listed here take the pace-and-steps
        // branch. This branch and the next three begin with a duration row; the branches after
        // them have none.
        if (sportsType == SportUtil.RUNNING
                || sportsType == SportUtil.OUTDOOR_WALKING
                || sportsType == 21
                || sportsType == 27
                || sportsType == 26
                || sportsType == 9
                || sportsType == 104) {//显示配速、步数的运动

            //时长
            items.add(new SportHistoryDetailItemData(1,
                    StringUtil.getInstance().getStringResources(R.string.custom_exercise_time),
                    R.drawable.icon_sport_detail_duration, duration, ""));


            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));


            //平均配速
            items.add(new SportHistoryDetailItemData(7,
                    StringUtil.getInstance().getStringResources(R.string.average_pace),
                    R.drawable.icon_sport_detail_avg_pace, paceStr, paceUnit));


            // Step frequency and stride are added only when DevicePlatform reports isJXPlatform.
            // On other platforms this branch shows duration, calories, pace, steps and heart rate.
            if (DevicePlatform.getInstance().isJXPlatform()) {
                //平均频率
                items.add(new SportHistoryDetailItemData(10,
                        StringUtil.getInstance().getStringResources(R.string.step_frequency),
                        R.drawable.icon_sport_detail_step_frequency, "" + avgFrequency, StringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));

                //步幅
                items.add(new SportHistoryDetailItemData(11,
                        StringUtil.getInstance().getStringResources(R.string.step_stride),
                        R.drawable.icon_sport_detail_stride, "" + stride, strideUnit));
            }

            //步数
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s),
                    R.drawable.icon_sport_detail_steps, "" + step, StringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));

            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));


        } else if (SportUtil.isRidingSport(sportsType)
                || SportUtil.isCrossCountrySkiingGpsSport(sportsType)) {//骑行、越野滑雪
            //时长
            items.add(new SportHistoryDetailItemData(1,
                    StringUtil.getInstance().getStringResources(R.string.custom_exercise_time),
                    R.drawable.icon_sport_detail_duration, duration, ""));


            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));

            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            //平均速度
            items.add(new SportHistoryDetailItemData(8,
                    StringUtil.getInstance().getStringResources(R.string.average_speed),
                    R.drawable.icon_sport_detail_avg_speed, "" + speedKm, speedUnit));

            // Highest altitude, total rise and total drop are added only when
            // WorkoutAbilityUtil.isSupFunction_1(4) is true. Without it, riding ends with
            // duration, calories, heart rate and average speed.
            if (WorkoutAbilityUtil.isSupFunction_1(4)) {
                //最高海拔
                items.add(new SportHistoryDetailItemData(12,
                        StringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, "" + highestAltitude, altitudeUnit));
                //累计上升
                items.add(new SportHistoryDetailItemData(13,
                        StringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, "" + riseHeight, riseUnit));
                //累计下降
                items.add(new SportHistoryDetailItemData(14,
                        StringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, "" + downHeight, dropUnit));
            }

        } else if ( SportUtil.isCrossCountrySkiingGpsSport(sportsType)
                || SportUtil.isSkiingGpsSport(sportsType)) {//滑雪
            //时长
            items.add(new SportHistoryDetailItemData(1,
                    StringUtil.getInstance().getStringResources(R.string.custom_exercise_time),
                    R.drawable.icon_sport_detail_duration, duration, ""));


            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));

            //平均速度
            items.add(new SportHistoryDetailItemData(8,
                    StringUtil.getInstance().getStringResources(R.string.average_speed),
                    R.drawable.icon_sport_detail_avg_speed, "" + speedKm, speedUnit));

            //趟次
            items.add(new SportHistoryDetailItemData(
                    15,
                    StringUtil.getInstance().getStringResources(R.string.trip_times),
                    R.drawable.icon_sport_detail_swim_trip_times,
                    "" + tripTimes,
                    StringUtil.getInstance().getStringResources(R.string.trip_times_unit)));

            // The altitude rows use the same capability check as the branch above; this branch
            // also adds trip times after the speed row.
            if (WorkoutAbilityUtil.isSupFunction_1(4)) {
                //最高海拔
                items.add(new SportHistoryDetailItemData(12,
                        StringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, "" + highestAltitude, altitudeUnit));
                //累计上升
                items.add(new SportHistoryDetailItemData(13,
                        StringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, "" + riseHeight, riseUnit));
                //累计下降
                items.add(new SportHistoryDetailItemData(14,
                        StringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, "" + downHeight, dropUnit));
            }

        } else if (SportUtil.isClimbingGpsSport(sportsType)
                || SportUtil.isTrailRunningGpsSport(sportsType)) {//登山、越野跑

            //时长
            items.add(new SportHistoryDetailItemData(1,
                    StringUtil.getInstance().getStringResources(R.string.custom_exercise_time),
                    R.drawable.icon_sport_detail_duration, duration, ""));


            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));


            //平均配速
            items.add(new SportHistoryDetailItemData(7,
                    StringUtil.getInstance().getStringResources(R.string.average_pace),
                    R.drawable.icon_sport_detail_avg_pace, paceStr, paceUnit));


            // Climbing and trail running show pace rather than speed, followed by the same
            // altitude rows under the same check.
            if (WorkoutAbilityUtil.isSupFunction_1(4)) {
                //最高海拔
                items.add(new SportHistoryDetailItemData(12,
                        StringUtil.getInstance().getStringResources(R.string.highest_altitude),
                        R.drawable.icon_sport_detail_altitude, "" + highestAltitude, altitudeUnit));
                //累计上升
                items.add(new SportHistoryDetailItemData(13,
                        StringUtil.getInstance().getStringResources(R.string.total_rise),
                        R.drawable.icon_sport_detail_climb, "" + riseHeight, riseUnit));
                //累计下降
                items.add(new SportHistoryDetailItemData(14,
                        StringUtil.getInstance().getStringResources(R.string.total_decline),
                        R.drawable.icon_sport_detail_decline, "" + downHeight, dropUnit));
            }

        } else if (SportUtil.isJumpRopeSport(sportsType)) {


            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));

            //跳绳个数
            items.add(new SportHistoryDetailItemData(9,
                    StringUtil.getInstance().getStringResources(R.string.jump_rope_count),
                    R.drawable.icon_sport_main_jump_rope_count, "" + count, StringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            // Jump rope has no duration row. The tripped count and longest streak are added only
            // on the isJXPlatform platform, and all three count rows use the leading value 9.
            if(DevicePlatform.getInstance().isJXPlatform()){
                //绊绳个数
                items.add(new SportHistoryDetailItemData(9,
                        StringUtil.getInstance().getStringResources(R.string.jump_rope_tripped),
                        R.drawable.icon_sport_detail_jump_rope_tripped_count, "" + trippedCount, StringUtil.getInstance().getStringResources(R.string.number_unit_count)));
                //最长连续数
                items.add(new SportHistoryDetailItemData(9,
                        StringUtil.getInstance().getStringResources(R.string.jump_rope_longest_streak),
                        R.drawable.icon_sport_detail_jump_rope_longest_streak, "" + longestStreak, StringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            }
        } else if (SportUtil.isPoolSwimSport(sportsType)
                || SportUtil.isOpenWaterSwimSport(sportsType)) {//游泳

            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));

            // Pace is shown only for pool swimming, with an empty unit instead of paceUnit;
            // open-water swims skip it.
            if (SportUtil.isPoolSwimSport(sportsType)) {
                //平均配速
                items.add(new SportHistoryDetailItemData(7,
                        StringUtil.getInstance().getStringResources(R.string.average_pace),
                        R.drawable.icon_sport_detail_avg_pace, paceStr, ""));
            }

            //划水次数
            items.add(new SportHistoryDetailItemData(8,
                    StringUtil.getInstance().getStringResources(R.string.swim_pull_times),
                    R.drawable.icon_sport_detail_swim_count, "" + count, ""));
            //泳姿
            items.add(new SportHistoryDetailItemData(8,
                    StringUtil.getInstance().getStringResources(R.string.swim_type),
                    R.drawable.icon_sport_detail_swim_type, "" + swimType, ""));

            // Trip times and, further down, average swolf are pool-only. Open-water swimming gets
            // calories, heart rate, stroke count, swim type and stroke rate, in that order.
            if (SportUtil.isPoolSwimSport(sportsType)) {

                //趟次
                items.add(new SportHistoryDetailItemData(8,
                        StringUtil.getInstance().getStringResources(R.string.trip_times),
                        R.drawable.icon_sport_detail_swim_trip_times, "" + tripTimes, StringUtil.getInstance().getStringResources(R.string.trip_times_unit)));
            }

            //平均次频
            items.add(new SportHistoryDetailItemData(8,
                    StringUtil.getInstance().getStringResources(R.string.swim_pull_avg_rate),
                    R.drawable.icon_sport_detail_swim_rate, "" + avgFrequency, StringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));


            // Swolf is shown as the raw stored integer with no unit.
            if (SportUtil.isPoolSwimSport(sportsType)) {
                //平均swolf
                items.add(new SportHistoryDetailItemData(8,
                        StringUtil.getInstance().getStringResources(R.string.swim_average_swolf),
                        R.drawable.icon_sport_detail_swim_swolf, "" + swolf, ""));
            }


        }else if (SportUtil.isRowingMachineSport(sportsType)){//划船机

            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            //划船数
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.boat_count),
                    R.drawable.icon_sport_dectail_boat_count, "" + count, StringUtil.getInstance().getStringResources(R.string.number_unit_count)));
            //次频
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.frequency),
                    R.drawable.icon_sport_boat_rate, "" + avgFrequency , StringUtil.getInstance().getStringResources(R.string.minutes_per_minute)));

        }else if(SportUtil.isEllipticalTrainerSport(sportsType)){//椭圆
            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));
            //平均频率
            items.add(new SportHistoryDetailItemData(10,
                    StringUtil.getInstance().getStringResources(R.string.step_frequency),
                    R.drawable.icon_sport_detail_step_frequency, "" + avgFrequency, StringUtil.getInstance().getStringResources(R.string.step_frequency_unit)));

            //步数
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s),
                    R.drawable.icon_sport_detail_steps, "" + step, StringUtil.getInstance().getStringResources(R.string.foot_unit_steps)));

        } else if (SportUtil.isStairsSport(sportsType)) {//爬楼

            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));
            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));

            // The floor counts need the same capability flag as the altitude rows. Without it,
            // stairs shows only calories and heart rate, the same as the final fallback branch.
            if (WorkoutAbilityUtil.isSupFunction_1(4)) {
                //上楼
                items.add(new SportHistoryDetailItemData(3,
                        StringUtil.getInstance().getStringResources(R.string.upper_floor),
                        R.drawable.icon_sport_detail_up_floor, "" + floorsUp, ""));

                //下楼
                items.add(new SportHistoryDetailItemData(3,
                        StringUtil.getInstance().getStringResources(R.string.lower_floor),
                        R.drawable.icon_sport_detail_down_floor, "" + floorsDown, ""));
            }


        } else {

            //卡路里
            items.add(new SportHistoryDetailItemData(3,
                    StringUtil.getInstance().getStringResources(R.string.home_Heat),
                    R.drawable.icon_sport_detail_calories, "" + heat, StringUtil.getInstance().getStringResources(R.string.length_unit_kcal)));


            //平均心率
            items.add(new SportHistoryDetailItemData(4,
                    StringUtil.getInstance().getStringResources(R.string.title_heart_rate),
                    R.drawable.icon_sport_detail_avg_hr, "" + avgHeart, StringUtil.getInstance().getStringResources(R.string.heart_rate_unit)));

        }


        // Each branch adds at least calories and heart rate, so the list is never empty. The
        // rowing-machine and elliptical branches reuse avgFrequency, as stroke rate and as step
        // frequency.
        return items;

    }
}

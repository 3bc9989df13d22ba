/*
 * Shows one day of heart-rate data: the day is today minus the static
 * GlobalVariable.DaySelectionPageCount, which subscribe resets to 0 and showAhead and showBack
 * move before each call to showRateData. showRateData loads that day's records and works out the
 * current, average, maximum, minimum and lowest non-zero resting rate. It also sorts the readings
 * into six zones of an age-based maximum and sends each result, plus the filtered chart data, to
 * the view. showCalendarDialog builds and caches the list of dates that have data.
 * showRealTimeRate replaces the max/min/avg shown on screen only when its date matches the day on
 * display.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.DetailsRateModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsRateView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TimestampUtil;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.heartrate.HeartRateUtils;
import com.yc.utesdk.bean.HeartRateBestValueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率Rate详情
 */
public class DetailsRatePresenter extends BasePresenter<DetailsRateModel, DetailsRateView> {

    private final String TAG="DetailsRatePresenter";
    /**
     * Filled on the first showCalendarDialog call and reused after that, so dates that gain data
     * later are not added while this presenter lives.
     */
    private List<String> dateListTemp;

    public DetailsRatePresenter(DetailsRateModel model, DetailsRateView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

        // Starts on today; the counter is static, so its value would otherwise carry over from
        // earlier use.
        GlobalVariable.DaySelectionPageCount = 0;

        showRateData();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 显示日历弹窗
     */
    public void showCalendarDialog() {
        if (null == dateListTemp) {
            dateListTemp = new ArrayList<>();
            List<RateDataInfo> dataPedAllInfos = mModel.getRateDataAllInfo();
            if (dataPedAllInfos != null) {
                int size = dataPedAllInfos.size();
                for (int i = 0; i < size; i++) {
                    RateDataInfo dataPedAllInfo = dataPedAllInfos.get(i);
                    String calendar = dataPedAllInfo.getCalendar();
                    // Skips null dates, the literal text "calendar" and any value not exactly
                    // eight characters long.
                    if (calendar == null || calendar.equals("calendar") || calendar.length() != 8) {
                        continue;
                    }
                    dateListTemp.add(calendar);
                }
            }
        }
        mView.showCalendarDialog(dateListTemp);
    }

    /**
     * 向前翻页
     */
    public void showAhead() {
        // Stops at today (count 0); showBack has no matching limit, so it can go back any number
        // of days.
        if (GlobalVariable.DaySelectionPageCount <= 0) {
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showRateData();
    }

    /**
     * 向后翻页
     */
    public void showBack() {
        GlobalVariable.DaySelectionPageCount++;
        showRateData();
    }

    /**
     * 显示Rate数据
     */
    public void showRateData() {
        //显示X天的数据
        String calendar = CalendarUtil.getCalendar(-GlobalVariable.DaySelectionPageCount); //Rate数据日期
        //根据日期，获取当天全部详细Rate数据
        List<RateDataInfo> data = mModel.getRateDataInfoByCal(calendar);

        // calendar is today shifted back by the page count, e.g. count 3 gives
        // CalendarUtil.getCalendar(-3), three days earlier.
        UteLog.i(TAG,"showRateData data="+ new Gson().toJson(data));

        // With no records, every value stays 0; the resting rate starts at Integer.MAX_VALUE as a
        // marker that no non-zero resting value has been seen.
        int rate=0;
        int currentRate=0;
        int rateMax=0;
        int rateMin=0;
        int restingHeartRateV3 = Integer.MAX_VALUE;

        boolean isRKPlatform = DevicePlatform.getInstance().isRKPlatform();
        if (data != null && data.size()>0) {
            int size=data.size();
            // The last record's rate is shown as the current rate.
            RateDataInfo rateDataInfo = data.get(data.size() - 1);
            currentRate=rateDataInfo.getRate();
            //最大值、最小值、平均值
            rateMax=0;
            // The minimum is seeded from the first record's rate field, so on non-RK devices it is
            // the lowest of that value and the per-record minimums.
            rateMin=data.get(0).getRate();
            for (RateDataInfo rateInfo : data){
                int rateTemp = rateInfo.getRate();
                int rateMaxTemp = rateInfo.getRateMax();
                int minRateTemp = rateInfo.getRateMin();
                int restingHeartRateV3Temp = rateInfo.getRestingHeartRateV3();

                rate+=rateTemp;

                // On RK devices the extremes come from each record's rate field; otherwise from
                // the separate per-record max and min fields.
                if(isRKPlatform){
                    //只取 全天心率数据的 最大最小值和平均值
                    rateMax=Math.max(rateMax, rateTemp);
                    rateMin=Math.min(rateMin, rateTemp);
                }else{
                    //会取 手表测量一次最大值 和设备上 测试数据中的最大值和最小值
                    rateMax=Math.max(rateMax,rateMaxTemp);
                    rateMin=Math.min(rateMin,minRateTemp);
                }

                //静息心率:取最小值; 最后取的restingHeartRate不能为0
                if (restingHeartRateV3Temp != 0) {
                    restingHeartRateV3 = Math.min(restingHeartRateV3, restingHeartRateV3Temp);
                }
            }
            // Integer division truncates: rates 70, 71 and 73 sum to 214 and give 71.
            rate=rate/size;
        }else{
            restingHeartRateV3 = Integer.MAX_VALUE;
        }

        UteLog.i(TAG,"restingHeartRateV3="+restingHeartRateV3);
        // If the marker is still in place, the current rate is shown with its zone name; otherwise
        // the lowest resting rate is shown under the resting-heart-rate label.
        if(restingHeartRateV3 == Integer.MAX_VALUE){
            //设置当前rate
            mView.setCurrentRateValue(currentRate,currentRate,getRateStatus(currentRate));
        }else{
            mView.setCurrentRateValue(restingHeartRateV3,currentRate, StringUtil.getInstance().getStringResources(R.string.resting_heart_rate));
        }


        //显示最大值、最小值、平均值
        mView.showRateMaxMinAvg(rateMax,rateMin,rate);
        //计算 心率状态对应的百分比,如果数据为空，全部为0
        List<Integer> statusPercent = calculationStatusPercentRate24(data);
        //显示心率状态占比
        mView.showAdapterView(statusPercent);
        // Only formats a date string of at least six characters.
        if (calendar.length() >= 6) {
            mView.showCalendar(TimestampUtil.getInstance().dateStrToDateDisplayShort(calendar));
        }
        //显示Rate曲线图
        List<RateDataInfo> rateDataInfos = HeartRateUtils.filterHeartRate(data);
        // The chart gets the list filtered by HeartRateUtils, not the raw records used for the
        // figures above.
        mView.showRateChartView(rateDataInfos);
    }

    //计算各心率区间所占百分比
    private List<Integer> calculationStatusPercentRate24(List<RateDataInfo> listRate) {
        UteLog.e("心率Adapter --------= list "+new Gson().toJson(listRate));

        // Counts readings per zone of max = 220 minus age. With age 30, max is 190: a reading of
        // 95 falls in zone 1 (at most 95) and 100 in zone 2 (at most 114). Readings above max are
        // counted in no zone. An empty or null list yields six zeros.
        List<Integer> percentInList = new ArrayList<>();
        int[] percent = {0, 0, 0, 0, 0, 0};
        if (listRate != null && listRate.size()>0) {

            int max = 220 - SPDao.getInstance().getPersonageAge();
            int[] temp = new int[6];
            for (int i = 0; i < listRate.size(); i++) {
                int rateOriginal = listRate.get(i).getRate();
                float rate=rateOriginal;

                // 1 (0--50%] 0-0.5 一般
                // 2 (50%--60%] 0.5-0.6   脂肪燃烧
                // 3 (60%--70%] 0.6-0.7  心肺训练
                // 4 (70%--80%]  0.7-0.8 无氧阈值
                // 5 (80%--90%]  0.8-0.9 无氧能力
                // 6 (90%--100%]  0.9-1 极限
                if (rate <= max * 0.5f) {
                    temp[0] = (temp[0] + 1);
                } else if (max * 0.5f < rate && rate <= max * 0.6f) {
                    temp[1] = (temp[1] + 1);
                } else if (max * 0.6f < rate && rate <= max * 0.7f) {
                    temp[2] = (temp[2] + 1);
                } else if (max * 0.7f < rate && rate <= max * 0.8f) {
                    temp[3] = (temp[3] + 1);
                } else if (max * 0.8f < rate && rate <= max * 0.9f) {
                    temp[4] = (temp[4] + 1);
                } else if (max * 0.9f < rate && rateOriginal <= max) {
                    temp[5] = (temp[5] + 1);
                }
            }

            List<Integer> list=new ArrayList<>();
            list.add(temp[0]);
            list.add(temp[1]);
            list.add(temp[2]);
            list.add(temp[3]);
            list.add(temp[4]);
            list.add(temp[5]);
            // Turns the six counts into whole-number percentages, using the largest-remainder
            // method named in the log below.
            List<Double> percentListMax = Utils.getPercentList(list, 0); //最大余额法 得到结果
            UteLog.e("最大余额法 得到结果 = "+ new Gson().toJson(percentListMax));
            for (int i=0;i<percentListMax.size();i++){
                // Each percentage is truncated to an int for the view.
                percent[i]= (int) percentListMax.get(i).doubleValue();
            }
        }

        for (int i = 0; i < percent.length; i++) {
            percentInList.add(percent[i]);
        }

        return percentInList;
    }


    /**
     * 展示 实时时间获取的Rate最大值、最小值、平均值
     */
    public void showRealTimeRate(HeartRateBestValueInfo rateDataRealTime) {
        String calendar = rateDataRealTime.getCalendar();
        String deviceCal = CalendarUtil.getCalendar(-GlobalVariable.DaySelectionPageCount); //显示设备的,当天 心率信息
        // Real-time figures replace the stored ones only when they belong to the day on display.
        if (deviceCal.equals(calendar)) {
            mView.showRateMaxMinAvg(rateDataRealTime.getHighestRate(),
                    rateDataRealTime.getLowestRate(), rateDataRealTime.getVerageRate());
        }
    }

    /**
     * 消除最大误差值,要么增加，要么减少
     */
    private void calculatePercent(int deviation, int[] percent) {
        if (deviation == 100) {
            return;
        }
        int max = percent[0];
        for (int i = 0; i < percent.length; i++) {
            int val = percent[i];
            if (val > max) {
                max = val;
            }
        }
        deviation = deviation - 100;
        for (int i = 0; i < percent.length; i++) {
            int val = percent[i];
            if (max == val) {
                percent[i] = val - deviation;
                break;
            }
        }
    }

    /**
     * Uses the same zone limits as calculationStatusPercentRate24 and returns the matching title;
     * a rate above max matches no branch and keeps the first title.
     */
    private String getRateStatus(int rate){
        // 1 (0--50%] 0-0.5 一般
        // 2 (50%--60%] 0.5-0.6   脂肪燃烧
        // 3 (60%--70%] 0.6-0.7  心肺训练
        // 4 (70%--80%]  0.7-0.8 无氧阈值
        // 5 (80%--90%]  0.8-0.9 无氧能力
        // 6 (90%--100%]  0.9-1 极限

        String[] rateStatueTitles = MyApplication.getContext().getResources().getStringArray(R.array.rate_status_name_array);
        String status=rateStatueTitles[0];

        int max = 220 - SPDao.getInstance().getPersonageAge();
        float rateOriginal = rate;

        if (rateOriginal <= max * 0.5f) {
            status=rateStatueTitles[0];
        } else if (max * 0.5f < rateOriginal && rateOriginal <= max * 0.6f) {
            status=rateStatueTitles[1];
        } else if (max * 0.6f < rateOriginal && rateOriginal <= max * 0.7f) {
            status=rateStatueTitles[2];
        } else if (max * 0.7f < rateOriginal && rateOriginal <= max * 0.8f) {
            status=rateStatueTitles[3];
        } else if (max * 0.8f < rateOriginal && rateOriginal <= max * 0.9f) {
            status=rateStatueTitles[4];
        } else if (max * 0.9f < rateOriginal && rate <= max) {
            status=rateStatueTitles[5];
        }

        return status;
    }
}

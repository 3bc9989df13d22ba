/*
 * Fills the home screen's RecyclerView with one card per enabled health metric. Each HomeItemInfo
 * id picks the layout and the holder class whose TYPE equals that id. On bind, most holder classes
 * lead to an update method that reads records for one day key from GreenDaoHelper, or cycle data
 * from SPDao, and then fills the card's value, time label and chart, or switches it to its no-data
 * look through the matching set...NoData helper. The heart-rate card also keeps adapter state: the
 * last bound RateHolder for live readings, and the last drawn chart and point list so an identical
 * rebind skips chart setup. Callers replace the card list through notifyData and refresh single
 * cards by type through notifyItemView or notifyItemViewByType.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.PhysioloBean;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.entity.home.OxygenInfo;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.adapter.main.home.PhysiologicalAdapter;
import com.yc.gloryfitpro.ui.customview.home.CustomRateXValueFormatter;
import com.yc.gloryfitpro.ui.customview.home.DayMainBpPanelBar;
import com.yc.gloryfitpro.ui.customview.home.DayMainFatiguePanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DayMainMoodPanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DayMainOxygenPanelBar;
import com.yc.gloryfitpro.ui.customview.home.DayMainPressurePanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DayMainTemperaturePanelBar;
import com.yc.gloryfitpro.ui.customview.home.DaySleepPanelBarMainCywee;
import com.yc.gloryfitpro.ui.customview.home.ECGViewHome;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.gloryfitpro.utils.heartrate.HeartRateUtils;
import com.yc.utesdk.bean.HeartRateInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 首页的item
 */
public class FragmentHomeItemAdapter extends BaseHomeAdapter<RecyclerView.ViewHolder> {

    /**
     * Tag for the UteLog calls that take one; the other log calls in this class go without a tag.
     */
    private final String TAG = "FragmentHomeItemAdapter";
    /**
     * Cards in display order. Adapter position i shows itemList.get(i), and getItemViewType reads
     * that element's id, so list order and screen order are the same.
     */
    List<HomeItemInfo> itemList;
    /**
     * Supplies colours and drawables for the heart-rate chart, the grid layout manager for the
     * cycle card, and the context handed to PhysiologicalAdapter.
     */
    private Context mContext;

    /**
     * Keeps the given list as it is, without the status filter that notifyData applies; a null
     * list shows zero cards through getItemCount.
     */
    public FragmentHomeItemAdapter(Context context, List<HomeItemInfo> list) {
        this.mContext = context;
        this.itemList = list;
    }

    /**
     * viewType is the HomeItemInfo id returned by getItemViewType, so ids 0 to 10 each inflate
     * their own layout. attachToRoot is false because RecyclerView attaches the item view itself.
     * An id outside the TYPE constants reaches the empty default branch, and the method returns
     * null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case BodyFatHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_body_fat, parent, false);
                return new BodyFatHolder(view);
            case RateHolder.TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_rate, parent, false);
                return new RateHolder(view);
            case SleepHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_sleep, parent, false);
                return new SleepHolder(view);
            case BPHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_bp, parent, false);
                return new BPHolder(view);
            case OxygenHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_oxygen, parent, false);
                return new OxygenHolder(view);
            case EcgHolder.TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_ecg, parent, false);
                return new EcgHolder(view);
            case TemperatureHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_temperature, parent, false);
                return new TemperatureHolder(view);
            case PressureHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_pressure, parent, false);
                return new PressureHolder(view);
            case FatigueHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_fatigue, parent, false);
                return new FatigueHolder(view);
            case MoodHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_mood, parent, false);
                return new MoodHolder(view);
            case PhysiologicalHolder.TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_item_physiological, parent, false);
                return new PhysiologicalHolder(view);
            default:
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Runs first for every holder, including the body fat and ECG cards, which get no data
        // update below.
        setItemListener(holder, position);
        UteLog.i("onBindViewHolder holder=" + holder + ",position=" + position);
        // Dispatch goes by the holder's class, not by position, so the order of these branches
        // does not change which update runs.
        if (holder instanceof SleepHolder) {//睡眠
            updateSleepData((SleepHolder) holder);
        } else if (holder instanceof RateHolder) {//心率
            UteLog.i("更新心率");
            // Each bind of a rate card replaces this reference, so live readings and tap refreshes
            // always write into the most recently bound rate card.
            mRateHolderTemp = (RateHolder) holder;
            updateRateData((RateHolder) holder);
        } else if (holder instanceof TemperatureHolder) {//体温
            UteLog.i("更新体温");
            updateTemperatureData((TemperatureHolder) holder);
        } else if (holder instanceof BodyFatHolder) {//体脂 不刷新
        } else if (holder instanceof EcgHolder) {//心电 不刷新
        } else if (holder instanceof OxygenHolder) {//血氧
            UteLog.i("更新血氧");
            updateOxygenData((OxygenHolder) holder);
        } else if (holder instanceof BPHolder) {//血压
            UteLog.i("更新血压");
            updateBPData((BPHolder) holder);
        } else if (holder instanceof PressureHolder) {//压力
            UteLog.i("更新压力");
            updatePressureData((PressureHolder) holder);
        } else if (holder instanceof FatigueHolder) {//疲劳
            UteLog.i("更新疲劳");
            updateFatigueData((FatigueHolder) holder);
        } else if (holder instanceof MoodHolder) {//情绪
            UteLog.i("更新情绪");
            updateMoodData((MoodHolder) holder);
        } else if (holder instanceof PhysiologicalHolder) {//生理周期
            UteLog.i("更新生理周期");
            updateMenstrualData((PhysiologicalHolder) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The size check only covers the empty list. Otherwise the element's id is the view type;
        // for example, an item with id 7 gives PressureHolder.TYPE and so the pressure layout.
        if (itemList.size() > 0)
            return itemList.get(position).getId();
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return null == itemList ? 0 : itemList.size();
    }

    /**
     * Keeps only items with status 1. itemList is always replaced by a new list rather than
     * cleared, so the caller's list is never changed by the add calls below.
     */
    public void notifyData(List<HomeItemInfo> mItemList) {
        itemList = new ArrayList<>();
        for (int i = 0; i < mItemList.size(); i++) {
            // Only status 1 keeps a card; for example, statuses 1, 0, 1 leave two cards. mItemList
            // itself must not be null, because size() is called on it directly.
            if (mItemList.get(i).getStatus() == 1)
                itemList.add(mItemList.get(i));
        }
        // A full refresh is used because filtering can add or remove cards and shift every later
        // position.
        notifyDataSetChanged();
    }

    /**
     * 根据item类型刷新，压力、疲劳、情绪一起刷新
     */
    public void notifyItemView(Integer integer) {
        // The Integer argument is unboxed for these comparisons, so it must not be null. The three
        // cards are notified in the order mood, fatigue, pressure.
        if (integer == PressureHolder.TYPE || integer == FatigueHolder.TYPE || integer == MoodHolder.TYPE) {
            notifyItemViewByType(MoodHolder.TYPE);
            notifyItemViewByType(FatigueHolder.TYPE);
            notifyItemViewByType(PressureHolder.TYPE);
        } else {
            // Any other type refreshes only the first card with that id.
            notifyItemViewByType(integer);
        }
    }

    RateHolder mRateHolder;

    //心率实时刷新
    public void notifyHeartRateRealTimeItem(HeartRateInfo rateInfo) {
        // Live readings are ignored until a rate card has been bound at least once.
        if (mRateHolderTemp != null) {
            boolean isShow = false;
            // The live value is written only while this card's no-data image is not visible.
            if (mRateHolderTemp.iv_no_data_image.getVisibility() == View.VISIBLE)
                isShow = true;
            // Readings below 10 are dropped, so 0 or 5 leave the old value on screen. A reading of
            // 10 or more replaces both the number and the time label, which CalendarUtil formats
            // from the reading's time.
            if (rateInfo.getHeartRate() >= 10 && isShow != true) {
                mRateHolderTemp.tv_rate_item.setText(String.valueOf(rateInfo.getHeartRate()));
                mRateHolderTemp.rate_time.setText(CalendarUtil.getCalendarMonthDate(rateInfo.getTime()));
            }
        }
    }

    /**
     * Stops at the first card whose id equals the type, so only one position is notified; if no
     * card has that id, nothing is notified. The Integer argument is unboxed for the comparison.
     */
    public void notifyItemViewByType(Integer integer) {
        if (null != itemList) {
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getId() == integer) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 睡眠数据更新
     */
    private void updateSleepData(SleepHolder sleepHolder) {
        // The same getCalendar(0) key is used by every metric update, so all cards show records
        // for the same day.
        String calendar = CalendarUtil.getCalendar(0);
        // The values 1 to 4 are passed to the query together with false and 1; GreenDaoHelper
        // decides which records they select.
        List<Integer> sleepStatus = new ArrayList<>();
        sleepStatus.add(1);
        sleepStatus.add(2);
        sleepStatus.add(3);
        sleepStatus.add(4);
        List<SleepInfoDao> daoList = GreenDaoHelper.getInstance().queryNormalSleepInfoByInCal(calendar, sleepStatus, false, 1);

        UteLog.e("睡觉  daoList  =  " + daoList);
        // A null result and an empty result both lead to the no-data look. The panel is first
        // cleared with a zero total and null arrays. setSleepNoData runs after the two "0" texts
        // are set, so "-" is what stays on screen.
        if (daoList == null || daoList.size() == 0) {
            //状态调整为 无数据显示状态
            sleepHolder.mSleepTodayStaticalPanelBar.update(0, null, null, null);
            sleepHolder.tv_sleep_hour.setText("0");
            sleepHolder.tv_sleep_minute.setText("0");
            setSleepNoData(sleepHolder, true);
            return;
        } else {
            //状态调整为 有数据显示状态
            setSleepNoData(sleepHolder, false);
        }
        // Three parallel arrays with one slot per record, in query order: duration, zero-based
        // type and start time, as the panel bar's update takes them.
        int[] sleepMinuteTime = new int[daoList.size()];
        int[] sleepTimeType = new int[daoList.size()];
        int[] sleepTime = new int[daoList.size()];
        String calendarTime = daoList.get(0).getCalendarTime();
        sleepHolder.textView_date.setText(calendarTime);
        int totalSleepTime = 0;
        for (int i = 0; i < daoList.size(); i++) {
            SleepInfoDao dao = daoList.get(i);
            sleepMinuteTime[i] = dao.getSleepTime();
            // Types are shifted down by one before drawing, so stored type 1 becomes index 0 in
            // the panel.
            sleepTimeType[i] = dao.getSleepType() - 1;
            sleepTime[i] = dao.getTime();
            // On RK platform devices every record adds to the total. Elsewhere, records of type 3
            // are still drawn but left out of the total. Example: durations 120, 30 (type 3) and
            // 90 give 210 minutes off RK and 240 on RK.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                sleepTimeType[i] = dao.getSleepType() - 1;
                totalSleepTime += dao.getSleepTime();
            } else {
                //类型3不计入总时长
                if (dao.getSleepType() != 3) {
                    totalSleepTime += dao.getSleepTime();
                }

            }
        }
        //刷新UI
        sleepHolder.mSleepTodayStaticalPanelBar.update(totalSleepTime, sleepMinuteTime, sleepTimeType, sleepTime);
        // Integer division splits the total; for example, 210 minutes shows as 3 hours and 30
        // minutes.
        int sleep_hour = totalSleepTime / 60;
        int sleep_minute = totalSleepTime % 60;

        sleepHolder.tv_sleep_hour.setText(String.valueOf(sleep_hour));
        sleepHolder.tv_sleep_minute.setText(String.valueOf(sleep_minute));
    }

    /**
     * The point list last drawn into mRateChartTemp. checkRateChart compares it with the next list
     * to decide whether chart setup can be skipped.
     */
    private List<RateDataInfo> listRateTemp;

    /**
     * 心率数据更新
     */
    private void updateRateData(RateHolder rateHolder) {
        String calendar = CalendarUtil.getCalendar(0);
        List<RateDataInfo> listRate = new ArrayList<>();
        List<HeartRateInfoDao> daoList = GreenDaoHelper.getInstance().queryRateInfoByCal(calendar, 1);
        UteLog.e(TAG, "心率数据 = " + new Gson().toJson(daoList));
        if (null != daoList) {
            // Each DAO row is copied field by field into a RateDataInfo in query order. A null
            // result leaves listRate empty, which leads to the no-data look and a placeholder
            // chart.
            for (int i = 0; i < daoList.size(); i++) {
                RateDataInfo dataInfo = new RateDataInfo();
                HeartRateInfoDao dao = daoList.get(i);
                dataInfo.setCalendarTime(dao.getCalendarTime());
                dataInfo.setCalendar(dao.getCalendar());
                dataInfo.setTime(dao.getTime());
                dataInfo.setRate(dao.getRate());
                dataInfo.setRateMax(dao.getHeartRateMax());
                dataInfo.setRateMin(dao.getHeartRateMin());
                dataInfo.setRateAvg(dao.getHeartRateAvg());
                listRate.add(dataInfo);
            }
        }
        // The card's value, its no-data state and the chart are all set from this one list.
        update24HourRateMainUI(listRate, rateHolder);
    }

    /**
     * 更新最新的心率值，以及曲线
     */
    private void update24HourRateMainUI(List<RateDataInfo> listRate, RateHolder rateHolder) {
        // The displayed reading is the last element, so the order of the query result decides
        // which value shows. The max and min worked out below are not used afterwards in this
        // method.
        int count = listRate.size();
        if (count > 0) {
            int max = 0;
            int min = 0;
            int[] value = new int[count];
            int[] minute = new int[count];
            for (int i = 0; i < count; i++) {
                if (min == 0) {
                    min = listRate.get(i).getRate();
                }
                max = Math.max(max, listRate.get(i).getRate());
                min = Math.min(min, listRate.get(i).getRate());
                value[i] = listRate.get(i).getRate();
                minute[i] = listRate.get(i).getTime();
            }
            int last_value = value[count - 1];
            int last_minute = minute[count - 1];
            // A final rate of 0 counts as no data even when earlier readings exist; for example,
            // rates 72, 80, 0 show the no-data look.
            if (last_value == 0) {
                setHeartRateNoData(rateHolder, true);
            } else {
                rateHolder.tv_rate_item.setText(String.valueOf(last_value));
                rateHolder.rate_time.setText(CalendarUtil.getCalendarMonthDate(last_minute));
                setHeartRateNoData(rateHolder, false);
            }

        } else {
            setHeartRateNoData(rateHolder, true);
        }
        //刷新曲线
        List<RateDataInfo> listRate24Hour = HeartRateUtils.filterHeartRate(listRate);
        initRate24CharView(listRate24Hour, rateHolder);
    }

    /**
     * 首页点击心率刷新心率
     */
    public void setRefreshHerat(int rate) {
        // Writes the tapped value with no lower limit, unlike the live path, which drops values
        // under 10. The time label is not changed.
        if (mRateHolderTemp != null)
            mRateHolderTemp.tv_rate_item.setText(String.valueOf(rate));
    }

    /**
     * 心率曲线
     */
    private void initRate24CharView(List<RateDataInfo> listRate, RateHolder rateHolder) {
        //如果曲线是一样的 就不进行更新
        if (rateHolder.mRateLineChar == mRateChartTemp && checkRateChart(listRateTemp, listRate))
            return;
        // Both are stored before drawing. A later bind with the same chart view and equal points
        // then returns early; a different chart view, such as another recycled holder, always
        // redraws.
        mRateChartTemp = rateHolder.mRateLineChar;
        listRateTemp = listRate;
        //设置背景色为透明色
        rateHolder.mRateLineChar.setDrawGridBackground(false);
        //设置为false时，不显示描述
        rateHolder.mRateLineChar.getDescription().setEnabled(false);
        // The chart is display only: touch, drag, scale and pinch are all off, and the right axis
        // is hidden so only the left axis grid shows.
        rateHolder.mRateLineChar.setTouchEnabled(false);
        rateHolder.mRateLineChar.setDragEnabled(false);
        rateHolder.mRateLineChar.setScaleEnabled(false);//设置可不可以拉伸
        rateHolder.mRateLineChar.setPinchZoom(false);
        rateHolder.mRateLineChar.getAxisRight().setEnabled(false);
        //最大值
        int maxValue = 200;
        // The x range starts as 0 to 1440, the minutes in a day; the y maximum starts at 200 and
        // can only grow.
        int minPoint = 0;
        int maxPoint = 1440;
        List<Entry> values = new ArrayList<>();
        UteLog.i("listRate =" + listRate);
        // Null and empty input are both turned into a single placeholder entry, so the data set
        // handed to the chart is never empty.
        if (listRate == null) {
            listRate = new ArrayList<RateDataInfo>();
        }
        if (listRate == null || listRate.size() == 0) {
            RateDataInfo rateDataInfo = new RateDataInfo("", "", 0, 0);
            listRate.add(rateDataInfo);
        }
        //数据源

        if (listRate != null) {
            UteLog.i("listRate.size() =" + listRate.size());
            for (int i = 0; i < listRate.size(); i++) {
                int time = listRate.get(i).getTime();
                int rateValue = listRate.get(i).getRate();
                // Each reading becomes a point with x = its minute and y = its rate.
                values.add(new Entry(time, rateValue));
                //找到最大值
                if (rateValue > maxValue) {
                    maxValue = rateValue;
                }
                // minPoint takes the first element's time and maxPoint the last element's, so the
                // x range relies on the list being in time order.
                if (i == 0) {
                    minPoint = time;
                }

                if (i == (listRate.size() - 1)) {
                    // Only a single point with time 0 and rate 0 keeps maxPoint at 1440, which
                    // gives a whole-day axis from 0 to 1440 for the empty placeholder case.
                    if (time != 0 || rateValue != 0 || listRate.size() != 1) {
                        maxPoint = time;
                    }
                }
            }
        }
        UteLog.i("minMinute =" + minPoint + ",maxMinute =" + maxPoint);
        // When the readings span less than two hours, the range is widened to about two hours
        // around them, so a single reading is not drawn on a zero-width axis.
        int chartTime = (maxPoint - minPoint);
        int maxTime = 24 * 60;
        if (chartTime < 2 * 60) {//不足2小时时，前后各补时间
            // Example: one reading at minute 600 gives chartTime 0 and a = 121 / 2 = 60, so the
            // axis runs from 540 to 660.
            int a = (2 * 60 + 1 - chartTime) / 2;
            minPoint -= a;
            maxPoint += a;
            // Example: a reading at minute 30 gives -30 to 90. The width of 120 is kept as maxTime
            // and the axis is moved to 0 to 120.
            if (minPoint < 0) {
                maxTime = maxPoint - minPoint;//向右补时间
                minPoint = 0;
            } else if (maxPoint > (24 * 60)) {
                maxPoint -= 24 * 60;
                minPoint -= maxPoint;//向左补时间
            } else {
                // The padded range fits within the day, so its right end is used as it is.
                maxTime = maxPoint;
            }
        } else {
            // Spans of two hours or more use the exact first and last times, without padding.
            maxTime = maxPoint;
        }
        UteLog.i("22minMinute =" + minPoint + ",maxMinute =" + maxTime);
        // The label is empty, and the legend form is set to EMPTY after the data is attached.
        LineDataSet set1 = new LineDataSet(values, "");
        // A dash length of 5 with a gap of 0 draws a solid line and highlight line.
        set1.enableDashedLine(5f, 00f, 0f);
        set1.enableDashedHighlightLine(5f, 00f, 0f);
        // Line and circle share the rate colour; the black fill colour is replaced by the drawable
        // below on API 18 and up.
        set1.setColor(mContext.getResources().getColor(R.color.rate_bg_color));
        set1.setCircleColor(mContext.getResources().getColor(R.color.rate_bg_color));
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFillColor(mContext.getResources().getColor(R.color.black));
        set1.setDrawValues(false);
        // Utils.getSDKInt reports the platform API level; below 18 the area under the curve is
        // filled with plain black.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }
        // A circle is drawn only when there is exactly one reading and its rate is positive. With
        // more points, or with the empty placeholder, only the curve and fill are shown.
        if (listRate.size() == 1 && listRate.get(0).getRate() > 0) {
            set1.setDrawCircles(true);
        } else {
            set1.setDrawCircles(false);// 设置当前数据是否在线上画点
        }

        // HORIZONTAL_BEZIER smooths the curve between points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        //图例
        Legend l = rateHolder.mRateLineChar.getLegend();
        // The legend is styled here, but the form is set to EMPTY once the data is set, so no
        // legend marker is drawn.
        l.setForm(Legend.LegendForm.CIRCLE);
        //设置图例的大小
        l.setFormSize(6f);
        //设置图例标签文本的颜色
        l.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        //X轴start
        XAxis xAxis = rateHolder.mRateLineChar.getXAxis();
        // The x bounds come from the padding logic above. The axis itself is disabled, so its
        // labels and formatter have no visible effect unless it is enabled again.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(minPoint);
        xAxis.setAxisMaximum(maxTime);
        // With force set to true, exactly 5 labels are spread evenly across the range.
        xAxis.setLabelCount(5, true);
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        // The x values are minute numbers; CustomRateXValueFormatter turns them into label text.
        xAxis.setValueFormatter(new CustomRateXValueFormatter(true));
        //X轴end

        //Y轴start
        YAxis yAxisLeft = rateHolder.mRateLineChar.getAxisLeft();
        //设置显示标签的位置
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The y axis runs from 0 to maxValue, which is never below 200. For example, a peak of 185
        // gives a top of 200, and a peak of 210 gives 210.
        yAxisLeft.setAxisMinimum(0f);
        UteLog.i("max =" + maxValue);
        // maxValue starts at 200 and only increases, so this branch is not reached with the
        // current starting value.
        if (maxValue < 1) {
            yAxisLeft.setAxisMaximum(200f);
        } else {
            yAxisLeft.setAxisMaximum(maxValue);
        }
        //标签的个数
        yAxisLeft.setLabelCount(5, true);
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.removeAllLimitLines();
        // Grid lines are dashed 10 on and 10 off, and no labels are drawn, so only the horizontal
        // guides show.
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        yAxisLeft.setDrawLimitLinesBehindData(true);
        //Y轴end
        rateHolder.mRateLineChar.setData(data);
        // The one-second sweep plays on every real redraw, but not when the early return above
        // skips setup.
        rateHolder.mRateLineChar.animateX(1000);
        // Setting the form to EMPTY hides the legend marker configured earlier.
        rateHolder.mRateLineChar.getLegend().setForm(Legend.LegendForm.EMPTY);

    }

    /**
     * 体温数据
     */
    private void updateTemperatureData(TemperatureHolder holder) {
        String calendar = CalendarUtil.getCalendar(0);
        // Here the query takes 2 as its second argument, the same as the oxygen, blood pressure,
        // pressure, fatigue and mood queries.
        List<TemperatureInfoDao> daoList = GreenDaoHelper.getInstance().queryTemperatureInfoByCal(calendar, 2);
        UteLog.e(TAG, "体温数据 = " + new Gson().toJson(daoList));
        // size() is called on the result directly, so this query must return a list and never
        // null.
        if (daoList.size() > 0) {
            float temperatureValue = daoList.get(0).getBodyTemperature();
            // The first record is the one shown. Its value is rounded by TempratureUtils with a
            // precision argument of 1.
            temperatureValue = TempratureUtils.getInstance().roundingToFloat(1, temperatureValue);
            int time = daoList.get(0).getTime();
            // Values from 1 to 100 are shown. Anything outside that range gets the no-data text,
            // but the panel still receives the rounded value.
            if (temperatureValue < 1 || temperatureValue > 100) {
                setTempNoData(holder, true);
            } else {
                holder.tv_temperature_item.setText(String.valueOf(temperatureValue));
                holder.temperature_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setTempNoData(holder, false);
            }
            // The panel gets updateValue in both branches; in the no-data branch it is INVISIBLE,
            // so the value is not seen.
            holder.mTemperaturePanelChar.updateValue(temperatureValue);

        } else {
            setTempNoData(holder, true);
            // With no records, the panel is reset through update(0) rather than updateValue.
            holder.mTemperaturePanelChar.update(0);
        }
    }


    /**
     * 血氧数据
     */
    private void updateOxygenData(OxygenHolder holder) {
        String calendar = CalendarUtil.getCalendar(0);
        List<OxygenInfo> listOxygenInfo = new ArrayList<>();
        // The second argument is 2, as for temperature; the query decides which records are
        // returned.
        List<OxygenInfoDao> oxygenInfoDaoList = GreenDaoHelper.getInstance().queryOxygenInfoByCal(calendar, 2);
        UteLog.e(TAG, "血氧数据 = " + new Gson().toJson(oxygenInfoDaoList));
        // A null or empty result leaves listOxygenInfo empty and leads to the no-data branch
        // below.
        if (null != oxygenInfoDaoList && oxygenInfoDaoList.size() > 0) {
            for (int i = 0; i < oxygenInfoDaoList.size(); i++) {
                OxygenInfo dataInfo = new OxygenInfo();
                OxygenInfoDao dao = oxygenInfoDaoList.get(i);
                dataInfo.setCalendar(dao.getCalendar());
                dataInfo.setTime(dao.getTime());
                dataInfo.setStartDate(dao.getCalendarTime());
                dataInfo.setOxygenValue(dao.getOxygenValue());
                listOxygenInfo.add(dataInfo);
            }
        }
        if (listOxygenInfo.size() > 0) {
            // The first record is the one shown, not the last as on the heart-rate card.
            int oxygenValue = listOxygenInfo.get(0).getOxygenValue();
            int time = listOxygenInfo.get(0).getTime();
            // A value of 0 counts as no reading, but the panel is still updated with it.
            if (oxygenValue == 0) {
                setOxygenNoData(holder, true);
            } else {
                holder.tv_oxygen_item.setText(String.valueOf(oxygenValue));
                holder.oxygen_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setOxygenNoData(holder, false);
            }
            // The panel gets the shown value, or 0, which it draws hidden while the card is in the
            // no-data look.
            holder.mOxygenPanelChar.update(oxygenValue);
        } else {
            setOxygenNoData(holder, true);
            // With no records, the panel is reset to 0 and hidden.
            holder.mOxygenPanelChar.update(0);
        }


    }

    /**
     * 更新血压
     */
    private void updateBPData(BPHolder holder) {
        String calendar = CalendarUtil.getCalendar(0);
        // Only the first record is used; the query's second argument is 2, as for the other
        // single-value cards.
        List<BloodPressureInfoDao> bpInfoDaoList = GreenDaoHelper.getInstance().queryBloodPressureInfoByCal(calendar, 2);
        UteLog.e(TAG, "血压数据 = " + new Gson().toJson(bpInfoDaoList));
        if (null != bpInfoDaoList && bpInfoDaoList.size() > 0) {
            // Both values must be non-zero; for example, 120 and 0 shows the no-data look.
            BloodPressureInfoDao dao = bpInfoDaoList.get(0);
            if (dao.getBPV_H() == 0 || dao.getBPV_L() == 0) {
                setBloodPressureNoData(holder, true);
            } else {
                // Systolic (BPV_H) over diastolic (BPV_L), as the panel bar takes them.
                String bloodPressure = String.format("%d/%d", dao.getBPV_H(), dao.getBPV_L());
                holder.tv_blood_item.setText(bloodPressure);
                holder.bp_time.setText(CalendarUtil.getCalendarMonthDate(dao.getTime()));
                // The panel bar is updated only in this branch. In the no-data branch it keeps
                // whatever values it last received but is INVISIBLE.
                holder.mDayMainBpPanelBar.update(dao.getBPV_H(), dao.getBPV_L());
                setBloodPressureNoData(holder, false);

            }
        } else {
            // A null or empty result leaves the panel untouched and hidden.
            setBloodPressureNoData(holder, true);
        }

    }

    /**
     * 更新压力
     */
    private void updatePressureData(PressureHolder holder) {
        String calendar = CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> allPressureInfoList = new ArrayList<>();
        // Records are copied into MoodPressureFatigueInfo, which the panel views for pressure,
        // fatigue and mood share.
        List<PressureInfoDao> pressureInfoDaoList = GreenDaoHelper.getInstance().queryPressureInfoByCal(calendar, 2);
        UteLog.e(TAG, "压力数据 = " + new Gson().toJson(pressureInfoDaoList));
        if (null != pressureInfoDaoList && pressureInfoDaoList.size() > 0) {
            for (int i = 0; i < pressureInfoDaoList.size(); i++) {
                MoodPressureFatigueInfo dataInfo = new MoodPressureFatigueInfo();
                PressureInfoDao dao = pressureInfoDaoList.get(i);
                dataInfo.setCalendar(dao.getCalendar());
                dataInfo.setTime(dao.getTime());
                dataInfo.setStartDate(dao.getCalendarTime());
                dataInfo.setPressureValue(dao.getPressureValue());
                allPressureInfoList.add(dataInfo);
            }
        }
        if (allPressureInfoList.size() > 0) {
            // The first record's score is shown in the text. The state bands below are
            // upper-exclusive.
            int score = allPressureInfoList.get(0).getPressureValue();
            int time = allPressureInfoList.get(0).getTime();
            if (score == 0) {
                setPressureNoData(holder, true);
            } else {
                holder.tv_pressure_item.setText(String.valueOf(score));
                String status = "";
                // Bands: below 30 gives state 1, 30 to 59 gives state 2, 60 to 79 gives state 3,
                // 80 to 99 gives state 4, and 100 or more shows no state text. For example, a
                // score of 65 shows state 3.
                if (score < 30) {
                    status = getString(R.string.pressure_interval_state_1);
                } else if (score < 60) {
                    status = getString(R.string.pressure_interval_state_2);
                } else if (score < 80) {
                    status = getString(R.string.pressure_interval_state_3);
                } else if (score < 100) {
                    status = getString(R.string.pressure_interval_state_4);
                } else {
                    status = "";
                }

                holder.tv_pressure_item_state.setText(status);
                holder.pressure_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setPressureNoData(holder, false);
            }

            // The whole list goes to the panel even when the first score is 0, so the chart can
            // still have data behind the no-data look.
            holder.mPressurePanelChar.update(allPressureInfoList);

        } else {
            // Without records, the panel is not updated; it is only hidden.
            setPressureNoData(holder, true);
        }


    }

    /**
     * 更新疲劳
     */
    private void updateFatigueData(FatigueHolder holder) {
        String calendar = CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> listFatigueInfo = new ArrayList<>();
        // Built the same way as the pressure list, but it fills the fatigue value of each
        // MoodPressureFatigueInfo.
        List<FatigueInfoDao> fatigueInfoDaoList = GreenDaoHelper.getInstance().queryFatigueInfoByCal(calendar, 2);
        UteLog.e(TAG, "疲劳数据 = " + new Gson().toJson(fatigueInfoDaoList));
        if (null != fatigueInfoDaoList && fatigueInfoDaoList.size() > 0) {
            for (int i = 0; i < fatigueInfoDaoList.size(); i++) {
                MoodPressureFatigueInfo dataInfo = new MoodPressureFatigueInfo();
                FatigueInfoDao dao = fatigueInfoDaoList.get(i);
                dataInfo.setCalendar(dao.getCalendar());
                dataInfo.setTime(dao.getTime());
                dataInfo.setStartDate(dao.getCalendarTime());
                dataInfo.setFatigueValue(dao.getFatigueValue());
                listFatigueInfo.add(dataInfo);
            }
        }
        if (listFatigueInfo.size() > 0) {
            // The first record's score is shown in the text.
            int score = listFatigueInfo.get(0).getFatigueValue();
            int time = listFatigueInfo.get(0).getTime();
            if (score == 0) {
                setFatigueNoData(holder, true);
            } else {
                holder.tv_fatigue_item.setText(String.valueOf(score));
                String status = "";
                // Fatigue reuses the pressure state strings and the same bands: below 30, below
                // 60, below 80, below 100, and no text from 100 up.
                if (score < 30) {
                    status = getString(R.string.pressure_interval_state_1);
                } else if (score < 60) {
                    status = getString(R.string.pressure_interval_state_2);
                } else if (score < 80) {
                    status = getString(R.string.pressure_interval_state_3);
                } else if (score < 100) {
                    status = getString(R.string.pressure_interval_state_4);
                } else {
                    status = "";
                }
                holder.tv_fatigue_item_state.setText(status);
                holder.fatigue_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setFatigueNoData(holder, false);
            }

            // The full list goes to the panel, even when the first score is 0.
            holder.mFatiguePanelChar.update(listFatigueInfo);

        } else {
            // Without records, the panel is only hidden, not cleared.
            setFatigueNoData(holder, true);

        }

    }

    /**
     * 更新情绪
     */
    private void updateMoodData(MoodHolder holder) {
        String calendar = CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> listMoodInfo = new ArrayList<>();
        // Same query pattern as pressure and fatigue; each row's mood value is copied.
        List<MoodInfoDao> infoDaoList = GreenDaoHelper.getInstance().queryMoodInfoByCal(calendar, 2);
        UteLog.e(TAG, "情绪数据 = " + new Gson().toJson(infoDaoList));
        if (null != infoDaoList && infoDaoList.size() > 0) {
            for (int i = 0; i < infoDaoList.size(); i++) {
                MoodPressureFatigueInfo dataInfo = new MoodPressureFatigueInfo();
                MoodInfoDao dao = infoDaoList.get(i);
                dataInfo.setCalendar(dao.getCalendar());
                dataInfo.setTime(dao.getTime());
                dataInfo.setStartDate(dao.getCalendarTime());
                dataInfo.setMoodValue(dao.getMoodValue());
                listMoodInfo.add(dataInfo);
            }
        }

        if (listMoodInfo.size() > 0) {
            // Here -1 marks no reading, and 0 is a real state.
            int moodStatus = listMoodInfo.get(0).getMoodValue();
            int time = listMoodInfo.get(0).getTime();
            // A value of -1 shows the no-data look, while the panel still receives the whole list.
            if (moodStatus == -1) {
                setMoodNoData(holder, true);
            } else {
                String status;
                // Value 2 maps to mood_status_1, 1 to mood_status_2 and 0 to mood_status_3; any
                // other value leaves the text empty.
                if (moodStatus == 2) {
                    status = getString(R.string.mood_status_1);
                } else if (moodStatus == 1) {
                    status = getString(R.string.mood_status_2);
                } else if (moodStatus == 0) {
                    status = getString(R.string.mood_status_3);
                } else {
                    status = "";
                }
                holder.tv_mood_item.setText(status);

                holder.mood_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setMoodNoData(holder, false);
            }

            // The panel gets every record, not just the first.
            holder.mDayMoodPanelBarMain.update(listMoodInfo);

        } else {
            // Without records, the panel is only hidden.
            setMoodNoData(holder, true);

        }

    }

    /**
     * 更新生理周期
     */
    private void updateMenstrualData(PhysiologicalHolder holder) {
        // Cycle data is shown only when a start time is stored and the first-open flag is false;
        // otherwise the card shows the no-data text.
        boolean b = SPDao.getInstance().containsMenstruationStartTime();
        // getFirstOpenMenstrual() is read only when a start time exists, because && stops
        // evaluating once the first operand is false.
        if (b && !SPDao.getInstance().getFirstOpenMenstrual()) {
            UteLog.d("生理周期 有数据");
            setMenstrualNoData(holder, false);
            updatePhysiologicData(holder);
        } else {
            UteLog.d("生理周期 没数据");
            // The previous grid content is left in place; only the headline text changes.
            setMenstrualNoData(holder, true);
        }
    }

    private void updatePhysiologicData(PhysiologicalHolder holder) {
        // Today's key from the no-argument getCalendar is compared by string equality with the
        // month's dates and with both stored lists, so all of them must use one format.
        String currentTime = CalendarUtil.getCalendar();
        // The raw list of this month's dates; each element is cast to String below.
        List list = CalendarUtil.getAllTheDateOftheMonth(CalendarUtil.getCalendar());

        UteLog.d("Menstruation = 这个月的所有日期   = " + new Gson().toJson(list));
        Gson gson = new Gson();
        // Both lists are parsed from JSON strings kept by SPDao. Either can come back null, for
        // example when nothing has been stored.
        List<String> mstrualList = gson.fromJson(SPDao.getInstance().getMenstrualList(),
                new TypeToken<List<String>>() {
                }.getType());
        List<String> mOvulationList = gson.fromJson(SPDao.getInstance().getOvulationList(),
                new TypeToken<List<String>>() {
                }.getType());

        // Starting beans, one per date in the month; each is then placed in the map under its
        // date.
        List<PhysioloBean> listMonth = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Every date starts in state 1 with an empty label; only the state 1 case below sets
            // the today label for a plain day.
            PhysioloBean physioloBean = new PhysioloBean(1, "", (String) list.get(i));
            listMonth.add(physioloBean);
        }

        // The TreeMap sorts the keys in string order and keeps one bean per date, so a date
        // repeated in the month list appears only once.
        Map<String, PhysioloBean> maps = new TreeMap<>();
        for (int i = 0; i < listMonth.size(); i++) {
            maps.put(listMonth.get(i).getDateTime(), listMonth.get(i));
        }

        // The grid's items, filled only when both stored lists are present.
        List<PhysioloBean> mTonthList = new ArrayList<>();
        //月经+安全期+排卵日集合
        //这个月的时间和排卵日、月经比较，如果相等，就根据状态赋值
        if (mstrualList != null && mOvulationList != null) {
            Set<String> keys = maps.keySet();
            // Every month date is checked against every stored entry, so the cost grows with month
            // length times the sizes of the two lists.
            for (String key : keys) {
                //月经
                for (String mst : mstrualList) {
                    // A match sets state 2. Today's date also gets the today label, and any other
                    // date gets an empty label.
                    if (key.equals(mst)) {
                        // The today label is set here so the grid can mark the current day,
                        // whatever its state.
                        if (key.equals(currentTime)) {
                            PhysioloBean mPhysioloBean = maps.get(key);
                            mPhysioloBean.setState(2);
                            mPhysioloBean.setDateString(StringUtil.getInstance().getStringResources(R.string.physiol_today));
                            mPhysioloBean.setDateTime(currentTime);
                            maps.put(key, mPhysioloBean);
                        } else {
                            PhysioloBean mPhysioloBean = maps.get(key);
                            mPhysioloBean.setState(2);
                            mPhysioloBean.setDateString("");
                            mPhysioloBean.setDateTime(mst);
                            maps.put(key, mPhysioloBean);
                        }

                    }
                }

                //排卵日
                for (String mst : mOvulationList) {
                    // Ovulation is checked after menstruation, so a date that is in both lists
                    // ends up with state 3.
                    if (key.equals(mst)) {
                        if (key.equals(currentTime)) {
                            PhysioloBean mPhysioloBean = maps.get(key);
                            mPhysioloBean.setState(3);
                            mPhysioloBean.setDateString(StringUtil.getInstance().getStringResources(R.string.physiol_today));
                            mPhysioloBean.setDateTime(currentTime);
                            maps.put(key, mPhysioloBean);
                        } else {
                            PhysioloBean mPhysioloBean = maps.get(key);
                            mPhysioloBean.setState(3);
                            mPhysioloBean.setDateString("");
                            mPhysioloBean.setDateTime(mst);
                            maps.put(key, mPhysioloBean);
                        }

                    }
                }
            }

            // The keys are walked in TreeMap order, so the grid shows the dates in sorted string
            // order.
            for (String key : maps.keySet()) {
                PhysioloBean mPhysioloBean = maps.get(key);
                // Only today's bean sets the headline text. State 1 also gets the today label
                // here, because the two loops above label only the matched dates.
                if (key.equals(currentTime)) {
                    switch (mPhysioloBean.getState()) {
                        case 1:
                            // State 1 gets the safe period text, state 2 menstruation and state 3
                            // ovulation. Any other state leaves the headline unchanged.
                            holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.safe_period));
                            mPhysioloBean.setState(1);
                            mPhysioloBean.setDateString(StringUtil.getInstance().getStringResources(R.string.physiol_today));
                            mPhysioloBean.setDateTime(currentTime);
                            maps.put(key, mPhysioloBean);
                            break;
                        case 2:
                            holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.menstruation));
                            break;
                        case 3:
                            holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.ovulation));
                            break;
                    }
                }

                // Each bean is added after any change to today's entry, so the grid gets the final
                // states.
                mTonthList.add(maps.get(key));
                UteLog.d("map = home 的数据   key = " + key + "  ----  " + new Gson().toJson(maps.get(key)));
            }
        }

        UteLog.d("Menstruation = home 的数据    = " + new Gson().toJson(mTonthList));
        // A new PhysiologicalAdapter and layout manager are attached on every bind of this card.
        PhysiologicalAdapter mAdapter = new PhysiologicalAdapter(mContext, mTonthList);
        // Seven columns, so each grid row holds seven dates.
        holder.physio_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 7));
        holder.physio_recyclerview.setAdapter(mAdapter);
        // Called once straight after the new adapter is attached.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 睡眠无数据状态处理
     */
    private void setSleepNoData(SleepHolder holder, boolean isShowNoData) {
        // When there is no data, the panel is INVISIBLE so it keeps its space, and both duration
        // texts become "-". The no-data root, the image and the date label are GONE in both
        // branches.
        if (isShowNoData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.textView_date.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mSleepTodayStaticalPanelBar.setVisibility(View.INVISIBLE);
            holder.tv_sleep_hour.setText("-");
            holder.tv_sleep_minute.setText("-");
        } else {
            // The data branch shows the panel again but does not reset the texts; updateSleepData
            // sets them afterwards.
            holder.textView_date.setVisibility(View.GONE);
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mSleepTodayStaticalPanelBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern for every card: no-data hides the chart and time as INVISIBLE, which keeps the
     * layout size, and shows the gang_gang string as the value. The data branch makes both visible
     * again without touching the value text.
     */
    private void setHeartRateNoData(RateHolder rateHolder, boolean isShowNoData) {
        if (isShowNoData) {
            rateHolder.cl_no_data_root.setVisibility(View.GONE);
            rateHolder.iv_no_data_image.setVisibility(View.GONE);
            rateHolder.mRateLineChar.setVisibility(View.INVISIBLE);
            rateHolder.rate_time.setVisibility(View.INVISIBLE);
            rateHolder.tv_rate_item.setText(getString(R.string.gang_gang));
        } else {
            rateHolder.cl_no_data_root.setVisibility(View.GONE);
            rateHolder.iv_no_data_image.setVisibility(View.GONE);
            rateHolder.mRateLineChar.setVisibility(View.VISIBLE);
            rateHolder.rate_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same visibility pattern as the heart-rate card, applied to the temperature panel and time.
     */
    private void setTempNoData(TemperatureHolder holder, boolean isShowNoData) {
        if (isShowNoData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mTemperaturePanelChar.setVisibility(View.INVISIBLE);
            holder.temperature_time.setVisibility(View.INVISIBLE);
            holder.tv_temperature_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mTemperaturePanelChar.setVisibility(View.VISIBLE);
            holder.temperature_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same visibility pattern, applied to the oxygen panel and time label.
     */
    private void setOxygenNoData(OxygenHolder holder, boolean isShowNoData) {
        if (isShowNoData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mOxygenPanelChar.setVisibility(View.INVISIBLE);
            holder.oxygen_time.setVisibility(View.INVISIBLE);
            holder.tv_oxygen_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mOxygenPanelChar.setVisibility(View.VISIBLE);
            holder.oxygen_time.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same visibility pattern, applied to the blood-pressure bar and time.
     */
    private void setBloodPressureNoData(BPHolder holder, boolean isShowNoData) {
        if (isShowNoData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mDayMainBpPanelBar.setVisibility(View.INVISIBLE);
            holder.bp_time.setVisibility(View.INVISIBLE);
            holder.tv_blood_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mDayMainBpPanelBar.setVisibility(View.VISIBLE);
            holder.bp_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also clears the state text, so a stale band label does not stay next to the no-data value.
     */
    private void setPressureNoData(PressureHolder holder, boolean isShowNoData) {
        if (isShowNoData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mPressurePanelChar.setVisibility(View.INVISIBLE);
            holder.pressure_time.setVisibility(View.INVISIBLE);
            holder.tv_pressure_item.setText(getString(R.string.gang_gang));
            holder.tv_pressure_item_state.setText("");
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mPressurePanelChar.setVisibility(View.VISIBLE);
            holder.pressure_time.setVisibility(View.VISIBLE);
        }
    }

    private void setFatigueNoData(FatigueHolder holder, boolean isShowNoData) {
        if (isShowNoData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mFatiguePanelChar.setVisibility(View.INVISIBLE);
            holder.fatigue_time.setVisibility(View.INVISIBLE);
            holder.tv_fatigue_item.setText(getString(R.string.gang_gang));
            holder.tv_fatigue_item_state.setText("");
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mFatiguePanelChar.setVisibility(View.VISIBLE);
            holder.fatigue_time.setVisibility(View.VISIBLE);
        }
    }

    private void setMoodNoData(MoodHolder holder, boolean isShowNoData) {
        if (isShowNoData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mDayMoodPanelBarMain.setVisibility(View.INVISIBLE);
            holder.mood_time.setVisibility(View.INVISIBLE);
            holder.tv_mood_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mDayMoodPanelBarMain.setVisibility(View.VISIBLE);
            holder.mood_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The time label stays visible in both states. Only the no-data branch changes the headline
     * text; in the data branch, updatePhysiologicData sets it.
     */
    private void setMenstrualNoData(PhysiologicalHolder holder, boolean isShowNoData) {
        if (isShowNoData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.physiological_time.setVisibility(View.VISIBLE);
            holder.tv_physiological_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.physiological_time.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The returned text always comes from StringUtil.getInstance().getStringResources(id), whether
     * or not mContext is set.
     */
    private String getString(int id) {
        if (mContext != null) mContext.getString(id);
        return StringUtil.getInstance().getStringResources(id);
    }

    //当前绑定的心率holder，用于实时刷新心率
    private RateHolder mRateHolderTemp;

    //最近一次设置过数据的心率曲线
    private LineChart mRateChartTemp;

    /**
     * 判断曲线是否是同一个（每个点的时间和心率都相同）
     */
    private boolean checkRateChart(List<RateDataInfo> listRateTemp, List<RateDataInfo> listRate) {
        // Returns true only when both lists are non-null, the new list is non-empty, the sizes are
        // equal, and every position has the same time and rate. For example, [(600,72)] against
        // [(600,73)] is false, so the chart is rebuilt.
        boolean isUpdate = false;
        // Two empty lists count as different, so a card with no data is always redrawn.
        if (listRateTemp != null && listRate != null && listRate.size() > 0 && listRateTemp.size() == listRate.size()) {
            for (int i = 0; i < listRate.size(); i++) {
                if (listRateTemp.get(i).getTime() != listRate.get(i).getTime()
                        || listRateTemp.get(i).getRate() != listRate.get(i).getRate())
                    return false;
            }
            // Every pair matched on time and rate; the chart would draw the same points.
            return true;
        }
        // A size mismatch, a null list or an empty new list falls through to false.
        return isUpdate;
    }

    /**
     * Views of the sleep card, looked up once from home_item_sleep when the holder is created.
     */
    class SleepHolder extends RecyclerView.ViewHolder {
        private TextView textView_date, tv_sleep_hour, tv_sleep_minute;
        private DaySleepPanelBarMainCywee mSleepTodayStaticalPanelBar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        /**
         * Sleep card type; it must equal the HomeItemInfo id of the sleep card.
         */
        public static final int TYPE = 2;

        public SleepHolder(@NonNull View itemView) {
            super(itemView);
            textView_date = itemView.findViewById(R.id.textView_date);
            tv_sleep_hour = itemView.findViewById(R.id.tv_sleep_hour);
            tv_sleep_minute = itemView.findViewById(R.id.tv_sleep_minute);
            mSleepTodayStaticalPanelBar = itemView.findViewById(R.id.yc_sleep_panel_bar);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);
        }
    }


    /**
     * Views of the heart-rate card. The adapter also keeps the last bound instance for live
     * updates.
     */
    class RateHolder extends RecyclerView.ViewHolder {
        private TextView tv_rate_item, rate_time;
        private LineChart mRateLineChar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        /**
         * Heart-rate card type; it must equal the HomeItemInfo id of that card.
         */
        public static final int TYPE = 1;

        public RateHolder(@NonNull View itemView) {
            super(itemView);
            tv_rate_item = itemView.findViewById(R.id.tv_rate_item);
            rate_time = itemView.findViewById(R.id.rate_time);
            mRateLineChar = itemView.findViewById(R.id.mRateLineChar);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);
        }
    }

    /**
     * Views of the temperature card; temperature_unit is looked up but not set by this adapter.
     */
    class TemperatureHolder extends RecyclerView.ViewHolder {
        private TextView tv_temperature_item, temperature_unit, temperature_time;
        private DayMainTemperaturePanelBar mTemperaturePanelChar;
        private ConstraintLayout cl_no_data_root;
        private ImageView iv_no_data_image;
        /**
         * Temperature card type, matched against the HomeItemInfo id.
         */
        public static final int TYPE = 6;

        public TemperatureHolder(@NonNull View itemView) {
            super(itemView);
            tv_temperature_item = itemView.findViewById(R.id.tv_temperature_item);
            temperature_unit = itemView.findViewById(R.id.temperature_unit);
            temperature_time = itemView.findViewById(R.id.temperature_time);
            mTemperaturePanelChar = itemView.findViewById(R.id.mTemperaturePanelChar);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);
        }
    }

    /**
     * Views of the body fat card; onBindViewHolder runs no data update for this card.
     */
    class BodyFatHolder extends RecyclerView.ViewHolder {
        private TextView tv_body_fat_value, tv_body_water, tv_body_score_value, tv_body_fat_time, tv_body_fat_level;
        private ImageView iv_body_fat_up_down, iv_body_water_up_down;
        private ConstraintLayout cl_no_data_root;
        /**
         * Body fat card type, id 0.
         */
        public static final int TYPE = 0;

        public BodyFatHolder(@NonNull View itemView) {
            super(itemView);
            tv_body_score_value = itemView.findViewById(R.id.tv_body_score_value);
            tv_body_fat_time = itemView.findViewById(R.id.tv_body_fat_time);
            tv_body_fat_level = itemView.findViewById(R.id.tv_body_fat_level);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
        }
    }


    /**
     * Views of the ECG card; it gets no data update on bind.
     */
    class EcgHolder extends RecyclerView.ViewHolder {
        private TextView tv_ecg_value, tv_ecg_time;
        private ECGViewHome ecg_view;
        private TextView tv_ecg_value_unit;
        private ConstraintLayout cl_no_data_root;
        /**
         * ECG card type, matched against the HomeItemInfo id.
         */
        public static final int TYPE = 5;

        public EcgHolder(@NonNull View itemView) {
            super(itemView);
            tv_ecg_value = itemView.findViewById(R.id.tv_ecg_value);
            tv_ecg_time = itemView.findViewById(R.id.tv_ecg_time);
            ecg_view = itemView.findViewById(R.id.ecg_view);
            tv_ecg_value_unit = itemView.findViewById(R.id.tv_ecg_value_unit);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
        }
    }

    /**
     * Views of the oxygen card, filled by updateOxygenData.
     */
    class OxygenHolder extends RecyclerView.ViewHolder {
        private TextView tv_oxygen_item, oxygen_time;
        private DayMainOxygenPanelBar mOxygenPanelChar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        /**
         * Oxygen card type, matched against the HomeItemInfo id.
         */
        public static final int TYPE = 4;

        public OxygenHolder(@NonNull View itemView) {
            super(itemView);
            tv_oxygen_item = itemView.findViewById(R.id.tv_oxygen_item);
            oxygen_time = itemView.findViewById(R.id.oxygen_time);
            mOxygenPanelChar = itemView.findViewById(R.id.mOxygenPanelChar);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);
        }
    }


    /**
     * Views of the blood-pressure card, filled by updateBPData.
     */
    class BPHolder extends RecyclerView.ViewHolder {
        private TextView tv_blood_item, bp_time;
        private DayMainBpPanelBar mDayMainBpPanelBar;
        private ConstraintLayout cl_no_data_root;
        private ImageView iv_no_data_image;
        /**
         * Blood-pressure card type, matched against the HomeItemInfo id.
         */
        public static final int TYPE = 3;

        public BPHolder(@NonNull View itemView) {
            super(itemView);
            tv_blood_item = itemView.findViewById(R.id.tv_blood_item);
            bp_time = itemView.findViewById(R.id.bp_time);
            mDayMainBpPanelBar = itemView.findViewById(R.id.mDayMainBpPanelBar);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);
        }
    }


    /**
     * Views of the pressure card, including the state text set from the score bands.
     */
    class PressureHolder extends RecyclerView.ViewHolder {
        private TextView tv_pressure_item, pressure_time, tv_pressure_item_state;
        private DayMainPressurePanelBarView mPressurePanelChar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        /**
         * Pressure card type; notifyItemView refreshes it together with fatigue and mood.
         */
        public static final int TYPE = 7;

        public PressureHolder(@NonNull View itemView) {
            super(itemView);
            tv_pressure_item = itemView.findViewById(R.id.tv_pressure_item);
            pressure_time = itemView.findViewById(R.id.pressure_time);
            mPressurePanelChar = itemView.findViewById(R.id.mPressurePanelChar);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);
            tv_pressure_item_state = itemView.findViewById(R.id.tv_pressure_item_state);
        }
    }

    /**
     * Views of the fatigue card, including the state text set from the same bands as pressure.
     */
    class FatigueHolder extends RecyclerView.ViewHolder {
        private TextView tv_fatigue_item, fatigue_time, tv_fatigue_item_state;
        private DayMainFatiguePanelBarView mFatiguePanelChar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        /**
         * Fatigue card type, refreshed as a group with pressure and mood.
         */
        public static final int TYPE = 8;

        public FatigueHolder(@NonNull View itemView) {
            super(itemView);
            tv_fatigue_item = itemView.findViewById(R.id.tv_fatigue_item);
            fatigue_time = itemView.findViewById(R.id.fatigue_time);
            mFatiguePanelChar = itemView.findViewById(R.id.mFatiguePanelChar);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);
            tv_fatigue_item_state = itemView.findViewById(R.id.tv_fatigue_item_state);

        }
    }


    /**
     * Views of the mood card, filled by updateMoodData.
     */
    class MoodHolder extends RecyclerView.ViewHolder {
        private TextView tv_mood_item, mood_time;
        private DayMainMoodPanelBarView mDayMoodPanelBarMain;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        /**
         * Mood card type, refreshed as a group with pressure and fatigue.
         */
        public static final int TYPE = 9;

        public MoodHolder(@NonNull View itemView) {
            super(itemView);
            tv_mood_item = itemView.findViewById(R.id.tv_mood_item);
            mood_time = itemView.findViewById(R.id.mood_time);
            mDayMoodPanelBarMain = itemView.findViewById(R.id.mDayMoodPanelBarMain);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);

        }
    }

    /**
     * Views of the cycle card; physio_recyclerview receives a new seven-column grid on every bind
     * with data.
     */
    class PhysiologicalHolder extends RecyclerView.ViewHolder {
        private TextView tv_physiological_item, physiological_time;
        private RecyclerView physio_recyclerview;
        private ConstraintLayout cl_no_data_root;
        /**
         * Cycle card type, the highest id that onCreateViewHolder handles.
         */
        public static final int TYPE = 10;

        public PhysiologicalHolder(@NonNull View itemView) {
            super(itemView);
            tv_physiological_item = itemView.findViewById(R.id.tv_physiological_item);
            physiological_time = itemView.findViewById(R.id.physiological_time);
            physio_recyclerview = itemView.findViewById(R.id.physio_recyclerview);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);

        }
    }
}

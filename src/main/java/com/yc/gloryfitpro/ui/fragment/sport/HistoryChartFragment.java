/*
 * Shows one workout's history as charts: line charts for heart rate, pace, speed, frequency, swim
 * frequency and altitude, plus a heart-rate zone pie chart. newInstance stores the sport type code
 * and date in the arguments. init reads them, picks which sections are visible for that sport,
 * then asks the presenter to load the data. The presenter calls back showChartView,
 * showMaxAndAvgValue, showHeartRatePieChart and hideItemView, each with a data type code from 0 to
 * 5. The dataType field links showChartView to initCharView, which reads it to choose the pace
 * y-axis formatter.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentSportHistoryChartBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.HistoryChartFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.customview.sport.ChartPaceYValueFormatter;
import com.yc.gloryfitpro.ui.customview.sport.ChartXValueFormatter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryChartFragmentView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 运动历史数据chart界面
 * </p>
 */
public class HistoryChartFragment extends BaseFragment<FragmentSportHistoryChartBinding, HistoryChartFragmentPresenter> implements HistoryChartFragmentView, View.OnClickListener {
    private final static String TAG = "HistoryChartFragment--";
    /**
     * Data type code of the most recent showChartView call; initCharView reads it, and only the
     * value 1 (pace) switches on the pace y-axis formatter.
     */
    private int dataType;
    /**
     * Sport type code taken from the "key_sport_type" argument; it stays 0 until init runs, and
     * setChartHide branches on it.
     */
    private int mPage = 0;
    /**
     * Date of the workout, passed unchanged to the presenter's history query.
     */
    private String sportDate;

    /**
     * The bundle keys written here must match the ones init reads; init calls getArguments()
     * without a null check, so the fragment has to be created through this method.
     */
    public static HistoryChartFragment newInstance(int position, String sportDate) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_sport_type", position);
        bundle.putString("key_sport_date", sportDate);
        HistoryChartFragment historyChartFragment = new HistoryChartFragment();
        historyChartFragment.setArguments(bundle);
        return historyChartFragment;
    }

    @Override
    public HistoryChartFragmentPresenter getPresenter() {
        // Each call builds a new presenter over a new SportModelImpl, with this fragment as the
        // view that receives its callbacks.
        return new HistoryChartFragmentPresenter(new SportModelImpl(), this);
    }

    @Override
    public void init() {
        // The position parameter of newInstance becomes mPage, the sport type code that controls
        // which chart sections are shown.
        mPage = getArguments().getInt("key_sport_type");
        sportDate = getArguments().getString("key_sport_date");
        UteLog.i(TAG, "mPage=" + mPage + ",sportDate=" + sportDate);
        // Visibility is set before data is requested, so that a later hideItemView call from the
        // presenter is not undone by setChartHide making the section visible again.
        setChartHide();
        mPresenter.getSportHistoryData(mPage, sportDate);
    }

    /**
     * First hides the pace, speed, frequency, swim frequency and altitude sections, then shows
     * only those that fit this sport; the heart rate section is never touched here and keeps its
     * layout default. The branches are tested in order, so a code in the explicit lists never
     * reaches the SportUtil checks, and a sport that matches no branch shows only heart rate.
     */
    private void setChartHide() {
        binding.includePace.layoutPace.setVisibility(View.GONE);
        binding.includeSpeed.layoutSpeed.setVisibility(View.GONE);
        binding.includeFrequency.layoutFrequency.setVisibility(View.GONE);
        binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.GONE);
        binding.includeAltitude.layoutAltitude.setVisibility(View.GONE);
        if (mPage == 1
                || mPage == 35
                || mPage == 8
                || mPage == 36
        ) {
            // 配速、频率、海拔
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
            binding.includeAltitude.layoutAltitude.setVisibility(View.VISIBLE);
            // The pace unit label follows the user's distance setting: km when isKmType is true,
            // otherwise mile.
            if (SPDao.getInstance().isKmType()) {
                binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.pace_unit));
            } else {
                binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.pace_unit_mile));
            }
        } else if (mPage == 21 || mPage == 27 || mPage == 26 || mPage == 104) {
            // 配速、频率
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
            if (SPDao.getInstance().isKmType()) {
                binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.pace_unit));
            } else {
                binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.pace_unit_mile));
            }
        } else if (SportUtil.isRidingSport(mPage) || SportUtil.isSnowBoardingSport(mPage) || SportUtil.isCrossCountrySkiingSport(mPage)) {
            //自行车骑行、单板滑雪、越野滑雪
            binding.includeSpeed.layoutSpeed.setVisibility(View.VISIBLE);
            binding.includeAltitude.layoutAltitude.setVisibility(View.VISIBLE);
            // Same distance-unit choice as for pace, applied here to the speed unit label.
            if (SPDao.getInstance().isKmType()) {
                binding.includeSpeed.tvSpeedUnit.setText(StringUtil.getInstance().getStringResources(R.string.speed_unit));
            } else {
                binding.includeSpeed.tvSpeedUnit.setText(StringUtil.getInstance().getStringResources(R.string.speed_unit_mile));
            }
        } else if (SportUtil.isEllipticalTrainerSport(mPage)) {
            //椭圆机训练
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
        } else if (SportUtil.isPoolSwimSport(mPage)) {
            //泳池游泳
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.VISIBLE);
            // Pool swimming always uses the swim pace unit and ignores the km/mile setting.
            binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.swim_pace_unit));
        } else if (SportUtil.isOpenWaterSwimSport(mPage)) {
            //室外泳
            binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks are not handled; the fragment implements the listener but the method body is empty.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void showChartView(int type, ArrayList<Entry> yVals, int xMin, int xMax, int yMax) {
        // Serializes the whole entry list to JSON for the log on every call, so the cost grows
        // with the number of points.
        UteLog.i(TAG, "showChartView dataType=" + type + ",minX=" + xMin + ",maxX=" + xMax + ",maxY=" + yMax + ",yVals=" + new Gson().toJson(yVals));
        // Must be stored before initCharView runs, because initCharView reads the field rather
        // than taking the type as a parameter.
        dataType = type;
        // The heart rate fill and line colour are the defaults; each other case replaces both
        // before drawing.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
        int lineColor = ContextCompat.getColor(mContext, R.color.rate_bg_color);
        // A type outside 0 to 5 draws nothing, but dataType has already been updated.
        switch (type) {
            case 0:
                //心率
                initCharView(binding.includeHr.mRateLineChar, yVals, xMin, xMax, yMax, drawable, lineColor);
                break;
            case 1:
                //配速
                drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_pace);
                lineColor = ContextCompat.getColor(mContext, R.color.sport_pace_bg);
                initCharView(binding.includePace.mPaceLineChar, yVals, xMin, xMax, yMax, drawable, lineColor);
                break;
            case 2:
                //速度
                drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_pace);
                lineColor = ContextCompat.getColor(mContext, R.color.sport_pace_bg);
                initCharView(binding.includeSpeed.mSpeedLineChar, yVals, xMin, xMax, yMax, drawable, lineColor);
                break;
            case 3:
                //频率
                drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_frequency);
                lineColor = ContextCompat.getColor(mContext, R.color.sport_frequency_bg);
                initCharView(binding.includeFrequency.mFrequencyLineChar, yVals, xMin, xMax, yMax, drawable, lineColor);
                break;
            case 4:
                //游泳频率
                drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_swim_frequency);
                lineColor = ContextCompat.getColor(mContext, R.color.sport_swim_frequency_bg);
                initCharView(binding.includeSwimFrequency.mSwimFrequencyLineChar, yVals, xMin, xMax, yMax, drawable, lineColor);
                break;
            // Altitude uses the same fill drawable and line colour as swim frequency.
            case 5:
                //海拔
                drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_swim_frequency);
                lineColor = ContextCompat.getColor(mContext, R.color.sport_swim_frequency_bg);
                initCharView(binding.includeAltitude.mAltitudeLineChar, yVals, xMin, xMax, yMax, drawable, lineColor);
                break;
        }
    }

    @Override
    public void showMaxAndAvgValue(int dataType, String maxValue, String avgValue) {
        // The parameter hides the dataType field, so this callback never changes which formatter
        // initCharView will use.
        UteLog.i(TAG, "showMaxAndAagValue dataType=" + dataType + ",maxValue=" + maxValue + ",avgValue=" + avgValue);

        // The codes 0 to 5 follow the same mapping as showChartView, and each code fills its
        // section's two summary labels.
        switch (dataType) {
            case 0:
                //心率
                binding.includeHr.tvMaxHeartRateValue.setText(maxValue);
                binding.includeHr.tvAvgHeartRateValue.setText(avgValue);
                break;
            case 1:
                //配速
                binding.includePace.tvMaxPaceValue.setText(maxValue);
                binding.includePace.tvAvgPaceValue.setText(avgValue);
                break;
            case 2:
                //速度
                binding.includeSpeed.tvMaxSpeedValue.setText(maxValue);
                binding.includeSpeed.tvAvgSpeedValue.setText(avgValue);
                break;
            case 3:
                //频率
                binding.includeFrequency.tvMaxFrequencyValue.setText(maxValue);
                binding.includeFrequency.tvAvgFrequencyValue.setText(avgValue);
                break;
            case 4:
                //游泳频率
                binding.includeSwimFrequency.tvMaxSwimFrequencyValue.setText(maxValue);
                binding.includeSwimFrequency.tvAvgSwimFrequencyValue.setText(avgValue);
                break;
            case 5:
                //海拔
                binding.includeAltitude.tvMinAltitude.setText(avgValue);
                binding.includeAltitude.tvMaxAltitude.setText(maxValue);
                break;
        }
    }

    @Override
    public void showHeartRatePieChart(List<Integer> percentData) {
        // Fills the zone labels and the ring chart in the heart rate section; percentData needs at
        // least five entries (see showPieChart).
        showPieChart(binding.includeHr.mPieChart, percentData);
    }

    @Override
    public void hideItemView(int dataType) {
        // Hides one section by data type code, using the same mapping as showChartView. Unlike
        // setChartHide, it can also hide the heart rate section.
        switch (dataType) {
            case 0:
                //心率
                binding.includeHr.layoutHr.setVisibility(View.GONE);
                break;
            case 1:
                //配速
                binding.includePace.layoutPace.setVisibility(View.GONE);
                break;
            case 2:
                //速度
                binding.includeSpeed.layoutSpeed.setVisibility(View.GONE);
                break;
            case 3:
                //频率
                binding.includeFrequency.layoutFrequency.setVisibility(View.GONE);
                break;
            case 4:
                //游泳频率
                binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.GONE);
                break;
            case 5:
                //海拔
                binding.includeAltitude.layoutAltitude.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets up a fixed, non-interactive line chart with one filled bezier series. The x axis spans
     * xMin to xMAx and the left y axis spans 0 to yMax; the right axis, description and legend
     * form are turned off.
     */
    private void initCharView(LineChart mLineChar,
                              ArrayList<Entry> yVals,
                              int xMin,
                              int xMAx,
                              int yMax,
                              Drawable drawable,
                              int lineColor) {
        mLineChar.setDrawGridBackground(false);
        mLineChar.getDescription().setEnabled(false);
        // Touch, drag, scale and pinch are all off, so the chart is display-only and its range
        // stays as set below.
        mLineChar.setTouchEnabled(false);
        mLineChar.setDragEnabled(false);
        mLineChar.setScaleEnabled(false);
        mLineChar.setPinchZoom(false);
        mLineChar.getAxisRight().setEnabled(false);
        // create a dataset
        LineDataSet set1 = new LineDataSet(yVals, "");
        // With a dash gap of 0 the line draws solid, and so does the highlight line on the next
        // line.
        set1.enableDashedLine(5f, 0f, 0f);
        set1.enableDashedHighlightLine(5f, 0f, 0f);
        set1.setColor(lineColor);
        set1.setCircleColor(lineColor);
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        // This black fill applies only on API levels below 18; on newer ones the gradient drawable
        // set below replaces it.
        set1.setFillColor(ContextCompat.getColor(mContext, R.color.black));
        set1.setDrawValues(false);
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }
        set1.setDrawCircles(false);
        // Horizontal bezier smooths the curve between points, and point circles are off, so
        // individual samples are not marked.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        Legend legend = mLineChar.getLegend();
        //设置显示类型
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        XAxis xAxis = mLineChar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Adds 100 units of padding below the x minimum, so the plotted range starts slightly
        // before xMin.
        xAxis.setSpaceMin(100f);
        xAxis.setAxisMinimum(xMin);
        xAxis.setAxisMaximum(xMAx);
        // Forcing five labels spaces them evenly from the minimum to the maximum; for example,
        // xMin 0 and xMAx 600 give labels at 0, 150, 300, 450 and 600.
        xAxis.setLabelCount(5, true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        //设置label字体大小
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xAxis.setGridColor(ContextCompat.getColor(mContext, R.color.color_b1));
        // Each x value is formatted for display by ChartXValueFormatter before it appears as an
        // x-axis label.
        ChartXValueFormatter axisValueFormatter = new ChartXValueFormatter(true);
        xAxis.setValueFormatter(axisValueFormatter);
        YAxis yAxis = mLineChar.getAxisLeft();

        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceMin(150f);
        // The y axis always starts at 0, so the caller's yMax sets the whole vertical scale.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(yMax);
        // Five forced labels here too; for example, yMax 200 puts gridlines at 0, 50, 100, 150 and
        // 200.
        yAxis.setLabelCount(5, true);
        yAxis.setEnabled(true);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yAxis.setGridColor(ContextCompat.getColor(mContext, R.color.color_b1));//表格线的颜色
        yAxis.setDrawAxisLine(false);//y轴 左侧的竖线
        yAxis.removeAllLimitLines();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawLimitLinesBehindData(true);
        // Pace values get their own label formatter; every other type keeps the default numeric y
        // labels.
        if (dataType == 1) {
            ChartPaceYValueFormatter chartPaceYValueFormatter = new ChartPaceYValueFormatter(true);
            yAxis.setValueFormatter(chartPaceYValueFormatter);
        }
        // set data
        mLineChar.setData(data);
        // draw points over time
        mLineChar.animateX(1000);
        // Overrides the CIRCLE form set earlier, so no legend symbol is drawn for the unnamed data
        // set.
        mLineChar.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * Expects percentData ordered from index 0 to 4; a list with fewer than five items throws
     * IndexOutOfBoundsException on the first get(4). Indexes are read from 4 down to 0, so the
     * text labels, slices and colours all run in reverse list order.
     */
    private void showPieChart(PieChart mPieChart, List<Integer> percentData) {
        UteLog.d(TAG, "percentData=" + new Gson().toJson(percentData));
        // Each label shows the raw integer followed by a space and a percent sign, for example 25
        // becomes "25 %".
        binding.includeHr.tvValueExtremity.setText(percentData.get(4) + " " + "%");
        binding.includeHr.tvValueAnaerobic.setText(percentData.get(3) + " " + "%");
        binding.includeHr.tvValueCardiopulmonary.setText(percentData.get(2) + " " + "%");
        binding.includeHr.tvValueFat.setText(percentData.get(1) + " " + "%");
        binding.includeHr.tvValueDecompression.setText(percentData.get(0) + " " + "%");
        List<PieEntry> yValues = new ArrayList<>();
        // Slices are added from index 4 down to 0, and each one is paired with a status string.
        yValues.add(new PieEntry(percentData.get(4), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_1)));
        yValues.add(new PieEntry(percentData.get(3), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_2)));
        yValues.add(new PieEntry(percentData.get(2), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_3)));
        yValues.add(new PieEntry(percentData.get(1), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_4)));
        yValues.add(new PieEntry(percentData.get(0), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_5)));
        // The data set label never appears, because the legend is disabled further down.
        PieDataSet dataSet = new PieDataSet(yValues, "Label");
        List<Integer> colors = new ArrayList<>();
        // Colours are matched to slices by position, so the first colour goes with
        // percentData.get(4) and the last with get(0); both lists must keep the same order.
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_jixian_text_color));
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_wuyang_text_color));
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_xinfei_text_color));
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_ranzhi_text_color));
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_jianya_text_color));

        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        Description description = new Description();
        description.setEnabled(false);
        mPieChart.setDescription(description);
        mPieChart.setTransparentCircleRadius(0f);
        // Rotates the starting angle by -15 degrees and then locks rotation, so the slice layout
        // stays fixed.
        mPieChart.setRotationAngle(-15);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(1f);
        dataSet.setHighlightEnabled(true);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setExtraOffsets(5, 5, 5, 5);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setDrawCenterText(false);
        // Slice values are not drawn, so the percent formatter and text settings below only take
        // effect if value drawing is turned back on.
        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.DKGRAY);
        // A 75% hole with no transparent circle turns the pie into a thin ring.
        mPieChart.setHoleRadius(75.f);
        mPieChart.setData(pieData);
        // postInvalidate queues a redraw, so the new data appears even when this runs off the UI
        // thread.
        mPieChart.postInvalidate();
    }

    /**
     * The presenter's loading and error callbacks change nothing on screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}

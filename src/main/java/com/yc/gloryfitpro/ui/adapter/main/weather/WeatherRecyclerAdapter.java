/*
 * Shows daily forecasts in a RecyclerView, one row per DayWeather, each with a weekday label, a
 * weather icon and a low-to-high temperature range. The temperature unit is read from SPDao when
 * the adapter is built and again in updateData. updateData also swaps in the new list and redraws
 * every row. onBindViewHolder reads each day's fields and writes them into the views that
 * MyViewHolder looks up once per inflated row.
 */
package com.yc.gloryfitpro.ui.adapter.main.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.gloryfitpro.utils.TimestampUtil;
import com.yc.gloryfitpro.utils.WeatherUtil;

import java.util.List;

public class WeatherRecyclerAdapter extends RecyclerView.Adapter<WeatherRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private List<DayWeather> mDayWeatherList;
    /**
     * Weekday names from the week_days_specific resource, indexed by the TimestampUtil value minus
     * one.
     */
    private String[] periodArray;
    /**
     * 1 selects Fahrenheit and any other value shows Celsius. The value is cached, so a change of
     * the setting only shows after updateData runs.
     */
    private int unit = 0;
    public WeatherRecyclerAdapter(Context context,List<DayWeather> dayWeatherList) {
        this.mContext = context;
        this.mDayWeatherList = dayWeatherList;
        periodArray = context.getResources().getStringArray(R.array.week_days_specific);
        unit = SPDao.getInstance().getTemperatureUnitStatus();
    }

    public void updateData(List<DayWeather> dayWeatherList){
        unit = SPDao.getInstance().getTemperatureUnitStatus();
        this.mDayWeatherList = dayWeatherList;
        // Redraws every row, since both the list and the unit may have changed.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_recycler_item, parent, false);
        // 实例化viewholder
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,int position) {
        if (mDayWeatherList != null) {
            DayWeather result = new DayWeather();
            result = mDayWeatherList.get(position);
            int timestamp=result.getTimestamp();
            String phenomenonDes=result.getPhenomenonDes();
            int highestTemperature=result.getHighestTemperature();
            int lowestTemperature=result.getLowestTemperature();
            int weatherType = result.getPhenomenon();
            // The first row reads today instead of a weekday. Other rows index with week-1, so a
            // week value of 1 reads periodArray[0].
            if (position == 0) {
                holder.tv_calendar.setText(mContext.getResources().getString(R.string.txt_today));
            } else {
                int week = TimestampUtil.getInstance().timeStampToDayOfWeek(timestamp);
                holder.tv_calendar.setText(periodArray[week-1]);
            }
            // Rows are recycled, so both branches must set the visibility or a reused last row
            // would keep itemV_view hidden. Only the last row hides it.
            if (position == mDayWeatherList.size()-1) {
                holder.itemV_view.setVisibility(View.GONE);
            } else {
                holder.itemV_view.setVisibility(View.VISIBLE);
            }

            int logoId = WeatherUtil.getInstance().getWeatherSmallIconId(weatherType);
            holder.iv_weather.setImageResource(logoId);
            // The low value is written first, then the high, each followed by the unit string. In
            // Fahrenheit, a day of 18 to 25 Celsius shows the converted 18, the unit, " ~ ", the
            // converted 25 and the unit.
            if (unit == 1) {
                int maxFahrenheit =  TempratureUtils.getInstance().celsiusToFahrenheit(highestTemperature);
                int minFahrenheit =  TempratureUtils.getInstance().celsiusToFahrenheit(lowestTemperature);
                String maxminStr = minFahrenheit + StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit) + " ~ " + maxFahrenheit + StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit);
                holder.tv_tmp_max_min.setText(maxminStr);
            } else {
                String maxminStr = lowestTemperature + StringUtil.getInstance().getStringResources(R.string.celsius_unit) + " ~ " + highestTemperature + StringUtil.getInstance().getStringResources(R.string.celsius_unit);
                holder.tv_tmp_max_min.setText(maxminStr);
            }
        } else {
            UteLog.i("mWeartherInfoList == null");
        }
    }

    @Override
    public int getItemCount() {
        // With no list the adapter still reports seven rows, and each bind for them only logs.
        return mDayWeatherList!=null ? mDayWeatherList.size() : 7;
    }

    /**
     * viewHolder初始化所以布局里面的view，避免了方法的重复调用
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        public View myView;
        public ImageView iv_weather;//天气图标
        public TextView tv_calendar;//日历
        public TextView tv_tmp_max_min;//最大最小气温
        public View itemV_view;

        /**
         * Looks up the four child views once per inflated row, so each bind only has to set their
         * content.
         */
        public MyViewHolder(View view) {
            super(view);
            myView = view;
            iv_weather = (ImageView) view.findViewById(R.id.iv_weather);
            tv_calendar = (TextView) view.findViewById(R.id.tv_calendar);
            tv_tmp_max_min = view.findViewById(R.id.tv_tmp_max_min);
            itemV_view = view.findViewById(R.id.itemV_view);
        }
    }
}

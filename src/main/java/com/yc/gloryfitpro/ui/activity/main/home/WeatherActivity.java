/*
 * Weather screen with no presenter. init sets up the recycler with an empty adapter. onResume
 * reads the stored FutureWeatherInfo from SPDao and fills the header views and the adapter.
 * Pull-to-refresh only posts an EventBusWeather and stops the spinner. Newly stored data is shown
 * the next time the screen resumes.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityWeatherBinding;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.weather.WeatherRecyclerAdapter;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.gloryfitpro.utils.WeatherUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The weather: the forecast the home tab fetched for the current place (kept in SPDao), today in
 * full and the coming days through WeatherRecyclerAdapter. Pulling down asks the home tab to locate
 * and fetch again; the screen shows the stored forecast whenever it comes to the front.
 */
public class WeatherActivity extends BaseActivity<ActivityWeatherBinding, BasePresenter> {
    /**
     * Created empty in init, then refilled by showWeather on every resume.
     */
    private WeatherRecyclerAdapter adapter;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void init() {
        addClickListener(R.id.back);
        adapter = new WeatherRecyclerAdapter(this, new ArrayList<>());
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(adapter);
        // The spinner is cleared right after posting the event, without waiting for any reply.
        binding.swipeContainer.setOnRefreshListener(() -> {
            EventBus.getDefault().post(new EventBusWeather(1));
            binding.swipeContainer.setRefreshing(false);
        });
    }

    @Override
    public void onClick(View v) {
        // Back is the only click this screen handles.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showWeather();
    }

    private void showWeather() {
        FutureWeatherInfo info = SPDao.getInstance().getFutureWeatherInfo();
        // With no forecast or an empty day list the method returns early, leaving the views as
        // they were; this check also keeps get(0) from failing.
        if (info == null || info.getDayWeatherList() == null || info.getDayWeatherList().isEmpty()) {
            return;
        }
        // A stored status of 1 means Fahrenheit; any other value means Celsius.
        boolean celsius = SPDao.getInstance().getTemperatureUnitStatus() != 1;
        String unit = getString(celsius ? R.string.celsius_unit : R.string.fahrenheit_unit);
        FutureWeatherInfo.NowWeather now = info.getNowWeather();
        // The first entry in the day list is treated as today and supplies the low and high
        // temperatures.
        DayWeather today = info.getDayWeatherList().get(0);
        // An empty city name falls back to the gang_gang string.
        binding.weatherAddress.setText(TextUtils.isEmpty(info.getCityName()) ? getString(R.string.gang_gang) : info.getCityName());
        binding.weatherUpdateTime.setText(getString(R.string.home_updated_at, CalendarUtil.timesStampToDate(info.getUpdateTime())));
        // Stored temperatures are in Celsius and are converted only for display.
        binding.temperature.setText(temperature(now.getCurrentTemperature(), celsius) + unit);
        binding.climate.setText(now.getPhenomenonDes());
        binding.ivClimate.setImageResource(WeatherUtil.getInstance().getWeatherSmallIconId(now.getPhenomenon()));
        binding.tvWeatherTemperatureLowest.setText(temperature(today.getLowestTemperature(), celsius) + unit);
        binding.tvWeatherTemperatureHighest.setText(temperature(today.getHighestTemperature(), celsius) + unit);
        binding.humidity.setText(now.getHumidity() + "%");
        binding.uv.setText(String.valueOf(now.getUv()));
        binding.tvAqi.setText(String.valueOf(now.getAqi()));
        // The adapter receives the whole day list, including today.
        adapter.updateData(info.getDayWeatherList());
    }

    private int temperature(int celsiusValue, boolean celsius) {
        // In Celsius the value passes through unchanged; otherwise TempratureUtils converts it.
        return celsius ? celsiusValue : TempratureUtils.getInstance().celsiusToFahrenheit(celsiusValue);
    }
}

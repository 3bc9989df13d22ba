package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/** Weather icons and the age of the stored forecast. */
public class WeatherUtil {
    private static final WeatherUtil INSTANCE = new WeatherUtil();
    /** Small icons by weather type code: 0 sunny, 1 cloudy, 2 overcast, 3 rain, 4 snow, 5 fog. */
    private static final int[] SMALL_ICONS = {
            R.drawable.icon_weather_small_sunny, R.drawable.icon_weather_small_cloudy,
            R.drawable.icon_weather_small_overcast, R.drawable.icon_weather_small_rain,
            R.drawable.icon_weather_small_snow, R.drawable.icon_weather_small_fog};

    private WeatherUtil() {
    }

    public static WeatherUtil getInstance() {
        return INSTANCE;
    }

    public int getWeatherSmallIconId(int phenomenon) {
        if (phenomenon >= 0 && phenomenon < SMALL_ICONS.length) {
            return SMALL_ICONS[phenomenon];
        }
        return R.drawable.icon_weather_small_unknown;
    }

    /** True when the stored forecast was fetched more than an hour ago, or never. */
    public boolean isMoreThanOneHour() {
        long now = System.currentTimeMillis() / 1000;
        return now - SPDao.getInstance().getFutureWeatherInfo().getUpdateTime() > 3600;
    }
}

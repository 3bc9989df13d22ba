package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;

/**
 * The home tab as its presenter sees it.
 */
public interface MainHomeView {
    /** Today's steps, calories (kcal) and distance (m). */
    void todayStepsCalorieDistance(int step, float calorie, float distance);

    void onLocationSuccess(CityInfo cityInfo);

    void onLocationFail(int errorCode);

    void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo);

    void requestWeatherFail(int errorCode, Throwable throwable);
}

package com.yc.gloryfitpro.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Weather answer of the app server.
 */
public class WeatherResultInfo extends BaseResultBean {
    /** The forecast, when flag is 1. */
    private FutureWeatherInfo ret;

    public FutureWeatherInfo getRet() {
        return ret;
    }
}

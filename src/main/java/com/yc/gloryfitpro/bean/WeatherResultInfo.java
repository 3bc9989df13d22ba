package com.yc.gloryfitpro.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Weather answer of the app server.
 */
public class WeatherResultInfo extends BaseResultBean {
}

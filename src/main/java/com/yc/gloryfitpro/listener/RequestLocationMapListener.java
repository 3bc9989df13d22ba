package com.yc.gloryfitpro.listener;

import com.yc.gloryfitpro.bean.CityInfo;

/**
 * Result of a location request: the place found, or an error code (1 no network, 2 the locator
 * could not start).
 */
public interface RequestLocationMapListener {
    void onLocationSuccess(CityInfo cityInfo);

    void onLocationFail(int errorCode);
}

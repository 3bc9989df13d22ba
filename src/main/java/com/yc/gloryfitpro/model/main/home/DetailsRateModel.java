package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.entity.home.RateDataInfo;

import java.util.List;

/**
 * Heart-rate readings for the details screen.
 */
public interface DetailsRateModel {
    List<RateDataInfo> getRateDataAllInfo();

    /** The readings of one day (yyyyMMdd), oldest first. */
    List<RateDataInfo> getRateDataInfoByCal(String calendar);
}

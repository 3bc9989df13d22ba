package com.yc.gloryfitpro.utils.heartrate;

import com.yc.gloryfitpro.entity.home.RateDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart-rate helpers for the charts.
 */
public class HeartRateUtils {

    /**
     * The readings a curve is drawn from: those with a rate above 0, in their order. A null list
     * gives an empty one.
     */
    public static List<RateDataInfo> filterHeartRate(List<RateDataInfo> list) {
        List<RateDataInfo> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (RateDataInfo info : list) {
            if (info != null && info.getRate() > 0) {
                result.add(info);
            }
        }
        return result;
    }
}

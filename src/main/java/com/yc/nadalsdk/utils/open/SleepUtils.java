package com.yc.nadalsdk.utils.open;

import com.yc.nadalsdk.bean.SciSleepData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Clean-up of the sleep records the watch sends. A night starts with a record of type 7 and ends
 * with one of type 8; the records between them are sleep stages.
 */
public class SleepUtils {
    private static final int TYPE_START = 7;
    private static final int TYPE_END = 8;

    /**
     * Orders the records by start time, drops repeats of one start time, and keeps only records that
     * belong to a night with both its start and its end record.
     */
    public static void checkSleepIntegrity(SciSleepData sciSleepData) {
        List<SciSleepData.SleepDetailData> list = new ArrayList<>(sciSleepData.getSleepDetailList());
        Collections.sort(list, Comparator.comparingInt(SciSleepData.SleepDetailData::getStartTime));
        List<SciSleepData.SleepDetailData> result = new ArrayList<>();
        List<SciSleepData.SleepDetailData> night = null;
        SciSleepData.SleepDetailData last = null;
        for (SciSleepData.SleepDetailData item : list) {
            if (last != null && last.getStartTime() == item.getStartTime() && last.getSleepType() == item.getSleepType()) {
                continue;
            }
            last = item;
            if (item.getSleepType() == TYPE_START) {
                night = new ArrayList<>();
                night.add(item);
            } else if (night != null) {
                night.add(item);
                if (item.getSleepType() == TYPE_END) {
                    result.addAll(night);
                    night = null;
                }
            }
        }
        sciSleepData.setSleepDetailList(result);
    }

    /**
     * Joins each stage record with the next when both have the same type and the second starts
     * where the first ends.
     */
    public static void sleepHandleMerge(SciSleepData sciSleepData) {
        List<SciSleepData.SleepDetailData> result = new ArrayList<>();
        for (SciSleepData.SleepDetailData item : sciSleepData.getSleepDetailList()) {
            SciSleepData.SleepDetailData prev = result.isEmpty() ? null : result.get(result.size() - 1);
            if (prev != null && item.getSleepType() != TYPE_START && item.getSleepType() != TYPE_END
                    && prev.getSleepType() == item.getSleepType() && prev.getEndTime() == item.getStartTime()) {
                prev.setEndTime(item.getEndTime());
                prev.setSleepTime(prev.getSleepTime() + item.getSleepTime());
            } else {
                result.add(item);
            }
        }
        sciSleepData.setSleepDetailList(result);
    }
}

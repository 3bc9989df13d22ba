package com.yc.gloryfitpro.utils.sport;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * A second-by-second countdown: count, count - 1, ... 0, then completion.
 */
public class RxCountDown {
    public static Observable<Integer> countdown(int count) {
        int start = Math.max(count, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(tick -> start - tick.intValue());
    }
}

package com.yc.nadalsdk.utils.open;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets a request wait for the watch's reply. The request waits on a latch that it puts in its own
 * list; the reply handler signals that list. When no reply comes in time, the wait ends and the
 * request keeps the 408 it set before sending.
 */
public class CountDownLatchUtil {
    /** Seconds a request waits for its reply. */
    public static final int WAIT_SECONDS = 5;
    /** Seconds the download of a workout's GPS file may take. */
    public static final int GPS_WAIT_SECONDS = 60;

    private static CountDownLatchUtil instance;

    /** Latches that no request list holds; mySignal() releases these. */
    private final List<CountDownLatch> latches = new ArrayList<>();

    public static synchronized CountDownLatchUtil getInstance() {
        if (instance == null) {
            instance = new CountDownLatchUtil();
        }
        return instance;
    }

    public void myWait(List<CountDownLatch> list) {
        myWait(list, WAIT_SECONDS);
    }

    public void myWaitGps(List<CountDownLatch> list) {
        myWait(list, GPS_WAIT_SECONDS);
    }

    /**
     * Blocks until the list is signalled or the given number of seconds has passed.
     */
    public void myWait(List<CountDownLatch> list, int seconds) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (list) {
            list.add(latch);
        }
        try {
            latch.await(seconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void mySignal(List<CountDownLatch> list) {
        synchronized (list) {
            for (CountDownLatch latch : list) {
                latch.countDown();
            }
        }
    }

    public void mySignal() {
        mySignal(latches);
    }

    public void removeCountDownLatch(List<CountDownLatch> list) {
        synchronized (list) {
            list.clear();
        }
    }
}

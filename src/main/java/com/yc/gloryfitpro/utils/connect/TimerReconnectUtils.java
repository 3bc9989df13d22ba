/*
 * Polls the connection on a fixed interval and decides whether to ask the caller to reconnect or
 * disconnect, based on the time since the last recorded reconnect. One shared instance keeps that
 * timestamp. recordTime and isConnectTooFast update it, and checkConnectState reads it and calls
 * back through CheckListener.
 */
package com.yc.gloryfitpro.utils.connect;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.utesdk.ble.close.NotifyUtils;

/**
 * @Description ： 定时器,每20S检查连接状况，未连接时按距上次重连的时间决定重连或断开
 */

public class TimerReconnectUtils {
    public static final int CHECK_INTERVAL = 20 * 1000;// 检测间隔时长
    private static final int DISCONNECT_TIME = 59 * 1000;// 距上次重连超过59秒则断开连接
    private static final int RECONNECT_TIME = 120 * 1000;// 距上次重连超过2分钟则重连
    private static final int RECONNECT_FAST_TIME = 5 * 1000;// 连接太频繁，两次重试连接的时间差

    /**
     * Starts at 0, so the first check after startup finds the gap above two minutes and
     * reconnects.
     */
    private long mLastReconnectTime = 0;
    private static TimerReconnectUtils instance;

    private TimerReconnectUtils() {
    }

    public static TimerReconnectUtils getInstance() {
        if (instance == null) {
            instance = new TimerReconnectUtils();
        }
        return instance;
    }

    //定义接口
    public interface CheckListener {
        void reconnect();

        void disconnect();
    }


    //每20S调用一次，未连接时：超过2分钟则重连，超过59秒则断开
    public void checkConnectState(int connectState, CheckListener checkListener) {
        UteLog.d("每20S--检查连接状态 state = " + connectState);
        if (SPDao.getInstance().getBindDeviceStatus() != 1) {
            return;
        }

        if (connectState == 2) {
            return;//已连接
        }
        long cur = System.currentTimeMillis();
        // Example: 90 s since the last record makes this false but the next test true, so
        // disconnect is called. At 30 s, neither callback runs.
        if (cur - mLastReconnectTime > RECONNECT_TIME) {//时间间隔>2分钟,才会走重连
            checkListener.reconnect();
        } else if (cur - mLastReconnectTime > DISCONNECT_TIME) {//时间间隔>59s,才会走断开连接
            checkListener.disconnect();
        }
    }

    //记录连接时间
    public void recordTime() {
        this.mLastReconnectTime = System.currentTimeMillis();
    }

    //校验连接是否太频繁
    public boolean isConnectTooFast() {
        long cur = System.currentTimeMillis();
        // A gap of 0–5000 ms inclusive counts as too fast and leaves the timestamp as it is. Any
        // other gap, including a negative one after a clock change, records now as a side effect.
        if (cur - mLastReconnectTime <= RECONNECT_FAST_TIME && cur - mLastReconnectTime >= 0) {
            return true;//太快
        } else {
            recordTime();
            return false;
        }
    }

    /**
     * Clears the watch-face and upgrade flags in NotifyUtils and the isJLUpgrade flag on the BLE
     * connection, all set to false.
     */
    public void connectBeforeJx() {
        NotifyUtils.getInstance().setWatchFace(false);
        NotifyUtils.getInstance().setUpgrade(false);
        NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().isJLUpgrade(false);
    }
}

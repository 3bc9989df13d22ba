package com.yc.gloryfitpro.utils.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.dao.SPDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reconnect rule of the 20 s check: who is reconnected, when, and how often. */
@RunWith(RobolectricTestRunner.class)
public class TimerReconnectUtilsTest {

    @Test
    public void boundWatchOutOfReachIsReconnectedOnceThenLeftAlone() {
        List<String> actions = new ArrayList<>();
        TimerReconnectUtils.CheckListener listener = new TimerReconnectUtils.CheckListener() {
            @Override
            public void reconnect() {
                actions.add("reconnect");
            }

            @Override
            public void disconnect() {
                actions.add("disconnect");
            }
        };
        TimerReconnectUtils timer = TimerReconnectUtils.getInstance();

        SPDao.getInstance().setBindDeviceStatus(0);
        timer.checkConnectState(0, listener);
        SPDao.getInstance().setBindDeviceStatus(1);
        timer.checkConnectState(2, listener);
        assertTrue(actions.isEmpty());

        // Never reconnected yet: the first check reconnects; a try recorded just now holds the
        // next checks back, and tries closer than 5 s apart are refused.
        timer.checkConnectState(0, listener);
        assertFalse(timer.isConnectTooFast());
        assertTrue(timer.isConnectTooFast());
        timer.checkConnectState(0, listener);
        assertEquals(1, actions.size());
        assertEquals("reconnect", actions.get(0));
    }
}

package com.yc.gloryfitpro.services;

import static host.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.OtherRemindAppInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import internal.ConnectionManager;
import watch.StandInWatch;
import watch.WatchInRange;

/** A notification posted on the phone reaches the watch when its app is on the remind list. */
@RunWith(RobolectricTestRunner.class)
public class StatusbarMsgNotificationListenerTest {

    private static StatusBarNotification posted(String packageName, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title)
                .setContentText(text)
                .build();
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    @Test
    public void notificationOfAnAppOnTheRemindListReachesTheWatch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        StandInWatch watch = WatchInRange.put(app);
        ConnectionManager.Holder.getInstance().connect(app, StandInWatch.ADDRESS);
        waitFor("the watch connects", 5_000, () -> ConnectionManager.Holder.getInstance().isConnected());
        OtherRemindAppInfoDao whatsapp = new OtherRemindAppInfoDao();
        whatsapp.setPackageName("com.whatsapp");
        GreenDaoHelper.getInstance().saveOtherRemindAppInfoDao(whatsapp);
        StatusbarMsgNotificationListener listener = Robolectric.buildService(StatusbarMsgNotificationListener.class).create().get();

        int before = watch.getReceived().size();
        listener.onNotificationPosted(posted("org.example.shop", "Offer", "Not on the list"));
        Thread.sleep(500);
        assertEquals("an app off the list stays on the phone", before, watch.getReceived().size());
        listener.onNotificationPosted(posted("com.whatsapp", "Ann", "See you at eight"));
        waitFor("the message reaches the watch", 5_000, () -> watch.getReceived().size() > before);
        List<byte[]> frames = watch.getReceived().subList(before, watch.getReceived().size());
        for (byte[] frame : frames) {
            // Message frames go under the watch's message command 0x01B0.
            assertEquals(0x01, frame[0]);
            assertEquals((byte) 0xB0, frame[1]);
        }
    }
}

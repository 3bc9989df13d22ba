/*
 * Drives the app reminder path from start to end. A watch from WatchInRange is connected, and two
 * launcher apps are installed through the Robolectric package manager shadow. The
 * AppRemindActivity list switches one app on and the other on and then off again, and a
 * StatusbarMsgNotificationListener is then fed notifications by hand. The switches saved in
 * GreenDaoHelper decide which notification turns into frames for the watch, and the test tells
 * whether anything was sent by comparing the size of watch.getReceived() before and after each
 * post.
 */
package com.yc.gloryfitpro.services;

import static host.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.ui.activity.main.device.AppRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import internal.ConnectionManager;
import watch.StandInWatch;
import watch.WatchInRange;

/** A notification posted on the phone reaches the watch when its app is switched on in the app reminders. */
@RunWith(RobolectricTestRunner.class)
public class StatusbarMsgNotificationListenerTest {

    /**
     * Builds a StatusBarNotification whose package and op package are both packageName, with id 1,
     * no tag, uid and pid 0, and the title and text set on the notification, posted now for the
     * current user. It is passed straight to onNotificationPosted, so no notification manager
     * takes part.
     */
    private static StatusBarNotification posted(String packageName, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title)
                .setContentText(text)
                .build();
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    /** Installs another app on the phone, with a launcher activity. */
    public static void installLauncherApp(Application app, String packageName, String label) {
        // The label goes into nonLocalizedLabel, so the package manager hands it back as the app's
        // label, which is the text the test later looks for in the reminder list.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Besides the package, an activity with an ACTION_MAIN plus CATEGORY_LAUNCHER filter is
        // registered, so the app answers an intent query for launcher activities the way an
        // ordinary installed app does.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void notificationOfAnAppSwitchedOnReachesTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInWatch watch = WatchInRange.put(app);
        // The frame counts checked later need a live link, so the test connects to the watch's
        // address itself and polls for up to 5 seconds.
        ConnectionManager.Holder.getInstance().connect(app, StandInWatch.ADDRESS);
        waitFor("the watch connects", 5_000, () -> ConnectionManager.Holder.getInstance().isConnected());
        installLauncherApp(app, "com.whatsapp", "WhatsApp");
        installLauncherApp(app, "org.example.shop", "Shop");

        // The user switches WhatsApp on, and the shop app on and off again.
        AppRemindActivity screen = Robolectric.setupActivity(AppRemindActivity.class);
        ListView list = screen.findViewById(R.id.lv_device_list);
        int whatsappRow = -1;
        int shopRow = -1;
        // Scans every row for the two labels. If a label occurs more than once, the last matching
        // index wins, and the index stays -1 when the label is absent.
        for (int i = 0; i < list.getCount(); i++) {
            whatsappRow = "WhatsApp".equals(list.getItemAtPosition(i)) ? i : whatsappRow;
            shopRow = "Shop".equals(list.getItemAtPosition(i)) ? i : shopRow;
        }
        // Each click toggles a row. One click leaves the first app on, and two clicks switch the
        // shop app on and back off, which the database checks below confirm.
        list.performItemClick(null, whatsappRow, whatsappRow);
        list.performItemClick(null, shopRow, shopRow);
        list.performItemClick(null, shopRow, shopRow);
        assertTrue(GreenDaoHelper.getInstance().isOtherRemindAppInfoExist("com.whatsapp"));
        assertFalse(GreenDaoHelper.getInstance().isOtherRemindAppInfoExist("org.example.shop"));
        // A fresh AppRemindActivity reads the switches back from storage, so a checked row here
        // shows the toggle was saved and not only held in the first screen's list state.
        assertTrue("the switch shows the saved row", Robolectric.setupActivity(AppRemindActivity.class)
                .<ListView>findViewById(R.id.lv_device_list).isItemChecked(whatsappRow));

        // The listener is created by Robolectric's service controller rather than bound by the
        // system, and its callback is called directly.
        StatusbarMsgNotificationListener listener = Robolectric.buildService(StatusbarMsgNotificationListener.class).create().get();

        int before = watch.getReceived().size();
        // The switched-off app posts first, and the 500 ms sleep gives any send time to arrive
        // before the count is compared; the count must not move.
        listener.onNotificationPosted(posted("org.example.shop", "Offer", "Not on the list"));
        Thread.sleep(500);
        assertEquals("a switched-off app's notification stays on the phone", before, watch.getReceived().size());
        listener.onNotificationPosted(posted("com.whatsapp", "Ann", "See you at eight"));
        waitFor("the message reaches the watch", 5_000, () -> watch.getReceived().size() > before);
        // Only the frames received after the second post are checked, and every one of them must
        // carry the message command bytes.
        List<byte[]> frames = watch.getReceived().subList(before, watch.getReceived().size());
        for (byte[] frame : frames) {
            // Message frames go under the watch's message command 0x01B0.
            assertEquals(0x01, frame[0]);
            assertEquals((byte) 0xB0, frame[1]);
        }
    }
}

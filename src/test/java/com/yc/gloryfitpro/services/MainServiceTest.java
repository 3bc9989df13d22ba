package com.yc.gloryfitpro.services;

import static host.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.ute.camera.CameraActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.ui.activity.main.device.CallRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivity;
import com.yc.gloryfitpro.utils.gpsstatus.GpsUtils;
import com.yc.gloryfitpro.utils.connect.TimerReconnectUtils;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RejectMessage;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.utesdk.ble.open.UteBleClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import appserver.AppServer;

import internal.ConnectionManager;

import watch.StandInWatch;
import watch.WatchInRange;

/**
 * MainService from its start: it comes up in the foreground, connects the bound watch (the stand-in
 * watch), and runs the branch of each report the watch sends.
 */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    /** The reconnect throttle is process-wide; the next test class starts with a fresh one. */
    @After
    public void forgetReconnectTimes() throws ReflectiveOperationException {
        Field instance = TimerReconnectUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * One service from its start to the watch's reports, since the SDK's link and the reconnect
     * throttle are process-wide.
     */
    @Test
    public void startsInForegroundConnectsTheBoundWatchAndHandlesItsReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInWatch watch = WatchInRange.put(app);
        ConnectionManager.Holder.getInstance().disconnect();
        SPDao.getInstance().setSearchConnectBle(false);
        SPDao.getInstance().setLastConnectBleMac(StandInWatch.ADDRESS);
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);

        MainService service = Robolectric.buildService(MainService.class).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(16, shadowOf(service).getLastForegroundNotificationId());
        waitFor("the bound watch connects", 10_000, () -> ConnectionManager.Holder.getInstance().isConnected());
        AppCommonViewModel viewModel = ShareViewModelProvider.get(service, AppCommonViewModel.class);
        waitFor("the link state reaches the screens", 10_000, () -> Integer.valueOf(2).equals(viewModel.bleConnectState.getValue()));

        // The watch's stress frame for 2026-12-17 08:30 (local time), value 45, lands in the
        // database and refreshes the home pressure card.
        Calendar minute = Calendar.getInstance();
        minute.set(2026, Calendar.DECEMBER, 17, 8, 30, 0);
        int seconds = (int) (minute.getTimeInMillis() / 1000);
        watch.send(new byte[]{0x01, (byte) 0xC6, (byte) 0xAC, 0x02, 0x05,
                (byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds, 45});
        waitFor("the stress minute is stored", 10_000, () -> !GreenDaoHelper.getInstance().queryPressureInfoByCal("20261217", 2).isEmpty());
        PressureInfoDao stored = GreenDaoHelper.getInstance().queryPressureInfoByCal("20261217", 2).get(0);
        assertEquals(45, stored.getPressureValue());
        assertEquals(8 * 60 + 30, stored.getTime());
        waitFor("the home pressure card is refreshed", 10_000, () -> Integer.valueOf(7).equals(viewModel.syncDataUpdate.getValue()));

        // The watch reports its battery.
        watch.send(WatchInRange.report(0x01A4, 0x01, "{\"percents\":80}"));
        waitFor("the battery is stored", 10_000, () -> GreenDaoHelper.getInstance().queryBatteryInfoDao() != null);
        assertEquals(80, GreenDaoHelper.getInstance().queryBatteryInfoDao().getPercents());

        // A health setting changed on the watch becomes the app's setting.
        UteListenerManager.getInstance().onNotify(new Notify(618, 10));
        waitFor("the heart rate interval is stored", 10_000, () -> SPDao.getInstance().getRate24TestCircleValue() == 10);

        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        FindMyPhoneNotify findPhone = new FindMyPhoneNotify();
        findPhone.setRingRequired(true);
        SPDao.getInstance().setFindPhoneSwitch(false);
        UteListenerManager.getInstance().onNotify(new Notify(2817, findPhone));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("find phone is switched off", shadowOf(notificationManager).getNotification(17));
        // Switched on in the watch settings, which tells the watch (setting 0x05 set to 1).
        int beforeSwitch = watch.getReceived().size();
        Robolectric.setupActivity(GeneralSettingActivity.class).<ListView>findViewById(R.id.lv_device_list).performItemClick(null, 1, 1);
        assertTrue(SPDao.getInstance().getFindPhoneSwitch());
        waitFor("the watch hears of the switch", 10_000, () -> watch.getReceived().size() > beforeSwitch);
        watch.send(WatchInRange.report(0x01E9, 0x02, "{\"ringRequired\":true}"));
        waitFor("the phone rings", 10_000, () -> shadowOf(notificationManager).getNotification(17) != null);

        // The watch asks whether the phone holds its ephemeris files: the phone asks which, and
        // fetches them from the AGPS server.
        AppServer server = new AppServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        try {
            server.publishAgpsFile("gps_ephemeris.dat", new byte[]{1, 2, 3});
            watch.answerQuery(0x01E4, 0x01, "{\"urlList\":[\"gps_ephemeris\"],\"version\":2}");
            watch.send(WatchInRange.report(0x01E4, 0x02, "{\"operatorType\":2}"));
            waitFor("the ephemeris files are downloaded", 10_000, () -> GpsUtils.isFilePreparation(Collections.singletonList("gps_ephemeris")));
        } finally {
            server.stop();
            System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        }

        // The quick reply the watch picked for a rejected call goes to the caller by SMS.
        RejectMessage reply = new RejectMessage();
        reply.setNumber("+8613800000000");
        reply.setContent("In a meeting");
        UteListenerManager.getInstance().onNotify(new Notify(1026, reply));
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        waitFor("the SMS is sent", 10_000, () -> sms.getLastSentTextMessageParams() != null);
        assertEquals("+8613800000000", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("In a meeting", sms.getLastSentTextMessageParams().getText());

        // The call reminder switched on asks for the call permissions; once they are allowed the
        // service listens to calls, and a ringing call reaches the watch.
        CallRemindActivity callRemind = Robolectric.setupActivity(CallRemindActivity.class);
        callRemind.<ListView>findViewById(R.id.lv_device_list).performItemClick(null, 0, 0);
        Intent asked = shadowOf(app).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(names).containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS)));
        shadowOf(app).grantPermissions(names);
        shadowOf(callRemind).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        shadowOf(Looper.getMainLooper()).idle();
        int beforeCall = watch.getReceived().size();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "+8613900000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("the call reaches the watch", 10_000, () -> watch.getReceived().size() > beforeCall);

        // A bound RK watch gets calls and the quick reply's result on the RK link.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_RK);
        com.yc.utesdk.ble.open.UteBleConnection rk = UteBleClient.getUteBleClient().getUteBleConnection();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "+8613900000000");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "+8613900000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("the call reaches the RK watch", 10_000, () -> rk.query("callRemind") != null);
        assertEquals(Arrays.asList("bell", "+8613900000000"), rk.query("callRemind"));
        sms.getLastSentTextMessageParams().getSentIntent().send(app, Activity.RESULT_OK, null);
        waitFor("the RK watch hears that its reply went out", 10_000, () -> Boolean.TRUE.equals(rk.query("notifyDeviceReplySmsResult")));

        // The watch opens the camera while the phone lists no task of the app: the camera screen opens.
        CameraControl openCamera = new CameraControl();
        openCamera.setInstruction(0x01);
        UteListenerManager.getInstance().onNotify(new Notify(297, openCamera));
        waitFor("the camera screen opens", 10_000, () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CameraActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Tests the device tab and the screens it opens, using an AppServer and, where needed, a
 * StandInWatch. An AppServer is started first and its URL and public key are placed in the system
 * properties named by RetrofitClient and RSAUtils. connectWatch waits through the SDK's reported
 * states until the connected value 2 arrives, failing after 3 seconds without a new state. The
 * firmware and watch face tests compare list rows from rows() against the server's published data,
 * and check the bytes the watch received with sentUnder. The last test calls AIWatchBgPresenter
 * directly with a model that records the status it would send.
 */
package com.yc.gloryfitpro.ui.fragment;

import static host.MainLooper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.ui.activity.main.device.AIWatchActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BleUpdateActivity;
import com.yc.gloryfitpro.watchface.model.AIWatchBgModelImpl;
import com.yc.gloryfitpro.watchface.presenter.AIWatchBgPresenter;
import com.yc.gloryfitpro.watchface.ui.OnlineDialActivity;
import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import connection.DeviceBleConnection;
import internal.ConnectionManager;
import watch.StandInWatch;
import watch.WatchInRange;

/**
 * The device tab and the screens it opens: unbinding, the firmware update, the online watch faces
 * and the AI watch faces.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {

    /**
     * A depth-first search that returns the first TextView in child order whose text equals the
     * given text and which has a click listener; it returns null when no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unbindForgetsTheWatch() throws Exception {
        AppServer server = new AppServer(0);
        // Both properties are set before any screen is built, so the network and key code reads
        // the server's values.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(UtePermissionsUtils.getInstance().bluethoothConnectPermissions());
        SPDao.getInstance().setBindDeviceStatus(1);
        SPDao.getInstance().setLastConnectBleMac("C0:4E:30:11:22:33");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceFragment fragment = new DeviceFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.layout_bind).getVisibility());

        fragment.getView().findViewById(R.id.bt_unbind_device).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = find(dialog.getWindow().getDecorView(), host.getString(R.string.txt_confirm));
        assertNotNull(confirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        // Unbinding resets the bind status to 0 and the stored MAC to "00:00:00:00:00:00", and the
        // tab switches to its unbound layout.
        assertEquals("00:00:00:00:00:00", SPDao.getInstance().getLastConnectBleMac());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.layout_unbind).getVisibility());
        server.stop();
    }

    private AppServer startServer() throws Exception {
        AppServer server = new AppServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
        return server;
    }

    /** Connects the stand-in watch as the SDK's connection does. */
    private StandInWatch connectWatch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        StandInWatch watch = WatchInRange.put(context);
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        // The listener is set before connect, so no state reported during the connect is lost.
        DeviceBleConnection.getInstance(context).setConnectStateListener(states::add);
        assertTrue(ConnectionManager.Holder.getInstance().connect(context, StandInWatch.ADDRESS));
        Integer state;
        do {
            // Any state other than 2 loops again; a 3-second gap with no new state fails with
            // "watch did not connect".
            state = states.poll(3, TimeUnit.SECONDS);
            assertNotNull("watch did not connect", state);
        } while (state != 2);
        return watch;
    }

    private static List<String> rows(ListView list) {
        // Each adapter item is turned into a row with String.valueOf, so the rows are compared as
        // their text.
        List<String> rows = new CopyOnWriteArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    /** The data of the packet series the watch received under this head, flag and sub. */
    private static byte[] sentUnder(StandInWatch watch, byte[] prefix) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] frame : watch.getReceived()) {
            // A frame counts only if it is longer than 5 bytes, starts with the 4 prefix bytes and
            // has a fifth byte other than 0xFD; for example, a frame of the prefix, then 00, AA,
            // BB adds AA BB, while a 5-byte frame adds nothing.
            if (frame.length > 5 && Arrays.equals(prefix, Arrays.copyOf(frame, 4)) && frame[4] != (byte) 0xFD) {
                data.write(frame, 5, frame.length - 5);
            }
        }
        return data.toByteArray();
    }

    @Test
    public void firmwareCheckShowsTheServersAnswerAndSendsTheUpdate() throws Exception {
        AppServer server = startServer();
        // The firmware image is 2048 zero bytes; the version, notes and date become the rows
        // checked below.
        server.publishFirmware("V2.0.1", "Better sleep tracking", "2026-12-01", new byte[2048]);
        StandInWatch watch = connectWatch();
        // The watch accepts the upgrade that names the new version.
        watch.answer("V2.0.1".getBytes(StandardCharsets.US_ASCII), new byte[]{0x01, (byte) 0xC8, (byte) 0xAB, 0x03, 0x00, 0x00});
        BleUpdateActivity activity = Robolectric.buildActivity(BleUpdateActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_device_list);

        waitFor("no answer shown", 5000, () -> rows(list).contains("Better sleep tracking"));
        assertEquals(Arrays.asList("V2.0.1", "2026-12-01", "Better sleep tracking", "Update"), rows(list));
        // Position 3 is the "Update" row in the list asserted just above.
        list.performItemClick(null, 3, 3);

        waitFor("update not sent", 15000, () -> rows(list).contains("Firmware V2.0.1 sent to the watch"));
        // Any data at all under this prefix is accepted; only the other face test compares the
        // bytes exactly.
        assertTrue(sentUnder(watch, new byte[]{0x01, (byte) 0xC8, (byte) 0xAB, 0x04}).length > 0);
        server.stop();
    }

    @Test
    public void aWatchFaceFromTheServersListInstalls() throws Exception {
        AppServer server = startServer();
        byte[] face = new byte[700];
        // A fixed seed of 3 makes the 700 face bytes the same on every run.
        new java.util.Random(3).nextBytes(face);
        server.publishWatchFace("7", "Ocean", new byte[]{1}, face);
        StandInWatch watch = connectWatch();
        OnlineDialActivity activity = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_device_list);

        waitFor("list not loaded", 5000, () -> rows(list).contains("Ocean"));
        list.performItemClick(null, 0, 0);

        byte[] faceSub = {0x01, (byte) 0xE3, (byte) 0xAB, 0x03};
        // The wait ends once at least as many bytes as the face have arrived, and the next line
        // then requires an exact match, so no missing, reordered or extra bytes pass.
        waitFor("face not sent", 10000, () -> sentUnder(watch, faceSub).length >= face.length);
        assertArrayEquals(face, sentUnder(watch, faceSub));
        server.stop();
    }

    @Test
    public void aiWatchFacesOpenFromTheWatchFaceAreaWhenSupported() throws Exception {
        AppServer server = startServer();
        SPDao.getInstance().setBindDeviceStatus(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceFragment fragment = new DeviceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The link is looked up inside the dial item, since the textView id may also appear in
        // other included items.
        View link = fragment.getView().findViewById(R.id.include_device_item_dial).findViewById(R.id.textView);
        assertEquals(View.GONE, link.getVisibility());

        // onResume reads the function values again, so the link appears only once this value is
        // set; the value is set back to 0 below for later tests.
        DeviceModeJX.setFunction(0, 2097152);
        fragment.onResume();
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AIWatchActivity.class.getName(), next.getComponent().getClassName());
        DeviceModeJX.setFunction(0, 0);
        server.stop();
    }

    @Test
    public void aFileRequestForAnUnknownAiBackgroundEndsWithNoName() throws Exception {
        BlockingQueue<Integer> statuses = new LinkedBlockingQueue<>();
        // The model records each status it is given instead of sending it, so the test can read
        // what the presenter reported.
        AIWatchBgPresenter presenter = new AIWatchBgPresenter(new AIWatchBgModelImpl() {
            @Override
            public void setAIWatchStatus(com.yc.nadalsdk.bean.AIWatchStatus status, io.reactivex.disposables.CompositeDisposable disposables,
                                         io.reactivex.observers.DisposableObserver<Boolean> observer) {
                statuses.add(status.getStatus());
            }
        });
        // As after an AI face was set on the watch (setImageWatchFace).
        java.lang.reflect.Field aiWatch = AIWatchBgPresenter.class.getDeclaredField("isAIWatch");
        aiWatch.setAccessible(true);
        // Without this flag the request for file 99 would not be treated as an AI background
        // request.
        aiWatch.set(presenter, true);

        presenter.onSingleFileRequired(99);

        // A file id the presenter does not know ends with status 11, and the poll allows up to one
        // second for it to arrive.
        assertEquals(Integer.valueOf(11), statuses.poll(1, TimeUnit.SECONDS));
    }
}

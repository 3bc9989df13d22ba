/*
 * Exercises the search screen with the watch that WatchInRange puts in range. The tests feed a
 * scan result straight into the scan callback that the activity registered on the Bluetooth LE
 * scanner, then click the single row this produces. The first test follows the connection states
 * reported through DeviceListenerManager until the connected value 2 arrives. It then checks the
 * bound MAC, the bind status and that the screen is finishing. The second test shows that the
 * platform stored in SPDao comes from the advertisement's manufacturer data, not from the value
 * stored beforehand. The @After method disconnects, resets the shared state and clears the
 * reconnect timer's static instance.
 */
package com.yc.gloryfitpro.ui.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.utils.connect.TimerReconnectUtils;
import com.yc.nadalsdk.listener.BleConnectStateListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import watch.StandInWatch;
import watch.WatchInRange;

/**
 * The search finds the stand-in watch; a click on it connects it, and once connected it is the
 * bound watch and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {

    /**
     * The connect recorded its time in the reconnect timer, and the shared connection state says
     * connected; later tests start without either.
     */
    @After
    public void forgetConnection() throws Exception {
        // The disconnect comes first, so the connection is closed before the shared state is reset
        // to 0.
        internal.ConnectionManager.Holder.getInstance().disconnect();
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(0);
        // The private static field named instance in TimerReconnectUtils is set to null through
        // reflection, so the next test does not reuse the instance that holds the recorded connect
        // time.
        java.lang.reflect.Field instance = TimerReconnectUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void foundWatchIsConnectedAndBound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WatchInRange.put(context);
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        // Each connection state reported by the SDK is queued, so the loop below can wait for them
        // in order.
        DeviceListenerManager.getInstance().registerDeviceStateListener((BleConnectStateListener) states::add);

        SearchDeviceActivity activity = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The activity starts scanning during setup, so the scanner already holds its callback;
        // the first one is taken.
        ScanCallback callback = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // The result carries no scan record, a signal strength of -50 and callback type 0, and it
        // should still produce one row in the list.
        callback.onScanResult(0, new ScanResult(adapter.getRemoteDevice(StandInWatch.ADDRESS), null, -50, 0));
        ListView list = activity.findViewById(R.id.lv_device_list);
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        Integer state;
        // Each poll waits up to 3 seconds and then idles the main looper so that posted work can
        // run; the loop ends on state 2 or on a timeout, where null then fails the assertion.
        do {
            state = states.poll(3, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        } while (state != null && state != 2);
        assertEquals(Integer.valueOf(2), state);
        // The service hands the connected state on to the screens.
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(2);

        assertEquals(StandInWatch.ADDRESS, SPDao.getInstance().getLastConnectBleMac());
        assertEquals(1, SPDao.getInstance().getBindDeviceStatus());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchIsClassifiedByItsAdvertisementBeforeBinding() {
        Context context = RuntimeEnvironment.getApplication();
        WatchInRange.put(context);
        // JX is stored first, so finding RK afterwards can only come from the advertisement.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        SearchDeviceActivity activity = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ScanCallback callback = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // Flags, then manufacturer data 36 55 01 02: an RK watch.
        byte[] advertisement = {0x02, 0x01, 0x06, 0x05, (byte) 0xFF, 0x36, 0x55, 0x01, 0x02};
        // ScanRecord.parseFromBytes turns the raw bytes into the record the screen reads when the
        // row is clicked.
        callback.onScanResult(0, new ScanResult(adapter.getRemoteDevice(StandInWatch.ADDRESS), ScanRecord.parseFromBytes(advertisement), -50, 0));

        ((ListView) activity.findViewById(R.id.lv_device_list)).performItemClick(null, 0, 0);

        assertEquals(DevicePlatform.PLATFORM_RK, SPDao.getInstance().getSearchConnectDevicePlatform());
    }
}

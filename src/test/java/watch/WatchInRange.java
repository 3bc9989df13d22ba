package watch;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.nadalsdk.listener.BleConnectStateListener;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import internal.ConnectionManager;

/**
 * Puts a stand-in watch in range under Robolectric: Bluetooth is on, and a GATT connection to
 * StandInWatch.ADDRESS reaches the stand-in through Robolectric's Bluetooth shadows.
 */
public final class WatchInRange {

    private WatchInRange() {
    }

    public static StandInWatch put(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        StandInWatch watch = new StandInWatch();
        // -Dwatch.features=function1,function2 chooses the watch's feature words.
        String[] features = System.getProperty("watch.features", "0,0").split(",");
        watch.setFeatures(Integer.decode(features[0].trim()), Integer.decode(features[1].trim()));
        // -Dwatch.gps=JSON is the watch's answer when asked for its GPS parameters (the AGPS files it wants).
        String gps = System.getProperty("watch.gps", "");
        if (!gps.isEmpty()) {
            watch.answerQuery(0x01E4, 0x01, gps);
        }
        BluetoothDevice device = adapter.getRemoteDevice(StandInWatch.ADDRESS);
        shadowOf(device).setName(StandInWatch.NAME);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(watch.getService());
            shadowGatt.setGattCallback(watch.attach(gatt, shadowGatt.getGattCallback()));
        });
        return watch;
    }

    /**
     * Puts the watch in range and connects it, from a closed link, as a bound watch is; the screens
     * see it connected as MainService would report it.
     */
    public static StandInWatch connect(Context context) throws InterruptedException {
        StandInWatch watch = put(context);
        ConnectionManager.Holder.getInstance().disconnect();
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        DeviceListenerManager.getInstance().registerDeviceStateListener((BleConnectStateListener) states::add);
        ConnectionManager.Holder.getInstance().connect(context, StandInWatch.ADDRESS);
        Integer state;
        do {
            state = states.poll(10, TimeUnit.SECONDS);
        } while (state != null && state != 2);
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(state == null ? 0 : state);
        return watch;
    }

    /**
     * A report of the watch: [head, AC, sub, length, data...], data the report's JSON text.
     */
    public static byte[] report(int head, int sub, String json) {
        byte[] data = json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] frame = java.util.Arrays.copyOf(new byte[]{(byte) (head >> 8), (byte) head, (byte) 0xAC, (byte) sub, (byte) data.length}, 5 + data.length);
        System.arraycopy(data, 0, frame, 5, data.length);
        return frame;
    }

    /**
     * Has the watch take a contacts sync as a watch does: it asks for the first contacts packet
     * when the sync starts, acks each packet with its progress and, at a packet's end, asks for
     * the next one.
     */
    public static void syncsContacts(StandInWatch watch) {
        watch.answer(new byte[]{0x01, (byte) 0xC0, (byte) 0xAB, 0x06, 0x01, 0x00},
                new byte[]{0x01, (byte) 0xC0, (byte) 0xAB, 0x06, 0x01, 0x01});
        watch.answer(new byte[]{0x01, (byte) 0xC0, (byte) 0xAB, 0x07, (byte) 0xFD},
                new byte[]{0x01, (byte) 0xC0, (byte) 0xAB, 0x07, 0x00, 0x00},
                new byte[]{0x01, (byte) 0xC0, (byte) 0xAB, 0x06, 0x01, 0x02});
    }
}

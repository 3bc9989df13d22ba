package watch;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.robolectric.shadows.ShadowBluetoothGatt;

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

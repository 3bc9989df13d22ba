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
        BluetoothDevice device = adapter.getRemoteDevice(StandInWatch.ADDRESS);
        shadowOf(device).setName(StandInWatch.NAME);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(watch.getService());
            shadowGatt.setGattCallback(watch.attach(gatt, shadowGatt.getGattCallback()));
        });
        return watch;
    }
}

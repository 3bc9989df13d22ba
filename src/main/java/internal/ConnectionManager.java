/*
 * Connection setup is a chain of GATT callbacks. connect opens the GATT, and
 * onConnectionStateChange starts service discovery. onServicesDiscovered then enables
 * notifications through the descriptor, onDescriptorWrite requests the MTU, and onMtuChanged
 * stores the payload size and reads the feature words on a worker thread before reporting
 * connected. Writes are paced by FrameWriter, which closeGatt and onCharacteristicWrite release.
 * Code that replaces or closes bluetoothGatt holds the instance lock, and callbacks from a
 * replaced gatt are ignored by comparing it with the current field.
 */
package internal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.UUID;

import brinotec.UuidConstants;
import command.DeviceInfoCommand;
import connection.FrameDispatcher;
import utedo.FrameWriter;

/**
 * The GATT link to the watch: connects by MAC through BluetoothAdapter/BluetoothGatt, finds the
 * watch's service (UuidConstants.uuidD0ff) with its write (characteristic55ff) and notify
 * (characteristic56ff) characteristics, enables notifications, asks for a larger MTU and stores the
 * usable payload in SPUtil. Connection states (0 disconnected, 1 connecting, 2 connected) go to
 * UteListenerManager; every notified frame goes to FrameDispatcher.
 */
public class ConnectionManager extends BluetoothGattCallback {

    /**
     * The MTU that is asked for. The watch may grant less, and onMtuChanged stores what it grants
     * minus three header bytes; for example, 247 gives a 244-byte payload.
     */
    public static final int REQUEST_MTU = 247;

    /**
     * The JVM loads the nested holder class once, thread-safely, on first use, so the instance is
     * created lazily and getInstance needs no lock.
     */
    public static class Holder {
        private static final ConnectionManager INSTANCE = new ConnectionManager();

        public static ConnectionManager getInstance() {
            return INSTANCE;
        }
    }

    public BluetoothGatt bluetoothGatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    public String deviceAddress;
    /**
     * Volatile so that isConnected, which takes no lock, sees the state written by the GATT
     * callback and worker threads.
     */
    public volatile int connectState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * Connects to the watch with the given MAC address. Returns false when Bluetooth is off or
     * missing, or the address is not valid.
     */
    public synchronized boolean connect(Context context, String address) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            LogUtils.e("connect refused, address =" + address);
            return false;
        }
        // Any previous GATT is closed first, which also frees a FrameWriter caller still waiting
        // on a write that the old link will never answer.
        closeGatt();
        deviceAddress = address;
        setConnectState(BluetoothProfile.STATE_CONNECTING);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        bluetoothGatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
        return bluetoothGatt != null;
    }

    public synchronized void disconnect() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
        closeGatt();
        setConnectState(BluetoothProfile.STATE_DISCONNECTED);
    }

    public boolean isConnected() {
        return connectState == BluetoothProfile.STATE_CONNECTED;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    /**
     * Writes one frame to the watch's write characteristic. The answer to the write arrives in
     * onCharacteristicWrite.
     */
    @SuppressWarnings("deprecation")
    public synchronized boolean write(byte[] data) {
        BluetoothGatt gatt = bluetoothGatt;
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (gatt == null || characteristic == null || data == null) {
            return false;
        }
        characteristic.setValue(data);
        // WRITE_TYPE_DEFAULT requests a write with response, so onCharacteristicWrite reports the
        // watch's acknowledgement, and FrameWriter waits for that before sending the next frame.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        return gatt.writeCharacteristic(characteristic);
    }

    private void closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        bluetoothGatt = null;
        writeCharacteristic = null;
        // Releasing the writer here means a thread blocked in FrameWriter.write does not sit out
        // its full timeout after the link closes.
        FrameWriter.getInstance().onWriteDone();
    }

    private void setConnectState(int state) {
        connectState = state;
        UteListenerManager.getInstance().onConnecteStateChange(state);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        LogUtils.i("onConnectionStateChange status =" + status + ",newState =" + newState);
        // Service discovery starts only when the connection came up with GATT_SUCCESS.
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            synchronized (this) {
                // Only the current gatt is closed, so a late disconnect from a gatt that connect
                // already replaced cannot tear down the new link. The disconnected state is still
                // reported in both cases.
                if (gatt == bluetoothGatt) {
                    closeGatt();
                }
            }
            setConnectState(BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt.getService(UuidConstants.uuidD0ff);
        // On either failure the code disconnects, and the disconnect comes back through
        // onConnectionStateChange, which closes the gatt there.
        if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
            LogUtils.e("watch service not found, status =" + status);
            gatt.disconnect();
            return;
        }
        BluetoothGattCharacteristic notifyCharacteristic = service.getCharacteristic(UUID.fromString(UuidConstants.characteristic56ff));
        writeCharacteristic = service.getCharacteristic(UUID.fromString(UuidConstants.characteristic55ff));
        if (notifyCharacteristic == null || writeCharacteristic == null) {
            LogUtils.e("watch characteristics not found");
            gatt.disconnect();
            return;
        }
        gatt.setCharacteristicNotification(notifyCharacteristic, true);
        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString(UuidConstants.descriptor2902));
        // When the descriptor exists, the MTU request waits for onDescriptorWrite, which keeps
        // only one GATT operation in flight at a time. Without the descriptor, the MTU is
        // requested at once.
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        } else if (!gatt.requestMtu(REQUEST_MTU)) {
            // If the request cannot even be queued, the default ATT MTU of 23 is assumed, which
            // gives a 20-byte payload.
            onMtuChanged(gatt, 23, BluetoothGatt.GATT_SUCCESS);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Setup moves on to the MTU request whatever status the descriptor write reported.
        if (!gatt.requestMtu(REQUEST_MTU)) {
            onMtuChanged(gatt, 23, BluetoothGatt.GATT_SUCCESS);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // Three bytes of each ATT packet are its header; the rest carries a frame.
        SPUtil.getInstance().setPhoneMtu((status == BluetoothGatt.GATT_SUCCESS ? mtu : 23) - 3);
        // The link counts as up once the watch's feature words are read (waiting for the answer
        // off the GATT thread), so the screens that open on "connected" already see them.
        new Thread(() -> {
            DeviceInfoCommand.getInstance().readSupportAbility();
            synchronized (ConnectionManager.this) {
                // This check drops the connected report if the link was replaced or closed while
                // the feature words were being read.
                if (gatt == bluetoothGatt) {
                    setConnectState(BluetoothProfile.STATE_CONNECTED);
                }
            }
        }, "SupportAbility").start();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        LogUtils.i("onCharacteristicChanged " + (value == null ? 0 : value.length));
        // Frames are dispatched on the GATT callback thread before listeners receive the raw
        // characteristic.
        FrameDispatcher.getInstance().dispatch(value);
        UteListenerManager.getInstance().onCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The writer is released before listeners are told, and whatever the status is, so a
        // failed write does not hold up the next frame.
        FrameWriter.getInstance().onWriteDone();
        UteListenerManager.getInstance().onCharacteristicWrite(gatt, characteristic, status);
    }
}

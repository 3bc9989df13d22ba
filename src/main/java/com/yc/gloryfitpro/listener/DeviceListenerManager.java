/*
 * Forwards Bluetooth connection-state changes from two SDK clients, and GATT callbacks from one of
 * them, to any number of registered listeners. A single lazily created instance keeps three
 * listener lists. When a listener is first added, the manager installs its own forwarding listener
 * on the matching SDK connection. Each forwarder loops over its list whenever the SDK reports an
 * event. Connection-state codes other than 1 and 2 are reduced to 0 before they are forwarded.
 * Unregistering only removes the listener from its list and leaves the forwarder installed.
 */
package com.yc.gloryfitpro.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.GattCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceListenerManager {

    private static DeviceListenerManager instance;

    /**
     * The method is synchronized so that two threads calling it at the same moment cannot each
     * build their own instance.
     */
    public static synchronized DeviceListenerManager getInstance() {
        if (instance == null) {
            instance = new DeviceListenerManager();
        }
        return instance;
    }

    private DeviceListenerManager() {

    }

    /**
     * Listeners for the nadalsdk client's connection state, called in registration order.
     */
    private List<BleConnectStateListener> listState = new ArrayList<>();
    /**
     * Listeners for the utesdk client's connection state; they are kept apart from listState
     * because the listener type belongs to a different package.
     */
    private List<com.yc.utesdk.listener.BleConnectStateListener> listStateRk = new ArrayList<>();
    /**
     * GATT listeners; each of the three callbacks in mGattCallbackListener is forwarded to every
     * entry here.
     */
    private List<GattCallbackListener> listOta = new ArrayList<>();

    /**
     * Normalises the code before it fans out: 1 stays 1, 2 stays 2, and any other value (for
     * example 5 or -1) becomes 0. Only the local parameter is reassigned.
     */
    private final BleConnectStateListener mBleConnectStateListener = stateCode -> {
        switch (stateCode) {
            case 1:
                stateCode = 1;
                break;
            case 2:
                stateCode = 2;
                break;
            default:
                stateCode = 0;
                break;
        }
        // This goes through UteLog, so the listener count can also land in the log file when
        // printing is enabled.
        UteLog.i("listState =" + listState.size());
        if (listState != null && listState.size() > 0) {
            for (BleConnectStateListener listener : listState) {
                listener.onConnecteStateChange(stateCode);
            }
        }
    };


    /**
     * Same mapping and fan-out as mBleConnectStateListener, applied to the utesdk connection and
     * listStateRk.
     */
    private final com.yc.utesdk.listener.BleConnectStateListener mBleConnectStateListenerRk = stateCode -> {
        switch (stateCode) {
            case 1:
                stateCode = 1;
                break;
            case 2:
                stateCode = 2;
                break;
            default:
                stateCode = 0;
                break;
        }
        UteLog.i("listStateRk =" + listStateRk.size());
        if (listStateRk != null && listStateRk.size() > 0) {
            for (com.yc.utesdk.listener.BleConnectStateListener listener : listStateRk) {
                listener.onConnecteStateChange(stateCode);
            }
        }
    };


    /**
     * A listener already in the list (by equals) is ignored, so it gets one callback per event,
     * not two. The SDK forwarder is set only when something new is added.
     */
    public void registerDeviceStateListener(BleConnectStateListener listener) {
        if (listState != null && !listState.contains(listener)) {
            this.listState.add(listener);
            UteBleClient.getUteBleClient().getUteBleConnection()
                    .setConnectStateListener(mBleConnectStateListener);
        }
    }

    /**
     * Removing the last listener leaves the forwarder on the SDK connection; later events then
     * loop over an empty list.
     */
    public void unregisterDeviceStateListener(BleConnectStateListener listener) {
        if (listState != null && listState.contains(listener)) {
            this.listState.remove(listener);
        }
    }


    /**
     * Which overload runs is decided by the listener's static type; this one hooks the utesdk
     * client rather than the nadalsdk one.
     */
    public void registerDeviceStateListener(com.yc.utesdk.listener.BleConnectStateListener listener) {
        if (listStateRk != null && !listStateRk.contains(listener)) {
            this.listStateRk.add(listener);
            com.yc.utesdk.ble.open.UteBleClient.getUteBleClient().getUteBleConnection()
                    .setConnectStateListener(mBleConnectStateListenerRk);
        }
    }

    public void unregisterDeviceStateListener(com.yc.utesdk.listener.BleConnectStateListener listener) {
        if (listStateRk != null && listStateRk.contains(listener)) {
            this.listStateRk.remove(listener);
        }
    }

    /**
     * Each callback is relayed unchanged, with the same arguments, to every registered listener in
     * list order.
     */
    private final GattCallbackListener mGattCallbackListener = new GattCallbackListener() {
        @Override
        public void onConnectionStateChange(int status) {
            if (listOta != null && listOta.size() > 0) {
                for (GattCallbackListener listener : listOta) {
                    listener.onConnectionStateChange(status);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (listOta != null && listOta.size() > 0) {
                for (GattCallbackListener listener : listOta) {
                    listener.onCharacteristicChanged(gatt, characteristic);
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (listOta != null && listOta.size() > 0) {
                for (GattCallbackListener listener : listOta) {
                    listener.onCharacteristicWrite(gatt, characteristic, status);
                }
            }
        }
    };

    /**
     * This follows the same rule as the state listeners: duplicates are skipped, and the GATT
     * forwarder is installed whenever a new listener is added.
     */
    public void registerGattCallbackListener(GattCallbackListener listener) {
        if (listOta != null && !listOta.contains(listener)) {
            listOta.add(listener);
            UteBleClient.getUteBleClient().getUteBleConnection()
                    .setOnGattCallbackListener(mGattCallbackListener);
        }
    }

    public void unregisterGattCallbackListener(GattCallbackListener listener) {
        if (listOta != null && listOta.contains(listener)) {
            listOta.remove(listener);
        }
    }

}

/*
 * A process-wide hub that relays BLE connection changes and GATT callbacks from the SDK to
 * listeners the app registers, and moves device notifications onto a background handler thread.
 * Connection status goes through onConnecteStateChange, which caches it in connectState, tells the
 * connect-state listener, and then forwards it to the GATT callback listener. onNotify puts each
 * Notify in a Message on the handler's queue, and the handler thread later passes it to
 * deviceNotifyListener along with the current device address. The listeners must be registered
 * before events arrive, or those events are dropped with only a warning logged.
 */
package com.yc.nadalsdk.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.log.LogUtils;

import utedo.NotifySource;

public class UteListenerManager implements BleConnectStateListener, GattCallbackListener {

    /**
     * Created lazily by getInstance. The constructor is public as well, so each direct new call
     * starts another handler thread.
     */
    public static UteListenerManager instance;

    /**
     * handleMessage acts only on this what value and ignores any other message.
     */
    public final int MSG_NOTIFY = 1;

    public BleConnectStateListener connectStateListener;

    public DeviceNotifyListener deviceNotifyListener;

    public GattCallbackListener gattCallbackListener;

    public Handler handler;

    /**
     * Stays 0 until a status is accepted by onConnecteStateChange, and notifyBluetoothOff sets it
     * back to 0.
     */
    public int connectState = 0;

    public boolean delayCallBack = false;   //延迟回调数据
    public int delayTime = 0;               //延迟时间


    public UteListenerManager() {
        initHandler();
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance.
     */
    public static synchronized UteListenerManager getInstance() {
        if (instance == null) {
            instance = new UteListenerManager();
        }
        return instance;
    }

    /**
     * 获取当前连接状态
     */
    public int getBleConnectState() {
        return connectState;
    }

    public void notifyBluetoothOff() {
        this.connectState = 0;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The field is copied to a local once, so a concurrent setOnGattCallbackListener(null)
        // between the null check and the call cannot cause a NullPointerException.
        GattCallbackListener listener = this.gattCallbackListener;
        if (listener == null) {
            return;
        }
        listener.onCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        GattCallbackListener listener = this.gattCallbackListener;
        if (listener == null) {
            return;
        }
        listener.onCharacteristicWrite(gatt, characteristic, status);
    }

    @Override
    public void onConnecteStateChange(int status) {
        if (connectStateListener == null) {
            LogUtils.logCallFirstWarning("UteBleConnection.setConnectStateListener");
            return;
        }
        // Reached only when a connect-state listener is set. Otherwise the status is neither
        // cached nor forwarded, so getBleConnectState keeps returning its old value.
        connectState = status;
        LogUtils.i("onConnectStateChange status =" + status);
        connectStateListener.onConnecteStateChange(status);
        // Sends the same status on to the GATT callback listener after the connect-state listener
        // has seen it.
        onConnectionStateChange(status);
    }

    @Override
    public void onConnectionStateChange(int status) {
        GattCallbackListener listener = this.gattCallbackListener;
        if (listener == null) {
            return;
        }
        listener.onConnectionStateChange(status);
    }

    public void onNotify(Notify notify) {
        if (deviceNotifyListener == null) {
            LogUtils.logCallFirstWarning("UteBleConnection.setDeviceNotifyListener");
            return;
        }
        // Posting the notification instead of calling the listener directly means the listener
        // runs on the handler thread, so onNotify returns without waiting for it.
        Message message = new Message();
        message.what = MSG_NOTIFY;
        message.obj = notify;
        handler.sendMessage(message);
    }

    /**
     * 设置监听
     */
    public void setConnectStateListener(BleConnectStateListener listener) {
        // A null argument is ignored, so this setter cannot clear the listener.
        // setOnGattCallbackListener does accept null and so stops forwarding.
        if (listener != null) {
            this.connectStateListener = listener;
        }
    }

    public void setDelayCallBack(boolean isDelay, int delayTime) {
        this.delayCallBack = isDelay;
        this.delayTime = delayTime;
    }

    /**
     * 设置监听
     */
    public void setDeviceNotifyListener(DeviceNotifyListener listener) {
        if (listener != null) {
            this.deviceNotifyListener = listener;
        }
    }

    public void setOnGattCallbackListener(GattCallbackListener listener) {
        this.gattCallbackListener = listener;
    }


    /**
     * 在后台线程中分发设备通知
     */
    public final void initHandler() {
        // start() must come before getLooper(). Android's getLooper waits until the started thread
        // has created its looper, so the Handler is always bound to a live looper.
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_NOTIFY) {
                    // The device address is read when the message is handled, not when onNotify
                    // queued it. The listener cannot be null here, because it was set before
                    // queuing and its setter never clears it.
                    deviceNotifyListener.onNotify(NotifySource.getDeviceAddress(), (Notify) msg.obj);
                }
            }
        };
    }
}

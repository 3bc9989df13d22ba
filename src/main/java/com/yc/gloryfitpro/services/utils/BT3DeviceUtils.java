/*
 * Connects, disconnects and queries the A2DP and headset profile links of a classic-Bluetooth
 * device, using the last connected address stored in SPDao, and offers reflection helpers for
 * bonding and pairing. Each profile operation asks the adapter for a profile proxy and does its
 * work later in the listener's onServiceConnected. Results therefore come back through logs,
 * EventBus posts or the ServicePresenter, not through return values. Hidden methods such as
 * connect, disconnect, setPriority and createBond are reached by reflection, and most failures are
 * printed and swallowed. The singleton holds one lazily fetched adapter and two connection flags,
 * and the connect methods assume the adapter is already set.
 */
package com.yc.gloryfitpro.services.utils;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.services.Presenter.ServicePresenter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class BT3DeviceUtils {

    /**
     * Fetched once from BluetoothManager; getAdapter returns null on hardware without Bluetooth,
     * and only startScan and stopScan guard against that.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * True from startScan until stopScan, so stopScan can skip cancelling a discovery this class
     * never started.
     */
    private boolean mIsScanning = false;

    private static BT3DeviceUtils Instance = null;
    private Context mContext;

    /**
     * Written from the headset proxy callback in isDeviceBt3Connected, so it holds the result of
     * the last finished query, not the live link state.
     */
    private boolean isHeadsetConnected;
    private boolean isA2dpConnected;

    private BT3DeviceUtils() {
        isHeadsetConnected = false;
        isA2dpConnected = false;
        mContext = MyApplication.getContext();
        initBluetoothAdapter();
    }

    /**
     * Creates the single instance on the first call; its constructor also captures the application
     * context and the adapter.
     */
    public static BT3DeviceUtils getInstance() {
        if (Instance == null) {
            Instance = new BT3DeviceUtils();
        }
        return Instance;
    }

    /**
     * Fetches the adapter only while the field is null, so repeated calls keep the first adapter
     * and cost nothing.
     */
    private void initBluetoothAdapter() {
        //Initializes a Bluetooth adapter.
        if (mBluetoothAdapter == null) {
            final BluetoothManager bluetoothManager = (BluetoothManager) MyApplication.getMyApp().getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    /**
     * 与设备配对
     */
    static public boolean createBond(Class btClass, BluetoothDevice btDevice) throws Exception {
        // Looks up the public no-argument createBond on btClass, normally BluetoothDevice.class; a
        // missing method throws to the caller, and the Boolean result is unboxed.
        Method createBondMethod = btClass.getMethod("createBond");
        return (Boolean) createBondMethod.invoke(btDevice);
    }

    /**
     * 与设备配对，附带一个整型参数
     */
    public static boolean createBond(Class btClass, BluetoothDevice btDevice, int priority) throws Exception {
        // Same as the overload above but looks up a createBond taking an int; if the platform has
        // no such overload, NoSuchMethodException reaches the caller.
        Method createBondMethod = btClass.getMethod("createBond", new Class[]{int.class});
        return (Boolean) createBondMethod.invoke(btDevice, priority);
    }

    /**
     * Raises the profile priority first, then invokes the hidden connect; true only means the call
     * did not throw, not that audio is connected.
     */
    private boolean connectBondDeviceA2dp(BluetoothDevice device, BluetoothA2dp a2dp) {
        boolean connected = false;
        setPriority(a2dp, device, 100);
        try {
            final Method method = a2dp.getClass().getMethod("connect", BluetoothDevice.class);
            method.invoke(a2dp, device);
            connected = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return connected;
    }

    public void disconnectBondDeviceA2dp(ServicePresenter servicePresenter) {
        UteLog.d("断开连接 A2dp mBluetoothAdapter=" + mBluetoothAdapter);
        // Ensures the adapter exists before building the device; an invalid stored address makes
        // getRemoteDevice throw before any proxy is requested.
        initBluetoothAdapter();
        BluetoothDevice deviceA2dp = mBluetoothAdapter.getRemoteDevice(SPDao.getInstance().getLastConnectBleMac());

        mBluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {

                BluetoothA2dp a2dp = (BluetoothA2dp) proxy;
                // On Android 12 and later, a missing BLUETOOTH_CONNECT grant would make
                // getConnectionState throw SecurityException, so the proxy is released and nothing
                // else happens.
                if (isAndroid_12() && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, proxy);
                    return;
                }
                int connectionState = a2dp.getConnectionState(deviceA2dp);
                UteLog.d("连接状态 A2dp =" + connectionState);
                // Only a fully connected link is disconnected; connecting or disconnecting states
                // fall through to the else branch.
                if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                    try {
                        Method disconnectMethod = a2dp.getClass().getMethod("disconnect", BluetoothDevice.class);
                        disconnectMethod.invoke(a2dp, deviceA2dp);
                        UteLog.d("已调用断开连接 A2dp");
                    } catch (Exception e) {
                        e.printStackTrace();
                        UteLog.d("调用断开连接失败 A2dp");
                    }

                } else {
                    // When the link is already down after a manual unbind, the flag is cleared
                    // before notifying the presenter, so this runs once per unbind.
                    if (MainService.mBluetoothDeviceBt_3 != null && GlobalVariable.IS_MANUAL_UNBIND) {
                        GlobalVariable.IS_MANUAL_UNBIND = false;
                        servicePresenter.openDeviceBt3(false);
                    }
                }
                // Closing here covers both branches, so every successful proxy request is
                // released.
                mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.A2DP);
    }

    // 0 : PRIORITY_UNDEFINED
    // 100 : PRIORITY_ON
    // 1000 : PRIORITY_AUTO_CONNECT
    private boolean connectBondDeviceHeadset(BluetoothDevice device, BluetoothHeadset headset) {
        boolean connected = false;
        setPriority(headset, device, 100);
        try {
            final Method method = headset.getClass().getMethod("connect",
                    BluetoothDevice.class);
            method.invoke(headset, device);
            connected = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return connected;
    }

    /**
     * Mirrors disconnectBondDeviceA2dp for the headset profile, except that the already-down case
     * posts EventBusDeviceBt3(4) instead of calling the presenter.
     */
    public void disconnectBondDeviceHeadset() {
        UteLog.d("断开连接 Headset mBluetoothAdapter=" + mBluetoothAdapter);
        if (mBluetoothAdapter == null) {
            initBluetoothAdapter();
        }

        BluetoothDevice deviceHeadset = mBluetoothAdapter.getRemoteDevice(SPDao.getInstance().getLastConnectBleMac());
        mBluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothHeadset headset = (BluetoothHeadset) proxy;
                if (isAndroid_12() && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                    return;
                }
                int connectionState = headset.getConnectionState(deviceHeadset);
                UteLog.d("连接状态 Headset =" + connectionState);
                if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                    try {
                        Method disconnectMethod = headset.getClass()
                                .getMethod("disconnect", new Class[]{BluetoothDevice.class});
                        disconnectMethod.invoke(headset, deviceHeadset);
                        UteLog.d("已调用断开连接 Headset");
                    } catch (Exception e) {
                        e.printStackTrace();
                        UteLog.d("调用断开连接失败 Headset");
                    }
                } else {
                    if (MainService.mBluetoothDeviceBt_3 != null && GlobalVariable.IS_MANUAL_UNBIND) {
                        GlobalVariable.IS_MANUAL_UNBIND = false;
                        EventBus.getDefault().post(new EventBusDeviceBt3(4));
                    }
                }
                mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * Uses mBluetoothAdapter without initialising it first, so it needs getInstance to have found
     * an adapter; the outcome is only logged.
     */
    public void connectBondDeviceProfileProxyA2dp(final Context context, final BluetoothDevice device) {
        mBluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {

            @Override
            public void onServiceDisconnected(int profile) {
            }

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothA2dp a2dp = (BluetoothA2dp) proxy;
                boolean isSuccess = connectBondDeviceA2dp(device, a2dp);
                UteLog.i("BT 3.0 连接结果 A2DP=" + isSuccess);
            }
        }, BluetoothProfile.A2DP);
    }

    /**
     * Headset counterpart of the A2DP connect above; the proxy arrives asynchronously and the
     * result is only written to the log.
     */
    public void connectBondDeviceProfileProxyHeadset(final Context context, final BluetoothDevice device) {
        mBluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {

            @Override
            public void onServiceDisconnected(int profile) {
            }

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothHeadset headset = (BluetoothHeadset) proxy;
                boolean isSuccess = connectBondDeviceHeadset(device, headset);
                UteLog.i("BT 3.0 连接结果 HEADSET=" + isSuccess);
            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * Sets the device's A2DP priority through the hidden setPriority; a null proxy is ignored and
     * reflection failures are printed and swallowed.
     */
    private static void setPriority(BluetoothA2dp a2dp, BluetoothDevice device, int priority) {
        if (a2dp == null) {
            return;
        }
        try {
            Method setPriorityMethod = BluetoothA2dp.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            setPriorityMethod.setAccessible(true);
            setPriorityMethod.invoke(a2dp, device, priority);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Headset version of the priority setter, with the same null and failure handling.
     */
    private static void setPriority(BluetoothHeadset headset, BluetoothDevice device, int priority) {
        if (headset == null) {
            return;
        }
        try {
            Method setPriorityMethod = BluetoothHeadset.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            setPriorityMethod.setAccessible(true);
            setPriorityMethod.invoke(headset, device, priority);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 与设备解除配对
     */
    static public boolean removeBond(Class<?> btClass, BluetoothDevice btDevice)
            throws Exception {
        // Reflectively calls removeBond on the device; lookup or invocation errors propagate
        // through the throws clause.
        Method removeBondMethod = btClass.getMethod("removeBond");
        return (Boolean) removeBondMethod.invoke(btDevice);
    }

    /**
     * 取消用户输入
     */
    static public boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device)
            throws Exception {
        // Reflectively calls cancelPairingUserInput; the boolean is whatever the hidden method
        // returns.
        Method cancelPairingUserInputMethod = btClass.getMethod("cancelPairingUserInput");
        return (Boolean) cancelPairingUserInputMethod.invoke(device);
    }

    /**
     * 取消配对
     */
    static public boolean cancelBondProcess(Class<?> btClass, BluetoothDevice device)
            throws Exception {
        // Reflectively calls cancelBondProcess to stop a bond still in progress.
        Method cancelBondProcessMethod = btClass.getMethod("cancelBondProcess");
        return (Boolean) cancelBondProcessMethod.invoke(device);
    }


    /**
     * 确认配对
     */
    static public void setPairingConfirmation(Class<?> btClass, BluetoothDevice device,
                                              boolean isConfirm) throws Exception {
        // getDeclaredMethod only sees methods declared on btClass itself, so a subclass passed
        // here will not find the inherited method.
        Method setPairingConfirmation = btClass.getDeclaredMethod("setPairingConfirmation",
                boolean.class);
        setPairingConfirmation.invoke(device, isConfirm);
    }


    /**
     * 打印类的所有方法名和常量名
     */
    static public void printAllInform(Class clsShow) {
        try {
            // 取得所有方法
            Method[] methods = clsShow.getMethods();
            int i = 0;
            for (; i < methods.length; i++) {
                Log.e("method name", methods[i].getName() + ";and the i is:" + i);
            }
            // 取得所有常量
            Field[] allFields = clsShow.getFields();
            for (i = 0; i < allFields.length; i++) {
                Log.e("Field name", allFields[i].getName());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动配对设置Pin值
     */
    static public boolean setPin(Class<? extends BluetoothDevice> btClass, BluetoothDevice btDevice,
                                 String pin) throws Exception {
        try {
            // pin.getBytes uses the platform default charset; any failure, including a null pin or
            // a missing method, is caught below and reported as false.
            boolean returnValue = (Boolean) btClass.getDeclaredMethod("setPin",
                    byte[].class).invoke(btDevice, new Object[]{pin.getBytes()});
            Log.e("returnValue", "" + returnValue);
            return returnValue;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isAndroid_12() {
        // Build.VERSION_CODES.S is API 31, from which BLUETOOTH_CONNECT must be granted at
        // runtime.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }


    /**
     * Returns silently without an adapter; an ongoing discovery is cancelled first so a fresh one
     * starts, and the flag is set even if startDiscovery fails.
     */
    public void startScan() {
        UteLog.d("开始搜索 BT3.0 设备");
        if (mBluetoothAdapter == null) {
            return;
        }

        if (mBluetoothAdapter.isDiscovering()){
            mBluetoothAdapter.cancelDiscovery();
        }

        mBluetoothAdapter.startDiscovery();
        this.mIsScanning = true;
    }

    public void stopScan() {
        // Does nothing unless startScan set the flag, leaving discoveries started elsewhere
        // running.
        if (!mIsScanning) return;
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mIsScanning = false;
    }

    /**
     * Resets both flags, then checks only the headset profile and posts EventBusDeviceBt3(7) if
     * connected or (8) if not; if the permission is denied, nothing is posted.
     */
    public void isDeviceBt3Connected() {
        isHeadsetConnected = false;
        isA2dpConnected = false;
        if (mBluetoothAdapter == null) {
            initBluetoothAdapter();
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(SPDao.getInstance().getLastConnectBleMac());

        mBluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {

                BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) proxy;
                if (isAndroid_12() && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                    return;
                }
                isHeadsetConnected = bluetoothHeadset.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
                UteLog.d("连接状态11 isHeadsetConnected =" + isHeadsetConnected + ",isA2dpConnected =" + isA2dpConnected);
                EventBus.getDefault().post(new EventBusDeviceBt3(isHeadsetConnected ? 7 : 8));
                mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                UteLog.d("连接状态11 onServiceDisconnected profile =" + profile);
            }
        }, BluetoothProfile.HEADSET);
    }

    public boolean isConnectBt3() {
        // Reads the saved connection state from preferences, not the live link; true only when the
        // stored value equals 1.
        return SPDao.getInstance().getDeviceBt3StateInfo().getDeviceBtConnectState() == 1;
    }

}

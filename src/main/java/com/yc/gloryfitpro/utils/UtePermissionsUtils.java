package com.yc.gloryfitpro.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** The runtime permissions the app asks for, by the phone's Android version, and checks of them. */
public class UtePermissionsUtils {
    private static final UtePermissionsUtils INSTANCE = new UtePermissionsUtils();

    private UtePermissionsUtils() {
    }

    public static UtePermissionsUtils getInstance() {
        return INSTANCE;
    }

    private static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] join(String[] first, String... more) {
        String[] all = new String[first.length + more.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }

    public String[] locationPermissionsForeground() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /** Background location (Android 10 and later) besides the foreground permissions. */
    public String[] locationPermissionsBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return join(locationPermissionsForeground(), Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return locationPermissionsForeground();
    }

    /** Bluetooth connect (Android 12 and later); earlier versions need none at run time. */
    public String[] bluethoothConnectPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[0];
    }

    /** What a watch scan needs: Bluetooth scan and connect from Android 12 on, and location. */
    public String[] bluethoothScanConnectLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return join(locationPermissionsForeground(), Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT);
        }
        return locationPermissionsForeground();
    }

    /** The scan permissions and the camera, for binding by QR code. */
    public String[] bluethoothScanConnectLocationCameraPermissions() {
        return join(bluethoothScanConnectLocationPermissions(), Manifest.permission.CAMERA);
    }

    public static String getRecordAudioPermissions() {
        return Manifest.permission.RECORD_AUDIO;
    }

    public boolean checkPermissionLocationForeground(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean checkPermissionLocationBackground(Context context) {
        return granted(context, locationPermissionsBackground());
    }

    public boolean checkBluethoothConnectPermissions(Context context) {
        return granted(context, bluethoothConnectPermissions());
    }

    public boolean checkBluethoothScanConnectLocationPermissions(Context context) {
        return granted(context, bluethoothScanConnectLocationPermissions());
    }

    /** The scan permissions and the camera, which the QR code scan needs. */
    public boolean checkBluethoothScanConnectLocationCameraPermissions(Context context) {
        return checkBluethoothScanConnectLocationPermissions(context) && checkPermissionCamera(context);
    }

    public boolean checkPermissionCamera(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    public boolean checkPermissionRecordAudio(Context context) {
        return granted(context, Manifest.permission.RECORD_AUDIO);
    }
}

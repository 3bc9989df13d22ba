/* Stand-in for the JieLi Bluetooth OTA/RCSP SDK com.jieli (not served by any registry): only the members this app calls. */
package com.jieli.jl_bt_ota.util;

/** Bluetooth address conversions: "AA:BB:CC:DD:EE:FF" to six bytes and back. */
public class BluetoothUtil {

    public static byte[] addressCovertToByteArray(String address) {
        String[] parts = address.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    public static String hexDataCovetToAddress(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}

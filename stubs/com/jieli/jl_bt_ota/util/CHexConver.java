/* Stand-in for the JieLi Bluetooth OTA/RCSP SDK com.jieli (not served by any registry): only the members this app calls. */
package com.jieli.jl_bt_ota.util;

/** Byte and unsigned int conversions. */
public class CHexConver {

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static byte intToByte(int value) {
        return (byte) value;
    }
}

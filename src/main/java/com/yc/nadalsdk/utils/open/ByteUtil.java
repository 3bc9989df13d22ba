package com.yc.nadalsdk.utils.open;

public class ByteUtil {

    /**
     * Reads len bytes from offset as one big-endian unsigned number.
     */
    public static int byteArrayToInt(byte[] bytes, int offset, int len) {
        int value = 0;
        for (int i = 0; i < len; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }
}

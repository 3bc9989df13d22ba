package com.yc.nadalsdk.utils.open;

/**
 * Byte array helpers of the frame builders.
 */
public class ByteDataUtil {
    private static ByteDataUtil instance;

    public static synchronized ByteDataUtil getInstance() {
        if (instance == null) {
            instance = new ByteDataUtil();
        }
        return instance;
    }

    /**
     * Returns first followed by second; a null array counts as empty.
     */
    public byte[] copyTwoArrays(byte[] first, byte[] second) {
        byte[] a = first == null ? new byte[0] : first;
        byte[] b = second == null ? new byte[0] : second;
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}

package com.yc.nadalsdk.utils.open;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Text and number encodings of the watch protocol: hex strings (upper case, two digits a byte),
 * text as UTF-16 big-endian ("unicode") or ASCII, numbers as big-endian IEEE 754 bytes.
 */
public class GBUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private static GBUtils instance;

    public static synchronized GBUtils getInstance() {
        if (instance == null) {
            instance = new GBUtils();
        }
        return instance;
    }

    public String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Reads two hex digits a byte, either case; an odd last digit is dropped. Null or empty gives
     * an empty array.
     */
    public byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Hex of the text's UTF-16 big-endian code units, four digits a unit.
     */
    public String string2unicode(String text) {
        if (text == null) {
            return "";
        }
        return bytes2HexString(text.getBytes(StandardCharsets.UTF_16BE));
    }

    public String unicode2String(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_16BE);
    }

    /**
     * Hex of the text's ASCII bytes, two digits a character.
     */
    public String stringToASCII(String text) {
        if (text == null) {
            return "";
        }
        return bytes2HexString(text.getBytes(StandardCharsets.US_ASCII));
    }

    public String asciiByteToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    public byte[] double2byte(double value) {
        return ByteBuffer.allocate(8).putDouble(value).array();
    }

    public byte[] float2byte(float value) {
        return ByteBuffer.allocate(4).putFloat(value).array();
    }
}

package com.yc.gloryfitpro.utils;

/** The weekdays of the training plan, kept as a bit mask (bit 0 Monday ... bit 6 Sunday). */
public class TrainUtil {
    private TrainUtil() {
    }

    /**
     * The binary text of the mask as seven flags, index 0 Monday to 6 Sunday: 1 marks a training
     * day. Shorter text is padded with zeros.
     */
    public static byte[] byte2String(String binary) {
        byte[] days = new byte[7];
        int length = binary.length();
        for (int i = 0; i < 7 && i < length; i++) {
            days[i] = (byte) (binary.charAt(length - 1 - i) == '1' ? 1 : 0);
        }
        return days;
    }
}

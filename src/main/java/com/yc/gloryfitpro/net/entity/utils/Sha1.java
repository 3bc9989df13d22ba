/*
 * Hashes the text's UTF-8 bytes, so the result does not depend on the platform's default charset.
 * Each of the 20 digest bytes becomes two lower-case hex digits, 40 characters in all.
 */
package com.yc.gloryfitpro.net.entity.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of a text, as lower-case hex.
 */
public class Sha1 {
    public static String shaEncrypt(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xff turns a negative byte into 0 to 255 before formatting, so 0x9c
                // prints as "9c".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.yc.gloryfitpro.net.entity.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request's JSON text: the result is that text with a "sign" member added, the MD5 (hex)
 * of the text followed by the signing key. The key is a setting (system property
 * "gloryfitpro.sign.key"), empty when not set.
 */
public class MD5Sig {
    public static final String KEY_PROPERTY = "gloryfitpro.sign.key";

    public static String encryptionContent(String content) {
        String sign = md5(content + System.getProperty(KEY_PROPERTY, ""));
        int end = content.lastIndexOf('}');
        String sep = content.substring(0, end).trim().endsWith("{") ? "" : ",";
        return content.substring(0, end) + sep + "\"sign\":\"" + sign + "\"" + content.substring(end);
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

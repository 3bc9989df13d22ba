/*
 * Each call reads and decodes the public key from the system property anew, builds a PKCS#1
 * cipher, feeds the input through it chunk by chunk and joins the outputs. Encryption turns UTF-8
 * text into Base64; decryption turns Base64 back into UTF-8 text.
 */
package com.yc.gloryfitpro.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (PKCS#1 padding), in blocks so that any length fits; texts are
 * UTF-8 and cipher texts Base64. The key is a setting: the system property
 * "gloryfitpro.rsa.public_key" holds it as Base64 X.509; nothing works without it.
 */
public class RSAUtils {
    public static final String KEY_PROPERTY = "gloryfitpro.rsa.public_key";

    public static String encryptByPublicKeyForSplitForChinese(String content) {
        try {
            return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Security failures, such as a malformed key or bad padding, reach the caller as
            // unchecked exceptions.
            throw new IllegalStateException(e);
        }
    }

    public static String decryptByPublicKeyForSplit(String content) {
        try {
            return new String(run(Cipher.DECRYPT_MODE, Base64.decode(content, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] run(int mode, byte[] data) throws GeneralSecurityException {
        String key = System.getProperty(KEY_PROPERTY);
        if (key == null) {
            throw new IllegalStateException(KEY_PROPERTY + " is not set");
        }
        RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, publicKey);
        // Block sizes come from the modulus. A 2048-bit key gives 256 bytes, and PKCS#1 padding
        // takes 11 of them, so plaintext goes in 245-byte chunks while each cipher block is the
        // full 256.
        int keyBytes = publicKey.getModulus().bitLength() / 8;
        int block = mode == Cipher.ENCRYPT_MODE ? keyBytes - 11 : keyBytes;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // For example, 500 bytes of text with a 2048-bit key makes chunks of 245, 245 and 10
        // bytes, which yield 768 bytes of cipher text.
        for (int i = 0; i < data.length; i += block) {
            byte[] part = cipher.doFinal(data, i, Math.min(block, data.length - i));
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}

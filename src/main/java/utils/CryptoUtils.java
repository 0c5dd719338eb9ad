/*
 * Encrypts UTF-8 text with AES and returns single-line Base64. The key's UTF-8 bytes are used
 * directly as the AES key, so the key must be 16, 24 or 32 bytes long.
 */
package utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a captcha answer the way the server expects it: AES (ECB, PKCS5 padding) with the
 * round's key, Base64 encoded.
 */
public class CryptoUtils {
    public static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A key of any other length makes init throw, and that surfaces as the
            // IllegalStateException below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line with no line breaks inside it.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a null plain text or key (NullPointerException), becomes
            // this unchecked exception, so callers need no try block.
            throw new IllegalStateException("captcha answer not encrypted", e);
        }
    }
}

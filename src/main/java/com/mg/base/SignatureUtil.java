/*
 * Hashes a string to a lowercase hex string; an unknown algorithm name is logged and gives null
 * instead of an exception.
 */
package com.mg.base;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtil {

    /**
     * Hex digest of the UTF-8 bytes of input; algorithm null means SHA-256 (the speech APIs' sign).
     */
    public static String digest(String input, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm == null ? "SHA-256" : algorithm);
            byte[] bytes = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff gives 0 to 255 and %02x pads to two digits, so byte 0x0a
                // becomes "0a" and a 32-byte SHA-256 result becomes 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.error("digest: " + e.getMessage());
            return null;
        }
    }
}

/*
 * Computes an MD5 digest of a string and renders it as 32 lower-case hex characters.
 */
package com.eldarix.cjboss.utils;

import java.security.MessageDigest;

/** 摘要 */
public class HashUtil {

    /** The MD5 of the text's UTF-8 bytes, in lower-case hex. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask gives the byte's unsigned value 0..255, and %02x pads it to two digits,
                // so 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions, such as an unknown algorithm or charset, are rethrown unchecked
            // so callers need no try.
            throw new IllegalStateException(e);
        }
    }
}

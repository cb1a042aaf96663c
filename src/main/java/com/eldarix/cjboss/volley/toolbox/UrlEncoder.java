/*
 * Builds URL query strings from name/value pairs. buildQuery joins the pairs with a separator ('&'
 * by default) and '=', and passes each name and value through encodeValue, which picks a charset
 * (UTF-8 when none is given) and calls percentEncode. percentEncode turns the text into bytes in
 * that charset and handles each byte in one of three ways: it keeps a byte whose bit is set in the
 * shared allowedChars set, writes a space as '+' when asked, and escapes every other byte as %XX
 * in upper-case hex. allowedChars is public, static and mutable, so its contents at call time
 * decide the output for every caller.
 */
package com.eldarix.cjboss.volley.toolbox;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.List;

import org.apache.http.NameValuePair;

public class UrlEncoder {

    private final static char QUERY_SEPARATOR = '&';
    private final static String KEY_VALUE_SEPARATOR = "=";
    private final static int HEX_RADIX = 0x10;

    /**
     * Indexed by unsigned byte value 0–255. A set bit means that octet is written as-is instead of
     * escaped.
     */
    public final static BitSet allowedChars = new BitSet(256);

    public static String buildQuery(List<? extends NameValuePair> parameters,
                                    String charset) {
        return buildQuery(parameters, QUERY_SEPARATOR, charset);
    }

    public static String buildQuery(List<? extends NameValuePair> parameters, final char
            parameterSeparator, String charset) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair parameter : parameters) {
            // A separator goes before every pair except the first, so there is none at either end.
            // An empty list gives an empty string.
            if (sb.length() > 0) {
                sb.append(parameterSeparator);
            }
            String name, value;
            // Pairs with a null or empty name are appended unencoded, and the '=' below is skipped
            // for them, so only the raw value appears.
            if (TextUtils.isEmpty(parameter.getName())) {
                name = parameter.getName();
                value = parameter.getValue();
            } else {
                name = encodeValue(parameter.getName(), charset);
                value = encodeValue(parameter.getValue(), charset);
            }
            sb.append(name);
            // A null value appends only the name, with no '=': name "a" with a null value gives
            // "a".
            if (value != null) {
                if (!TextUtils.isEmpty(name)) {
                    sb.append(KEY_VALUE_SEPARATOR);
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }

    private static String encodeValue(final String value, final String charset) {
        if (value == null) {
            return null;
        }
        // Percent-encode every octet that is not in allowedChars.
        final Charset cs = Charset.forName(charset == null ? "UTF-8" : charset);
        return percentEncode(value, cs, allowedChars, true);
    }


    public static String percentEncode(final String value,
                                       final Charset charset, final BitSet allowedChars, final boolean blankAsPlus) {
        if (value == null) {
            return null;
        }
        final StringBuilder result = new StringBuilder();
        // Encoding to bytes first means escapes are made per octet of the chosen charset, not per
        // Java char.
        final ByteBuffer bb = charset.encode(value);
        while (bb.hasRemaining()) {
            // Masking with 0xff turns the signed byte into 0–255 so it can index allowedChars.
            final int b = bb.get() & 0xff;
            if (allowedChars.get(b)) {
                result.append((char) b);
            } else if (blankAsPlus && b == 0x20) {
                result.append('+');
            } else {
                result.append("%");
                // Example: byte 0xC3 has high nibble 12, which becomes 'c' and then 'C', and low
                // nibble 3, which becomes '3', giving "%C3".
                char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, HEX_RADIX));
                char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, HEX_RADIX));

                result.append(hex1);
                result.append(hex2);
            }
        }
        return result.toString();
    }

    /**
     * Only prints constants and string results to standard output. For instance, the product is
     * 10168 × 0.125 = 1271.0.
     */
    private void demo() {
        int intValue = 7;
        System.out.println(intValue);

        double doubleValue = 7;
        System.out.println(doubleValue);
        float floatValue = 7;
        System.out.println(floatValue);


        boolean contains = "不用理会这个方法的代码，谢谢！".contains("哈哈");
        System.out.println("都说了别管了呀 " + contains);

        int count = 183040;
        System.out.println("哎，直接跳过，好吧？" + count);

        float product = 10168 * 0.125f;
        System.out.println("哈哈，你居然都看到了这里，厉害啊 " + product);

        String[] ar = "要不要继续往下看呢？ 不用 sb 要".split("sb");
        System.out.println("sb say " + ar[1]);


        System.out.println("哈哈，那你继续，我走了！");

    }
}

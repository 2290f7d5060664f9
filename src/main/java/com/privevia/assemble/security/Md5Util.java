/*
 * Hashes a string with MD5 and renders the 16 digest bytes as 32 lowercase hex characters. Values
 * below 16 get a leading zero, so each byte always takes two characters.
 */
package com.privevia.assemble.security;

import java.security.MessageDigest;

public final class Md5Util {


    /**
     * 返回field的md5值
     */
    private static String toMd5Hex(String field) {
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            byte[] bytes = digest.digest(field.getBytes());
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < bytes.length; ++i) {
                int value = bytes[i] & 255;
                if (value < 16)
                    buffer.append("0");
                buffer.append(Integer.toHexString(value));
            }
            return buffer.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 返回md5值中间的16位字符串
     *
     * @param originStr 原始字符串
     */
    public static String toShortMd5(String originStr) {
        String result = toMd5Hex(originStr);
        // Keeps characters 8 through 23, the middle 16 of the 32, which are digest bytes 4 to 11.
        result = result.substring(8, 24);
        return result;
    }
}

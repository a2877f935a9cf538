/*
 * Returns the MD5 digest of a string as 32 upper-case hex characters, or null after printing the
 * stack trace if anything throws.
 */
package com.nordedex.android.utils;

import java.security.MessageDigest;

public final class Md5Util {

    public static final String md5Hex(String str) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            // getBytes() uses the platform default charset; a null str throws here and so yields
            // null.
            byte[] input = str.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input);
            byte[] md = messageDigest.digest();
            int j = md.length;
            char chars[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte value = md[i];
                // Byte 0xAB sign-extends, shifts and masks to 10, giving 'A'; the low nibble 0xB
                // then gives 'B'.
                chars[k++] = hexDigits[value >>> 4 & 0xf];
                chars[k++] = hexDigits[value & 0xf];
            }
            return new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}

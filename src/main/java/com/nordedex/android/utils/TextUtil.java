/*
 * Static text helpers with no shared state: hex encoding, regex checks, dotted-version comparison,
 * a year list, em-tag and entity stripping, comma splitting and timestamp formatting. Each regex
 * check compiles its pattern on every call and uses matches(), so the whole string must fit. Only
 * unescapeHtml checks for null; the other methods that take input throw on it.
 */
package com.nordedex.android.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextUtil {

    public static String toHex(final byte[] buf) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF maps the signed byte to 0–255, so -1 gives "ff" instead of
            // "ffffffff".
            int ch = buf[i] & 0xFF;

            String temp = Integer.toHexString(ch);
            // Values below 16 get a leading zero so every byte yields two characters, e.g. 10 →
            // "a" → "0A".
            if (temp.length() == 1) {
                temp = '0' + temp;
            }
            result.append(temp.toUpperCase());
        }
        return result.toString();
    }

    public static boolean isEmail(String email) {
        String regex = "\\w+([-+.]\\w*)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * True only when versionA is strictly lower; equal versions give false.
     */
    public static boolean isVersionLower(String versionA, String versionB) {
        boolean result = false;
        String[] stringA = versionA.split("\\.");
        String[] stringB = versionB.split("\\.");
        // The shorter side is padded with "0" segments, so "1.2" and "1.2.0" compare equal.
        if (stringA.length < stringB.length) {
            String[] temp = new String[stringB.length];
            System.arraycopy(stringA, 0, temp, 0, stringA.length);
            for (int i = stringA.length; i < temp.length; i++) {
                temp[i] = "0";
            }
            stringA = temp;
        } else if (stringA.length > stringB.length) {
            String[] temp = new String[stringA.length];
            System.arraycopy(stringB, 0, temp, 0, stringB.length);
            for (int i = stringB.length; i < temp.length; i++) {
                temp[i] = "0";
            }
            stringB = temp;
        }
        for (int i = 0; i < stringA.length; i++) {
            try {
                // Segments compare as integers, so "1.10" is higher than "1.9". A non-numeric
                // segment ends the loop while result is still false.
                int a = Integer.valueOf(stringA[i]);
                int b = Integer.valueOf(stringB[i]);
                if (a < b) {
                    result = true;
                    break;
                } else if (a > b) {
                    break;
                }
            } catch (Exception e) {
                break;
            }
        }
        return result;
    }

    public static String[] getYears() {
        // With current year Y the entries run from Y+8 down to Y-52, newest first.
        int startYear = Calendar.getInstance().get(Calendar.YEAR) + 8;
        String[] years = new String[61];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf((startYear - i));
        }
        return years;
    }

    // 手机号码
    public static boolean isPhoneNumber(String str) {
        // Exactly 11 digits with prefix 13, 15 or 18; a leading +86, spaces or other prefixes
        // fail.
        String regex = "^(((13[0-9]{1})|15[0-9]{1}|18[0-9]{1})\\d{8})$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    // 汉字
    public static boolean isChinese(String str) {
        // Every character must lie in one of the two ranges; an empty string fails because of the
        // +.
        String regex = "^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断此字符串是否合法 6-40 位长度 不限制复杂度
     */
    public static boolean isLengthInRange(String str) {
        // The dot does not match line terminators, so a newline makes the check fail at any
        // length.
        String regex = ".{6,40}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static String unescapeHtml(String source) {
        if (source == null) {
            return null;
        }
        // Deletes <em> and </em> case-sensitively and decodes four entities case-insensitively, in
        // one left-to-right pass over a mutable copy.
        StringBuffer result = new StringBuffer(source);
        int pos = 0;
        while (pos < result.length()) {
            switch (result.charAt(pos)) {
                case '<':
                    // Math.min keeps substring inside the buffer, so a short tail near the end
                    // just fails to match.
                    if ("<em>".equals(result.substring(pos, Math.min(pos + 4, result.length())))) {
                        result.delete(pos, pos + 4);
                        // continue skips pos++, so the character that slid into pos is checked
                        // too; "<em><em>x" loses both tags.
                        continue;
                    } else if ("</em>".equals(result.substring(pos, Math.min(pos + 5, result.length())))) {
                        result.delete(pos, pos + 5);
                        continue;
                    }
                    break;
                case '&':
                    // the break moves past the replaced character, so "&amp;lt;" gives "&lt;"
                    if ("&lt;".equalsIgnoreCase(result.substring(pos, Math.min(pos + 4, result.length())))) {
                        result.replace(pos, pos + 4, "<");
                        break;
                    } else if ("&gt;".equalsIgnoreCase(result.substring(pos, Math.min(pos + 4, result.length())))) {
                        result.replace(pos, pos + 4, ">");
                        break;
                    } else if ("&amp;".equalsIgnoreCase(result.substring(pos, Math.min(pos + 5, result.length())))) {
                        result.replace(pos, pos + 5, "&");
                        break;
                    } else if ("&quot;".equalsIgnoreCase(result.substring(pos, Math.min(pos + 6, result.length())))) {
                        result.replace(pos, pos + 6, "\"");
                        break;
                    }
                    break;
                default:
                    break;
            }
            pos++;
        }
        return result.toString();
    }

    /**
     * 这个不会处理　&lt; &gt; &amp; 等特殊字符,只会处理<em>类标签。
     */
    public static String removeEmTags(String source) {
        // A null source throws here. Tags are matched ignoring case, unlike unescapeHtml, so <EM>
        // is removed too.
        StringBuffer result = new StringBuffer(source);
        for (int pos = 0; pos < result.length(); pos++) {
            switch (result.charAt(pos)) {
                case '<':
                    if ("<em>".equalsIgnoreCase(result.substring(pos, Math.min(pos + 4, result.length())))) {
                        result.delete(pos, pos + 4);
                        // The next character moved into pos, so it is looked at again.
                        pos--;
                    } else if ("</em>".equalsIgnoreCase(result.substring(pos, Math.min(pos + 5, result.length())))) {
                        result.delete(pos, pos + 5);
                        pos--;
                    }
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }


    /**
     * 分割字符串
     */
    public static List splitToList(String tags) {
        List tagList = new ArrayList();
        // split drops trailing empty entries, so "a,b," gives [a, b] but ",a" keeps a leading "",
        // and "" gives [""].
        String[] temp = tags.split(",");
        for (int i = 0; i < temp.length; i++) {
            tagList.add(temp[i]);
        }
        return tagList;
    }

    public static String formatTimestamp(String sourceTimestamp) {
        // The formatter uses the default time zone, so one timestamp can show different days in
        // different zones.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        // The input is in seconds; ×1000 makes milliseconds, e.g. "86400" is one day after the
        // epoch. Non-numeric input throws NumberFormatException.
        return formatter.format(new Date((Long.valueOf(sourceTimestamp)) * 1000));
    }
}

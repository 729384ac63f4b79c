/*
 * Small string checks and masking.
 */
package com.lorrirex.dfi.utils;

public class StringUtil {

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * 6-20位，同时包含字母和数字
     */
    public static boolean isLetterDigit(String str) {
        // The lookaheads require at least one letter and one digit: "abc123" passes, while
        // "abcdef" and "ab12" fail.
        return str != null && str.matches("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]{6,20}$");
    }

    /**
     * 将[start, end)之间的字符替换为*
     */
    public static String invisibleInfo(int start, int end, String str) {
        StringBuilder sb = new StringBuilder(str);
        // Stops at the string's end: start 3 and end 7 on "13800000000" give "138****0000".
        for (int i = start; i < end && i < sb.length(); i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }
}

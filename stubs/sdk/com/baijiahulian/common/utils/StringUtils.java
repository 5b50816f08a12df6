/*
 * Stand-in for the maker's common SDK: string checks.
 */
package com.baijiahulian.common.utils;

public class StringUtils {
    /** Whether the text is non-empty and all decimal digits. */
    public static boolean isNumeric(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Emptiness tests for any CharSequence that accept null; a string of spaces is not empty here.
 */
package com.calmeria.ouryue.commonlibrary.utils;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}

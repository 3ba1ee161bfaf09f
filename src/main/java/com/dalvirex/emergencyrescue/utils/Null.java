/*
 * Normalizes null and empty values for strings, numeric strings and lists, and provides the isNull
 * test that the other utilities rely on.
 */
package com.dalvirex.emergencyrescue.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Null {
    public static String compatNullValue(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static String defaultNullValue(String arg, String defaultValue) {
        // Whitespace-only text also counts as missing, so "  " returns defaultValue.
        return TextUtils.isEmpty(arg) || arg.trim().equals("") ? defaultValue : arg;
    }

    /**
     * 判断null和字符串null转换0
     */
    public static String compatNullNumber(String value) {
        // Maps null, "" and the literal text "null" to "0".
        return TextUtils.isEmpty(value) || TextUtils.equals("null", value) ? "0" : value;
    }

    /**
     * 判断null和字符串null转换0并转换double
     */
    public static double compatNullNumberDouble(Object value) {
        // String.valueOf turns a null reference into "null", which becomes "0", so null yields
        // 0.0. Non-numeric text still throws NumberFormatException; the int and long variants
        // below work the same way.
        return Double.parseDouble(compatNullNumber(String.valueOf(value)));
    }

    /**
     * 判断null和字符串null转换0并转换int
     */
    public static int compatNullNumberInt(Object value) {
        return Integer.parseInt(compatNullNumber(String.valueOf(value)));
    }

    /**
     * 判断null和字符串null转换0并转换long
     */
    public static long compatNullNumberLong(Object value) {
        return Long.parseLong(compatNullNumber(String.valueOf(value)));
    }

    public static <T> List<T> compatNullList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * A String counts as null when empty, and a String[] counts when any element is null or empty.
     * For every other type, including an empty array, only a null reference counts.
     */
    public static boolean isNull(Object value) {
        if (value instanceof String) {
            return value == null || TextUtils.equals("", (String) value);
        } else if (value instanceof String[]) {
            for (String s : (String[]) value) {
                if (isNull(s)) {
                    return true;
                }
            }
        }

        return value == null;
    }

    /**
     * Returns true if any argument passes isNull, and false when called with no arguments.
     */
    public static boolean isNull(Object... value) {
        for (Object v : value) {
            if (isNull(v)) {
                return true;
            }
        }
        return false;
    }
}

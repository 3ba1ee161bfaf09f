package com.dalvirex.emergencyrescue.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串
 */
public class StringUtils {
    private static final String DEL_H5_STR_TO_LIST = "<[^>]+>";

    /**
     * 裁剪尾部 一些字段
     * @param str1  被裁减的 源
     * @param str2  要修剪的字段.
     * @return
     */
    public static String trimEnd(String str1, String str2) {
        String str = str1;
        if (!TextUtils.isEmpty(str)) {
            // split("") gives one-character strings, so only a single-character str2 can ever
            // match.
            String[] arr = str1.split("");
            for (int i = arr.length - 1; i >= 0; i--) {
                if (TextUtils.equals(arr[i], str2)) {
                    // Drops one trailing character per match, stopping at the first character that
                    // differs.
                    str = str.substring(0, str.length() - 1);
                } else {
                    break;
                }
            }
        }
        return str;
    }

    /**
     * 把数组 变成字符串 无分隔符
     * @param arr
     * @return
     */
    public static String arrToString(String[] arr) {
        String str = "";
        for (String s : arr) {
            str = str + s;
        }
        return str;
    }

    /**
     * 超过 999.则 按照 999+ 返回. <= 0 返回 0.
     * @param n
     * @return
     */
    public static String num999(long n) {
        if (Null.isNull(n)) {
            n = 0L;
        }
        // toIntExact throws ArithmeticException when n is outside the int range.
        long num = Math.toIntExact(n);
        // For example, 1000 gives "999+", 5 gives "5", and -3 gives "0".
        return (num > 999 ? "999+" : (num >= 0 ? num : 0)) + "";
    }

    /**
     * 超过 999.则 按照 999+ 返回. <= 0 返回 0.
     * @param n
     * @return
     */
    public static String num999(int n) {
        if (Null.isNull(n)) {
            n = 0;
        }
        return (n > 999 ? "999+" : (n >= 0 ? n : 0)) + "";
    }

    /**
     * 判断字符串是否是数字
     * @param value
     * @return
     */
    public static boolean isInteger(String value) {
        // The pattern also matches "", "-" and "+", because the digit part may be empty; null
        // input throws.
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(value).matches();
    }


    /**
     * 按 H5 标签 切分，返回 标签 之间 的 文本
     * @param str
     * @return
     */
    public static List<String> strToListH5(String str) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(DEL_H5_STR_TO_LIST);
        Matcher matcher = pattern.matcher(str);
        int preEnd = 0;
        while (matcher.find()) {
            int p1 = matcher.start();
            int p2 = matcher.end();
            // Only the text between tags is kept; the tags themselves are dropped.
            list.add(str.substring(preEnd, p1)); //普通文本
            preEnd = p2;
            // The text after the last tag is added once the list size reaches the tag count
            // (the split count, trailing empty parts kept, minus 1).
            if (list.size() >= (pattern.split(str, -1).length - 1)) {
                list.add(str.substring(p2));
            }
        }
        return list;
    }
}

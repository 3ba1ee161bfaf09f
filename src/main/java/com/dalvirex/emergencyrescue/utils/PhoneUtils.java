/*
 * Finds Chinese mobile and landline number patterns in free text, either as a yes/no check or as a
 * list without duplicates. It also splits text into alternating plain and number segments, and
 * masks or spaces out a number by fixed character positions. Both public check methods go through
 * one private worker, which takes a mode flag (1 for a boolean, 2 for a list) and returns an
 * Object that the caller casts back.
 */
package com.dalvirex.emergencyrescue.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * Mobile number: "1", then a digit from 3 to 9, then nine more digits, for 11 digits in all.
     */
    private static final String PHONE_ALL = "1(3|4|5|6|7|8|9)\\d{9}";
    /**
     * Landline: a 3-digit prefix, a hyphen and 8 digits, or a 4-digit prefix, a hyphen and 7 or 8
     * digits.
     */
    private static final String ZUOJI = "\\d{3}-\\d{8}|\\d{4}-\\d{7,8}";

    /**
     * Joins both patterns with alternation so checkPhone2Arr can find either kind in one pass.
     */
    private static final String ALL = PHONE_ALL + "|" + ZUOJI;

    /**
     * 检索 phone里面 是否 包好 正确 电话号码
     *
     * @param phone
     * @return true 有phone ， false 无phone。
     */
    public static boolean checkIncludePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Mode 1 makes the worker return a Boolean, so this cast matches.
        return (boolean) checkGetPhone(phone, 1);
    }

    /**
     * 检索 phone里面 包含 的 电话号码
     *
     * @param phone
     * @return List<String>
     */
    public static List<String> checkGetPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            // Null or empty input gives null, not an empty list.
            return null;
        }
        return (List<String>) checkGetPhone(phone, 2);
    }

    /**
     * 检索 phone里面 是否 包好 正确 电话号码
     *
     * @param phone
     * @param type  1 : 返回 true false
     *              2：返回list<String>
     * @return
     */
    private static Object checkGetPhone(String phone, int type) {
        List<String> list = new ArrayList<>();

        List<String> telList = new ArrayList<>();
        telList.add(PHONE_ALL); // 手机
        telList.add(ZUOJI); // 座机

        for (String string : telList) {
            Pattern pattern = Pattern.compile(string);
            Matcher matcher = pattern.matcher(phone);
            // find() runs once per pattern, so each pattern adds at most its first match in the
            // text.
            if (matcher.find()) {
                // Group 0 is the whole match. PHONE_ALL has one capture group, the second digit.
                // For "13812345678", group 0 is all 11 digits and group 1 is "3", which the length
                // check drops.
                for (int i = 0; i <= matcher.groupCount(); i++) {
                    String groupPhone = matcher.group(i);
                    if (groupPhone.length() > 5) {
                        if (type == 1) {
                            return true;
                        } else {
                            list.add(groupPhone);
                        }

                    }
                }
            }
        }

        // The HashSet removes duplicates but does not keep their order.
        return type == 1 ? false : new ArrayList<>(new HashSet<>(list));
    }


    public static List<String> checkPhone2Arr(String str) {
        List<String> list = new ArrayList<String>();
        List<String> telList = new ArrayList<>();
        telList.add(ALL); // 混合
        for (String string : telList) {
            Pattern p = Pattern.compile(string);
            Matcher m = p.matcher(str);
            int preEnd = 0;
            while (m.find()) {
                int i = m.start();
                int j = m.end();
                list.add(str.substring(preEnd, i)); //普通文本
                list.add(str.substring(i, j));//电话
                preEnd = j;
                // split with -1 yields one more part than there are matches, so this threshold
                // equals twice the match count. It is reached only after the last match, and then
                // the trailing text is added. For "a 13812345678 b" the list becomes ["a ",
                // "13812345678", " b"]. With no match the list stays empty.
                if (list.size() >= (p.split(str, -1).length * 2 - 1 - 1)) {
                    list.add(str.substring(j));
                }
            }
        }
        return list;
    }


    /**
     * 加密 到中间 四位 变成****
     *
     * @param phone
     * @return
     */
    public static String encryptionPhone(String phone) {
        if (Null.isNull(phone)) {
            return "";
        } else {
            // Keeps the first 3 characters and everything from index 7 onward, so "13812345678"
            // becomes "138****5678". Input shorter than 7 characters makes substring throw.
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
    }

    /**
     * 按 前3位 中间4位 其余 分段，空格 隔开
     *
     * @param phone
     * @return
     */
    public static String formatPhone(String phone) {
        if (Null.isNull(phone)) {
            return "";
        } else {
            // "13812345678" becomes "138 1234 5678".
            return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
        }
    }

    /**
     * 隐藏 电话号码
     *
     * @param s
     * @return
     */
    public static String hidePhone(String s) {
        if (Null.isNull(s)) {
            return "";
        } else {
            // Keeps only the first 3 characters, then adds eight stars whatever the length, so
            // "13812345678" becomes "138********".
            return s.substring(0, 3) + "********";
        }
    }
}

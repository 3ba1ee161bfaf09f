/*
 * Formats numbers for display: thousands grouping, at most two fraction digits with a chosen
 * rounding mode, fixed one- or two-decimal strings, and extraction of the digits from text.
 */
package com.dalvirex.emergencyrescue.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtil {

    /**
     * Reverses the text, puts a comma after every three digits that are followed by another digit,
     * and reverses back. "1234567" becomes "7654321", then "765,432,1", then "1,234,567". Because
     * the '.' stops the digit run, "1234.56" gives "1,234.56".
     */
    public static String formatNumber(String s) {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(s).reverse();
            Pattern p = Pattern.compile("(\\d{3})(?=\\d)");
            Matcher m = p.matcher(sb.toString());
            String grouped = m.replaceAll("$1,");
            return new StringBuffer().append(grouped).reverse().toString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatNumber2(String s) {
        try {
            // The pattern has no fraction digits, so fractions are rounded with DecimalFormat's
            // default HALF_EVEN: "1234.5" gives "1,234" and "1235.5" gives "1,236". Non-numeric
            // input returns "0".
            DecimalFormat decimalFormat = new DecimalFormat("##,###,###");
            return decimalFormat.format(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * @param s 数字
     * @param b 是否四舍五入，否则向下取值
     * @return 最多2位小数
     */
    public static String formatPrice(double s, boolean b) {
        try {
            // FLOOR rounds toward negative infinity: 1.239 gives "1.23" but -1.239 gives "-1.24".
            // HALF_UP gives "1.24" for 1.239.
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);
            df.setGroupingSize(3);
            df.setRoundingMode(b ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
            return df.format(s);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * @param s 数字
     * @param b 是否四舍五入，否则向下取值
     * @return 最多2位小数
     */
    public static String formatValue(float s, boolean b) {
        try {
            // Same as formatPrice but for floats, relying on the default pattern's grouping
            // instead of setting a grouping size.
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);
            df.setRoundingMode(b ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
            return df.format(s);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String include2(double value) {
        // String.format uses the default locale, so the decimal separator can be a comma; 2.005
        // may print as "2.00" or "2.01" depending on its binary value.
        return String.format("%.2f", value);
    }

    public static String include2(float value) {
        return String.format("%.2f", value);
    }

    public static String include1(double value) {
        return String.format("%.1f", value);
    }

    public static String include1(float value) {
        return String.format("%.1f", value);
    }

    /**
     * Strips every non-digit and parses what remains: "a1b2c3" gives 123 and "-5" gives 5. Text
     * with no digits, or a digit run beyond int range, makes parseInt throw NumberFormatException.
     */
    public static int getNumberInt(String content) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(content);
        return Integer.parseInt(matcher.replaceAll("").trim());
    }

    /**
     * Uses the same stripping as getNumberInt but keeps the result as text, so leading zeros stay
     * and there is no range limit.
     */
    public static String getNumberStr(String content) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(content);
        return matcher.replaceAll("").trim();
    }
}

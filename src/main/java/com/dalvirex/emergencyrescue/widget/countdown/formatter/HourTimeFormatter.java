/*
 * Turns a remaining time in milliseconds into styled text for a countdown TextView. The time is
 * split into days, hours, minutes and seconds. A unit whose token (dd, HH, mm, ss) is missing from
 * the combined format is folded into the next smaller unit. Only the hour digits reach the
 * returned text, drawn as a RoundTimeSpan badge followed by the hour separator. Instances come
 * from the nested Builder, which fills unset colors and separators with defaults.
 */
package com.dalvirex.emergencyrescue.widget.countdown.formatter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorrabex.base.utils.Logger;
import com.dalvirex.emergencyrescue.widget.countdown.DateFormatterIntf;

/**
 * Format strings, radius and offset are set only by Builder.build; the colors can also be changed
 * later through setNumColor and setSplitColor.
 */
public class HourTimeFormatter implements DateFormatterIntf {
    private int mNumBackgroundColor;
    private int mNumForegroundColor;
    private int mSplitBackgroundColor;
    private int mSplitForegroundColor;

    private int radius;
    private int offset;
    private String dayFormat;   // dd 天分割
    private String hourFormat;  // HH 小时分割
    private String minuteFormat; // mm 分钟
    private String secondFormat; // ss 秒

    @Override
    public String getFormat() {
        // Pieces are joined in day, hour, minute, second order, so replacing tokens in this string
        // works on one combined pattern such as "dd HH:mm:ss".
        return dayFormat + hourFormat + minuteFormat + secondFormat;
    }

    @Override
    public CharSequence formatTime(TextView view, long msec) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        String format = getFormat();

        // Worked example: 90061000 ms gives 90061 s, so second=1; then 1501 min, so minute=1; then
        // 25 h, so hour=1 and day=1.
        msec = msec / 1000;
        long second = msec % 60;
        msec = msec / 60;
        long minute = msec % 60;
        msec = msec / 60;
        long hour = msec % 24;
        long day = msec / 24;

        String dayStr = "", hourStr = "", minuteStr = "", secondStr = "";
        if (format.contains("dd")) {
            if (day != 0) {
                dayStr = formatNum(day);
                format = format.replace("dd", dayStr);
            } else {
                // When the day count is zero, "dd" and the single character after it are removed,
                // so the day field and its one-character separator vanish; the format must have at
                // least one character after "dd" or substring throws.
                int dayIndex = format.indexOf("dd");
                String cstring = format.substring(dayIndex, dayIndex + 3);
                format = format.replace(cstring, "");
            }
        } else {
            // Without a day token, whole days are added to the hours, so the example above shows
            // hour 25 rather than 1.
            hour = hour + day * 24;
        }

        if (format.contains("HH")) {
            hourStr = formatNum(hour);
            format = format.replace("HH", hourStr);
        } else {
            // Without an hour token, hours (including any folded days) are carried into minutes
            // the same way.
            minute = minute + hour * 60;
        }

        if (format.contains("mm")) {
            minuteStr = formatNum(minute);
            format = format.replace("mm", minuteStr);
        } else {
            // Without a minute token, minutes are carried into seconds.
            second = second + minute * 60;
        }

        if (format.contains("ss")) {
            secondStr = formatNum(second);
            format = format.replace("ss", secondStr);
        }

        Logger.e("》》》" + dayStr + "," + hourStr + "," + minuteStr + "," + secondStr );

        // Only the hour part is rendered, as a rounded badge followed by its separator
        if (!TextUtils.isEmpty(hourStr)) {
            SpannableString spannableString = new SpannableString(hourStr);
            // The offset becomes equal left and right padding inside the badge, and radius sets
            // its corner rounding.
            RoundTimeSpan roundBackgroundColorSpan = new RoundTimeSpan(offset, mNumBackgroundColor, mNumForegroundColor, radius);
            spannableString.setSpan(roundBackgroundColorSpan, 0, hourStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.append(spannableString);
            // The hour piece minus its token is the separator, e.g. "HH:" leaves ":".
            span.append(new SpannableString(hourFormat.replace("HH", "")));

        }

        Logger.e("time:" + span.toString());
        return span;
    }

    private void addSpanStyle(float sizeProportion, SpannableStringBuilder span, long textLen) {
    }

    private boolean isNumeric(CharSequence charSequence) {
        for(int i=0;i< charSequence.length();i++){
            Character c = charSequence.charAt(i);
            if (Character.isDigit(c)){
                continue;
            }else {
                return false;
            }
        }
        return true;
    }

    /**
     * The second argument is stored as the badge background color, the first as its text color.
     */
    public void setNumColor(int enabledNumColor, int disableNumColor) {
        this.mNumForegroundColor = enabledNumColor;
        this.mNumBackgroundColor = disableNumColor;
    }

    public void setSplitColor(int foregroundColor, int backgroundColor) {
        this.mSplitForegroundColor = foregroundColor;
        this.mSplitBackgroundColor = backgroundColor;
    }

    /**
     * Pads single digits to two places: 5 gives "05", 12 gives "12".
     */
    private String formatNum(long num) {
        if (num > 9) {
            return num + "";
        } else {
            return "0" + num;
        }
    }

    /**
     * Zero or empty values count as unset and are replaced by defaults in build.
     */
    public static class Builder {
        private int numForgroundColor;
        private int numBackgroundColor;
        private int splitForgroundColor;
        private int splitBackgroundColor;

        private int radius;
        private int offset;

        private String dayFormat;   // dd 天分割
        private String hourFormat;  // HH 小时分割
        private String minuteFormat; // mm 分钟
        private String secondFormat; // ss 秒

        public Builder setNumForgroundColor(int numForgroundColor) {
            this.numForgroundColor = numForgroundColor;
            return this;
        }

        public Builder setNumBackgroundColor(int numBackgroundColor) {
            this.numBackgroundColor = numBackgroundColor;
            return this;
        }

        public Builder setSplitForgroundColor(int splitForgroundColor) {
            this.splitForgroundColor = splitForgroundColor;
            return this;
        }

        public Builder setSplitBackgroundColor(int splitBackgroundColor) {
            this.splitBackgroundColor = splitBackgroundColor;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }


        public Builder setDayFormat(String dayFormat) {
            this.dayFormat = dayFormat;
            return this;
        }

        public Builder setHourFormat(String hourFormat) {
            this.hourFormat = hourFormat;
            return this;
        }

        public Builder setMinuteFormat(String minuteFormat) {
            this.minuteFormat = minuteFormat;
            return this;
        }

        public Builder setSecondFormat(String secondFormat) {
            this.secondFormat = secondFormat;
            return this;
        }

        public HourTimeFormatter build() {
            HourTimeFormatter defFormatter = new HourTimeFormatter();
            // Because zero means unset, a foreground of 0 (fully transparent) becomes black, while
            // a background of 0 stays transparent.
            defFormatter.mNumBackgroundColor = numBackgroundColor != 0 ? numBackgroundColor : Color.TRANSPARENT;
            defFormatter.mNumForegroundColor = numForgroundColor != 0 ? numForgroundColor : Color.BLACK;
            defFormatter.mSplitBackgroundColor = splitBackgroundColor != 0 ? splitBackgroundColor : Color.TRANSPARENT;
            defFormatter.mSplitForegroundColor = splitForgroundColor != 0 ? splitForgroundColor : Color.BLACK;

            // Unset radius and offset stay 0, giving square corners and no padding.
            defFormatter.radius = radius;
            defFormatter.offset = offset;

            // Null or empty pieces get defaults that contain no tokens, so the defaults alone give
            // " ::" and show no units; a unit appears only when its setter supplies the token.
            defFormatter.dayFormat = TextUtils.isEmpty(dayFormat) ? " " : dayFormat;
            defFormatter.hourFormat = TextUtils.isEmpty(hourFormat) ? ":" : hourFormat;
            defFormatter.minuteFormat = !TextUtils.isEmpty(minuteFormat) ? minuteFormat : ":";
            defFormatter.secondFormat = TextUtils.isEmpty(secondFormat) ? "" : secondFormat;

            return defFormatter;
        }
    }
}

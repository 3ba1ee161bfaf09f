package com.dalvirex.emergencyrescue.widget.countdown;

import android.widget.TextView;

/**
 * Turns the milliseconds left into the text a countdown view shows.
 */
public interface DateFormatterIntf {

    /**
     * millis is the time still left; textView is the view that will show the result.
     */
    CharSequence formatTime(TextView textView, long millis);

    String getFormat();
}

package com.google.build.internal.utils;

public class DateTime {

    /**
     * Pads a clock field to two digits: 5 gives "05", 12 gives "12".
     */
    public static String zeroFill(long value) {
        // Values of 100 and above keep all their digits: 125 gives "125".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}

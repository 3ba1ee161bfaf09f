/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalvirex.emergencyrescue.widget.refresh;

public class NoTitleFooter {}

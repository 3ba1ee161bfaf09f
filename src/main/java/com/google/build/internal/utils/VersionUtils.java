/*
 * Compares two dotted numeric version strings part by part and returns 0, 1 or -1 for equal, older
 * or newer, or -2 when either string is malformed; a null argument throws at trim.
 */
package com.google.build.internal.utils;

/**
 * 版本比较工具
 */

public final class VersionUtils {

    /**
     * @param version1
     * @param version2
     * @return result =
     * 0:两个版本号相等
     * 1:version1小
     * -1:version1大
     * -2:version1或version2包Format error
     */
    public static int compareVersions(String version1, String version2) {
        // 去除版本号两边的空格
        version1 = version1.trim();
        version2 = version2.trim();

        // 检查版本号是否只有数字和"."组成
        final String pattern = "[0-9]+(\\.[0-9]+)*";
        // Any non-digit, empty part or stray dot fails the pattern, so "1.a" or "1..2" returns -2
        // before parsing.
        if (!(version1.matches(pattern) && version2.matches(pattern))) {
            return -2;
        }

        // 用"."将版本号分隔成一个数组
        String[] arr1 = version1.split("\\.");
        String[] arr2 = version2.split("\\.");

        int len1 = arr1.length;
        int len2 = arr2.length;
        int len = len1 > len2 ? len1 : len2;
        int result = 0;

        // Loops to the longer length; equal parts continue and the first differing part decides,
        // compared as integers, so "1.10" against "1.9" gives -1.
        for (int i = 0; i < len; i++) {
            if (i < len1 && i < len2) {
                // A part passes the pattern even if its digits exceed the int range, and then
                // parseInt throws NumberFormatException.
                int n1 = Integer.parseInt(arr1[i]);
                int n2 = Integer.parseInt(arr2[i]);
                if (n1 > n2) {
                    result = -1;
                    break;
                } else if (n1 < n2) {
                    result = 1;
                    break;
                } else {
                    continue;
                }
            } else if (len1 > len2) {
                // Once the shorter runs out, the longer wins only if a remaining part is nonzero:
                // "1.0.0" against "1" stays 0, "1.0.1" gives -1.
                for (int j = i; j < len1; j++) {
                    if (Integer.parseInt(arr1[j]) > 0) {
                        result = -1;
                        break;
                    }
                }
                // The inner break only leaves the inner loop, so this one stops the outer loop.
                break;
            } else if (len1 < len2) {
                for (int j = i; j < len2; j++) {
                    if (Integer.parseInt(arr2[j]) > 0) {
                        result = 1;
                        break;
                    }
                }
                break;
            }
        }
        return result;
    }
}

/*
 * Reads a text file from the app's assets into one string, decoding it as GBK and ending every
 * line with a newline.
 */
package com.dalvirex.emergencyrescue.widget;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TxtUtils {

    // 读取assets中的txt文件内容
    public static String getRawTxt(Context context, String fileName) {
        StringBuffer stBuffer = null;
        try {
            stBuffer = new StringBuffer();
            String textLine;

            // 打开assets文件夹中的文件
            InputStream fis = context.getAssets().open(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(fis, "gbk");
            BufferedReader input = new BufferedReader(inputStreamReader);
            // 按行读取的方式
            while ((textLine = input.readLine()) != null) {
                stBuffer.append(textLine + "\n");
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset, is swallowed. The caller gets the lines read
            // so far or an empty string, never null.
            e.printStackTrace();
        }
        return stBuffer.toString();
    }

}

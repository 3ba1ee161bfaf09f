/*
 * Reads a text asset into a String and tests whether a string has the outer shape of a JSON object
 * or array.
 */
package com.dalvirex.emergencyrescue.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JsonUtil {

    /**
     * Lines are appended without their line breaks, so a multi-line asset comes back as one line.
     * On an IOException, whatever was read so far is returned, possibly an empty string.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /***
     * 判断是否是JSON结构
     * JSON一共有以下三种定义：
     * 1.JSON 中的对象 ({}) 是一个无序的“‘名称/值’对”的集合.一个对象以左括号 ({) 开始，右括号 (}) 结束.每个“‘名称’”后跟一个冒号(:)；“‘名称/值’ 对”之间使用逗号(,)分隔。
     * 2.JSON中的数组 ([]) 是值（value）的有序集合。 一个数组以左中括号([) 开始，右中括号(]) 结束，值之间使用逗号(,)分隔。
     * 3.值（value）可以是双引号括起来的字符串（string），也可以是数字（int 或者float）、true、false、null、对象（object）或者数组（array）。 这些结构可以嵌套。
     */
    public static boolean isJson(String result) {
        // Checks only that the whole string is wrapped in {} or []. '.' does not match line
        // breaks, so multi-line text fails, and the content in between is not parsed, so "{x}"
        // passes.
        return result.matches("^(\\{.*\\}|\\[.*\\])$");
    }
}

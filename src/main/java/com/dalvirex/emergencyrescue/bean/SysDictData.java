/*
 * One dictionary entry, pairing a display label with its stored value.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 字典值
 */
public class SysDictData {
    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }
}

/*
 * A selectable option in which only check can change; enabled defaults to true, and id stays 0
 * unless the id constructor sets it.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 单选项：id、显示值、是否选中、是否可选
 */
public class RadioBean {
    private int id;
    private String value;
    /**
     * Defaults to false, so both constructors without a check argument leave the option unchecked
     * until setCheck is called.
     */
    private boolean check;
    private boolean enabled = true;

    public RadioBean(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public RadioBean(String value) {
        this.value = value;
    }

    public RadioBean(String value, boolean check, boolean enabled) {
        this.value = value;
        this.check = check;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

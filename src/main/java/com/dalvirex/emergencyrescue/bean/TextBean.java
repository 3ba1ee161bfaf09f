/*
 * Up to three texts for one line; the constructors chain, each adding one field, and fields left
 * out stay null.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 一行文字：标题、副标题、附加信息
 */
public class TextBean {
    private String title;
    private String subtitle;
    private String info1;

    public TextBean(String title) {
        this.title = title;
    }

    public TextBean(String title, String subtitle) {
        this(title);
        this.subtitle = subtitle;
    }

    /**
     * For example, new TextBean("a", "b") sets title and subtitle and leaves info1 null.
     */
    public TextBean(String title, String subtitle, String info1) {
        this(title, subtitle);
        this.info1 = info1;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getInfo1() {
        return info1;
    }
}

package com.google.build.internal.web;

/**
 * One message from the page: which invoke (key) to run, its data, and the tag it is kept under.
 */
public class JsBridge {

    private long id;
    private String key;
    private String data;
    private String function;
    private String extra;
    // addInvoke trims the tag, so a message without one reads as an empty tag
    private String tag = "";

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Selects the invoke to run; it is null until setKey is called.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Passing null replaces the empty default.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}

package com.dalvirex.alphabetlist.domain;

/**
 * One row of an alphabet list.
 */
public class SortModel {
    /** Shown name. */
    public String info;
    /** Upper-case first pinyin letter of info, or "#". */
    public String fistLetter;
    /** Image url, for rows that show one. */
    public String subInfo;

    /**
     * Only info has a getter; the other fields are read directly.
     */
    public String getInfo() {
        return info;
    }
}

package com.dalvirex.alphabetlist.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

/**
 * Chinese to pinyin, for the alphabet index.
 */
public class CharacterParser {

    /**
     * The upper-case first letter of the first character's pinyin ("北京" gives "B"), a Latin
     * initial as is ("audi" gives "A"), "#" for anything else.
     */
    public String getSortKey(String chinese) {
        // Empty input goes under "#" rather than reaching charAt(0).
        if (chinese.isEmpty()) {
            return "#";
        }
        char first = chinese.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        // A character without pinyin falls back to itself. Only the first reading of a character
        // with several is used.
        String letter = pinyin != null && pinyin.length > 0 ? pinyin[0].substring(0, 1) : String.valueOf(first);
        letter = letter.toUpperCase(Locale.ROOT);
        // Digits and punctuation end up as "#".
        return letter.matches("[A-Z]") ? letter : "#";
    }
}

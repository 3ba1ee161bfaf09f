/*
 * Checks the pinyin sort key and the comparator together. getSortKey gives the upper-case first
 * letter of a Chinese name's pinyin or of a Latin name, and "#" otherwise, and PinyinComparator
 * orders the models by that key.
 */
package com.dalvirex.alphabetlist;

import static org.junit.Assert.assertEquals;

import com.dalvirex.alphabetlist.domain.SortModel;
import com.dalvirex.alphabetlist.utils.CharacterParser;
import com.dalvirex.alphabetlist.utils.PinyinComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PinyinSortTest {

    private final CharacterParser parser = new CharacterParser();

    @Test
    public void sortKeyIsTheFirstPinyinLetterOrHash() {
        assertEquals("B", parser.getSortKey("北京"));
        assertEquals("S", parser.getSortKey("上海"));
        assertEquals("A", parser.getSortKey("audi"));
        assertEquals("#", parser.getSortKey("3M"));
        // An empty name also gets "#" rather than failing.
        assertEquals("#", parser.getSortKey(""));
    }

    /** As the choose-city and choose-brand screens build their lists: letters A to Z, "#" last. */
    @Test
    public void listSortsByLetterWithHashLastAndKeepsOrderWithinALetter() {
        List<SortModel> list = new ArrayList<>();
        for (String name : Arrays.asList("7天", "郑州", "北京", "Zotye", "包头", "安庆", "#1")) {
            SortModel model = new SortModel();
            model.info = name;
            model.fistLetter = parser.getSortKey(name);
            list.add(model);
        }
        Collections.sort(list, new PinyinComparator());
        List<String> names = new ArrayList<>();
        for (SortModel model : list) {
            names.add(model.getInfo());
        }
        // 北京 stays ahead of 包头, and 7天 ahead of #1, because Collections.sort is stable and their
        // keys tie.
        assertEquals(Arrays.asList("安庆", "北京", "包头", "郑州", "Zotye", "7天", "#1"), names);
    }
}

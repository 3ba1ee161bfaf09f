package com.dalvirex.alphabetlist.utils;

import com.dalvirex.alphabetlist.domain.SortModel;

import java.util.Comparator;

/**
 * A to Z by first letter, "#" rows last; rows with the same letter keep their order.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Equal letters return 0, so a stable sort such as Collections.sort keeps their input
        // order.
        if (o1.fistLetter.equals(o2.fistLetter)) {
            return 0;
        }
        if ("#".equals(o1.fistLetter)) {
            return 1;
        }
        if ("#".equals(o2.fistLetter)) {
            return -1;
        }
        return o1.fistLetter.compareTo(o2.fistLetter);
    }
}

package com.dalvirex.alphabetlist.adapter;

import android.content.Context;

import com.dalvirex.alphabetlist.domain.SortModel;
import com.dalvirex.emergencyrescue.R;

import java.util.List;

/**
 * City names under their letters (item_choose_city: letter and name, no image).
 */
public class CitySortAdapter extends AlphabetSortAdapter {

    /**
     * item_choose_city has no R.id.image, so getView loads no image for these rows.
     */
    public CitySortAdapter(Context context, List<SortModel> list) {
        super(context, list, R.layout.item_choose_city);
    }
}

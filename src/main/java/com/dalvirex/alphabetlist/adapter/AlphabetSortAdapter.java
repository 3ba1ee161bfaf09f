package com.dalvirex.alphabetlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvirex.alphabetlist.domain.SortModel;
import com.dalvirex.emergencyrescue.R;

import java.util.List;

/**
 * Rows sorted by first letter (see PinyinComparator); the first row of each letter shows the
 * letter above it. Brand rows (item_choose_brand_2) also show the image at subInfo.
 */
public class AlphabetSortAdapter extends BaseAdapter {

    private final Context mContext;
    private final int mLayoutId;
    private List<SortModel> mList;

    public AlphabetSortAdapter(Context context, List<SortModel> list) {
        this(context, list, R.layout.item_choose_brand_2);
    }

    /**
     * Subclasses pass their own row layout. It must contain R.id.tips and R.id.title, which are
     * set without a null check; R.id.image may be left out.
     */
    protected AlphabetSortAdapter(Context context, List<SortModel> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutId = layoutId;
    }

    /**
     * Keeps the given list itself rather than a copy. The caller sorts it with PinyinComparator so
     * each letter's rows sit together.
     */
    public void updateListView(List<SortModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SortModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The letter of the row at position.
     */
    public String getAlpha(int position) {
        return mList.get(position).fistLetter;
    }

    /**
     * The first row whose letter is section, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mList.size(); i++) {
            // section is a char code, for example 'B' (66). fistLetter must be non-empty, as
            // CharacterParser always makes it.
            if (mList.get(i).fistLetter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is set on each call, including the letter's
        // visibility.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        SortModel item = mList.get(position);
        TextView letter = convertView.findViewById(R.id.tips);
        letter.setText(item.fistLetter);
        // The letter shows only on the first row of its letter. With rows B, B, C, row 1 hides it
        // and row 2 shows "C".
        letter.setVisibility(position == getPositionForSection(item.fistLetter.charAt(0)) ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.info);
        ImageView image = convertView.findViewById(R.id.image);
        // the city row has no image
        if (image != null) {
            Glide.with(image).load(item.subInfo).error(R.drawable.bg_gray_radius_6).into(image);
        }
        return convertView;
    }
}

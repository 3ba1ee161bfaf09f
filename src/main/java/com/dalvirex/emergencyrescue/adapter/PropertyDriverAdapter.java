/*
 * Feeds an expandable list from two parallel lists: groups holds one header per group and children
 * holds that group's rows at the same index, so both must stay the same length and are replaced
 * together through setData. Header and row views are inflated, or rebound from convertView, with
 * view binding. They are filled from the beans and given click listeners that pass the beans to
 * the callbacks the caller set.
 */
package com.dalvirex.emergencyrescue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.DriverGroupBean;
import com.dalvirex.emergencyrescue.bean.DriverGroupItemBean;
import com.dalvirex.emergencyrescue.databinding.ItemPropertyDriverGroupBinding;
import com.dalvirex.emergencyrescue.databinding.ItemPropertyDriverItemBinding;

import java.util.ArrayList;

/**
 * The driver's money log: one group per month (date and totals), its records as children;
 * children.get(i) holds the records of groups.get(i).
 */
public class PropertyDriverAdapter extends BaseExpandableListAdapter {

    private ArrayList<DriverGroupBean> groups;
    /**
     * Read as children.get(groupPosition), so every group needs a list here, an empty one for a
     * group without rows.
     */
    private ArrayList<ArrayList<DriverGroupItemBean>> children;
    private Context context;

    /**
     * Both callbacks are called inside click listeners without a null check, so set them before
     * any header or row can be tapped.
     */
    private Function.Fun1<DriverGroupBean> clickCallback;
    private Function.Fun2<DriverGroupItemBean, DriverGroupBean> childClickCallback;

    public PropertyDriverAdapter(ArrayList<DriverGroupBean> groups, ArrayList<ArrayList<DriverGroupItemBean>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    /**
     * Swaps both lists and redraws; lists of different lengths break the index pairing that
     * getChildrenCount and getChild rely on.
     */
    public void setData(ArrayList<DriverGroupBean> groups, ArrayList<ArrayList<DriverGroupItemBean>> children) {
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    /**
     * Called with the group whose header was tapped; the header takes the tap, so the group does
     * not collapse.
     */
    public void setClickCallback(Function.Fun1<DriverGroupBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Called with the tapped record and its group.
     */
    public void setChildClickCallback(Function.Fun2<DriverGroupItemBean, DriverGroupBean> childClickCallback) {
        this.childClickCallback = childClickCallback;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public DriverGroupBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public DriverGroupItemBean getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list keeps no row
        // identity across setData.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is rebound rather than inflated again; either way its root is the
        // view returned.
        ItemPropertyDriverGroupBinding binding = convertView == null
                ? ItemPropertyDriverGroupBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemPropertyDriverGroupBinding.bind(convertView);
        DriverGroupBean group = getGroup(groupPosition);
        binding.groupTitle.setText(group.getDate());
        binding.groupSubtitle.setText(group.getSummary());
        // The listener is set on every bind, so a recycled header reports the group it shows now,
        // not the one it was built for.
        binding.groupView.setOnClickListener(v -> clickCallback.apply(group));
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemPropertyDriverItemBinding binding = convertView == null
                ? ItemPropertyDriverItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemPropertyDriverItemBinding.bind(convertView);
        DriverGroupItemBean item = getChild(groupPosition, childPosition);
        binding.itemTitle.setText(item.getSourceName());
        binding.itemSubtitle.setText(item.getCreateTime());
        binding.itemPrice.setText(item.getMoney());
        binding.itemRemark.setText(item.getRemarks());
        // addOrSub 1 is income, anything else an expense.
        binding.itemImage.setImageResource(item.getAddOrSub() == 1L ? R.mipmap.mine_property_icon_1 : R.mipmap.mine_property_icon_0);
        // getGroup runs at tap time, so the group passed is whatever sits at groupPosition when
        // the row is tapped.
        binding.itemView.setOnClickListener(v -> childClickCallback.apply(item, getGroup(groupPosition)));
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

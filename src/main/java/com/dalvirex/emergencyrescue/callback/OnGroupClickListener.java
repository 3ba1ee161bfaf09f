/*
 * Group-click listener for an expandable list that only returns a fixed flag: false, the default,
 * lets the list expand or collapse the group as usual, and true stops it.
 */
package com.dalvirex.emergencyrescue.callback;

import android.view.View;
import android.widget.ExpandableListView;

public class OnGroupClickListener implements ExpandableListView.OnGroupClickListener {

    /**
     * 默认不拦截展开和收缩
     **/
    private boolean isGroupClick = false;

    public OnGroupClickListener() {
    }

    public OnGroupClickListener(boolean isGroupClick) {
        this.isGroupClick = isGroupClick;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return isGroupClick;
    }
}

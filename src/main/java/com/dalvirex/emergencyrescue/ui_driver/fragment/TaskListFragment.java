/*
 * Shows one tab of the driver's order lists, chosen by type: 0 asks the presenter for pending
 * orders, sending the last known position when there is one, and any other value asks for the
 * driver's orders at step 1. Every load starts in refreshData; the presenter answers through
 * onPendingOrderList or onDriverOrderPage, which turn each record into a Task and hand the list to
 * onTasks. onTasks merges the page into tasks and pageNum, then showTasks makes TaskAdapter
 * rebuild its day groups and expands each one. Login and logout broadcasts, pull to refresh, load
 * more and new positions all lead back to refreshData.
 */
package com.dalvirex.emergencyrescue.ui_driver.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.DriverGroupBean;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.MyDriverOrderListVo;
import com.dalvirex.emergencyrescue.bean.PendingOrderVo;
import com.dalvirex.emergencyrescue.common.base.BaseFragment;
import com.dalvirex.emergencyrescue.databinding.FragmentDriverTaskListBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjRecordListResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverComfirmActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverDetailActivity;
import com.dalvirex.emergencyrescue.utils.Null;

import java.util.ArrayList;
import java.util.List;

import overlay.util.AMapUtil;

/**
 * One tab of the driver home: type 0 lists the orders waiting for a driver (near the driver's
 * position), type 1 the driver's orders in progress. Rows are grouped by the day they were
 * created; a row opens the order. Nothing is loaded while logged out.
 */
public class TaskListFragment extends BaseFragment<FragmentDriverTaskListBinding, OrderPresenterImpl> implements OrderContract.OrderView {

    /**
     * The activity that the order screens are started from when a row is tapped.
     */
    private final Activity parentActivity;
    private final int type;
    /**
     * Last page that loaded successfully, 0 before any, so a load more at that point asks for page
     * 1.
     */
    private int pageNum = 0;
    /**
     * Last position given to onLocationChanged; while it is null the pending request carries no
     * lat or lng.
     */
    private GeoPoint current;
    /**
     * Rows of every page loaded so far, in arrival order; TaskAdapter regroups them on each
     * notifyDataSetChanged.
     */
    private final List<Task> tasks = new ArrayList<>();
    private TaskAdapter adapter;

    public TaskListFragment(Activity activity, int type) {
        this.parentActivity = activity;
        this.type = type;
    }

    @Override
    public void initView() {
        // Login and logout both arrive in onReceive, which reloads the list or empties it.
        regBroadcastRecv("Action_Login", "Action_Logout");
        // Passing null removes the default expand arrow; showTasks keeps every group expanded
        // instead.
        binding.listView.setGroupIndicator(null);
        binding.listView.setAdapter(adapter = new TaskAdapter());
        binding.listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Type 0 opens OrderDriverComfirmActivity, other types OrderDriverDetailActivity; both
            // get the row's order id under the extra key id.
            Intent intent = new Intent(parentActivity, type == 0 ? OrderDriverComfirmActivity.class : OrderDriverDetailActivity.class);
            intent.putExtra("id", adapter.getChild(groupPosition, childPosition).id);
            ActJumpHelper.jumpActivity(parentActivity, intent);
            // Returning true marks the click as handled.
            return true;
        });
        binding.recyclerLayout.setOnRefreshListener(refreshLayout -> refreshData(false));
        binding.recyclerLayout.setOnLoadMoreListener(refreshLayout -> refreshData(true));
    }

    @Override
    public void initData() {
        refreshData(false);
    }

    /**
     * The pending list depends on where the driver is, so a new position reloads it.
     */
    public void onLocationChanged(GeoPoint current) {
        this.current = current;
        // Only the pending list depends on position, and the reload waits until binding exists
        // because refreshData reads it.
        if (type == 0 && binding != null) {
            refreshData(false);
        }
    }

    /**
     * Reloads from page 1, or asks for the next page when isLoadMore.
     */
    public void refreshData(boolean isLoadMore) {
        boolean login = UserSp.get().isLogin();
        // While logged out, refresh and load more are switched off and the rows are dropped, so
        // the empty view shows.
        binding.recyclerLayout.setEnableRefresh(login);
        binding.recyclerLayout.setEnableLoadMore(login);
        if (!login) {
            tasks.clear();
            showTasks();
            return;
        }
        // Example: after pages 1 and 2 have loaded, pageNum is 2, so load more asks for page 3
        // while a refresh asks for page 1 again.
        int page = isLoadMore ? pageNum + 1 : 1;
        if (type == 0) {
            ReqParams params = ReqParams.get();
            if (!Null.isNull(current)) {
                params.val("lat", current.getLat()).val("lng", current.getLng());
            }
            mPresenter.getPendingOrderList(params, page);
        } else {
            // step 1 = 进行中
            mPresenter.getDriverOrderPage(ReqParams.get().val("step", 1), page);
        }
    }

    @Override
    public void onPendingOrderList(ObjRecordListResult<PendingOrderVo> result, int page) {
        // A failed result leaves this list empty, so onTasks keeps the rows already shown.
        List<Task> list = new ArrayList<>();
        if (result.isSuccess()) {
            for (PendingOrderVo vo : result.getData().getRecords()) {
                list.add(new Task(vo.getid(), vo.getOrderTypeName(), vo.getCreateTime(), vo.getSite(), vo.getDestination(), vo.getDistance()));
            }
        }
        onTasks(result.isSuccess(), list, page);
    }

    @Override
    public void onDriverOrderPage(ObjRecordListResult<MyDriverOrderListVo> result, int page) {
        List<Task> list = new ArrayList<>();
        if (result.isSuccess()) {
            for (MyDriverOrderListVo vo : result.getData().getRecords()) {
                list.add(new Task(vo.getid(), vo.getOrderTypeName(), vo.getCreateTime(), vo.getSite(), vo.getDestination(), vo.getDistance()));
            }
        }
        onTasks(result.isSuccess(), list, page);
    }

    private void onTasks(boolean success, List<Task> list, int page) {
        // Page 1 replaces the rows, later pages append.
        if (success && page == 1) {
            // Only a successful first page clears the rows; a failed refresh leaves the old ones
            // visible.
            tasks.clear();
        }
        if (success) {
            // pageNum advances only on success, so a failed load more asks for the same page next
            // time.
            pageNum = page;
        }
        // Example: a successful page 2 with five records keeps the earlier rows and adds those
        // five after them.
        tasks.addAll(list);
        showTasks();
        // Both indicators are stopped whichever request ran, and on failure as well.
        binding.recyclerLayout.finishRefresh();
        binding.recyclerLayout.finishLoadMore();
    }

    private void showTasks() {
        // The adapter's notifyDataSetChanged rebuilds the groups, so it has to run before
        // getGroupCount is read for expanding.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.listView.expandGroup(i);
        }
        binding.empty.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Action_Login / Action_Logout
        refreshData(false);
    }

    @Override
    protected OrderPresenterImpl getPresenter() {
        // The presenter is made here and registered through addToPresenters; refreshData calls it
        // through mPresenter.
        mPresenter = new OrderPresenterImpl();
        addToPresenters(mPresenter);
        return mPresenter;
    }

    @Override
    public FragmentDriverTaskListBinding getBinding() {
        return FragmentDriverTaskListBinding.inflate(getLayoutInflater());
    }

    /**
     * A row of either list.
     */
    private static class Task {
        final long id;
        final String typeName, createTime, site, destination;
        /**
         * Boxed, so it may be null; getChildView then hides the distance text.
         */
        final Double distance;

        Task(long id, String typeName, String createTime, String site, String destination, Double distance) {
            this.id = id;
            this.typeName = typeName;
            this.createTime = createTime;
            this.site = site;
            this.destination = destination;
            this.distance = distance;
        }

        String day() {
            // The first ten characters of createTime are the group key; a null or shorter time
            // gives "", so such rows group together when they sit next to each other.
            return Null.isNull(createTime) || createTime.length() < 10 ? "" : createTime.substring(0, 10);
        }
    }

    /**
     * Groups consecutive rows of the same day (the lists come newest first).
     */
    private class TaskAdapter extends BaseExpandableListAdapter {
        /**
         * groups and children run in parallel: groups at index i is the header for the rows in
         * children at index i.
         */
        private final List<DriverGroupBean> groups = new ArrayList<>();
        private final List<List<Task>> children = new ArrayList<>();

        @Override
        public void notifyDataSetChanged() {
            List<String> days = new ArrayList<>();
            children.clear();
            for (Task task : tasks) {
                // A group opens only when the day differs from the previous row's day, so the
                // order of tasks decides the grouping. Example: days A, A, B, A give three groups,
                // A with 2 rows, B with 1 and A again with 1.
                if (days.isEmpty() || !days.get(days.size() - 1).equals(task.day())) {
                    days.add(task.day());
                    children.add(new ArrayList<>());
                }
                children.get(children.size() - 1).add(task);
            }
            groups.clear();
            for (int i = 0; i < days.size(); i++) {
                // The subtitle counts the group's rows; three rows give 共3单.
                groups.add(new DriverGroupBean(days.get(i), "共" + children.get(i).size() + "单"));
            }
            // The super call makes the list view redraw once both lists are rebuilt.
            super.notifyDataSetChanged();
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
        public Task getChild(int groupPosition, int childPosition) {
            return children.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group ids are positions and change whenever the groups are rebuilt, and hasStableIds
            // reports false to match.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids are the order ids.
            return getChild(groupPosition, childPosition).id;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is passed in, otherwise inflates the group layout.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_task_group, parent, false);
            DriverGroupBean group = getGroup(groupPosition);
            ((TextView) view.findViewById(R.id.group_title)).setText(group.getDate());
            ((TextView) view.findViewById(R.id.group_subtitle)).setText(group.getSummary());
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_task_item, parent, false);
            Task task = getChild(groupPosition, childPosition);
            ((TextView) view.findViewById(R.id.item_title)).setText(task.typeName);
            ((TextView) view.findViewById(R.id.item_time)).setText(task.createTime);
            ((TextView) view.findViewById(R.id.item_start_point)).setText(task.site);
            TextView end = view.findViewById(R.id.item_end_point);
            end.setText(task.destination);
            // A row without a destination hides the end point line.
            end.setVisibility(Null.isNull(task.destination) ? View.GONE : View.VISIBLE);
            // distance is in kilometres
            TextView distance = view.findViewById(R.id.item_distance);
            // The distance is multiplied by 1000 to give metres for getFriendlyLength, so 2.5
            // becomes 2500; the int cast drops any fraction of a metre.
            distance.setText(Null.isNull(task.distance) ? "" : "距您" + AMapUtil.getFriendlyLength((int) (task.distance * 1000)));
            distance.setVisibility(Null.isNull(task.distance) ? View.GONE : View.VISIBLE);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Has to return true for the child click listener set in initView to be called.
            return true;
        }
    }
}

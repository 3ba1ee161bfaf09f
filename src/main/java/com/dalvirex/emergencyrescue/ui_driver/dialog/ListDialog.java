/*
 * Shows a bottom dialog with a title and a vertical list of RadioBean values, where a check mark
 * flags one row. list sets up the RecyclerView once and afterwards only swaps the data. A row tap
 * moves the mark and then either hands the dialog and row index to the confirm callback or, with
 * no callback set, closes the dialog. The title and list setters do nothing until initView has
 * found their views.
 */
package com.dalvirex.emergencyrescue.ui_driver.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.base.dialog.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.build.internal.Function.Fun2;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.widget.decoration.DividerItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.List;

public class ListDialog extends BaseDialog {

    public static ListDialog get(Activity activity) {
        return new ListDialog(activity);
    }

    private ListDialog(@NonNull Context context) {
        super(context);
        gravity(Gravity.BOTTOM);
    }

    private TextView alert_title;
    private RecyclerView alert_recycler;
    private Fun2<ListDialog, Integer> confirmCall;
    private ListAdapter listAdapter;

    @Override
    public void initView(){
        alert_title = findViewById(R.id.alert_title);
        alert_recycler = findViewById(R.id.alert_recycler);
    }

    public ListDialog title(@StringRes int res) {
        if (alert_title != null) {
            alert_title.setText(res);
        }
        return this;
    }

    public ListDialog title(String text) {
        if (alert_title != null) {
            alert_title.setText(text);
        }
        return this;
    }

    public ListDialog titleColor(@ColorRes int color) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    /**
     * The first call sets up the layout manager, the divider and the adapter; later calls reuse
     * them and only replace the data, so dividers are not stacked on each call. checked reaches
     * the adapter only when Null.isNull does not flag it.
     */
    public ListDialog list(List<RadioBean> list,int checked) {
        if (alert_recycler != null) {
            if (listAdapter == null) {
                alert_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
                itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.border_bottom_gray_transparent));
                alert_recycler.addItemDecoration(itemDecoration);
                listAdapter = new ListAdapter(list);
                alert_recycler.setAdapter(listAdapter);
                if(!Null.isNull(checked)) listAdapter.setChecked(checked);
                // With a callback set the dialog stays open, so the callback must call dismiss
                // itself if the dialog should close after a pick.
                listAdapter.setOnItemClickListener(((adapter, view, position) -> {
                    listAdapter.setChecked(position);
                    if (confirmCall != null) {
                        confirmCall.apply(this,position);
                    } else {
                        dismiss();
                    }
                }));
            } else {
                listAdapter.setNewInstance(list);
                if(!Null.isNull(checked))listAdapter.setChecked(checked);
            }
        }
        return this;
    }

    public ListDialog setConfirmCall(Fun2<ListDialog, Integer>confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_list;
    }

    class ListAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {

        /**
         * Index of the row that shows the check mark; it starts at 0, so the first row is marked
         * until setChecked is called.
         */
        private int position = 0;

        public ListAdapter(List<RadioBean> data) {
            super(R.layout.item_dialog_list, data);
        }

        public void setChecked(int position) {
            this.position = position;
            // Rebinding every row is what clears the mark from the old row as well as drawing it
            // on the new one.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, RadioBean item) {
            TextView title = holder.getView(R.id.title);
            Drawable drawable = getContext().getDrawable(R.mipmap.driver_auth_duihao);
            // setCompoundDrawables needs explicit bounds; the mark is 18 by 12 dp, sits to the
            // right of the text, and appears only on the row whose absolute adapter position
            // equals position.
            drawable.setBounds(0, 0, UIUtil.dip2px(getContext(), 18f), UIUtil.dip2px(getContext(), 12));
            title.setCompoundDrawables(null,null, position == holder.getAbsoluteAdapterPosition() ? drawable : null,null);
            title.setText(item.getValue());
        }
    }
}

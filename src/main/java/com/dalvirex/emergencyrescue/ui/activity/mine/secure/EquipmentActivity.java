/*
 * Lists the devices logged in to the account. The first row is marked as current, and every other
 * row offers a delete button. The list loads in initData and on pull-to-refresh through
 * presenter.getSheBeiList, and results arrive in onSheBeiList. Deleting asks for confirmation,
 * then calls delShebei. On success the whole list is fetched again rather than removing the row
 * locally, so the order and the current-device mark always come from the server.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.NkLoginShebeiVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureEquipmentBinding;
import com.dalvirex.emergencyrescue.http.contract.SecureContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全中心 - 设备界面
 */
public class EquipmentActivity extends BaseActivity<ActivitySecureEquipmentBinding,SecurePresenterImpl>
        implements SecureContract.SecureView {

    private EquipAdapter equipAdapter;

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(view -> finish());

        binding.recyclerLayout.setOnRefreshListener(refreshLayout -> mPresenter.getSheBeiList());

        //初始化RecyclerView
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new GridSpaceItemDecoration(1, UIUtil.dip2px(this, 10), 0));
        binding.recycler.setAdapter(equipAdapter = new EquipAdapter(new ArrayList<>()));
        // Only R.id.delete is registered as a child click target, and the id check keeps other
        // child views from triggering a delete if more are added.
        equipAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is read when the row is tapped, and the confirm callback captures it, so
            // its id is what gets deleted.
            NkLoginShebeiVo vo = (NkLoginShebeiVo) equipAdapter.getData().get(position);
            if (view.getId() == R.id.delete) {
                Alert.get(this).title("删除设备").message("确定删除该设备吗？").setConfirmCall(dialog -> {
                    mPresenter.delShebei(vo.getid(),result -> {
                        if (result.isSuccess()) {
                            // Reloading from the server replaces local removal, so row 0 and its
                            // current-device mark stay consistent with the server's order.
                            mPresenter.getSheBeiList();
                            // The dialog closes only on success; on failure it stays open and a
                            // toast shows the server message.
                            dialog.dismiss();
                        } else ToastUtil.showToast("删除失败，" + result.getMsg());
                    });
                }).show();
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getSheBeiList();
    }

    @Override
    public void onSheBeiList(ListResult<NkLoginShebeiVo> result) {
        // On failure the current rows stay. Both indicators are stopped either way so the spinner
        // ends.
        if (result.isSuccess()) {
            equipAdapter.setNewInstance(result.getData());
        }
        binding.recyclerLayout.finishRefresh();
        binding.recyclerLayout.finishLoadMore();
    }

    @Override
    protected SecurePresenterImpl getPresenter() {
        return new SecurePresenterImpl();
    }

    @Override
    public ActivitySecureEquipmentBinding getBinding() {
        return ActivitySecureEquipmentBinding.inflate(getLayoutInflater());
    }


    class EquipAdapter extends BaseQuickAdapter<NkLoginShebeiVo, BaseViewHolder> {

        public EquipAdapter(List<NkLoginShebeiVo> data) {
            super(R.layout.item_secure_equip, data);
            addChildClickViewIds(R.id.delete);
        }

        @Override
        protected void convert(BaseViewHolder holder, NkLoginShebeiVo vo) {
            holder.setText(R.id.title,vo.getName());
            holder.setText(R.id.subtitle,"系统：" + vo.getSystemName());
            holder.setText(R.id.time,"登录时间：" + vo.getLoginTime());
            TextView currentTag = (TextView) holder.getView(R.id.current_tag);
            // Row 0 is treated as the current device: its tag is shown and its delete button is
            // hidden, so the server's ordering decides which device cannot be removed here.
            currentTag.setVisibility(holder.getAbsoluteAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
            ImageView deleteBtn = (ImageView) holder.getView(R.id.delete);
            deleteBtn.setVisibility(holder.getAbsoluteAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}

/*
 * Shows the user's emergency contacts in a pull-to-refresh list and sends both editing and
 * creating to EmergencyContactsAddActivity. The chosen contact is passed through the shared Data
 * singleton: a tapped row stores that contact, while the submit button stores null, which the add
 * screen reads as a new contact. The list loads in initData. It reloads on pull-down or when the
 * "Action_Refresh_Contacts" broadcast arrives, which the add screen sends after a save or delete.
 * Each load goes through the presenter and comes back in onContactsList.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.PhoneUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.NkContactsVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureEmergencyContactsBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.contract.SecureContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-联系人
 */
public class EmergencyContactsActivity extends BaseActivity<ActivitySecureEmergencyContactsBinding,SecurePresenterImpl>
        implements SecureContract.SecureView {


    private PersonAdapter personAdapter;

    @Override
    public void initView() {
        super.initView();

        // The add screen sends this action after a successful save or delete, so the two action
        // strings must match exactly or the list will not reload.
        regBroadcastRecv("Action_Refresh_Contacts");

        binding.titleBar.setOnClickListener(view -> finish());

        binding.recyclerLayout.setOnRefreshListener(refreshLayout -> mPresenter.getContactsList());

        //初始化RecyclerView
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new GridSpaceItemDecoration(1, UIUtil.dip2px(this, 10), 0));
        binding.recycler.setAdapter(personAdapter = new PersonAdapter(new ArrayList<>()));
        personAdapter.setOnItemClickListener((adapter, view, position) -> {
            NkContactsVo contactsVo = personAdapter.getItem(position);
            // Must be set before the jump, because the add screen reads it in initData to fill its
            // form and show its delete button.
            Data.get().setContacts(contactsVo);
            ActJumpHelper.jumpActivity(this, EmergencyContactsAddActivity.class);
        });

        binding.submitBtn.setOnClickListener(view -> {
            // Clearing the shared contact makes the add screen open empty with delete hidden;
            // without it, the last tapped contact would be edited instead.
            Data.get().setContacts(null);
            ActJumpHelper.jumpActivity(this, EmergencyContactsAddActivity.class);
        });

    }

    @Override
    public void initData() {
        mPresenter.getContactsList();
    }

    @Override
    public void onContactsList(ListResult<NkContactsVo> result) {
        // On failure the current rows stay. Both indicators are stopped either way, so the refresh
        // spinner does not hang.
        if (result.isSuccess())
            personAdapter.setNewInstance(result.getData());
        binding.recyclerLayout.finishRefresh();
        binding.recyclerLayout.finishLoadMore();
    }

    @Override
    protected SecurePresenterImpl getPresenter() {
        return new SecurePresenterImpl();
    }

    @Override
    public ActivitySecureEmergencyContactsBinding getBinding() {
        return ActivitySecureEmergencyContactsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the refresh action triggers a reload; any other action is ignored.
        if (action.equals("Action_Refresh_Contacts")) {
            mPresenter.getContactsList();
        }
    }


    class PersonAdapter extends BaseQuickAdapter<NkContactsVo, BaseViewHolder> {

        public PersonAdapter(List<NkContactsVo> data) {
            super(R.layout.item_secure_emergency_contactd_person, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NkContactsVo item) {
            holder.setText(R.id.title,item.getRelationship());
            holder.setText(R.id.subtitle,item.getName());
            // The phone number is masked for display only; the item handed to the editor keeps the
            // full value from getPhone.
            holder.setText(R.id.phone, PhoneUtil.hideBetween(item.getPhone()));
        }
    }
}

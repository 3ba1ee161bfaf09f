/*
 * Shows a list of the user's cars and lets them add, edit or delete one. initView wires the list,
 * pull-to-refresh, the per-row edit and delete buttons and the two add buttons. Every path that
 * changes data ends in the presenter's getMyCarList, whose answer arrives in onMyCarList. That
 * callback swaps in the new rows and switches between the list and the empty-state views. An
 * "Action_Refresh_My_Car" broadcast, registered in initView, triggers the same reload, so a sender
 * elsewhere can force this list to refresh without a result callback.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.car;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.MyCarVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityMineCarBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.http.contract.CarContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.CarPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.ui.dialog.alert.DeleteAlert;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CarActivity extends BaseActivity<ActivityMineCarBinding, CarPresenterImpl>
    implements CarContract.CarView {

    /**
     * Created in initView with an empty list; each successful list load replaces all of its data.
     */
    private CarAdapter carAdapter;

    @Override
    public void initView() {
        super.initView();
        regBroadcastRecv("Action_Refresh_My_Car");
        binding.titleBar.setOnClickListener(view -> finish());
        // Pulling down requests the whole list again; onMyCarList ends the refresh animation
        // whether or not the request succeeded.
        binding.recyclerLayout.setOnRefreshListener(refreshLayout -> mPresenter.getMyCarList());

        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recycler.addItemDecoration(new GridSpaceItemDecoration(1, UIUtil.dip2px(this, 10), 0));
        binding.recycler.setAdapter(carAdapter = new CarAdapter(new ArrayList<>()));
        // Only the edit and delete views registered in CarAdapter's constructor reach this
        // listener, and position indexes the adapter's current data.
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCarVo vo = carAdapter.getData().get(position);
            if (view.getId() == R.id.edit) {
                Intent intent = new Intent(this, CarAddActivity.class);
                // Passing the car's id makes CarAddActivity load this car's details and lock its
                // tabs to the car's type.
                intent.putExtra("id", vo.getid());
                ActJumpHelper.jumpActivity(this, intent);
            } else if (view.getId() == R.id.delete) {
                DeleteAlert.get(this).title("温馨提示").message("确定要删除车辆信息?")
                        .setConfirmCall(alert -> mPresenter.delCar(vo.getid(), result -> {
                            alert.dismiss();
                            if (result.isSuccess()) {
                                mPresenter.getMyCarList();
                            } else {
                                ToastUtil.showToast("删除失败");
                            }
                        }))
                        .show();
            }
        });

        // Both add buttons open CarAddActivity without an id; onMyCarList shows only one of them
        // at a time.
        binding.add.setOnClickListener(view -> ActJumpHelper.jumpActivity(this, CarAddActivity.class));
        binding.addCar.setOnClickListener(view -> ActJumpHelper.jumpActivity(this, CarAddActivity.class));
    }

    @Override
    public void initData() {
        mPresenter.getMyCarList();
    }

    @Override
    public void onMyCarList(ListResult<MyCarVo> result) {
        if (result.isSuccess()) {
            List<MyCarVo> data = result.getData();
            carAdapter.setNewInstance(data);
        }
        // On a failed load the previous rows stay, and the visibility below still follows them. An
        // empty list hides the top add button and shows the empty image with its own add button;
        // any rows reverse that.
        binding.add.setVisibility(carAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
        binding.emptyImage.setVisibility(carAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        binding.addCar.setVisibility(carAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        // Both the refresh and the load-more states are closed, so the layout stops its indicators
        // after any response.
        binding.recyclerLayout.finishRefresh();
        binding.recyclerLayout.finishLoadMore();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast with this action reloads the list.
        if (intent.getAction().equals("Action_Refresh_My_Car")) {
            mPresenter.getMyCarList();
        }
    }

    /**
     * Row adapter for item_mine_car; edit and delete clicks are forwarded to the activity's
     * child-click listener.
     */
    class CarAdapter extends BaseQuickAdapter<MyCarVo, BaseViewHolder> {

        public CarAdapter(List<MyCarVo> data) {
            super(R.layout.item_mine_car, data);
            addChildClickViewIds(R.id.edit, R.id.delete);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyCarVo vo) {
            // Takes the first two characters of the licence, so it expects licences at least two
            // characters long; the span built below then replaces this text.
            holder.setText(R.id.title, vo.getCarLicense().substring(0, 2));
            TextView title = holder.getView(R.id.title);
            ImageView image = holder.getView(R.id.image);
            TextView type = holder.getView(R.id.type);
            String car = vo.getCarLicense();
            // Builds the plate as its first two characters, a dot, then the rest; for example
            // "AB12345" becomes "AB•12345".
            Span.impl()
                    .append(Span.builder(car.substring(0, Math.min(2, car.length()))))
                    .append(Span.builder("•"))
                    .append(Span.builder(car.substring(2)))
                    .into(title);
            Glide.with(image).load(vo.getCarSeriesLogo()).into(image);
            type.setText("动力类型：" + vo.getPowerTypeName());
            // INVISIBLE rather than GONE keeps the row height the same whether or not a power type
            // is set.
            type.setVisibility(Null.isNull(vo.getPowerType()) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected CarPresenterImpl getPresenter() {
        return new CarPresenterImpl();
    }

    @Override
    public ActivityMineCarBinding getBinding() {
        return ActivityMineCarBinding.inflate(getLayoutInflater());
    }
}

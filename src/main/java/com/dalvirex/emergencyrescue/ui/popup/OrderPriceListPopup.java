/*
 * Shows an order's price breakdown as a list in a partial-shadow popup. The constructor stores a
 * gravity and the price object. `onCreate` applies that gravity to the content view, then builds
 * one row per fee. The base fee and the total are always added. The additional and other fees
 * appear only when their price passes the `Null` check, and the personalised row only when its
 * description does. `OrderPriceListAdapter` renders each row as a title, an optional subtitle and
 * a price prefixed with the yuan sign.
 */
package com.dalvirex.emergencyrescue.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.OrderPriceVo;
import com.dalvirex.emergencyrescue.bean.TextBean;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.widget.decoration.DividerItemDecoration;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class OrderPriceListPopup extends PartShadowPopupView {
    private RecyclerView recyclerView;
    private OrderPriceListAdapter adapter;

    /**
     * Applied in `onCreate` as the gravity of the `order_detail_view` layout params, which sets
     * where the breakdown sits inside the popup.
     */
    int gravity;
    private OrderPriceVo orderPriceVo;

    public OrderPriceListPopup(Context context, int gravity, OrderPriceVo orderPriceVo) {
        super(context);
        this.gravity = gravity;
        this.orderPriceVo = orderPriceVo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The cast assumes `order_detail_view` sits in a `FrameLayout`. The gravity is written
        // into the existing params object in place rather than through `setLayoutParams`.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) findViewById(R.id.order_detail_view).getLayoutParams();
        lp.gravity = gravity;

        // `initView` must run before `initData`, because `initData` fills the adapter that
        // `initView` creates.
        initView();
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.border_bottom_gray_transparent));
        recyclerView.addItemDecoration(divider);

        // Starts with an empty list; `setNewInstance` in `initData` replaces it with the fee rows.
        recyclerView.setAdapter(adapter = new OrderPriceListAdapter(new ArrayList<>()));
    }

    private void initData() {
        List<TextBean> items = new ArrayList<>();
        items.add(new TextBean("基础费用", String.valueOf(orderPriceVo.getFoundationPrice()), orderPriceVo.getFoundationStr()));
        // Each optional fee is skipped when its value fails the `Null` check, so a breakdown can
        // shrink to just the base fee and the total.
        if (!Null.isNull(orderPriceVo.getAdditionalPrice())) {
            items.add(new TextBean("附加项目", String.valueOf(orderPriceVo.getAdditionalPrice()), orderPriceVo.getAdditionalStr()));
        }
        if (!Null.isNull(orderPriceVo.getOtherPrice())) {
            items.add(new TextBean("其他费用", String.valueOf(orderPriceVo.getOtherPrice()), orderPriceVo.getOtherStr()));
        }
        // Unlike the two rows above, this row is gated on the description string rather than the
        // price.
        if (!Null.isNull(orderPriceVo.getPersonalityStr())) {
            items.add(new TextBean("个性化订单价格", String.valueOf(orderPriceVo.getPersonalityPrice()), orderPriceVo.getPersonalityStr()));
        }
        // Built with the two-argument constructor, so the total row carries no description text,
        // unlike the fee rows.
        items.add(new TextBean("总价", String.valueOf(orderPriceVo.getTotalPrice())));

        adapter.setNewInstance(items);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_order_price_list;
    }

    /**
     * Binds each `TextBean` to `item_order_detail`: the title to `title`, `getInfo1` to
     * `subtitle`, and `getSubtitle` to `price`.
     */
    class OrderPriceListAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {
        public OrderPriceListAdapter(List<TextBean> data) {
            super(R.layout.item_order_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TextBean item) {
            holder.setText(R.id.title, item.getTitle());
            TextView subtitle = holder.getView(R.id.subtitle);
            subtitle.setVisibility(Null.isNull(String.valueOf(item.getInfo1())) ? View.GONE : View.VISIBLE);
            holder.setText(R.id.subtitle, item.getInfo1());
            // For example, a subtitle of "120.0" is shown as "￥ 120.0".
            holder.setText(R.id.price, "￥ " + item.getSubtitle());
        }
    }
}

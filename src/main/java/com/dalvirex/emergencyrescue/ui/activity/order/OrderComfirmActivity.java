/*
 * Shows a summary of the rescue order built on earlier screens, read from the shared Data holder,
 * then submits it and starts payment. initView sets up the photo grid, the price list and the pay
 * dialog. initData fills the fields and lists. The method picked in PayDialog goes to addOrder,
 * which uploads any description photos through commonPresenter before calling mPresenter.addOrder.
 * onAddOrder then starts WeChat Pay or Alipay. Alipay results come back through handleMessage, and
 * the pay and navigation broadcasts handled in onReceive close the screen. commonPresenter is only
 * assigned in getPresenter, so that must run before addOrder.
 */
package com.dalvirex.emergencyrescue.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.lorrabex.base.receive.SendRecvHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyView;
import com.google.gson.internal.LinkedTreeMap;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.OrderPrepareBean;
import com.dalvirex.emergencyrescue.bean.OrderPriceVo;
import com.dalvirex.emergencyrescue.bean.PayResult;
import com.dalvirex.emergencyrescue.bean.TextBean;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityOrderComfirmBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.ui.activity.result.PayResultActivity;
import com.dalvirex.emergencyrescue.ui.dialog.PayDialog;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ImageViewDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.StringUtils;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.decoration.DividerItemDecoration;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class OrderComfirmActivity extends BaseActivity<ActivityOrderComfirmBinding, OrderPresenterImpl> implements OrderContract.OrderView {
    /**
     * Labels of the seven progress steps drawn by initStep; a label's position in this list is the
     * index compared with the current step number.
     */
    private ArrayList<String> stepList = new ArrayList<>(Arrays.asList("选项目", "填写信息", "确认订单", "等待救援", "师傅到场", "处理", "完成"));

    private PhotoAdapter photoAdapter;
    private TotalAdapter totalAdapter;
    private PayDialog payDialog;
    private CommonPresenter commonPresenter;

    @Override
    public void initView() {
        super.initView();
        // Each of these three actions is handled in onReceive by finishing this screen.
        regBroadcastRecv("Action_Pay_Success", "Go_Main", "Action_Pay_Fail");
        binding.titleBar.setOnClickListener(v -> finish());

        // Three-column grid of the description photos; each item's title holds the image path that
        // is loaded and shown enlarged.
        binding.photoRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.photoRecycler.addItemDecoration(new GridSpaceItemDecoration(3, UIUtil.dip2px(this, 6.0), UIUtil.dip2px(this, 0.0)));
        binding.photoRecycler.setAdapter(photoAdapter = new PhotoAdapter(new ArrayList<>()));
        // Clicking a photo opens it full size in ImageViewDialog, passing the same path string the
        // grid loaded.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            String title = photoAdapter.getData().get(position).getTitle();
            ImageViewDialog.get(mContext).res(title).show();
        });

        binding.totalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.border_bottom_gray_transparent));
        binding.totalRecycler.addItemDecoration(decoration);
        binding.totalRecycler.setAdapter(totalAdapter = new TotalAdapter(new ArrayList<>()));

        // PayDialog returns the chosen pay type (0 WeChat, 1 Alipay, per the payType note in
        // addOrder), which becomes the addOrder argument before the dialog closes and loading is
        // shown.
        payDialog = new PayDialog(this, integer -> {
            addOrder(integer.intValue());
            payDialog.dismiss();
            showLoading().show();
        });
        // The price is read again from Data on each click, so the dialog shows the current total
        // rather than one cached when the screen was built.
        binding.comfirmSubmit.setOnClickListener(v -> {
            OrderPriceVo orderPriceVo = Data.get().getOrderPriceVo();
            payDialog.show();
            payDialog.setPrice(orderPriceVo.getTotalPrice());
        });
    }

    @Override
    public void initData() {
        // With 1 as the current step, "选项目" is marked finished, "填写信息" in progress, and the
        // remaining five as not reached.
        initStep(1);
        OrderPrepareBean orderPrepareBean = Data.get().getOrderPrepareBean();
        binding.startPoint.setText(orderPrepareBean.getSite());
        // Each optional row is hidden when Null.isNull flags its source value, but its text is
        // still set.
        binding.endPointView.setVisibility(Null.isNull(orderPrepareBean.getDestination()) ? View.GONE : View.VISIBLE);
        binding.endPoint.setText(orderPrepareBean.getDestination());
        binding.phone.setText(orderPrepareBean.getPhone());
        binding.boardView.setVisibility(Null.isNull(orderPrepareBean.getCarSeriesName()) ? View.GONE : View.VISIBLE);
        binding.board.setText(String.valueOf(orderPrepareBean.getCarSeriesName()));

        // Order types below 5 involve a vehicle, matching the carLicense and carSeries rule in
        // addOrder, so only they show the car type row.
        binding.carTypeView.setVisibility(orderPrepareBean.getOrderType() < 5 ? View.VISIBLE : View.GONE);
        binding.carType.setText(orderPrepareBean.getCarTypeName());
        // Only type 0 (tow) sends isTraction in addOrder, so only it shows the traction answer,
        // where 0 reads as "否" and anything else as "是".
        binding.basementView.setVisibility(orderPrepareBean.getOrderType() == 0 ? View.VISIBLE : View.GONE);
        binding.basement.setText(orderPrepareBean.getIsTraction() == 0 ? "否" : "是");
        binding.dayNumView.setVisibility(Null.isNull(orderPrepareBean.getDayNum()) ? View.GONE : View.VISIBLE);
        binding.dayNum.setText(orderPrepareBean.getDayNum() + "天");
        binding.remarkView.setVisibility(Null.isNull(orderPrepareBean.getDescribes()) ? View.GONE : View.VISIBLE);
        binding.remark.setText(orderPrepareBean.getDescribes());
        // Image paths are stored as one ';'-joined string, and empty pieces are skipped, so "a;;b"
        // gives two photos.
        String describesImage = orderPrepareBean.getDescribesImage();
        List<TextBean> list = new ArrayList<>();
        for (String item : describesImage.split(";")) {
            if (!Null.isNull(item))
                list.add(new TextBean(item));
        }
        photoAdapter.setNewInstance(list);
        binding.photoView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        OrderPriceVo orderPriceVo = Data.get().getOrderPriceVo();
        ArrayList<TextBean> priceList = new ArrayList<>();
        // Rows are built in a fixed order (base, optional additional, other and personalised fees,
        // then total), so the total is always last when a price object exists; TotalAdapter relies
        // on that to colour it.
        if (!Null.isNull(orderPriceVo)) {
            priceList.add(new TextBean("基础费用", String.valueOf(orderPriceVo.getFoundationPrice()), orderPriceVo.getFoundationStr()));
            if (!Null.isNull(orderPriceVo.getAdditionalPrice()))
                priceList.add(new TextBean("附加项目", String.valueOf(orderPriceVo.getAdditionalPrice()), orderPriceVo.getAdditionalStr()));
            if (!Null.isNull(orderPriceVo.getOtherPrice()))
                priceList.add(new TextBean("其他费用", String.valueOf(orderPriceVo.getOtherPrice()), orderPriceVo.getOtherStr()));
            if (!Null.isNull(orderPriceVo.getPersonalityStr()))
                priceList.add(new TextBean("个性化订单价格", String.valueOf(orderPriceVo.getPersonalityPrice()), orderPriceVo.getPersonalityStr()));
            priceList.add(new TextBean("总价", String.valueOf(orderPriceVo.getTotalPrice())));
        }
        totalAdapter.setNewInstance(priceList);
    }

    /**
     * Builds one label per step plus a connector line between neighbours, so seven labels get six
     * lines. A step before stepNum is drawn finished, the step at stepNum in progress and later
     * ones as not reached; line i uses the same rule with colours.
     */
    private void initStep(int stepNum) {
        for (int i = 0; i < stepList.size(); i++) {
            String step = stepList.get(i);
            TextView textView = new TextView(this, null, -1, R.style.Step_sp9);
            textView.setText(step);
            Drawable drawable = getResources().getDrawable(stepNum < i ? R.drawable.order_page_none : stepNum == i ? R.drawable.order_page_ing : R.drawable.order_page_finish);
            drawable.setBounds(0, 0, UIUtil.dip2px(this, 16.0), UIUtil.dip2px(this, 16.0));
            // Zero width with weight 1 gives every step label an equal share of the row.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            textView.setCompoundDrawables(null, drawable, null, null);
            binding.viewStepProgress.stepView.addView(textView, layoutParams1);
            if (i < stepList.size() - 1) {
                EasyView easyView = new EasyView(this, null, -1, R.style.Step_line);
                easyView.setBackgroundColor(Color.parseColor(stepNum < i ? "#CCCCCC" : stepNum == i ? "#387CF9" : "#B6D0FF"));
                // Connectors are 2 px high and share the width equally in their own row, laid out
                // separately from the labels.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, 2, 1);
                binding.viewStepProgress.stepLine.addView(easyView, layoutParams2);
            }
        }
    }

    /**
     * Stores the pay type on the shared prepare bean, then builds the request with only the fields
     * the order type uses. For example, type 3 sends carType, carLicense, carSeries and
     * electricityNum but no destination, traction or fuel fields. Type 5 and above also sends
     * dayNum.
     */
    private void addOrder(long payType) {
        OrderPrepareBean orderPrepareBean = Data.get().getOrderPrepareBean();
        orderPrepareBean.setPayType(payType);
        long orderType = orderPrepareBean.getOrderType();
        ReqParams reqParams = ReqParams.get()
                .val("orderType", orderType);//工单类型 0：拖车  1：吊车 2：加油 3：电源 4：救护车 5：推土机 6：排水机 7：直升机 8：无人机

        reqParams.val("areaId", orderPrepareBean.getAreaId());//区域id(选择的项目id)

        reqParams.val("site", orderPrepareBean.getSite());//需救援地点
        if (orderType == 0)
            reqParams.val("destination", orderPrepareBean.getDestination());//目的地

        reqParams.val("payType", payType);//支付方式  0：微信 1：支付宝

        reqParams.val("describes", orderPrepareBean.getDescribes());//救援说明

        reqParams.val("phone", orderPrepareBean.getPhone());//手机号

        if (orderType < 4)
            reqParams.val("carType", orderPrepareBean.getCarType());//车辆类型

        if (orderType < 5)
            reqParams.val("carLicense", orderPrepareBean.getCarLicense());//车牌号码

        if (orderType == 0)
            reqParams.val("isTraction", orderPrepareBean.getIsTraction());//是否有驱动牵引点位||是否是倾斜底盘  0：没有 1：有

        if (orderType < 5)
            reqParams.val("carSeries", orderPrepareBean.getCarSeries());//车系id

        reqParams.val("sitePosition", orderPrepareBean.getSitePosition());//需救援地点坐标
        if (orderType == 0)
            reqParams.val("destinationPosition", orderPrepareBean.getDestinationPosition());//目的地坐标

        if (orderType == 2)
            reqParams.val("fuelType", orderPrepareBean.getFuelType());//油品种类

        if (orderType == 2)
            reqParams.val("priceKey", orderPrepareBean.getPriceKey());//油价key

        if (orderType == 2)
            reqParams.val("fuelNum", orderPrepareBean.getFuelNum());//加油数量

        if (orderType == 3)
            reqParams.val("electricityNum", orderPrepareBean.getElectricityNum());//电量

        if (orderType > 4)
            reqParams.val("dayNum", orderPrepareBean.getDayNum());//天数

        // AtomicReference and AtomicInteger are used because the upload callbacks are lambdas and
        // need mutable holders that are effectively final.
        String describesImage = orderPrepareBean.getDescribesImage();
        AtomicReference<String> images = new AtomicReference<>("");
        // With images present, the order is submitted only from inside the upload callbacks once
        // every piece has reported back; without images it is submitted at once.
        if (!Null.isNull(describesImage)) {
            showLoading().show();
            String[] split = describesImage.split(";");
            AtomicInteger atomicInteger = new AtomicInteger();
            // Uploads run one per ';' piece, and URLs are appended in callback order, not path
            // order. For "a;b" the string grows to "u1,u2,", and when the counter reaches 2 the
            // trailing comma is trimmed to "u1,u2" before submitting.
            for (String s : split)
                commonPresenter.upload(s, url -> {
                    images.updateAndGet(v -> v + url + ",");
                    atomicInteger.getAndIncrement();
                    if (atomicInteger.get() >= split.length) {
                        reqParams.val("describesImage", StringUtils.trimEnd(images.get(), ","));//救援图片
                        mPresenter.addOrder(reqParams, payType);
                        dismissLoading();//获取照片先隐藏后添加
                    }
                });

        } else
            mPresenter.addOrder(reqParams, payType);
    }

    @Override
    public void onAddOrder(ObjResult<Object> result, long payType) {
        // Hides the loading shown by the pay dialog callback or by the upload step before the
        // result is handled.
        dismissLoading();
        if (result.isSuccess()) {
            if (payType == 0) {
                Data.get().setNewOrder(true);//wx
                // For WeChat the server data arrives as a Gson map whose keys (appid, partnerid,
                // prepayid, package, noncestr, timestamp, sign) are copied into a WeChat SDK
                // PayReq and sent to the WeChat app.
                LinkedTreeMap<String, Object> req = (LinkedTreeMap<String, Object>) result.getData();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
                PayReq request = new PayReq();
                request.appId = (String) req.get("appid");
                request.partnerId = (String) req.get("partnerid");
                request.prepayId = (String) req.get("prepayid");
                request.packageValue = (String) req.get("package");
                request.nonceStr = (String) req.get("noncestr");
                request.timeStamp = (String) req.get("timestamp");
                request.sign = (String) req.get("sign");
                msgApi.sendReq(request);//微信支付
                dismissLoading();//支付日起后隐藏
            } else if (payType == 1) {//zfb
                Data.get().setNewOrder(true);
                // For Alipay the server data is the signed order string that is handed unchanged
                // to PayTask.
                final String orderInfo = String.valueOf(result.getData());   // 订单信息
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                // result map is posted to mHandler with code 10 so that handleMessage processes
                // it.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OrderComfirmActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);//支付宝支付
                payThread.start();
            }
        } else ToastUtil.showToast(result.getMsg());
    }

    //**** 支付宝支付 ***//
    @Override
    public boolean handleMessage(Message msg) {
        // Code 10 is the Alipay result posted from onAddOrder; resultStatus "9000" is Alipay's
        // success code.
        if (msg.what == 10) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            Log.e("main", "  -----------------付款返回-----------------  " + resultInfo);
            if ("9000".equals(resultInfo)) {
                // Success opens the result page and broadcasts Action_Pay_Success. Any other
                // status shows a cancel toast and broadcasts Action_Pay_Fail. Both broadcasts end
                // this screen through onReceive.
                ActJumpHelper.jumpActivity(this, PayResultActivity.class);
                SendRecvHelper.send(BaseApp.getInstance(), "Action_Pay_Success");
            } else {
                ToastUtil.showToast("取消付款");
                SendRecvHelper.send(BaseApp.getInstance(), "Action_Pay_Fail");
            }
        }
        // Returns true for every message, including codes other than 10.
        return true;
    }

    @Override
    protected OrderPresenterImpl getPresenter() {
        // Both presenters are created and registered here; commonPresenter is used only for the
        // photo uploads in addOrder, while mPresenter is returned as the main presenter.
        commonPresenter = new CommonPresenter();
        mPresenter = new OrderPresenterImpl();
        addToPresenters(commonPresenter);
        addToPresenters(mPresenter);
        return mPresenter;
    }

    @Override
    public ActivityOrderComfirmBinding getBinding() {
        return ActivityOrderComfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Pay success, pay failure and Go_Main all lead to the same result: this screen closes.
        String action = intent.getAction();
        if (action.equals("Action_Pay_Success"))
            finish();
        else if (action.equals("Go_Main"))
            finish();
        else if (action.equals("Action_Pay_Fail"))
            finish();
    }

    /**
     * Renders price rows. The title comes from getTitle, the note below it from info1 (hidden when
     * Null.isNull flags its string form), and the amount from getSubtitle with a "￥ " prefix.
     */
    class TotalAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

        private List<TextBean> list;

        public TotalAdapter(List<TextBean> data) {
            super(R.layout.item_order_detail, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder holder, TextBean textBean) {
            holder.setText(R.id.title, textBean.getTitle());
            TextView subtitle = holder.getView(R.id.subtitle);
            TextView price = holder.getView(R.id.price);
            subtitle.setVisibility(Null.isNull(String.valueOf(textBean.getInfo1())) ? View.GONE : View.VISIBLE);
            // The last row, which initData fills with the total, is coloured orange and all the
            // others black.
            price.setTextColor(getData().size() - 1 == holder.getAbsoluteAdapterPosition() ?
                    getColor(R.color.text_orange) : getColor(R.color.text_black));
            holder.setText(R.id.subtitle, textBean.getInfo1());
            holder.setText(R.id.price, "￥ " + textBean.getSubtitle());
        }
    }

    /**
     * Loads each photo path stored in the bean's title into the grid cell with Glide, scaled by
     * fitCenter.
     */
    class PhotoAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

        public PhotoAdapter(List<TextBean> data) {
            super(R.layout.item_photo, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TextBean textBean) {
            EasyImageView imageView = holder.getView(R.id.image);
            Glide.with(imageView).load(textBean.getTitle()).fitCenter().into(imageView);
        }
    }
}

/*
 * An order-entry dialog for a rescue service, hosted by MainActivity. The caller picks a service
 * index with setSelectedTabPosition, and show() then rebuilds the title, vehicle tabs, step bar
 * and which input rows are visible. The address, brand and photo pickers open as activities on the
 * host, and their results come back through setStart, setEnd, setBrand and setPicker, which the
 * host has to call. Most edits call countPrice, which posts the form through the host's order
 * presenter and stores the estimate in orderPriceVo and in the shared Data holder. onTotalSubmit
 * checks only the visible rows, places an OrderPrepareBean in Data and opens the confirmation
 * activity.
 */
package com.dalvirex.emergencyrescue.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.easyview.EasyView;
import com.google.android.material.tabs.TabLayout;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.FuelPriceBean;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.MyCarVo;
import com.dalvirex.emergencyrescue.bean.OrderPrepareBean;
import com.dalvirex.emergencyrescue.bean.OrderPriceVo;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.callback.SoftKeyBoardListener;
import com.dalvirex.emergencyrescue.callback.TabSelectedListener;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.base.BaseDialog;
import com.dalvirex.emergencyrescue.databinding.DialogOrderPageBinding;
import com.dalvirex.emergencyrescue.databinding.ViewOilNumberBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.ui.activity.ChooseAddressActivity;
import com.dalvirex.emergencyrescue.ui.activity.MainActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.CarActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.ChooseBrandActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.OrderComfirmActivity;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.popup.OrderPriceListPopup;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ListDialog;
import com.dalvirex.emergencyrescue.utils.MapUtil;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.PhoneUtils;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.keyboard.KeyboardUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.widget.WordWrapView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.KeyboardUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Does all network work through the host MainActivity's carPresenter and orderPresenter fields, so
 * it can only be built with that activity.
 */
public class OrderPageDialog extends BaseDialog {
    /**
     * Request codes for pickers started on the host. Their results arrive at the activity, which
     * has to pass them to setStart or setEnd, or to initData after the car screen. They are
     * mutable statics shared by every instance.
     */
    public static int startPointRequest = 10010;
    public static int endPointRequest = 10011;
    public static int resultCarCode = 10012;
    private Function.Fun1<String> callback;
    private DialogOrderPageBinding binding;
    private PhoneNumberAuthHelper phoneNumberAuthHelper;
    private BasementDialog basementDialog;
    /**
     * Labels of the progress bar drawn by initStep; a label's list index is its step number.
     */
    private ArrayList<String> stepList = new ArrayList(Arrays.asList("选项目", "填写信息", "确认订单", "等待救援", "师傅到场", "处理", "完成"));
    /**
     * Vehicle-type tab labels. The three-entry default is replaced by refreshView according to the
     * service index.
     */
    private ArrayList<String> tabList = new ArrayList(Arrays.asList("小客车", "货车", "摩托车"));
    /**
     * Service index chosen by the caller, sent as orderType and used to pick visible rows. It is
     * not the TabLayout position, which is read separately through getSelectedTabPosition.
     */
    private int selectedTabPosition = 0;
    /**
     * Maximum remark length, used by the input filter and by the "n/200" counter.
     */
    private int textNum = 200;
    private MainActivity parentActivity;
    private KeyboardUtil keyboardUtil;
    /**
     * True means the plate has eight characters, false means seven. It is set by the toggle cells
     * or by the first saved car.
     */
    private boolean isNewEnergy = false;
    /**
     * Parallel to fuelPriceBeanList index by index; oilNumberPosition indexes both lists.
     */
    private List<RadioBean> oilNumberList = new ArrayList<>();
    private List<FuelPriceBean> fuelPriceBeanList = new ArrayList<>();
    private int oilNumberPosition = 0;
    /**
     * The city comes from the address picker. Its code is resolved by MapUtil, sent as areaId and
     * used for the fuel price query; it stays 0 until a start point is chosen.
     */
    private String cityName = "";
    private long cityCode = 0;
    /**
     * Null until setStart receives a picker result.
     */
    private GeoPoint startGeoPoint;
    private GeoPoint endGeoPoint;
    private OilNumberDialog oilNumberDialog;
    private String carNumber;
    /**
     * Car series id from the brand picker; 0 when none was chosen.
     */
    private long modelId;
    /**
     * Last successful estimate. countPrice clears Data's copy but not this field, so the breakdown
     * popup can still show the previous figures.
     */
    private OrderPriceVo orderPriceVo;

    public OrderPageDialog(MainActivity parentActivity, Function.Fun1<String> callback) {
        super(parentActivity);
        this.parentActivity = parentActivity;
        this.callback = callback;
    }

    /**
     * Read by refreshView inside show(), so it must be set before show() for the layout to match.
     */
    public void setSelectedTabPosition(int selectedTabPosition) {
        this.selectedTabPosition = selectedTabPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置点击外部取消弹窗
        setCanceledOnTouchOutside(true);
        // Resizing the window for the system keyboard keeps the remark field above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DialogOrderPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be inflated before either call. initView registers the plate watcher,
        // so the plate text that initData later sets asynchronously is copied into the cells.
        initView();
        initData();

    }

    private void initView() {
        binding.remark.setHintTextColor(Color.parseColor("#CCCCCC"));
        // Tapping the title bar closes the dialog.
        binding.titleBar.setOnClickListener(v ->
                dismiss());
        // Switching between passenger car and truck changes the fuelType sent to the server, so
        // the fuel price list and the price are fetched again.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(view -> {
            getFuelPriceList();
            countPrice();
        }));
        // Opens the address picker seeded with the current city and start point; the chosen place
        // returns through setStart under startPointRequest.
        binding.startPointText.setOnClickListener(v -> {
            Intent intent = new Intent(parentActivity, ChooseAddressActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("lat", startGeoPoint.getLat());
            intent.putExtra("lng", startGeoPoint.getLng());
            ActJumpHelper.jumpActivityForResult(parentActivity, intent, startPointRequest);
        });
        // The chosen destination returns through setEnd under endPointRequest.
        binding.endPointText.setOnClickListener(v -> {
            Intent intent = new Intent(parentActivity, ChooseAddressActivity.class);
            intent.putExtra("cityName", cityName);
            intent.putExtra("lat", startGeoPoint.getLat());
            intent.putExtra("lng", startGeoPoint.getLng());
            ActJumpHelper.jumpActivityForResult(parentActivity, intent, endPointRequest);
        });
        //是否在地库弹窗
        basementDialog = new BasementDialog(getContext(), v -> {
            // This label is compared with "否" in countPrice and onTotalSubmit to derive
            // isTraction, so these strings have to stay in step.
            binding.basementValue.setText(v ? "是" : "否");
            countPrice();
        });
        binding.basementView.setOnClickListener(v -> {
            basementDialog.show();
        });
        //限制描述长度并显示字数
        binding.remark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textNum)});
        // Draws the counter once before any typing, e.g. "0/200"; the watcher below redraws it
        // after each change.
        Span.impl().append(Span.builder(String.valueOf(binding.remark.getText().toString().length())))
                .append(Span.builder("/" + textNum).textColor(Color.parseColor("#808080")))
                .into(binding.remarkNum);
        binding.remark.addTextChangedListener(new TextWatcher(s -> {
            Span.impl().append(Span.builder(String.valueOf(s.length())))
                    .append(Span.builder("/" + textNum).textColor(Color.parseColor("#808080")))
                    .into(binding.remarkNum);
        }));
        //服务条款文字
        Span.impl()
                .append(Span.builder("申请该服务，即表示已阅读并同意 "))
                .append(Span.builder("《道路救援服务条款》").textColor(getContext().getColor(R.color.theme)).click((span, view) -> {
                    // Each terms link opens an in-app web page through ActJumpHelper.newWeb; the
                    // three links differ only in their type query value.
                    ActJumpHelper.newWeb(parentActivity, "http://admin.rescue-app.example/html5.html?type=3");
                }))
                .append(Span.builder("《信息服务用户服务条款》").textColor(getContext().getColor(R.color.theme)).click((span, view) -> {
                    ActJumpHelper.newWeb(parentActivity, "http://admin.rescue-app.example/html5.html?type=4");
                }))
                .append(Span.builder("《汽车服务个人信息处理规则》").textColor(getContext().getColor(R.color.theme)).click((span, view) -> {
                    ActJumpHelper.newWeb(parentActivity, "http://admin.rescue-app.example/html5.html?type=5");
                }))
                .into(binding.orderTips);
        // The price breakdown popup opens above the total only after an estimate has arrived;
        // before that a toast is shown.
        binding.totalView.setOnClickListener(v -> {
            if (!Null.isNull(orderPriceVo)) {
                new XPopup.Builder(getContext())
                        .atView(v)
                        .hasStatusBar(false)
                        .popupPosition(PopupPosition.Top)
                        .asCustom(new OrderPriceListPopup(getContext(), Gravity.START, orderPriceVo))
                        .show();
            } else {
                ToastUtil.showToast("正在计算价格");
            }
        });
        //提交订单
        binding.totalSubmit.setOnClickListener(v -> {
            onTotalSubmit();
        });
        // Applies the seven-character filter and styling for the default isNewEnergy=false before
        // any saved car loads.
        initCarNumber();
        // carNumber8 switches to new-energy plates and carNumber9 switches back. initCarNumber
        // shows only one of the two at a time.
        binding.carNumber.carNumber8.setOnClickListener(v -> {
            isNewEnergy = true;
            initCarNumber();
        });
        binding.carNumber.carNumber9.setOnClickListener(v -> {
            isNewEnergy = false;
            initCarNumber();
        });
        // A tap on the background closes both the custom plate keyboard and the system keyboard.
        binding.rootView.setOnClickListener(v -> {
            hideKeyboard();
            KeyboardUtils.hideSoftInput(getWindow());
        });
        binding.carNumber.carNumberView.setOnClickListener(v -> {
            showKeyboard();
        });
        // The plate field itself is not shown as typed; each edit is spread over the character
        // cells by setCarNumber.
        binding.carNumberEdittext.addTextChangedListener(new TextWatcher(s -> {
            setCarNumber(s.toString());
        }));
        // Keeps the grade index in oilNumberPosition and stores that grade's priceKey as the tag
        // on numberText, which onTotalSubmit reads. The index is used in both lists, so they must
        // be filled together, as getFuelPriceList does.
        binding.numberText.setOnClickListener(v -> {
            ListDialog.get(parentActivity)
                    .title("")
                    .list(oilNumberList, oilNumberPosition)
                    .setConfirmCall((dialog, radioBean) -> {
                        oilNumberPosition = radioBean;
                        binding.numberText.setText(oilNumberList.get(radioBean).getValue());
                        binding.numberText.setTag(fuelPriceBeanList.get(radioBean).getPriceKey());
                        dialog.dismiss();
                        countPrice();
                    }).show();
        });
        // The brand picker uses request code 1; its result comes back through setBrand.
        binding.brandText.setOnClickListener(v -> {
            ActJumpHelper.jumpActivityForResult(parentActivity, ChooseBrandActivity.class, 1);
        });
        // Quantity and day count re-price on every keystroke, so each change sends a new
        // countPrice request.
        binding.quantityText.addTextChangedListener(new TextWatcher(s -> {
            countPrice();
        }));
        binding.dayNumText.addTextChangedListener(new TextWatcher(s -> {
            countPrice();
        }));
        // Whenever the system keyboard opens, the custom plate keyboard is closed so the two never
        // overlap.
        SoftKeyBoardListener.setListener(parentActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hideKeyboard();
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on the first call, so the binding exists by the time
        // refreshView uses it.
        super.show();
        refreshView();
    }

    /**
     * Maps the service index to tab labels. Indices 5 to 8 also hide the tab bar and keep a single
     * label. For example, index 3 gives two tabs, passenger car and truck.
     */
    private void refreshView() {
        if (selectedTabPosition == 0 || selectedTabPosition == 1 || selectedTabPosition == 2) {
            tabList = new ArrayList(Arrays.asList("小客车", "货车", "摩托车"));
        } else if (selectedTabPosition == 3) {
            tabList = new ArrayList(Arrays.asList("小客车", "货车"));
        } else if (selectedTabPosition == 4) {
            tabList = new ArrayList(Arrays.asList("救护车"));
        } else if (selectedTabPosition == 5) {
            binding.tabLayout.setVisibility(View.GONE);
            tabList = new ArrayList(Arrays.asList("推土机"));
        } else if (selectedTabPosition == 6) {
            binding.tabLayout.setVisibility(View.GONE);
            tabList = new ArrayList(Arrays.asList("抽水机"));
        } else if (selectedTabPosition == 7) {
            binding.tabLayout.setVisibility(View.GONE);
            tabList = new ArrayList(Arrays.asList("直升机"));
        } else if (selectedTabPosition == 8) {
            binding.tabLayout.setVisibility(View.GONE);
            tabList = new ArrayList(Arrays.asList("无人机"));
        }
        // The title comes from the service index; any index outside 0 to 8 gives an empty title.
        binding.titleBar.setText(
                selectedTabPosition == 0 ? "拖车" :
                        selectedTabPosition == 1 ? "吊车" :
                                selectedTabPosition == 2 ? "应急救援油车" :
                                        selectedTabPosition == 3 ? "移动充电车" :
                                                selectedTabPosition == 4 ? "救护车" :
                                                        selectedTabPosition == 5 ? "推土机" :
                                                                selectedTabPosition == 6 ? "抽水机" :
                                                                        selectedTabPosition == 7 ? "直升机" :
                                                                                selectedTabPosition == 8 ? "无人机" :
                                                                                        ""
        );
        //步骤条
        initStep(1);
        // Rebuilds the tabs from tabList. Adding the first tab to the emptied TabLayout makes it
        // the selected tab.
        initTabs();
        // Only index 0 and index 4 ask for a destination, and each gets its own hint text.
        binding.endPointView.setVisibility(
                selectedTabPosition == 0 ? View.VISIBLE :
                        selectedTabPosition == 4 ? View.VISIBLE :
                                View.GONE
        );
        binding.endPointText.setHint(
                selectedTabPosition == 0 ? "输入终点(综修场/加油站/4S店/充电站等)" :
                        selectedTabPosition == 4 ? "输入终点(医院/医疗机构等)" :
                                "输入终点"
        );
        // The basement question and the photo selection appear only for index 0.
        binding.basementView.setVisibility(
                selectedTabPosition == 0 ? View.VISIBLE :
                        View.GONE
        );
        binding.selectLayout.setVisibility(
                selectedTabPosition == 0 ? View.VISIBLE :
                        View.GONE
        );
        // The fuel grade row is shown only for index 2, and the quantity row for indexes 2 and 3.
        // Its title switches between litres of fuel and kWh of electricity.
        binding.numberLayout.setVisibility(
                selectedTabPosition == 2 ? View.VISIBLE :
                        View.GONE
        );
        binding.quantityLayout.setVisibility(
                selectedTabPosition == 2 ? View.VISIBLE :
                        selectedTabPosition == 3 ? View.VISIBLE :
                                View.GONE
        );
        binding.quantityTitle.setText(
                selectedTabPosition == 2 ? "所需油量/升" :
                        "所需电量/度"
        );
        // Shown for indexes 5 to 8; countPrice and onTotalSubmit send dayNum under the same
        // condition.
        binding.dayNumLayout.setVisibility(
                selectedTabPosition > 4 ? View.VISIBLE :
                        View.GONE
        );
        // The brand and plate rows are hidden for indexes 6 to 9. The plate check in onTotalSubmit
        // applies only while the plate row is visible.
        binding.brandView.setVisibility(
                selectedTabPosition == 6 ? View.GONE :
                        selectedTabPosition == 7 ? View.GONE :
                                selectedTabPosition == 8 ? View.GONE :
                                        selectedTabPosition == 9 ? View.GONE :
                                                View.VISIBLE
        );
        binding.carNumberLayout.setVisibility(
                selectedTabPosition == 6 ? View.GONE :
                        selectedTabPosition == 7 ? View.GONE :
                                selectedTabPosition == 8 ? View.GONE :
                                        selectedTabPosition == 9 ? View.GONE :
                                                View.VISIBLE
        );
        //预估价格
        Span.impl().append(Span.builder("预估 "))
                .append(Span.builder("￥").textColor(getContext().getColor(R.color.text_orange)))
                .append(Span.builder("——").textColor(getContext().getColor(R.color.text_orange)).textSize(UIUtil.dip2px(getContext(), 7)))
                .into(binding.totalPrice);
    }

    private void initStep(int step) {
        // Both rows are cleared first so repeated show() calls do not stack duplicate steps.
        binding.viewStepProgress.stepView.removeAllViews();
        binding.viewStepProgress.stepLine.removeAllViews();
        for (int i = 0; i < stepList.size(); i++) {
            String s = stepList.get(i);
            TextView textView = new TextView(getContext(), null, -1, R.style.Step_sp9);
            textView.setText(s);
            Drawable drawable = getContext().getResources().getDrawable(
                    step < i ? R.drawable.order_page_none :
                            step == i ? R.drawable.order_page_ing :
                                    R.drawable.order_page_finish
            );
            drawable.setBounds(0, 0, UIUtil.dip2px(getContext(), 16), UIUtil.dip2px(getContext(), 16));
            // Zero width with weight 1 gives every label an equal share of the row; the connector
            // lines use the same scheme.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            textView.setCompoundDrawables(null, drawable, null, null);
            binding.viewStepProgress.stepView.addView(textView, params);
            // Only steps before the last one get a connector, so seven labels get six lines.
            if (i < stepList.size() - 1) {
                EasyView lineView = new EasyView(getContext(), null, -1, R.style.Step_line);
                lineView.setBackgroundColor(Color.parseColor(
                        step < i ? "#CCCCCC" :
                                step == i ? "#387CF9" :
                                        "#B6D0FF"
                ));
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(0, 2, 1);
                binding.viewStepProgress.stepLine.addView(lineView, lineParams);
            }
        }
    }

    /**
     * Shows the stored phone number and loads the saved cars. The first car fills in the plate
     * type and text. An empty list offers to open the car screen under resultCarCode, and a failed
     * result does nothing. Login and logout run this again.
     */
    private void initData() {
        binding.phoneValue.setText(PhoneUtils.formatPhone(UserSp.get().getPhone()));
        parentActivity.carPresenter.getMyCarList(result -> {
            if (result.isSuccess()) {
                List<MyCarVo> list = result.getData();
                if (list.size() > 0) {
                    MyCarVo carVo = list.get(0);
                    // The plate type and its length filter are applied before setText, so the
                    // filter in force allows the eighth character of a new-energy plate.
                    isNewEnergy = carVo.getIsNewEnergy() == 1;
                    initCarNumber();
                    binding.carNumberEdittext.setText(carVo.getCarLicense());
                } else {
                    Alert.get(parentActivity)
                            .message("是否维护自己的爱车")
                            .setConfirmCall(alert -> {
                                Intent intent = new Intent(parentActivity, CarActivity.class);
                                ActJumpHelper.jumpActivityForResult(parentActivity, intent, resultCarCode);
                                alert.dismiss();
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Clears the grade label and list before the request, so an old grade cannot be picked while
     * it is pending. fuelType is 1 when the second tab (truck) is selected and 0 otherwise. On
     * success both parallel lists are rebuilt and the selection goes back to index 0.
     */
    private void getFuelPriceList() {
        oilNumberList.clear();
        binding.numberText.setText("");
        int fuelType = binding.tabLayout.getSelectedTabPosition() == 1 ? 1 : 0;
        parentActivity.orderPresenter.getFuelPriceList(fuelType, cityCode, result -> {
            if (result.isSuccess()) {
                fuelPriceBeanList = result.getData();
                oilNumberList.clear();
                oilNumberPosition = 0;
                for (FuelPriceBean fuelPriceBean : fuelPriceBeanList) {
                    oilNumberList.add(new RadioBean(fuelPriceBean.getFuelRoz()));
                }
                initOilNumber(binding.oilNumberView, fuelPriceBeanList);
            }
        });
    }

    /**
     * Shows at most the first three grades as "grade ￥price" chips, each tagged with its priceKey;
     * five grades yield three chips.
     */
    private void initOilNumber(WordWrapView oilNumberView, List<FuelPriceBean> list) {
        oilNumberView.removeAllViews();
        for (int i = 0; i < Math.min(list.size(), 3); i++) {
            FuelPriceBean s = list.get(i);
            ViewOilNumberBinding bind = ViewOilNumberBinding.inflate(getLayoutInflater());
            bind.item.setText(s.getFuelRoz() + " ￥" + s.getFuelPrice());
            bind.item.setTag(s.getPriceKey());
            oilNumberView.addView(bind.getRoot());
        }
    }

    /**
     * Called by refreshView each time the dialog is shown.
     */
    private void initTabs() {
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            String string = tabList.get(i);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(string);
            binding.tabLayout.addTab(tab);
        }
    }

    /**
     * Clears the shared estimate first, so onTotalSubmit refuses to proceed until this request
     * succeeds. Nothing is sent unless UserSp reports a login, or while the start row is visible
     * and no start point is set.
     */
    private void countPrice() {
        Data.get().setOrderPriceVo(null);
        if (UserSp.get().isLogin(true, parentActivity)) {
            if (Null.isNull(startGeoPoint) && binding.startPointView.getVisibility() == View.VISIBLE) {
                Log.e("main", "起点为空");
                return;
            }
            ReqParams params = ReqParams.get()
                    .val("orderType", selectedTabPosition)
                    .val("siteLatitude", startGeoPoint.getLat())
                    .val("siteLongitude", startGeoPoint.getLng());
            if (!Null.isNull(endGeoPoint)) {
                params.val("destinationLatitude", endGeoPoint.getLat())
                        .val("destinationLongitude", endGeoPoint.getLng());
            }
            // isTraction is 0 only when the label reads exactly "否"; a label that was never set
            // also counts as 1.
            params
                    .val("isTraction", binding.basementValue.getText().toString().equals("否") ? 0 : 1)
                    .val("fuelType", binding.tabLayout.getSelectedTabPosition() == 1 ? 1 : 0);
            if (selectedTabPosition == 2) {
                // Sends the key of the chosen grade, or a blank key when no grades have loaded.
                params.val("priceKey", fuelPriceBeanList.size()>0 ? fuelPriceBeanList.get(oilNumberPosition).getPriceKey() : "");
            }
            if (selectedTabPosition == 2) {
                params.val("fuelNum", binding.quantityText.getText().toString());
            }
            if (selectedTabPosition == 3) {
                params.val("electricityNum", binding.quantityText.getText().toString());
            }
            if (selectedTabPosition > 4) {
                params.val("dayNum", Null.compatNullNumberInt(binding.dayNumText.getText().toString()));
            }
            params.val("areaId", cityCode);
            // Only a successful, non-null result updates the field, Data and the total. After a
            // failure Data stays cleared, so submitting shows the "calculating" toast.
            parentActivity.orderPresenter.countPrice(params, result -> {
                if (result.isSuccess()) {
                    if (!Null.isNull(result.getData())) {
                        orderPriceVo = result.getData();
                        Data.get().setOrderPriceVo(orderPriceVo);
                        Span.impl().append(Span.builder("预估 "))
                                .append(Span.builder("￥").textColor(getContext().getColor(R.color.text_orange)))
                                .append(Span.builder(String.valueOf(orderPriceVo.getTotalPrice())).textColor(getContext().getColor(R.color.text_orange)).textSize(UIUtil.dip2px(getContext(), 7)))
                                .into(binding.totalPrice);
                    }
                }
            });
        }
    }

    /**
     * Checks the rows in a fixed order and toasts the first one that fails, skipping hidden rows.
     * The plate must have exactly 7 characters, or 8 for new-energy plates. The last check needs a
     * current estimate in Data.
     */
    private void onTotalSubmit() {
        if (UserSp.get().isLogin(true, parentActivity)) {
            String basementValue = binding.basementValue.getText().toString();
            String phoneValue = binding.phoneValue.getText().toString();
            String carNumber = binding.carNumberEdittext.getText().toString();
            String numberText = binding.numberText.getText().toString();
            String quantityText = binding.quantityText.getText().toString();
            String dayNumText = binding.dayNumText.getText().toString();
            String remarkText = binding.remark.getText().toString();
            if (Null.isNull(startGeoPoint) && binding.startPointView.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请选择地点");
            } else if (Null.isNull(endGeoPoint) && binding.endPointView.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请选择目的地");
            } else if (Null.isNull(basementValue) && binding.basementView.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请选择是否在地库");
            } else if (Null.isNull(phoneValue) && binding.phoneView.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请填写联系电话");
            } else if (carNumber.length() != (isNewEnergy ? 8 : 7) && binding.carNumberLayout.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请填写车牌信息");
            } else if (Null.isNull(numberText) && binding.numberLayout.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请填写所属标号");
            } else if (Null.isNull(quantityText) && binding.quantityLayout.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请填写所需油量");
            } else if (Null.isNull(dayNumText) && binding.dayNumLayout.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请填写所需天数");
            } else if (Null.isNull(remarkText) && binding.remarkLayout.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请填写情况描述");
            } else if (Null.isNull(Data.get().getOrderPriceVo())) {
                ToastUtil.showToast("正在计算价格");
            } else {
                OrderPrepareBean prepareBean = new OrderPrepareBean();
                prepareBean.setAreaId(cityCode);
                prepareBean.setOrderType(selectedTabPosition);
                prepareBean.setSite(binding.startPointText.getText().toString());
                prepareBean.setSitePosition(startGeoPoint);
                if (!Null.isNull(endGeoPoint)) {
                    prepareBean.setDestination(binding.endPointText.getText().toString());
                    prepareBean.setDestinationPosition(endGeoPoint);
                }
                prepareBean.setDescribes(binding.remark.getText().toString());
                prepareBean.setDescribesImage(binding.selectView.getSelectName());
                prepareBean.setPhone(binding.phoneValue.getText().toString());
                // carType is the TabLayout position and carTypeName is that tab's label; orderType
                // is the separate service index.
                prepareBean.setCarType(binding.tabLayout.getSelectedTabPosition());
                prepareBean.setCarTypeName(binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()).getText().toString());
                prepareBean.setCarLicense(binding.carNumberEdittext.getText().toString());
                // Uses the same "否" rule as the isTraction value in countPrice.
                prepareBean.setIsTraction(binding.basementValue.getText().toString().equals("否") ? 0L : 1L);
                prepareBean.setCarSeries(modelId);
                prepareBean.setCarSeriesName(binding.brandText.getText().toString());
                prepareBean.setFuelType(binding.tabLayout.getSelectedTabPosition() == 1 ? 1L : 0L);
                if (selectedTabPosition == 2) {
                    // The check above needs a non-empty grade label, and only the picker sets that
                    // label together with this tag.
                    prepareBean.setPriceKey(binding.numberText.getTag().toString());
                }
                if (selectedTabPosition == 2) {
                    prepareBean.setFuelNum(Null.compatNullNumberLong(binding.quantityText.getText().toString()));
                }
                if (selectedTabPosition == 3) {
                    prepareBean.setElectricityNum(Null.compatNullNumberLong(binding.quantityText.getText().toString()));
                }
                if (selectedTabPosition > 4) {
                    prepareBean.setDayNum(Null.compatNullNumberInt(binding.dayNumText.getText().toString()));
                }
                // The bean goes into the shared Data holder before the confirmation activity
                // opens; this dialog stays open.
                Data.get().setOrderPrepareData(prepareBean);
                ActJumpHelper.jumpActivity(getContext(), OrderComfirmActivity.class);
            }
        }
    }

    /**
     * Passes the host's activity result to the selection view; its getSelectName later fills
     * describesImage.
     */
    public void setPicker(int requestCode, int resultCode, Intent data) {
        binding.selectView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The request and result codes are not used. Null data leaves the state unchanged, and missing
     * coordinates default to 0.
     */
    public void setStart(int requestCode, int resultCode, Intent data) {
        if (!Null.isNull(data)) {
            //地址类
            cityName = data.getStringExtra("cityName");
            String name = data.getStringExtra("name");
            startGeoPoint = new GeoPoint(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0));
            startGeoPoint.setName(name);
            binding.startPointText.setText(startGeoPoint.getName());
            // The estimate is computed once the new cityCode arrives, so it uses the new area id.
            MapUtil.getCityCode(parentActivity, cityName, cityCode -> {
                this.cityCode = cityCode;
                getFuelPriceList();
                countPrice();
            });
        }
    }

    /**
     * Recomputes the estimate at once, using the cityCode set by the last setStart.
     */
    public void setEnd(int requestCode, int resultCode, Intent data) {
        if (!Null.isNull(data)) {
            String name = data.getStringExtra("name");
            endGeoPoint = new GeoPoint(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0));
            endGeoPoint.setName(name);
            binding.endPointText.setText(endGeoPoint.getName());
            countPrice();
        }
    }

    /**
     * Builds the label as "brand model". modelId defaults to 0 when the extra is missing, and the
     * estimate is not recomputed.
     */
    public void setBrand(int requestCode, int resultCode, Intent data) {
        if (!Null.isNull(data)) {
            String brand = data.getStringExtra("brand");
            modelId = data.getLongExtra("modelId", 0);
            String model = data.getStringExtra("model");
            binding.brandText.setText(brand + " " + model);
        }
    }

    /**
     * Applies the 8- or 7-character length filter, tints the first cell green or in the theme
     * colour, and shows whichever of cells 8 and 9 fits the current plate type.
     */
    private void initCarNumber() {
        binding.carNumberEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isNewEnergy ? 8 : 7)});
        binding.carNumber.carNumber1.setTextColor(getContext().getColor(isNewEnergy ? R.color.text_green : R.color.theme));
        binding.carNumber.carNumber1.setRadius(Color.parseColor(isNewEnergy ? "#E2FFF1" : "#EBF2FF"), UIUtil.dip2px(getContext(), 6));
        binding.carNumber.carNumber8.setVisibility(isNewEnergy ? View.GONE : View.VISIBLE);
        binding.carNumber.carNumber9.setVisibility(isNewEnergy ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts one character in each cell and leaves missing positions blank. For example, "A123456"
     * fills cells 1 to 7 and, on a non-new-energy plate, closes the keyboard. An eighth character
     * appears in carNumber9 only for new-energy plates.
     */
    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        binding.carNumber.carNumber1.setText(carNumber.length() > 0 ? carNumber.substring(0, 1) : "");
        binding.carNumber.carNumber2.setText(carNumber.length() > 1 ? carNumber.substring(1, 2) : "");
        binding.carNumber.carNumber3.setText(carNumber.length() > 2 ? carNumber.substring(2, 3) : "");
        binding.carNumber.carNumber4.setText(carNumber.length() > 3 ? carNumber.substring(3, 4) : "");
        binding.carNumber.carNumber5.setText(carNumber.length() > 4 ? carNumber.substring(4, 5) : "");
        binding.carNumber.carNumber6.setText(carNumber.length() > 5 ? carNumber.substring(5, 6) : "");
        binding.carNumber.carNumber7.setText(carNumber.length() > 6 ? carNumber.substring(6, 7) : "");
        if (isNewEnergy) {
            binding.carNumber.carNumber9.setText(carNumber.length() > 7 ? carNumber.substring(7, 8) : "");
        }
        if ((!isNewEnergy && carNumber.length() == 7) || (isNewEnergy && carNumber.length() == 8)) {
            hideKeyboard();
        }
    }

    /**
     * Creates the helper on first use, bound to the plate field, and suppresses the system input
     * method for that field once. It passes whether any character has been typed yet, and then
     * also hides the system keyboard.
     */
    public void showKeyboard() {
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, binding.carNumberEdittext);
            keyboardUtil.hideSoftInputMethod();
        }
        keyboardUtil.changeKeyboard(binding.carNumberEdittext.getText().toString().length() != 0);
        keyboardUtil.showKeyboard();
        KeyboardUtils.hideSoftInput(getWindow());
    }

    public void hideKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
    }

    /**
     * Back first closes the custom keyboard if it is showing, and dismisses the dialog only when
     * it is not. Every key returns false, so none is reported as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Null.isNull(keyboardUtil) || !keyboardUtil.isShow()) {
                dismiss();
            } else {
                keyboardUtil.hideKeyboard();
            }
        }
        return false;
    }

    /**
     * Login and logout both reload the phone number and the saved cars.
     */
    public void onLogin() {
        initData();
    }

    public void onLogout() {
        initData();
    }
}

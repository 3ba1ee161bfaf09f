/*
 * Shows a driver's money for one month as an expandable list: a header with that month's total
 * spending and income, and under it each money log entry. Loading the screen requests the current
 * month. Tapping the header opens a year/month picker, and confirming a choice requests that month
 * instead. The two requests, a monthly summary and a log list, are answered through separate
 * callbacks that store their result in a field. Both then call the same rebuild, which fills the
 * list only once both fields hold data.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.mine;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import cn.hutool.core.date.DateUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.adapter.PropertyDriverAdapter;
import com.dalvirex.emergencyrescue.bean.DriverGroupBean;
import com.dalvirex.emergencyrescue.bean.DriverGroupItemBean;
import com.dalvirex.emergencyrescue.bean.JsonBean;
import com.dalvirex.emergencyrescue.bean.MoneyMonthVo;
import com.dalvirex.emergencyrescue.bean.NkDriverMoneyLogVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityMineDriverPropertyBinding;
import com.dalvirex.emergencyrescue.http.contract.MineContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.MinePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjRecordListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.utils.Null;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产
 */
public class PropertyDriverActivity extends BaseActivity<ActivityMineDriverPropertyBinding, MinePresenterImpl> implements MineContract.MineView {

    /**
     * Built by initPickerView and reused for every header tap. The adapter callback reads it only
     * on a tap, after initView has finished building it.
     */
    private OptionsPickerView optionsPickerView;

    private PropertyDriverAdapter propertyDriverAdapter;

    /**
     * Year labels for the first picker wheel and month labels for the second, filled by
     * initJsonData.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private List<JsonBean> options2Items = new ArrayList<>();

    /**
     * Latest answers from the presenter. Null means the currently requested month has no
     * successful answer yet.
     */
    private MoneyMonthVo moneyMonthVo;
    private List<NkDriverMoneyLogVo> nkDriverMoneyLogVoList;

    @Override
    public void initView() {
        super.initView();

        // Passing null removes the default expand arrow from the group rows.
        binding.listView.setGroupIndicator(null);
        binding.listView.setAdapter(propertyDriverAdapter = new PropertyDriverAdapter(new ArrayList<DriverGroupBean>(), new ArrayList<ArrayList<DriverGroupItemBean>>(), this));
        // The adapter fires this when the header is tapped. The lambda reads the label fields at
        // tap time, so it sees the lists that initJsonData assigns later in this method.
        propertyDriverAdapter.setClickCallback(recommandUserId -> {
            optionsPickerView.getDialog().getWindow().setGravity(Gravity.BOTTOM);
            // Only two wheels are used: year and month. The third level is null.
            optionsPickerView.setNPicker(options1Items, options2Items, null);
            optionsPickerView.show();
        });
        // Taps on individual log entries are accepted but do nothing.
        propertyDriverAdapter.setChildClickCallback((bean, recommandUserId) -> {
        });
        initJsonData();
        initPickerView();
    }

    @Override
    public void initData() {
        // The month key sent to both presenter calls is a four-digit year, a dash and a two-digit
        // month. It is the same format the picker produces.
        String yearMonth = DateUtil.format(DateUtil.date(), "yyyy-MM");
        mPresenter.getMoneyByDate(yearMonth);
        mPresenter.getMoneyLogList(yearMonth);
    }

    @Override
    public void onMoneyByDate(ObjResult<MoneyMonthVo> result, String date) {
        if (result.isSuccess()){
            moneyMonthVo = result.getData();
            // The requested month is stored on the summary so the group header shows it. If the
            // request fails, nothing is stored and the list stays as it was.
            moneyMonthVo.setDate(date);
            refreshData();
        }
    }

    @Override
    public void onMoneyLogList(ObjRecordListResult<NkDriverMoneyLogVo> result) {
        if (result.isSuccess()){
            // Only the records of the paged result are kept.
            this.nkDriverMoneyLogVoList = result.getData().getRecords();
            refreshData();
        }
    }

    private void refreshData(){
        // The two responses arrive separately, so each callback calls this. Until both for the
        // asked month have succeeded, only the empty view is shown and the list is left unchanged.
        if (Null.isNull(moneyMonthVo) || Null.isNull(nkDriverMoneyLogVoList)){
            binding.empty.setVisibility(View.VISIBLE);
            return;
        }

        // There is always exactly one group, the month header. Its children are in the one list
        // inside item_items.
        ArrayList<DriverGroupBean> groups = new ArrayList<>();

        ArrayList<DriverGroupItemBean> groups_items = new ArrayList<>();
        ArrayList<ArrayList<DriverGroupItemBean>> item_items = new ArrayList<>();

        groups.add(new DriverGroupBean(moneyMonthVo.getDate(), "支出 ¥" + moneyMonthVo.getReduce() + "    收入 ¥" + moneyMonthVo.getAdd()));

        for (NkDriverMoneyLogVo vo : nkDriverMoneyLogVoList) {
            // An addOrSub of 1 shows the amount unchanged. Any other value adds a leading minus,
            // so a money of 50 with addOrSub 0 shows "-50". The raw addOrSub is also passed along.
            groups_items.add(new DriverGroupItemBean(vo.getSourceName(), vo.getCreateTime(), vo.getAddOrSub().longValue() == 1L ? ("").concat(String.valueOf(vo.getMoney())) : "-".concat(String.valueOf(vo.getMoney())), vo.getRemarks(),
                    vo.getAddOrSub().longValue()));

        }

        item_items.add(groups_items);

        refreshData(groups, item_items);
    }

    private void refreshData(ArrayList<DriverGroupBean> list, ArrayList<ArrayList<DriverGroupItemBean>> items) {
        // The adapter receives the group list and the matching per-group child lists, which must
        // be in the same order.
        propertyDriverAdapter.setData(list, items);

        // 默认展开
        for (int i = 0; i < propertyDriverAdapter.getGroupCount(); i++) {
            binding.listView.expandGroup(i);
        }

        // This reads the first child list, which the caller always supplies. The header group is
        // still set, but the empty view stays visible when the month has no log entries.
        binding.empty.setVisibility(items.get(0).size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected MinePresenterImpl getPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    public ActivityMineDriverPropertyBinding getBinding() {
        return ActivityMineDriverPropertyBinding.inflate(getLayoutInflater());
    }

    private void initPickerView(){
        // The listener receives the wheel positions when returnData is called from the custom
        // confirm button.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // The year label and month label are joined into one string, such as a year
                // followed by 年 and a month followed by 月.
                if (!options1Items.isEmpty()) {
                    tx = options1Items.get(options1).getPickerViewText();
                }
                if (!options2Items.isEmpty()) {
                    tx += options2Items.get(option2).getPickerViewText();
                }

                String showDateStr = tx.substring(0, 4) + " - " + tx.substring(tx.length() - 1);
                // The pattern "yyyy年MM月" turns the joined label back into the same "yyyy-MM" key
                // that initData uses.
                String startDateStr = DateUtil.format(DateUtil.parse(tx, "yyyy年MM月"), "yyyy-MM");

                // The last month's answers are dropped, so the list waits for both of this one's
                moneyMonthVo = null;
                nkDriverMoneyLogVoList = null;
                mPresenter.getMoneyByDate(startDateStr);
                mPresenter.getMoneyLogList(startDateStr);
            }
        })
                .isDialog(true)
                .setLayoutRes(R.layout.dialog_month, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The layout supplies its own close and confirm buttons. Close dismisses
                        // without a selection. Confirm first pushes the current wheel positions to
                        // onOptionsSelect and then dismisses.
                        v.findViewById(R.id.alert_close).setOnClickListener(v1 -> optionsPickerView.dismiss());
                        v.findViewById(R.id.alert_confirm).setOnClickListener(v12 -> {
                            optionsPickerView.returnData();
                            optionsPickerView.dismiss();
                        });
                    }
                })
                .setTitleSize(15)
                .setContentTextSize(15)
                .setDividerType(WheelView.DividerType.RECT)
                .setDividerColor(Color.parseColor("#10387CF9"))
                .setTextColorCenter(getColor(R.color.theme))
                .setOutSideColor(getColor(R.color.theme))
                .setLineSpacingMultiplier(3.0f)
                .isCenterLabel(false)
                .setItemVisibleCount(5)
                .build();
    }

    private void initJsonData() {
        // New local lists are built and then assigned to the fields, so the fields are replaced
        // rather than added to.
        ArrayList<JsonBean> options1Items = new ArrayList<>();

        ArrayList<JsonBean> options2Items = new ArrayList<>();

        int year = DateUtil.year(DateUtil.date());

        // Years run from the current one down to 2021, newest first, so the first wheel opens on
        // the current year.
        for (int y = year; y > 2020; y--){
            options1Items.add(new JsonBean(y + "年"));
        }

        // Months 1 to 12, with index 0 being month 1.
        for (int m = 1; m < 13; m++){
            options2Items.add(new JsonBean(m + "月"));
        }

        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

}

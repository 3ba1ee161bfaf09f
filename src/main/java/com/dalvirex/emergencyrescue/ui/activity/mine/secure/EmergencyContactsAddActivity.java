/*
 * Form for creating or editing one emergency contact: a relationship chosen from a fixed radio
 * grid, a name, a phone number, an optional share window picked as a start and end hour, and an
 * authorization switch. The contact held in Data decides the mode. Null means a new contact.
 * Otherwise the form is prefilled, delete is shown, and the contact's id is added to the save
 * request. Saving validates the fields and posts through presenter.addContacts, and the outcome
 * arrives in onContacts. A successful save or delete broadcasts "Action_Refresh_Contacts" before
 * finishing, so the list screen reloads.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.hutool.core.util.PhoneUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorrabex.base.receive.SendRecvHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.google.build.internal.utils.DateTime;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.JsonBean;
import com.dalvirex.emergencyrescue.bean.NkContactsVo;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureEmergencyContactsAddBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.contract.SecureContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.dialog.alert.DeleteAlert;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 个人中心-添加/编辑 联系人
 */
public class EmergencyContactsAddActivity extends BaseActivity<ActivitySecureEmergencyContactsAddBinding, SecurePresenterImpl>
        implements SecureContract.SecureView {

    /**
     * In initData this adapter is given personList itself, so the check flags set on those
     * RadioBean objects are both what the grid draws and what saveContacts reads.
     */
    private PersonAdapter personAdapter;
    /*与我的关系*/
    private ArrayList<RadioBean> personList = new ArrayList<>(Arrays.asList(
            new RadioBean("父亲"),
            new RadioBean("母亲"),
            new RadioBean("配偶"),
            new RadioBean("儿子"),
            new RadioBean("女儿"),
            new RadioBean("其他")
    ));

    /**
     * Built once in initPickerView, which initData calls; the share-time click handler relies on
     * it already existing.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * 选择器
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * After initJsonData both fields point to the same list of 24 hour labels, for hours 0 to 23
     * each followed by ":00". The first wheel gives the start and the second the end.
     */
    private List<JsonBean> options2Items = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(view -> finish());

        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL));
        binding.recycler.addItemDecoration(new GridSpaceItemDecoration(4, UIUtil.dip2px(this, 12), UIUtil.dip2px(this, 12)));
        binding.recycler.setAdapter(personAdapter = new PersonAdapter(new ArrayList<>()));
        //添加点击事件
        personAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Single choice: only the tapped position is checked and all other entries are
            // cleared. This works because the adapter's data is personList, so the position
            // indexes it directly.
            for (int i = 0; i < personList.size(); i++) {
                personList.get(i).setCheck(position == i);
            }
            // A full redraw is needed because the row that was checked before also changes.
            personAdapter.notifyDataSetChanged();
        });
        //设置开关的点击监听事件
        binding.shareSwitch.setOnCheckedChangeListener((compoundButton,isChecked) -> binding.shareTimeView.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        //设置分享时间的点击监听事件
        binding.shareTimeView.setOnClickListener(view -> {
            optionsPickerView.getDialog().getWindow().setGravity(Gravity.BOTTOM);
            // setNPicker gives unlinked wheels, so the end-hour list does not depend on the chosen
            // start; the null third list leaves two wheels.
            optionsPickerView.setNPicker(options1Items, options2Items, null);
            optionsPickerView.show();
        });
        //删除按钮
        binding.deleteBtn.setOnClickListener(view -> DeleteAlert.get(this).setConfirmCall(dialog -> {
            // The delete button is only visible when this contact is non-null, as set in initData.
            NkContactsVo contactsVo = Data.get().getNkContactsVo();
            mPresenter.delContacts(contactsVo.getid(),result -> {
                if (result.isSuccess()) {
                    // The broadcast goes out before finish so the list screen reloads without the
                    // deleted contact. On failure the dialog stays open and a toast shows the
                    // server message.
                    SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Contacts");
                    dialog.dismiss();
                    finish();
                } else ToastUtil.showToast("删除失败，" + result.getMsg());
            });
        }).show());
        //保存
        binding.saveBtn.setOnClickListener(view -> saveContacts());
    }

    @Override
    public void initData() {
        //设置RecyclerView的初始化数值
        personAdapter.setNewInstance(personList);

        // Must run before initPickerView and before any picker use, since the click handler passes
        // these lists to the picker.
        initJsonData();

        initPickerView();

        NkContactsVo contactsVo = Data.get().getNkContactsVo();
        //创建/编辑
        binding.deleteBtn.setVisibility(Null.isNull(contactsVo) ? View.GONE : View.VISIBLE);
        if (!Null.isNull(contactsVo)) {
            // The stored relationship is matched against the label text. If no label matches,
            // nothing is preselected and saving will ask for a choice.
            Optional<RadioBean> radioBeanOptional = personAdapter.getData().stream().filter(bean -> Objects.equals(contactsVo.getRelationship(), bean.getValue())).findAny();
            if (radioBeanOptional.isPresent()) {
                personAdapter.getData().get(personAdapter.getData().indexOf(radioBeanOptional.get())).setCheck(true);
                personAdapter.notifyDataSetChanged();
            }
            binding.contactsName.setText(contactsVo.getName());
            binding.contactsPhone.setText(contactsVo.getPhone());
            // Only the value 1 turns a switch on. Checking shareSwitch also fires its listener
            // above, which reveals the share-time row.
            binding.shareSwitch.setChecked(contactsVo.getIsShare() == 1);
            binding.shareTime.setText(contactsVo.getShareTime());
            binding.selectSwitch.setChecked(contactsVo.getIsEmpower() == 1);
        }
    }

    private void saveContacts() {
        //与我的关系
        Optional<RadioBean> optional = personList.stream().filter(item -> Objects.equals(true, item.isCheck())).findAny();
        String contactName = binding.contactsName.getText().toString(); //联系人姓名
        String contactPhone = binding.contactsPhone.getText().toString(); //联系人手机号码
        int isShare = binding.shareSwitch.isChecked() ? 1 : 0; //是否分享
        // Read even when sharing is off, so a previously entered share time is still sent with
        // isShare 0.
        String shareTime = binding.shareTime.getText().toString(); //分享时间
        int isEmpower = binding.selectSwitch.isChecked() ? 1 : 0; //是否授权
        //判断数据是否完全填写
        if (!optional.isPresent()) {
            ToastUtil.showToast("请选择“与我的关系”");
            return;
        }
        if (Null.isNull(contactName)) {
            ToastUtil.showToast("请填写联系人姓名");
            return;
        }
        // Hutool's phone check rejects empty input, so this also covers a blank field.
        if (!PhoneUtil.isPhone(contactPhone)) {
            ToastUtil.showToast("请填写联系人手机号码");
            return;
        }
        // A share time is required only when the share switch is on.
        if (isShare == 1 && Null.isNull(shareTime)) {
            ToastUtil.showToast("请填写生效时间段");
            return;
        }
        ReqParams params = ReqParams.get().val("name", contactName)
                .val("phone", contactPhone)
                .val("relationship", optional.get().getValue())
                .val("isShare", isShare)
                .val("shareTime", shareTime)
                .val("isEmpower", isEmpower);
        NkContactsVo contactsVo = Data.get().getNkContactsVo();
        // Only edits carry the contact's id; a new contact is sent without one.
        if (!Null.isNull(contactsVo)) {
            params.val("id",contactsVo.getid());
        }
        // The result comes back in onContacts.
        mPresenter.addContacts(params);
    }

    @Override
    public void onContacts(Result result) {
        // The same "added" toast is shown for edits as well as new contacts.
        if (result.isSuccess()) {
            ToastUtil.showToast("添加成功");
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Contacts");
            finish();
        } else {
            ToastUtil.showToast("添加失败，" + result.getMsg());
        }
    }

    @Override
    protected SecurePresenterImpl getPresenter() {
        return new SecurePresenterImpl();
    }

    @Override
    public ActivitySecureEmergencyContactsAddBinding getBinding() {
        return ActivitySecureEmergencyContactsAddBinding.inflate(getLayoutInflater());
    }

    /**
     * Adapter：显示与我的关系
     */
    class PersonAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {

        public PersonAdapter(List<RadioBean> data) {
            super(R.layout.item_mine_car_add_radio, data);
            // Registering the radio button as a child click target is what routes its taps to
            // setOnItemChildClickListener; without it the selection handler never runs.
            addChildClickViewIds(R.id.radio);
        }

        @Override
        protected void convert(BaseViewHolder holder, RadioBean item) {
            RadioButton btn = holder.getView(R.id.radio);
            btn.setText(item.getValue());
            // The checked state comes only from the bean, so the redraw after notifyDataSetChanged
            // mirrors personList.
            btn.setChecked(item.isCheck());
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initPickerView() {
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int keysHand, int valueHand, int HValueHand, View v) {
                // The wheel indices select hour labels from the two lists, which are the same
                // list.
                String st = options1Items.size() > 0 ? options1Items.get(keysHand).getPickerViewText() : "";
                String et = options2Items.size() > 0 ? options2Items.get(valueHand).getPickerViewText() : "";
                String time = st + " - " + et;
                // The colon is stripped to compare hours as numbers. For example, start hour 8 and
                // end hour 6 become 800 and 600, and 800 >= 600 rejects the range. Equal hours are
                // rejected too.
                if (Integer.parseInt(st.replaceAll(":", "")) >= Integer.parseInt(et.replaceAll(":", ""))) {
                    ToastUtil.showToast("结束时间不能早于起始时间");
                } else {
                    // Only a valid range reaches the text, in "start - end" form, which
                    // saveContacts sends as-is.
                    binding.shareTime.setText(time);
                }
            }
        }).isDialog(true)
                .setLayoutRes(R.layout.dialog_secure_emergency_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's own buttons, so close and
                        // confirm are wired here.
                        v.findViewById(R.id.alert_close).setOnClickListener(view -> optionsPickerView.dismiss());
                        v.findViewById(R.id.alert_confirm).setOnClickListener(view -> {
                            // returnData runs onOptionsSelect above with the wheels' current
                            // positions, so it must come before dismiss.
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
                .setLineSpacingMultiplier(3.f)
                .isCenterLabel(false)
                .setItemVisibleCount(5)
                .build();
    }

    /**
     * 初始化数据
     */
    private void initJsonData() {
        // Both wheels share this one instance, and neither list is changed afterwards.
        List<JsonBean> arr = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            JsonBean jsonBean = new JsonBean(DateTime.zeroFill(i) + ":00");
            arr.add(jsonBean);
        }
        options1Items = arr;
        options2Items = arr;
    }
}

/*
 * Lets the user pick a car brand, then hands off to ChooseModelActivity and relays the result
 * back. initData loads the full brand list into an alphabet-indexed ListView with a letter side
 * bar. It also loads a popular-brand list, shown as a five-column grid in the list's header.
 * Tapping a brand in either place opens ChooseModelActivity with its id and name under request
 * code 1. When that screen returns the expected result code with data, the result is stored in the
 * Data singleton and "Action_Choose_Brand" is broadcast for CarAddActivity to read. Then this
 * screen closes.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.car;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrabex.base.receive.SendRecvHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.build.internal.Function;
import com.dalvirex.alphabetlist.adapter.AlphabetSortAdapter;
import com.dalvirex.alphabetlist.domain.SortModel;
import com.dalvirex.alphabetlist.utils.CharacterParser;
import com.dalvirex.alphabetlist.utils.PinyinComparator;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.NkCarBrandVo;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityChooseBrandBinding;
import com.dalvirex.emergencyrescue.databinding.LayoutHotBrandBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseBrandActivity extends BaseActivity<ActivityChooseBrandBinding, CommonPresenter> {
    /**
     * Name of the last tapped brand, passed on as the "brand" extra.
     */
    private String brand = "";

    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;
    private AlphabetSortAdapter mAlphabetAadpter;

    private BrandHotAdapter brandHotAdapter;
    /**
     * Replaced on each successful load by a list reordered to match the alphabet adapter's rows.
     */
    private List<NkCarBrandVo> nkCarBrandVoList = new ArrayList<>();
    private List<NkCarBrandVo> nkCarBrandHotVoList = new ArrayList<>();

    private LayoutHotBrandBinding hotBrandBinding;
    @Override
    public void initView() {
        super.initView();
        mCharacterParser = new CharacterParser();
        mPinyinComparator = new PinyinComparator();
        binding.titleBar.setOnClickListener(view -> finish());
        mAlphabetAadpter = new AlphabetSortAdapter(this, new ArrayList<>());

        //head
        hotBrandBinding = LayoutHotBrandBinding.inflate(getLayoutInflater());
        // The header takes ListView position 0, so while it is attached each list position is one
        // ahead of its adapter row.
        binding.nameListview.addHeaderView(hotBrandBinding.getRoot());

        binding.nameListview.setAdapter(mAlphabetAadpter);
        binding.nameListview.setOnItemClickListener((parent, view, position, id) -> {
            //head
            int realIntent = position - binding.nameListview.getHeaderViewsCount();
        });

        // Keeps the side bar's highlighted letter on the first visible row; the count check stops
        // reads past the adapter's last row.
        binding.nameListview.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int position = binding.nameListview.getFirstVisiblePosition();
            if (mAlphabetAadpter.getCount() > position) {
                String word = mAlphabetAadpter.getAlpha(position);
                binding.sideBar.setCurrCharacter(word);
            }
        });
        // Touching a letter jumps to the position the adapter gives for that section; a result of
        // -1 leaves the list where it is.
        binding.sideBar.setOnTouchingLetterChangedListener(word -> {
            int position = mAlphabetAadpter.getPositionForSection(word.charAt(0));
            if (position != -1) {
                binding.nameListview.setSelection(position);
            }
        });

        // Vertical scrolling is turned off so the hot-brand grid lays out in full inside the
        // header and the outer list does all the scrolling.
        hotBrandBinding.recycler.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotBrandBinding.recycler.addItemDecoration(new GridSpaceItemDecoration(5,
                UIUtil.dip2px(this, 4), UIUtil.dip2px(this, 0)));
        hotBrandBinding.recycler.setAdapter(brandHotAdapter = new BrandHotAdapter(new ArrayList<>()));

        //点击
        binding.nameListview.setOnItemClickListener((parent, view, position, id) -> {
            // For example, with one header view, list position 3 maps to brand row 2.
            int realIntent = position - binding.nameListview.getHeaderViewsCount();
            // the header row has no brand behind it
            if (realIntent < 0) return;
            // nkCarBrandVoList is kept in the rows' pinyin order, so the row position picks its brand.
            long brandId = nkCarBrandVoList.get(realIntent).getid();
            brand = nkCarBrandVoList.get(realIntent).getName();

            Intent intent = new Intent(mContext, ChooseModelActivity.class);
            intent.putExtra("brandId", brandId);
            intent.putExtra("brand", brand);
            // The request code 1 used here is what onActivityResult later stores in Data.
            ActJumpHelper.jumpActivityForResult(this, intent, 1);
        });
        // Hot brands have their own list, so the position maps straight to the tapped item.
        brandHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            long brandId = brandHotAdapter.getItem(position).getid();
            brand = brandHotAdapter.getItem(position).getName();

            Intent intent = new Intent(mContext, ChooseModelActivity.class);
            intent.putExtra("brandId", brandId);
            intent.putExtra("brand", brand);
            ActJumpHelper.jumpActivityForResult(this, intent, 1);
        });
    }

    @Override
    public void initData() {
        // The two requests run independently, so either list can arrive first; a failed one leaves
        // its view with whatever it held before.
        mPresenter.getCarBrandList(ReqParams.get().create(), new Function.Fun1<ListResult<NkCarBrandVo>>() {
            @Override
            public void apply(ListResult<NkCarBrandVo> result) {
                if (result.isSuccess()) {
                    // A sorted SortModel copy, keyed by pinyin first letter, feeds the alphabet
                    // adapter; the brands behind it are put in the same order for the click lookup.
                    nkCarBrandVoList = result.getData();
                    // Each SortModel carries the brand name, the pinyin sort key used for
                    // grouping, and the logo URL.
                    List<SortModel> sortList = new ArrayList<>();
                    for (NkCarBrandVo item : nkCarBrandVoList) {
                        SortModel sortModel = new SortModel();
                        sortModel.info = item.getName();
                        sortModel.fistLetter = mCharacterParser.getSortKey(item.getName());
                        sortModel.subInfo = item.getImg();
                        sortList.add(sortModel);
                    }
                    // The copy taken before sorting records each row's server index. For example,
                    // server brands [X, Y, Z] with keys C, A, B sort to rows [Y, Z, X]. indexOf
                    // then gives 1, 2 and 0, so brands becomes [Y, Z, X] and row n matches brand n
                    // again.
                    List<SortModel> serverOrder = new ArrayList<>(sortList);
                    Collections.sort(sortList, mPinyinComparator);
                    List<NkCarBrandVo> brands = new ArrayList<>();
                    for (SortModel row : sortList) brands.add(nkCarBrandVoList.get(serverOrder.indexOf(row)));
                    nkCarBrandVoList = brands;
                    mAlphabetAadpter.updateListView(sortList);
                }
            }
        });

        mPresenter.getPopularCarBrandList(ReqParams.get().create(), new Function.Fun1<ListResult<NkCarBrandVo>>() {
            @Override
            public void apply(ListResult<NkCarBrandVo> result) {
                if (result.isSuccess()) {
                    nkCarBrandHotVoList = result.getData();
                    brandHotAdapter.setNewInstance(nkCarBrandHotVoList);
                }
            }
        });
    }

    class BrandHotAdapter extends BaseQuickAdapter<NkCarBrandVo, BaseViewHolder> {

        public BrandHotAdapter(List<NkCarBrandVo> data) {
            super(R.layout.item_choose_brand_1, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NkCarBrandVo vo) {
            // A failed load falls back to the bg_gray_radius_6 drawable.
            Glide.with(holder.itemView)
                    .load(vo.getImg())
                    .error(R.drawable.bg_gray_radius_6)
                    .into((ImageView) holder.getView(R.id.image));
            holder.setText(R.id.title, vo.getName());
        }
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivityChooseBrandBinding getBinding() {
        return ActivityChooseBrandBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying ChooseModelActivity.chooseBrandRequest with non-null data is
        // forwarded; any other result leaves this screen open.
        if (resultCode == ChooseModelActivity.chooseBrandRequest && !Null.isNull(data)) {
            // The values are stored in the app-wide Data holder because the broadcast carries only
            // the action; CarAddActivity reads these three values in its onReceive.
            Data.get().setRequestCode(requestCode);
            Data.get().setResultCode(resultCode);
            Data.get().setRequestData(data);
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Choose_Brand");
            finish();
        }
    }
}

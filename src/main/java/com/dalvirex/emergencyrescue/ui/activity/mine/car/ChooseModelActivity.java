/*
 * Shows the car series of one brand as a list and hands the picked one back to the screen that
 * opened it. initView builds an empty single-column list with bottom dividers. initData reads
 * "brandId" from the launching intent, asks the presenter for that brand's series, and loads them
 * into the adapter when the call succeeds. Tapping a row writes its id and name into the launching
 * intent as "modelId" and "model", then finishes with chooseBrandRequest as the result code.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.car;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.NkCarSeriesVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityChooseModelBinding;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseModelActivity extends BaseActivity<ActivityChooseModelBinding, CommonPresenter> {

    /**
     * Sent back as the result code, not used as a request code, so callers compare resultCode
     * against it.
     */
    public static int chooseBrandRequest = 10012;
    private ModelAdapter modelAdapter;

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());
        // One span with vertical orientation gives a plain single-column list.
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(ChooseModelActivity.this, 1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(ChooseModelActivity.this, R.drawable.border_bottom_gray_transparent));
        binding.recycler.addItemDecoration(itemDecoration);
        // The adapter starts empty so the list, divider and click listener are ready before the
        // network result arrives in initData.
        binding.recycler.setAdapter(modelAdapter = new ModelAdapter(new ArrayList<>()));
        modelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reuses the launching intent, so its "brandId" extra goes back to the caller
            // alongside the model extras.
            Intent intent = getIntent();
            long modelId = modelAdapter.getItem(position).getid();
            String model = modelAdapter.getItem(position).getName();
            intent.putExtra("modelId", modelId);
            intent.putExtra("model", model);
            setResult(ChooseModelActivity.chooseBrandRequest, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        // Falls back to 0 when the caller passed no brandId, and the request is still sent with
        // that value.
        long brandId = getIntent().getLongExtra("brandId", 0);
        mPresenter.getListByBrandId(ReqParams.get().val("brandId", brandId).create(), new Function.Fun1<ListResult<NkCarSeriesVo>>() {
            @Override
            public void apply(ListResult<NkCarSeriesVo> result) {
                // On failure the list simply stays empty and nothing is shown to the user.
                if (result.isSuccess()) {
                    List<NkCarSeriesVo> list = result.getData();
                    // setNewInstance replaces the adapter's data with the result list instead of
                    // appending to it.
                    modelAdapter.setNewInstance(list);
                }
            }
        });
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivityChooseModelBinding getBinding() {
        return ActivityChooseModelBinding.inflate(getLayoutInflater());
    }

    /**
     * Binds each series to item_choose_model and writes only its name into the title view.
     */
    class ModelAdapter extends BaseQuickAdapter<NkCarSeriesVo, BaseViewHolder> {
        public ModelAdapter(List<NkCarSeriesVo> data) {
            super(R.layout.item_choose_model, data);
        }

        @java.lang.Override
        protected void convert(BaseViewHolder helper, NkCarSeriesVo item) {
            helper.setText(R.id.title, item.getName());
        }
    }

}

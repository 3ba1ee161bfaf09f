/*
 * Lets the user pick a city and returns it to the caller as a RESULT_OK intent whose "name" extra
 * holds the city. Cities come from the server through CommonPresenter and are sorted by pinyin.
 * They are shown in a list that an alphabet side bar can jump through, and typing in the search
 * box reloads the list filtered by name. An AMap location client started in onCreate reports the
 * device's city to onLocationChanged, which stores it so that a tap on the location row can return
 * it. onDestroy stops and releases that client.
 */
package com.dalvirex.emergencyrescue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.build.internal.Function;
import com.dalvirex.alphabetlist.adapter.CitySortAdapter;
import com.dalvirex.alphabetlist.domain.SortModel;
import com.dalvirex.alphabetlist.utils.CharacterParser;
import com.dalvirex.alphabetlist.utils.PinyinComparator;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.NkAreaVo;
import com.dalvirex.emergencyrescue.callback.OnEditorActionListener;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityChooseCityBinding;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCityActivity  extends BaseActivity<ActivityChooseCityBinding, CommonPresenter>
        implements AMapLocationListener {

    private CitySortAdapter cityAdapter;
    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;
    /**
     * Holds the latest successful server list and is replaced on each successful response.
     */
    private List<NkAreaVo> nkAreaVoList;
    /**
     * Created in onCreate and set to null in onDestroy; the reLocal handler checks for null before
     * restarting it.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Starts empty and is set by each successful fix; the location row returns this value.
     */
    private String currentCityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The option is applied before starting, and stopping first turns the start into a fresh
        // request even if one is already running; reLocal repeats the same stop/start pair.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();

            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            option.setOnceLocationLatest(true);
            if (!Null.isNull(mLocationClient)) {
                mLocationClient.setLocationOption(option);
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.cancel.setOnClickListener(view -> {
            finish();
        });
        binding.cancelBtn.setOnClickListener(view -> {
            finish();
        });
        binding.localText.setOnClickListener(view -> {
            // Before any fix has stored a city, this only shows the locating toast; after a
            // relocate it still returns the previous city until the new fix arrives.
            if (!Null.isNull(currentCityName)) {
                Intent intent = new Intent();
                intent.putExtra("name", currentCityName);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast("正在定位");
            }
        });
        binding.searchText.addTextChangedListener(new TextWatcher(s -> {
            getCityList(s);
        }));
        binding.searchText.setOnEditorActionListener(new OnEditorActionListener(integer -> {
            if (integer == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyBoard();
            }
        }));
        // 实例化汉字转拼音类
        mCharacterParser = new CharacterParser();
        mPinyinComparator = new PinyinComparator();
        cityAdapter = new CitySortAdapter(this, new ArrayList<>());
        binding.nameListview.setAdapter(cityAdapter);
        binding.nameListview.setOnItemClickListener((view, view1, i, l) -> {
            // ListView positions include header views, so they are subtracted to index the
            // adapter: with one header, tapping position 1 selects adapter item 0.
            i = i - binding.nameListview.getHeaderViewsCount();
            SortModel item = cityAdapter.getItem(i);
            Intent intent = new Intent();
            intent.putExtra("name", item.getInfo());
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.nameListview.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
            // Keeps the side bar's highlighted letter in step with the top row; the count check
            // skips the lookup when the list has no row at that position, for example when it is
            // empty.
            int firstVisiblePosition = binding.nameListview.getFirstVisiblePosition();
            if (cityAdapter.getCount() > firstVisiblePosition) {
                String character = cityAdapter.getAlpha(firstVisiblePosition);
                binding.sideBar.setCurrCharacter(character);
            }
        });
        binding.sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = cityAdapter.getPositionForSection(s.charAt(0));
            // getPositionForSection gives -1 when no row matches the touched letter, and the list
            // then stays where it is.
            if (position != -1) {
                binding.nameListview.setSelection(position);
            }
        });
        binding.reLocal.setOnClickListener(view -> {
            // The label shows this placeholder until onLocationChanged rewrites it with the new
            // city.
            binding.localText.setText("定位中");
            if (!Null.isNull(mLocationClient)) {
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        });
    }

    @Override
    public void initData() {
        // Until the first fix arrives, the row shows the city passed in by the caller rather than
        // the located one.
        String cityName = getIntent().getStringExtra("cityName");
        Span.impl().append(Span.builder("当前定位城市  "))
                .append(Span.builder(cityName).textColor(getColor(R.color.theme)))
                .into(binding.localText);
        getCityList("");
    }

    private void getCityList(String s) {
        // type is always 2, and name is added only for a non-empty filter, so getCityList("") asks
        // for the full list.
        ReqParams create = ReqParams.get()
                .val("type", 2);
        if (!Null.isNull(s)) {
            create.val("name", s);
        }
        mPresenter.getCityList(create.create(), new Function.Fun1<ListResult<NkAreaVo>>() {
            @Override
            public void apply(ListResult<NkAreaVo> result) {
                // A failed response leaves the list on screen as it was.
                if (result.isSuccess()) {
                    nkAreaVoList = result.getData();
                    List<SortModel> mSortList = new ArrayList<>();
                    for (NkAreaVo areaVo:nkAreaVoList) {
                        // Each row keeps the city name as info and the CharacterParser sort key as
                        // fistLetter, and the whole list is then sorted with PinyinComparator
                        // before the adapter gets it.
                        SortModel sortModel = new SortModel();
                        sortModel.info = areaVo.getName();

                        String pinyin = mCharacterParser.getSortKey(areaVo.getName());
                        sortModel.fistLetter = pinyin;
                        mSortList.add(sortModel);
                    }
                    Collections.sort(mSortList, mPinyinComparator);
                    cityAdapter.updateListView(mSortList);

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The client is stopped, destroyed and then set to null, so the reLocal handler's null
        // check skips any later restart.
        if (!Null.isNull(mLocationClient)) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivityChooseCityBinding getBinding() {
        return ActivityChooseCityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success; any other code only logs the code and message and leaves
            // the label and currentCityName as they were.
            if (amapLocation.getErrorCode() == 0) {
                // A fix that carries no city still stores that value and shows the placeholder
                // text in place of a name.
                String city = amapLocation.getCity();
                this.currentCityName = city;
                Span.impl().append(Span.builder("当前定位城市  "))
                        .append(Span.builder(Null.isNull(city) ? "定位中" : city).textColor(getColor(R.color.theme)))
                        .into(binding.localText);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
}

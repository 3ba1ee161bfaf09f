/*
 * Lets the user pick a place, either from a live place search or from a saved history, and returns
 * it to the caller as a RESULT_OK intent with cityName, name, lat and lng extras. initData reads
 * the city from the launching intent and runs an empty search near the caller's lat/lng extras. It
 * then loads the history from search.txt in the app files directory. Every change to the search
 * text runs poiSearch again, and its asynchronous answer arrives in onPoiSearched and fills the
 * result list. Picking a search result appends it to the history file, while picking a history
 * entry does not; the city can be switched through ChooseCityActivity.
 */
package com.dalvirex.emergencyrescue.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.file.FileMode;
import cn.hutool.core.io.file.FileReader;
import cn.hutool.core.io.file.FileWriter;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.callback.OnEditorActionListener;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityChooseAddressBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui.dialog.alert.DeleteAlert;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.widget.decoration.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends BaseActivity<ActivityChooseAddressBinding, CommonPresenter>
        implements PoiSearchV2.OnPoiSearchListener {

    private AddressSearchAdapter addressAdapter;
    private AddressSearchAdapter addressHistoryAdapter;
    /**
     * Request code used to launch ChooseCityActivity; onActivityResult acts only on results that
     * carry this code.
     */
    private int requestChooseCity = 11;
    /**
     * Replaced on each poiSearch call; this activity is the listener, so every search's answer
     * reaches onPoiSearched.
     */
    private PoiSearchV2 poiSearch;
    /**
     * Empty until initData sets it to search.txt under getFilesDir(); every history read, write
     * and delete goes through this path.
     */
    private String fileName = "";
    /**
     * City that limits searches and is sent back with every pick; it comes from the launch intent
     * and is replaced by a city chosen in ChooseCityActivity.
     */
    private String cityName = "";

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }
    @Override
    public ActivityChooseAddressBinding getBinding() {
        return ActivityChooseAddressBinding.inflate(getLayoutInflater());
    }
    @Override
    public void initView() {
        super.initView();
        binding.cancel.setOnClickListener(view -> finish());
        binding.cancelBtn.setOnClickListener(view -> finish());
        // Searching on each text change means the IME search key only needs to hide the keyboard;
        // an emptied box goes back to the nearby-area search in poiSearch.
        binding.searchText.addTextChangedListener(new TextWatcher(s -> {
            poiSearch(s);
        }));
        binding.searchText.setOnEditorActionListener(new OnEditorActionListener(integer -> {
            if (integer == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyBoard();
            }
        }));

        binding.cityName.setOnClickListener(view -> {
            Intent intent = new Intent(ChooseAddressActivity.this, ChooseCityActivity.class);
            intent.putExtra("cityName", cityName);
            ActJumpHelper.jumpActivityForResult(this, intent, requestChooseCity);
        });
        // After the file is deleted, initHistoryData recreates it empty, which yields an empty
        // list and hides the history section.
        binding.historyDelete.setOnClickListener(view -> DeleteAlert.get(ChooseAddressActivity.this)
                .title("温馨提示")
                .message("确定要删除历史记录?")
                .setConfirmCall(alert -> {
                    if (FileUtil.exist(fileName)) {
                        FileUtil.del(new File(fileName));
                    }
                    initHistoryData();
                    alert.dismiss();
                })
                .show());

        binding.historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The same decoration instance is added to both lists below, so they share one gray
        // bottom-border divider.
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.border_bottom_gray_transparent));
        binding.historyList.addItemDecoration(decoration);
        binding.historyList.setAdapter(addressHistoryAdapter = new AddressSearchAdapter(new ArrayList<>()));
        // History picks return the stored title and coordinates but are not saved again, so the
        // file grows only through search-result picks.
        addressHistoryAdapter.setOnItemClickListener((adapter, view, i) -> {
            PoiItemV2 item = addressHistoryAdapter.getData().get(i);
            Intent intent = new Intent();
            intent.putExtra("cityName", cityName);
            intent.putExtra("name", item.getTitle());
            intent.putExtra("lat", item.getLatLonPoint().getLatitude());
            intent.putExtra("lng", item.getLatLonPoint().getLongitude());
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.addressList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.addressList.addItemDecoration(decoration);
        binding.addressList.setAdapter(addressAdapter = new AddressSearchAdapter(new ArrayList<>()));
        // The save runs after setResult and before finish; each pick appends a new entry, so
        // choosing the same place twice lists it twice in the history.
        addressAdapter.setOnItemClickListener((adapter, view, i) -> {
            PoiItemV2 item = addressAdapter.getData().get(i);
            Intent intent = new Intent();
            intent.putExtra("cityName", cityName);
            intent.putExtra("name", item.getTitle());
            intent.putExtra("lat", item.getLatLonPoint().getLatitude());
            intent.putExtra("lng", item.getLatLonPoint().getLongitude());
            Log.e("main", item.getTitle() + " --- " + item.getLatLonPoint().getLatitude() + " --- " + item.getLatLonPoint().getLongitude());
            setResult(RESULT_OK, intent);
            saveSearchData(item);
            finish();
        });
    }

    @Override
    public void initData() {
        // The city extra sets both the city button and the search scope; without it the button is
        // hidden.
        cityName = getIntent().getStringExtra("cityName");
        binding.cityName.setVisibility(Null.isNull(cityName) ? View.GONE : View.VISIBLE);
        binding.cityName.setText(cityName);
        // fileName must be set before initHistoryData, and cityName before poiSearch, because both
        // read these fields.
        fileName = getFilesDir() + "/search.txt";
        poiSearch("");

        initHistoryData();
    }

    private void saveSearchData(PoiItemV2 item) {
        // Only the fields that initHistoryData reads back are stored: title, provinceName,
        // cityName, adName, snippet and the two coordinates.
        String content = JSONUtil.toJsonStr(
                JSONUtil.createObj()
                        .set("title", item.getTitle())
                        .set("provinceName", item.getProvinceName())
                        .set("cityName", item.getCityName())
                        .set("adName", item.getAdName())
                        .set("snippet", item.getSnippet())
                        .set("lat", item.getLatLonPoint().getLatitude())
                        .set("lng", item.getLatLonPoint().getLongitude())
        );
        // Each save appends one JSON object followed by ";" to the end of the file, so after two
        // picks it reads {"title":"A",...};{"title":"B",...};.
        FileWriter writer = new FileWriter(fileName);
        // The separator is a bare ";". A ";" inside a title or snippet is written as the JSON
        // escape \u003b, so it never splits one entry when the file is read back.
        writer.append(content.replace(";", "\\u003b")+";");
    }

    private void initHistoryData() {
        // Creating an empty file first gives the reader below a file to open on first launch and
        // after a delete.
        if (!FileUtil.exist(fileName)) {
            FileUtil.createRandomAccessFile(new File(fileName), cn.hutool.core.io.file.FileMode.rw);
        }
        FileReader reader = new FileReader(fileName);
        String content = reader.readString();
        List<PoiItemV2> datas = new ArrayList<>();
        if (!Null.isNull(content)) {
            // String.split drops trailing empty strings, so the final ";" adds no entry:
            // "{a};{b};" gives two parts. Entries come back in file order, with the oldest first.
            String[] arr = content.split(";");
            for (String str : arr) {
                JSONObject entries = JSONUtil.parseObj(str);
                // Missing keys fall back to 0.0 or "", so an entry without coordinates points at
                // 0,0 instead of failing to load.
                PoiItemV2 item = new PoiItemV2(
                        null,
                        new LatLonPoint(entries.getDouble("lat", 0.0),entries.getDouble("lng", 0.0)),
                        entries.getStr("title",""),
                        entries.getStr("snippet", "")
                );
                item.setProvinceName(entries.getStr("provinceName", ""));
                item.setCityName(entries.getStr("cityName", ""));
                item.setAdName(entries.getStr("adName", ""));
                if (!Null.isNull(item)) datas.add(item);
            }
        }
        // The history header and list are shown only when at least one entry was parsed.
        addressHistoryAdapter.setNewInstance(datas);
        binding.historyView.setVisibility(datas.size() > 0 ? View.VISIBLE : View.GONE);
        binding.historyList.setVisibility(datas.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void poiSearch(String input) {
        Intent intent = getIntent();
        double lat = intent.getDoubleExtra("lat", 0.0);
        double lng = intent.getDoubleExtra("lng", 0.0);
        Log.e("main", "位置：" + lat + " -- " + lng + " --- " + cityName);
        // lat and lng default to 0.0 when the extras are absent and are used only for the
        // empty-keyword bound. setCityLimit keeps results inside cityName, and each request asks
        // for a page of 20.
        PoiSearchV2.Query query = new PoiSearchV2.Query(input, "", cityName);
        query.setCityLimit(true);
        query.setPageSize(20);
        try {
            poiSearch = new PoiSearchV2(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Without a keyword, restrict results to the area around the given location
            if (Null.isNull(input))
                poiSearch.setBound(new PoiSearchV2.SearchBound(new LatLonPoint(lat, lng), 100000));
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
        // A failed search (result code i) brings no result or no list and changes nothing.
        if (poiResultV2 == null || poiResultV2.getPois() == null) return;
        List<PoiItemV2> pois = poiResultV2.getPois();
        // Results replace the list outright; an empty result hides the title and list, while the
        // history section stays as it is.
        addressAdapter.setNewInstance(pois);
        binding.addressTitle.setVisibility(pois.size() > 0 ? View.VISIBLE : View.GONE);
        binding.addressList.setVisibility(pois.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling ChooseCityActivity gives null data and leaves the city unchanged; a new city
        // applies from the next poiSearch call.
        if (requestCode == requestChooseCity && !Null.isNull(data)) {
            String name = data.getStringExtra("name");
            cityName = name;
            binding.cityName.setText(name);
        }
    }


    /**
     * Serves both lists; the subtitle joins provinceName, cityName, adName and snippet with no
     * separator, so X, Y, Z and W show as XYZW.
     */
    class AddressSearchAdapter extends BaseQuickAdapter<PoiItemV2, BaseViewHolder> {
        public AddressSearchAdapter(List<PoiItemV2> data) {
            super(R.layout.item_choose_address, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, PoiItemV2 poiItemV2) {
            holder.setText(R.id.title, poiItemV2.getTitle());
            holder.setText(R.id.subtitle, poiItemV2.getProvinceName() + "" + poiItemV2.getCityName() + "" + poiItemV2.getAdName() + "" + poiItemV2.getSnippet());

        }
    }
    class AddressHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AddressHistoryAdapter(List<String> data) {
            super(R.layout.item_choose_address, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String o) {

        }
    }
}

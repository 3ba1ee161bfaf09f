/*
 * Shows a three-column grid of picked media with an add tile, so the user can append video picks
 * and delete items one at a time. The outer view reads its styled attributes and sizes square
 * cells from the screen width. It then gives an inner adapter a callback that opens the video
 * picker. The host activity must forward its result through onActivityResult, which appends the
 * returned pickers. The adapter holds the only list of pickers: getData, getSelectName and the
 * clear methods all read it, and each removal goes through removeAt, which keeps the add tile and
 * later positions in step.
 */
package com.dalvirex.emergencyrescue.widget.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.base.ActivityManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyRelativeLayout;
import com.google.build.internal.Function;
import com.google.build.internal.utils.ScreenUtil;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.widget.decoration.GridItemInset;

import java.util.ArrayList;
import java.util.List;

/**
 * description：九宫格媒体选择
 */
public class NineMediaSelectView extends FrameLayout {


    private RecyclerView recycler;
    private NineImageAdapter adapter;
    private int max = 9;
    private int offset;
    private int space;
    private boolean camera1;

    public NineMediaSelectView(Context context) {
        this(context, null);
    }

    public NineMediaSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineMediaSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index: 0 is the add-tile style flag (default true), 1 the grid
        // spacing (default 5 px), 2 the item limit (default 9) and 3 an extra width offset
        // (default 0). init must run after this, since it uses all four values.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NineImageSelectView);
        space = array.getDimensionPixelSize(1, 5);
        offset = array.getDimensionPixelSize(3, 0);
        max = array.getInteger(2, 9);
        camera1 = array.getBoolean(0, true);
        array.recycle();
        init();
    }

    private void init() {

        inflate(getContext(), R.layout.view_recycler, this);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setNestedScrollingEnabled(false);
        recycler.addItemDecoration(new GridItemInset(3, space, false));


        // Cell side in pixels is the screen width less the offset and the two inner gaps, split
        // three ways; for example width 1080, offset 0 and space 5 give (1080 - 0 - 10) / 3 = 356.
        int size = (ScreenUtil.getScreenWidth(getContext()) - offset - space * 2) / 3;
        // The add tile's callback opens the video picker on the current activity with
        // REQUEST_VIDEO, so its result comes back through the host's onActivityResult.
        adapter = new NineImageAdapter(camera1, max, size, () -> {
            //select
            ImagePickerHelper.toVideoOnlyMp4(ActivityManager.getAppInstance().currentActivity(), ImagePickerHelper.REQUEST_VIDEO);
        });
        recycler.setAdapter(adapter);
    }

    /**
     * The host activity must call this; the parsed pickers are added after the existing items
     * rather than replacing them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<ImagePickerHelper.Picker> pickers = ImagePickerHelper.handleResult(requestCode, resultCode, data);
        setPicker(pickers);
    }

    /**
     * Keeps the view's copy and the adapter's limit in step; the adapter then refreshes fully
     * because its item count and view types both depend on max.
     */
    public void setMax(int max) {
        this.max = max;
        adapter.setMax(max);
    }

    public void setPicker(List<ImagePickerHelper.Picker> pickers) {
        adapter.setData(Null.compatNullList(pickers));
    }

    public void setOnRemove(Function.Fun listener) {
        adapter.setOnRemove(listener);
    }

    public List<ImagePickerHelper.Picker> getData() {
        return Null.compatNullList(adapter.getData());
    }

    /**
     * Joins each path followed by a semicolon, so two items with paths a and b give "a;b;".
     */
    public String getSelectName() {
        StringBuffer picture = new StringBuffer();
        for (ImagePickerHelper.Picker data : getData())
            picture.append(data.path + ";");
        return picture.toString();
    }

    /**
     * Walks backward so each removal leaves the indices still to visit unchanged; onRemove fires
     * once per removed item.
     */
    public void clearSelect() {
        for (int i = getData().size() - 1; i >= 0; i--)
            adapter.removeAt(i);
    }

    /**
     * Uses the same backward walk but removes only items whose isVideo is true.
     */
    public void clearSelectVideo() {
        List<ImagePickerHelper.Picker> data = getData();
        for (int i = data.size() - 1; i >= 0; i--)
            if (data.get(i).isVideo())
                adapter.removeAt(i);
    }

    /**
     * Removes only image items, walking backward for the same reason.
     */
    public void clearSelectPicture() {
        List<ImagePickerHelper.Picker> data = getData();
        for (int i = data.size() - 1; i >= 0; i--)
            if (data.get(i).isImage())
                adapter.removeAt(i);
    }

    /**
     * Item count is the picker count plus one add tile, capped at max; positions below
     * pickers.size() map straight to list indices.
     */
    private static class NineImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * Two distinct view-type codes that tell the add tile apart from media tiles.
         */
        private int camera_type = 0x111, image_type = 0x112;
        private List<ImagePickerHelper.Picker> pickers = new ArrayList<>();
        private int size, max;
        private Function.Fun onCamera, onRemove;
        private boolean camera1;

        public NineImageAdapter(boolean camera1, int max, int size, Function.Fun onCamera) {
            this.camera1 = camera1;
            this.max = max;
            this.size = size;
            this.onCamera = onCamera;
        }

        public void setOnRemove(Function.Fun onRemove) {
            this.onRemove = onRemove;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == image_type) bindImage(holder, position);
            else if (viewType == camera_type) bindCamera(holder, position);
        }

        private void bindCamera(BaseViewHolder holder, int position) {
            EasyRelativeLayout relativeLayout = holder.getView(R.id.item_root);
            ImageView imageView = holder.getView(R.id.item_image);
            LinearLayout ll = holder.getView(R.id.item_ll);
            TextView tvNum = holder.getView(R.id.item_max_num);
            // camera1 picks the add-tile style: true shows the icon on the theme colour, and false
            // shows a text tile with max formatted into it.
            if (camera1) {
                ll.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                relativeLayout.setBackgroundResource(R.color.theme);
            } else {
                ll.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
                tvNum.setText(tvNum.getContext().getResources().getString(R.string.refund_t9, max + ""));
                relativeLayout.setBackgroundResource(R.drawable.bg_refund_camera);
            }

            holder.itemView.setOnClickListener(v -> {
                if (onCamera != null) onCamera.apply();
            });
        }

        private void bindImage(BaseViewHolder holder, int position) {
            ImageView imageView = holder.getView(R.id.item_image);
            ImageButton deleteButton = holder.getView(R.id.item_delete);
            Glide.with(imageView)
                    .load(pickers.get(position).getPath())
                    .error(R.drawable.bg_grey_normal)
                    .into(imageView);
            // The position is captured at bind time, so removeAt rebinds every later item to
            // refresh these captured values.
            deleteButton.setOnClickListener(v -> removeAt(position));
        }


        public void removeAt(int position) {

            // Ignores positions outside the list, such as the add tile's.
            if (position >= pickers.size()) return;

            pickers.remove(position);

            notifyItemRemoved(position);
            // A full grid had no add tile; it comes back at the end
            if (pickers.size() == max - 1) notifyItemInserted(pickers.size());

            // When the list has just become empty, a full refresh redraws the lone add tile.
            compatibilityDataSizeChanged(0);

            // Rebinds the items that shifted up so their delete buttons target the new indices;
            // for example, removing index 2 of 5 rebinds positions 2 and 3.
            notifyItemRangeChanged(position, pickers.size() - position);

            if (onRemove != null) onRemove.apply();
        }

        private void compatibilityDataSizeChanged(int dataSize) {
            final int size = pickers.size();
            if (size == dataSize) {
                notifyDataSetChanged();
            }
        }

        public void setMax(int max) {
            this.max = max;
            notifyDataSetChanged();
        }

        public List<ImagePickerHelper.Picker> getData() {
            return pickers;
        }

        /**
         * Appends to the current list instead of replacing it, and null or empty input changes
         * nothing. More than max entries can be stored, but only the first max are shown.
         */
        public void setData(List<ImagePickerHelper.Picker> pickers) {
            if (pickers != null && pickers.size() > 0) {
                this.pickers.addAll(pickers);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            // With max 9, four pickers give 5 items with the add tile last, and nine or more give
            // exactly 9 media items with no add tile.
            return getData().size() >= max ? max : getData().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // When the list is full, every position is media; otherwise only the last position is
            // the add tile.
            return getData().size() >= max ? image_type : position == getItemCount() - 1 ? camera_type : image_type;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated without a parent, so each holder sets its own square size-by-size
            // layout params.
            if (viewType == camera_type)
                return new NineCameraViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_camera, null), size);
            else
                return new NineImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_image, null), size);
        }

        private static class NineCameraViewHolder extends BaseViewHolder {
            public NineCameraViewHolder(View v, int size) {
                super(v);
                v.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            }
        }

        private static class NineImageViewHolder extends BaseViewHolder {
            public NineImageViewHolder(View v, int size) {
                super(v);
                v.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            }
        }
    }
}

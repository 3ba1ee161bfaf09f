/*
 * Shows picked images in a grid with an add tile after them, until max images are held. Tapping
 * the add tile opens an image picker for the remaining slots. The host passes results through
 * onActivityResult to setPicker, which appends them to the adapter's list. The adapter uses the
 * image count against max to decide the item count and whether the last cell is the add tile.
 * Removing an image rebinds the cells that follow and reports the new item count through onRemove.
 */
package com.dalvirex.emergencyrescue.widget.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.base.ActivityManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyRelativeLayout;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.widget.decoration.GridItemInset;

import java.util.ArrayList;
import java.util.List;

public class NineImageSelectView extends FrameLayout {

    private RecyclerView recycler;
    private NineImageAdapter adapter;
    /**
     * Receives a count after each setPicker.
     */
    private Function.Fun1<Integer> changeListener;

    private int max = 9;
    private int space;
    /**
     * Passed to the adapter as the pixel width and height of every tile.
     */
    private int offset;
    private int spanCount;
    /**
     * Chooses how the add tile looks in bindCamera.
     */
    private boolean camera1;

    public NineImageSelectView(Context context) {
        this(context, null);
    }

    public NineImageSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NineImageSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index, so these calls depend on the styleable's attribute
        // order. The defaults are 5px spacing, 0 tile size, 9 max, 3 columns and camera1 true;
        // with no size attribute, tiles get 0x0 layout params.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineImageSelectView);
        space = ta.getDimensionPixelSize(1, 5);
        offset = ta.getDimensionPixelSize(3, 0);
        max = ta.getInteger(2, 9);
        spanCount = ta.getInteger(4, 3);
        camera1 = ta.getBoolean(0, true);
        // The TypedArray must be recycled once read.
        ta.recycle();
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.view_recycler, this);
        recycler = findViewById(R.id.recycler);
        // The adapter exists at once, so setMax, setPicker, setOnRemove and getData work before
        // the posted runnable attaches it. It asks only for the remaining slots, max minus the
        // images already held.
        adapter = new NineImageAdapter(camera1, max, offset, () -> ImagePickerHelper.toImagePickerAndCamera(ActivityManager.getAppInstance().currentActivity(),
                max - adapter.getData().size(), ImagePickerHelper.REQUEST_IMAGE));
        // Layout manager, decoration and adapter are set in a posted runnable rather than at once.
        recycler.post(new Runnable() {
            @Override
            public void run() {
                recycler.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                recycler.setNestedScrollingEnabled(false);
                recycler.addItemDecoration(new GridItemInset(spanCount, space, false));
                recycler.setAdapter(adapter);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result goes to setPicker, which appends it to the current images.
        setPicker(ImagePickerHelper.handleResult(requestCode, resultCode, data));
    }

    public void setMax(int max) {
        this.max = max;
        // The add-tile lambda reads this view's max while the item count uses the adapter's, so
        // both are updated together.
        adapter.setMax(max);
    }

    public void setPicker(List<ImagePickerHelper.Picker> pickers) {
        adapter.setData(Null.compatNullList(pickers));
        if (!Null.isNull(changeListener)) {
            // When full, the item count equals max, so max + 1 is passed; otherwise it is images +
            // 1. Either way this is the image count plus one. For example, with max 9, 4 images
            // give 5 and 9 give 10.
            changeListener.apply(getData().size() == max ? adapter.getItemCount() + 1 : adapter.getItemCount());
        }
    }

    public void setChanged(Function.Fun1<Integer> listener) {
        this.changeListener = listener;
    }

    public void setOnRemove(Function.Fun1<Integer> onRemove) {
        // The callback gets getItemCount after each removal, including the add tile when present.
        adapter.setOnRemove(onRemove);
    }

    public List<ImagePickerHelper.Picker> getData() {
        return Null.compatNullList(adapter.getData());
    }

    public String getSelectName() {
        StringBuffer buffer = new StringBuffer();
        // Each path is followed by ';', for example "a.jpg;b.jpg;"; no images gives "".
        for (ImagePickerHelper.Picker data : getData()) {
            buffer.append(data.path + ";");
        }
        return buffer.toString();
    }

    private static class NineImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * These view types tell the add tile apart from image tiles.
         */
        private int camera_type = 0x111;
        private int image_type = 0x112;
        private int max;
        private int size;
        private boolean camera1;
        private Function.Fun onCamera;
        private Function.Fun1<Integer> onRemove;
        /**
         * Owned by the adapter; getData returns this list itself, so callers see and share it.
         */
        private List<ImagePickerHelper.Picker> pickers = new ArrayList<>();

        public NineImageAdapter(boolean camera1, int max, int size, Function.Fun onCamera) {
            this.camera1 = camera1;
            this.max = max;
            this.size = size;
            this.onCamera = onCamera;
        }

        public void setOnRemove(Function.Fun1<Integer> onRemove) {
            this.onRemove = onRemove;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == image_type) {
                bindImage(holder, position);
            } else if (viewType == camera_type) {
                bindCamera(holder, position);
            }
        }

        private void bindCamera(@NonNull BaseViewHolder holder, int position) {
            EasyRelativeLayout itemRoot = holder.getView(R.id.item_root);
            TextView itemImage = holder.getView(R.id.item_image);
            LinearLayout itemll = holder.getView(R.id.item_ll);
            TextView itemMaxNum = holder.getView(R.id.item_max_num);
            // In camera1 mode only the item_image text is shown. Otherwise the corners are squared
            // and the label is formatted with max.
            if (camera1) {
                itemll.setVisibility(GONE);
                itemImage.setVisibility(VISIBLE);
            } else {
                itemRoot.setRadius(0f);
                itemll.setVisibility(VISIBLE);
                itemImage.setVisibility(GONE);
                itemMaxNum.setText(itemMaxNum.getContext().getResources().getString(R.string.refund_t9, max + ""));
            }
            holder.itemView.setOnClickListener(v -> {
                if (onCamera != null) onCamera.apply();
            });
        }

        private void bindImage(@NonNull BaseViewHolder holder, int position) {
            ImageView itemImage = holder.getView(R.id.item_image);
            ImageView itemDelete = holder.getView(R.id.item_delete);
            RequestBuilder<Drawable> apply = Glide.with(itemImage).load(pickers.get(position).getPath()).error(R.drawable.bg_grey_normal);
            apply.into(itemImage);
            // The click captures the position at bind time. This is why removeAt rebinds every
            // later item after a removal.
            itemDelete.setOnClickListener(v -> removeAt(position));
        }

        public void removeAt(int position) {
            // A stale position past the list's end is ignored.
            if (position >= pickers.size()) return;
            pickers.remove(position);
            notifyItemRemoved(position);
            // A full grid had no add tile; it comes back at the end
            if (pickers.size() == max - 1) notifyItemInserted(pickers.size());
            // Once the list is empty, the whole list is refreshed.
            compatibilityDataSizeChanged(0);
            // The shifted items are rebound so their delete listeners get the new positions. For
            // example, removing index 1 of 4 rebinds positions 1 and 2.
            notifyItemRangeChanged(position, pickers.size() - position);
            if (onRemove != null) onRemove.apply(getItemCount());
        }

        private void compatibilityDataSizeChanged(int size) {
            if (pickers.size() == size) {
                notifyDataSetChanged();
            }
        }


        public void setMax(int max) {
            this.max = max;
            // Item count and add-tile presence both depend on max, so everything is refreshed.
            notifyDataSetChanged();
        }

        public List<ImagePickerHelper.Picker> getData() {
            return pickers;
        }

        public void setData(List<ImagePickerHelper.Picker> pickers) {
            // New pickers are added after the existing ones; a null or empty list changes nothing.
            if (pickers != null && pickers.size() > 0) {
                this.pickers.addAll(pickers);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            // A full list shows exactly max tiles with no add tile; otherwise it shows the images
            // plus one. For example, max 9 with 4 images gives 5 items.
            return getData().size() == max ? max : getData().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the add tile only while the list is not full.
            if (getData().size() != max && position == getItemCount() - 1) {
                return camera_type;
            }
            return image_type;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == camera_type) {
                // Views are inflated without a parent, so the holder constructors supply layout
                // params.
                return new NineCameraViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_camera, null), size);
            } else {
                return new NineImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_image, null), size);
            }
        }


        private static class NineCameraViewHolder extends BaseViewHolder {
            public NineCameraViewHolder(@NonNull View itemView, int size) {
                super(itemView);
                // Each tile is a size by size square in pixels.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            }
        }

        private static class NineImageViewHolder extends BaseViewHolder {
            public NineImageViewHolder(@NonNull View itemView, int size) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            }
        }
    }
}

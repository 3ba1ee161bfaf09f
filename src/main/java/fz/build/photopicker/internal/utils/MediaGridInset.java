package fz.build.photopicker.internal.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing for a RecyclerView whose adapter position 0 is the camera slot; offsets are
 * computed as if that slot were absent.
 */
public class MediaGridInset extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private int mSpacing;
    private boolean mIncludeEdge;

    public MediaGridInset(int mSpanCount, int mSpacing, boolean mIncludeEdge) {
        this.mSpanCount = mSpanCount;
        this.mSpacing = mSpacing;
        this.mIncludeEdge = mIncludeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        /**
         @注意 position 0位置为相机占位放在第一个，所以这里把0位置屏蔽掉，从1位置开始算 position 0位置由PhotoAdapter处理 ，减一方便一会计算
         @note 每个item都会调用这个方法*/
        int position = parent.getChildAdapterPosition(view);
        if (position >= 1) {
            // Positions 0 and 1 both map to 0, so the camera slot and the first photo get the same
            // first-column, first-row offsets.
            position = position - 1;
        }

        /**
         @注意 int 和 int 相除的时候结果为int型
         @note 当前item所在列 和 总列数的相除取余 得到当前位置item的占列位置 例如 position = 3 spanCount = 3  3 % 3 = 0  0为第一列 */
        int column = position % mSpanCount;

        //加边距
        if (this.mIncludeEdge) {

            //例如 间距是 10 总共3列  第一列  10 - （0 * 10 / 3） = 10 同理第二列  10 - （1 * 10 / 3） = 7  同理第三列  10 - （2 * 10 / 3） = 4 以此类推
            outRect.left = mSpacing - column * mSpacing / mSpanCount;

            //例如 总共三列 （0+1）*10/3 = 3;
            outRect.right = (column + 1) * mSpacing / mSpanCount;

            /**
             @注意第一行的item加个上边距*/
            if (position < mSpanCount) {
                // Only the first row gets a top gap here; every row gets a bottom gap, so rows are
                // spaced by exactly one mSpacing.
                outRect.top = mSpacing;
            }

            //所有的item都要添加下边距
            outRect.bottom = mSpacing;
        }

        //不加边距
        else {

            //例如 间距是 10 总共3列  第一列  （0 * 10 / 3） = 0 同理第二列  （1 * 10 / 3） = 3;  同理第三列  （2 * 10 / 3） = 6;  以此类推
            outRect.left = mSpacing * column / mSpanCount;

            //例如 间距是 10 总共３列 (10 - (0+1) *　10 / 3 = 7) = 7;  (10 - (1+1) * 10 / 3 = 4) = 4; (10 - (2+1) * 10 / 3 = 0) = 0;
            outRect.right = mSpacing - ((column + 1) * mSpacing / mSpanCount);

            //非第一行的 item　加个上边距
            if (position >= mSpanCount) {
                // Without edges the first row has no top gap, and later rows get a top gap instead
                // of a bottom one.
                outRect.top = mSpacing;
            }
        }
    }
}

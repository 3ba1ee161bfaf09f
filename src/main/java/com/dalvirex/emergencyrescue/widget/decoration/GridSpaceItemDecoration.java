package com.dalvirex.emergencyrescue.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the items of a grid of spanCount columns, none on the outer edges: rowSpacing
 * above every row but the first, columnSpacing between columns, shared so all cells keep the same
 * width. A single-column list gets only the row gap; a one-row horizontal list (spanCount larger
 * than the item count) only the column gap.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    protected final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and columnSpacing 30, columns get left/right 0/20, 10/10 and 20/0: each
        // cell gives up 20 px, and each inner gap is 20 + 10 = 30.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Positions below spanCount form the first row.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}

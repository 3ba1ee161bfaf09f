package com.dalvirex.emergencyrescue.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing between rows and columns; with includeEdge the outer edges get it too.
 */
public class GridItemInset extends GridSpaceItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public GridItemInset(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, spacing);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without edges the parent class lays the grid out, with spacing as both the row and the
        // column gap.
        if (!includeEdge) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // spanCount + 1 gaps shared by spanCount cells, so every cell keeps the same width.
        outRect.left = spacing - column * spacing / spanCount;
        // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30: each
        // cell gives up 40 px, and each inner gap is 10 + 20 = 30.
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top gap, and every row gets a bottom gap, so each row boundary
        // has exactly one spacing.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}

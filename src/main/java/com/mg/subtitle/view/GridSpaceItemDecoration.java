package com.mg.subtitle.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a grid of spanCount columns: hSpacing between columns and vSpacing between rows,
 * none along the outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;

    public GridSpaceItemDecoration(int spanCount, int hSpacing, int vSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * hSpacing / spanCount;
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = vSpacing;
        }
    }
}

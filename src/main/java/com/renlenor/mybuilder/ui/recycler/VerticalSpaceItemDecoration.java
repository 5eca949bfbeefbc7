/*
 * Item decoration that adds a fixed gap below every row through item offsets only, drawing
 * nothing.
 */
package com.renlenor.mybuilder.ui.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given height in pixels below each row.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        mVerticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Applies to every row, the last included, so the list ends with the same gap; left, top
        // and right stay at zero.
        outRect.bottom = mVerticalSpaceHeight;
    }
}

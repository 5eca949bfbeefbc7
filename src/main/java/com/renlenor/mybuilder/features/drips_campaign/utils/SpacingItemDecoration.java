package com.renlenor.mybuilder.features.drips_campaign.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of a list: the horizontal space on each side, the vertical one below each row.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;

    public SpacingItemDecoration(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(mHorizontal, 0, mHorizontal, mVertical);
    }
}

/*
 * Item decoration that paints a divider drawable along the bottom edge of every visible row.
 */
package com.renlenor.mybuilder.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given divider under each person of a vertical contacts list.
 */
public class PeopleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public PeopleDividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A null drawable turns the decoration into a no-op.
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each divider starts at the row's bottom edge and is as tall as the drawable's
            // intrinsic height, across the list's width minus its side padding. No item offsets
            // are set, so it lies under the top of the next row rather than in a gap.
            int top = child.getBottom();
            mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            mDivider.draw(canvas);
        }
    }
}

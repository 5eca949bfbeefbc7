/*
 * Callback for ItemTouchHelper that allows only vertical dragging, never started by a long press,
 * and no swiping. Each step of a drag is forwarded to the adapter as a pair of adapter positions,
 * and the adapter decides whether the move takes place.
 */
package com.renlenor.mybuilder.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the rows of a {@link DragAndDropAdapter} up and down as they are dragged.
 */
public class DragAndDropTouchHelperCallback extends ItemTouchHelper.Callback {

    private final DragAndDropAdapter mAdapter;

    public DragAndDropTouchHelperCallback(DragAndDropAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag begins only when code calls ItemTouchHelper.startDrag,
        // for example from a handle.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // The adapter's answer tells ItemTouchHelper whether the move happened; false leaves the
        // row where it was.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    /**
     * Left empty because swiping is turned off both here and in the movement flags.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

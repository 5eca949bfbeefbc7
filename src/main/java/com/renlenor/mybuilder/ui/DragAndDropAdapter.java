/*
 * Base RecyclerView adapter that reorders its backing list in place as rows are dragged. It tells
 * a listener when a drag starts and when each move has been applied; the list passed in is kept by
 * reference.
 */
package com.renlenor.mybuilder.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlenor.mybuilder.interfaces.DragAndDropListener;

import java.util.Collections;
import java.util.List;

public abstract class DragAndDropAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public DragAndDropAdapter(List items, DragAndDropListener dragAndDropListener) {
        mItems = items;
        mDragAndDropListener = dragAndDropListener;
    }

    public void addHandler(View handlerView, final RecyclerView.ViewHolder holder) {
        // Reports a drag start on every touch event on the handle, and returns false so the touch
        // is not consumed.
        handlerView.setOnTouchListener((v, event) -> {
            if (mDragAndDropListener != null) {
                mDragAndDropListener.onStartDrag(holder);
            }
            return false;
        });
    }

    public boolean onItemMove(int fromPosition, int toPosition) {

        // Adjacent swaps shift the rows in between by one: moving 1 to 4 swaps (1,2), (2,3) and
        // (3,4), so items 2 to 4 end at 1 to 3.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mItems, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mItems, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);

        if (mDragAndDropListener != null) {
            mDragAndDropListener.onFinishDrag();
        }
        return true;
    }
    private List mItems;
    private DragAndDropListener mDragAndDropListener;

}

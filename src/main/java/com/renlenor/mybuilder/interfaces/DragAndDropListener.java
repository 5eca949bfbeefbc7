package com.renlenor.mybuilder.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An interface for events related to drag and drop interaction
 */
public interface DragAndDropListener {

    /**
     * Method called when a row is being dragged
     * @param viewHolder The view holder of the item that is being dragged
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    /**
     * Method called when a row finished being dragged
     */
    void onFinishDrag();
}

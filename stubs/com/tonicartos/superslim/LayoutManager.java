/*
 * Stand-in for SuperSLiM's LayoutManager (com.tonicartos:superslim): Maven Central does not serve it. Lays
 * the rows of every section out one under another, as a vertical list; the section settings each item's
 * GridSLM.LayoutParams carries (columns, headers) are kept on the item but not applied.
 */
package com.tonicartos.superslim;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new GridSLM.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return GridSLM.LayoutParams.from(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, android.util.AttributeSet attrs) {
        return new GridSLM.LayoutParams(c, attrs);
    }
}

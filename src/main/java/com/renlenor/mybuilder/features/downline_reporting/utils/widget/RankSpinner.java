/*
 * Wraps whatever adapter is set in a delegating BaseAdapter, so the closed spinner keeps that
 * adapter's views while the open list can come from a separate RankAdvancementDropdownAdapter. The
 * wrapper passes count, items, ids and closed views to mAdapter, and passes observer registration
 * to the original adapter so its data changes still refresh the spinner. Both setSelection
 * overloads push the new position to the dropdown adapter. setDropdownAdapter copies the current
 * selection, so it should be called after setAdapter and any initial selection.
 */
package com.renlenor.mybuilder.features.downline_reporting.utils.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import androidx.appcompat.widget.AppCompatSpinner;

import com.renlenor.mybuilder.features.downline_reporting.adapters.RankAdvancementDropdownAdapter;

/**
 * The rank chooser: the closed spinner shows its adapter's view of the chosen rank, the open list
 * shows the dropdown adapter's rows, the chosen one ticked.
 */
public class RankSpinner extends AppCompatSpinner {

    /**
     * The last adapter given to setAdapter; every wrapper method reads it, and a wrapper exists
     * only while it is non-null.
     */
    private SpinnerAdapter mAdapter;
    /**
     * Null until setDropdownAdapter; while null the open list falls back to mAdapter's own
     * dropdown views.
     */
    private RankAdvancementDropdownAdapter mDropdownAdapter;

    public RankSpinner(Context context) {
        super(context);
    }

    public RankSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        mAdapter = adapter;
        // Null passes straight through, so clearing the adapter empties the spinner instead of
        // wrapping nothing.
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return mAdapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return mAdapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return mAdapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return mAdapter.getView(position, convertView, parent);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The dropdown adapter's plain getView draws the row, at the same position as
                // mAdapter, so both must list the same ranks in the same order.
                return mDropdownAdapter != null ? mDropdownAdapter.getView(position, convertView, parent)
                        : mAdapter.getDropDownView(position, convertView, parent);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                // Uses the captured argument, the same object mAdapter held when this wrapper was
                // built.
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }
        });
    }

    public void setDropdownAdapter(RankAdvancementDropdownAdapter adapter) {
        mDropdownAdapter = adapter;
        // The adapter must not be null; with no selection AdapterView reports INVALID_POSITION
        // (-1).
        adapter.setSelected(getSelectedItemPosition());
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // The spinner's own selection is set first, then the same position goes to the dropdown
        // adapter.
        if (mDropdownAdapter != null) mDropdownAdapter.setSelected(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        if (mDropdownAdapter != null) mDropdownAdapter.setSelected(position);
    }
}

/*
 * Holds a titled list row. The constructor binds rvItems and tvTitle through ButterKnife, then
 * init sets the title and attaches a vertical list for the given adapter, so init only works after
 * construction.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.teamneolife.R;

public class WidgetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rvItems)
    public RecyclerView rvItems;
    @BindView(com.renlenor.mybuilder.R.id.tvTitle)
    public TextView tvTitle;


    public WidgetViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }

    public void init(String title, Context context, RecyclerView.Adapter adapter) {
        setTitle(title);
        initRecyclerView(context, adapter);
    }

    private void setTitle(String title) {
        // A null title hides the header with GONE so it takes no layout space, while an empty
        // string still shows it.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    private void initRecyclerView(Context context, RecyclerView.Adapter adapter) {
        // A null adapter leaves the list untouched, keeping any layout manager and adapter from an
        // earlier init.
        if (adapter != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvItems.setLayoutManager(layoutManager);
            // Nested scrolling is off so the inner list passes scrolling to its parent rather than
            // scrolling by itself.
            rvItems.setNestedScrollingEnabled(false);
            rvItems.setAdapter(adapter);
        }
    }
}

/*
 * View holder for a header row; ButterKnife fills its text and layout fields from the item view
 * during construction.
 */
package com.renlenor.mybuilder.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

public class HeaderItem extends RecyclerView.ViewHolder {
    @BindView(R.id.text1) public TextView mTextView;
    @BindView(R.id.layout) public View layout;

    public HeaderItem(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}

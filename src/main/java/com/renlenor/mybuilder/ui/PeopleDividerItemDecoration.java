package com.renlenor.mybuilder.ui;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line between the people of a vertical contacts list.
 */
public class PeopleDividerItemDecoration extends DividerItemDecoration {

    public PeopleDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}

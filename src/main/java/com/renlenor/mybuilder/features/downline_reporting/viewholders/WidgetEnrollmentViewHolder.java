package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.StyledButton;

/**
 * The new enrollments tile: its title, the first enrollments and a button to see them all.
 */
public class WidgetEnrollmentViewHolder extends WidgetViewHolder {

    @BindView(R.id.bAllEnrollments)
    public StyledButton bAll;

    public WidgetEnrollmentViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}

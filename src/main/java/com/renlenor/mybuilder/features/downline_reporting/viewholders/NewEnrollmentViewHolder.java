/*
 * Fills one new-enrollment row's text views through ButterKnife in the constructor, so every
 * public field is bound before an adapter writes to it. The current and previous volume figures
 * each have a separate label view, so the binder can set or hide the value and its label
 * independently. Nothing here formats values: adapters set each text directly.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

/**
 * One new enrollment: the person, their rank, level, days since enrolling, how many they sponsored
 * and their volumes this period and the one before.
 */
public class NewEnrollmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtViewName)
    public TextView name;
    @BindView(R.id.txtViewTitle)
    public TextView title;
    @BindView(R.id.txtViewLevel)
    public TextView level;
    @BindView(R.id.txtViewDaysEnrolled)
    public TextView daysEnrolled;
    @BindView(R.id.txtViewSponsored)
    public TextView sponsored;
    @BindView(R.id.txtViewPvCurrent)
    public TextView currentPv;
    @BindView(R.id.txtViewGvCurrent)
    public TextView currentGv;
    @BindView(R.id.txtViewPvCurrentLabel)
    public TextView currentPvLabel;
    @BindView(R.id.txtViewGvCurrentLabel)
    public TextView currentGvLabel;
    @BindView(R.id.txtViewPvPrevious)
    public TextView previousPv;
    @BindView(R.id.txtViewGvPrevious)
    public TextView previousGv;
    @BindView(R.id.txtViewPvPreviousLabel)
    public TextView previousPvLabel;
    @BindView(R.id.txtViewGvPreviousLabel)
    public TextView previousGvLabel;

    public NewEnrollmentViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}

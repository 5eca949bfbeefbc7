/*
 * Holds public references to the views of a rank report row so outside code can fill and toggle
 * them directly. The constructor binds every annotated field by id in one pass and nothing else is
 * stored.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

/**
 * Adds no behaviour beyond binding; all content and visibility changes happen in the code that
 * uses these fields.
 */
public class RankReportItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The field names differ from their ids in several places, so match each field by the id in
     * its annotation.
     */
    @BindView(R.id.spinnner)
    public Spinner spinner;
    @BindView(R.id.txtViewSubtitle)
    public TextView subtitle;
    @BindView(R.id.txtViewPv)
    public TextView txtPv;
    @BindView(R.id.txtViewGv)
    public TextView txtGv;
    @BindView(R.id.txtViewLeg1Gv)
    public TextView txtLeg1;
    @BindView(R.id.txtViewLeg2Gv)
    public TextView txtLeg2;
    @BindView(R.id.txtViewLeg3Gv)
    public TextView txtLeg3;
    @BindView(R.id.txtViewPvRequired)
    public TextView requiredPv;
    @BindView(R.id.txtViewGvRequired)
    public TextView requiredGv;
    @BindView(R.id.txtLegDescription1)
    public TextView legDescription1;
    @BindView(R.id.txtLegDescription2)
    public TextView legDescription2;
    @BindView(R.id.txtLegDescription3)
    public TextView legDescription3;
    /**
     * Three containers for the row's states; which one is shown is decided by the code using them.
     */
    @BindView(R.id.linearLayoutLoading)
    public LinearLayout loadingLayout;
    @BindView(R.id.progressBar)
    public ProgressBar loader;
    @BindView(R.id.linearLayoutFinished)
    public LinearLayout finishedLayout;
    @BindView(R.id.txtViewFootnote)
    public TextView footnote;
    @BindView(R.id.linearLayoutSuccess)
    public LinearLayout successLayout;
    /**
     * Bound through the R class of another package than the rest, so this id must exist in that
     * package's resources.
     */
    @BindView(com.renlenor.teamneolife.R.id.txtViewError)
    public TextView errorText;
    /**
     * Bar containers, one per leg and for pv, gv and personally sponsored, whose size or color is
     * set from outside.
     */
    @BindView(R.id.frameLeg1GvColorBar)
    public FrameLayout colorBarLeg1;
    @BindView(R.id.frameLeg2GvColorBar)
    public FrameLayout colorBarLeg2;
    @BindView(R.id.frameLeg3GvColorBar)
    public FrameLayout colorBarLeg3;
    @BindView(R.id.framePvColorBar)
    public FrameLayout colorBarPv;
    @BindView(R.id.frameGvColorBar)
    public FrameLayout colorBarGv;
    /**
     * Labels shown next to the three leg bars.
     */
    @BindView(R.id.txtViewLeg1GvLabel)
    public TextView leg1Label;
    @BindView(R.id.txtViewLeg2GvLabel)
    public TextView leg2Label;
    @BindView(R.id.txtViewLeg3GvLabel)
    public TextView leg3Label;
    @BindView(R.id.linearPersonallySponsored)
    public LinearLayout personallySponsoredLayout;
    @BindView(R.id.framePersonallySponsoredColorBar)
    public FrameLayout colorBarPersonallySponsored;
    @BindView(R.id.txtViewPersonallySponsored)
    public TextView personallySponsored;
    /**
     * Parent layout and per-person chart rows for the charts section.
     */
    @BindView(R.id.linearChartsParent)
    public LinearLayout chartsParent;
    @BindView(R.id.linearPerson1ChartLayout)
    public LinearLayout person1ChartLayout;
    @BindView(R.id.linearPerson2ChartLayout)
    public LinearLayout person2ChartLayout;
    @BindView(R.id.linearPerson3ChartLayout)
    public LinearLayout person3ChartLayout;


    /**
     * Binding must run in the constructor, before any caller reads the public fields, which are
     * null until then.
     */
    public RankReportItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}

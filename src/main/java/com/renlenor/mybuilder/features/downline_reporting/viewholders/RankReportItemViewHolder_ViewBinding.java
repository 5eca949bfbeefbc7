/*
 * Finds each view that a RankReportItemViewHolder needs inside the item's root view and stores it
 * in the holder's fields, then sets those fields back to null on unbind. The constructor has to
 * run before the holder touches any of these views. unbind can succeed only once, because it
 * clears the stored target and a second call throws. Every lookup is required, so if the layout
 * lacks any listed id, or has a view of another type under it, construction fails at once instead
 * of leaving a null field for later.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

/**
 * The holder whose fields were filled, kept so unbind can clear the same fields; it becomes null
 * once the bindings are cleared.
 */
public class RankReportItemViewHolder_ViewBinding implements Unbinder {
  private RankReportItemViewHolder target;

  /**
   * source is the root view to search. findRequiredViewAsType throws if an id is absent or its
   * view cannot be cast to the given class, and the quoted field name is part of that error
   * message.
   */
  @UiThread
  public RankReportItemViewHolder_ViewBinding(RankReportItemViewHolder target, View source) {
    this.target = target;

    target.colorBarGv = Utils.findRequiredViewAsType(source, R.id.frameGvColorBar, "field 'colorBarGv'", FrameLayout.class);
    target.colorBarPv = Utils.findRequiredViewAsType(source, R.id.framePvColorBar, "field 'colorBarPv'", FrameLayout.class);
    target.colorBarPersonallySponsored = Utils.findRequiredViewAsType(source, R.id.framePersonallySponsoredColorBar, "field 'colorBarPersonallySponsored'", FrameLayout.class);
    target.colorBarLeg1 = Utils.findRequiredViewAsType(source, R.id.frameLeg1GvColorBar, "field 'colorBarLeg1'", FrameLayout.class);
    target.colorBarLeg2 = Utils.findRequiredViewAsType(source, R.id.frameLeg2GvColorBar, "field 'colorBarLeg2'", FrameLayout.class);
    target.colorBarLeg3 = Utils.findRequiredViewAsType(source, R.id.frameLeg3GvColorBar, "field 'colorBarLeg3'", FrameLayout.class);
    target.txtGv = Utils.findRequiredViewAsType(source, R.id.txtViewGv, "field 'txtGv'", TextView.class);
    target.txtPv = Utils.findRequiredViewAsType(source, R.id.txtViewPv, "field 'txtPv'", TextView.class);
    target.txtLeg1 = Utils.findRequiredViewAsType(source, R.id.txtViewLeg1Gv, "field 'txtLeg1'", TextView.class);
    target.txtLeg2 = Utils.findRequiredViewAsType(source, R.id.txtViewLeg2Gv, "field 'txtLeg2'", TextView.class);
    target.txtLeg3 = Utils.findRequiredViewAsType(source, R.id.txtViewLeg3Gv, "field 'txtLeg3'", TextView.class);
    // This lookup works only while the layout's spinner id is spelled exactly spinnner.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnner, "field 'spinner'", Spinner.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.txtViewSubtitle, "field 'subtitle'", TextView.class);
    target.personallySponsored = Utils.findRequiredViewAsType(source, R.id.txtViewPersonallySponsored, "field 'personallySponsored'", TextView.class);
    target.personallySponsoredLayout = Utils.findRequiredViewAsType(source, R.id.linearPersonallySponsored, "field 'personallySponsoredLayout'", LinearLayout.class);
    target.footnote = Utils.findRequiredViewAsType(source, R.id.txtViewFootnote, "field 'footnote'", TextView.class);
    target.legDescription1 = Utils.findRequiredViewAsType(source, R.id.txtLegDescription1, "field 'legDescription1'", TextView.class);
    target.legDescription2 = Utils.findRequiredViewAsType(source, R.id.txtLegDescription2, "field 'legDescription2'", TextView.class);
    target.legDescription3 = Utils.findRequiredViewAsType(source, R.id.txtLegDescription3, "field 'legDescription3'", TextView.class);
    target.requiredPv = Utils.findRequiredViewAsType(source, R.id.txtViewPvRequired, "field 'requiredPv'", TextView.class);
    target.requiredGv = Utils.findRequiredViewAsType(source, R.id.txtViewGvRequired, "field 'requiredGv'", TextView.class);
    target.person1ChartLayout = Utils.findRequiredViewAsType(source, R.id.linearPerson1ChartLayout, "field 'person1ChartLayout'", LinearLayout.class);
    target.person2ChartLayout = Utils.findRequiredViewAsType(source, R.id.linearPerson2ChartLayout, "field 'person2ChartLayout'", LinearLayout.class);
    target.person3ChartLayout = Utils.findRequiredViewAsType(source, R.id.linearPerson3ChartLayout, "field 'person3ChartLayout'", LinearLayout.class);
    target.leg1Label = Utils.findRequiredViewAsType(source, R.id.txtViewLeg1GvLabel, "field 'leg1Label'", TextView.class);
    target.leg2Label = Utils.findRequiredViewAsType(source, R.id.txtViewLeg2GvLabel, "field 'leg2Label'", TextView.class);
    target.leg3Label = Utils.findRequiredViewAsType(source, R.id.txtViewLeg3GvLabel, "field 'leg3Label'", TextView.class);
    target.chartsParent = Utils.findRequiredViewAsType(source, R.id.linearChartsParent, "field 'chartsParent'", LinearLayout.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutSuccess, "field 'successLayout'", LinearLayout.class);
    // This id comes from the R class of the teamneolife package, not from this module's R, so the
    // view must exist under that id.
    target.errorText = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.txtViewError, "field 'errorText'", TextView.class);
    target.finishedLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutFinished, "field 'finishedLayout'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'loadingLayout'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loader'", ProgressBar.class);
  }

  /**
   * unbind drops the stored target first and then nulls every view field, so the holder no longer
   * refers to the view tree after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankReportItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorBarGv = null;
    target.colorBarPv = null;
    target.colorBarPersonallySponsored = null;
    target.colorBarLeg1 = null;
    target.colorBarLeg2 = null;
    target.colorBarLeg3 = null;
    target.txtGv = null;
    target.txtPv = null;
    target.txtLeg1 = null;
    target.txtLeg2 = null;
    target.txtLeg3 = null;
    target.spinner = null;
    target.subtitle = null;
    target.personallySponsored = null;
    target.personallySponsoredLayout = null;
    target.footnote = null;
    target.legDescription1 = null;
    target.legDescription2 = null;
    target.legDescription3 = null;
    target.requiredPv = null;
    target.requiredGv = null;
    target.person1ChartLayout = null;
    target.person2ChartLayout = null;
    target.person3ChartLayout = null;
    target.leg1Label = null;
    target.leg2Label = null;
    target.leg3Label = null;
    target.chartsParent = null;
    target.successLayout = null;
    target.errorText = null;
    target.finishedLayout = null;
    target.loadingLayout = null;
    target.loader = null;
  }
}

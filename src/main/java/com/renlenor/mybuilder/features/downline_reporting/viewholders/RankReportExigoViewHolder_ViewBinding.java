/*
 * Binds each annotated view field of RankReportExigoViewHolder by looking up its id in the given
 * source view, and later clears those references. The constructor assigns all fields at once, and
 * unbind nulls them so the holder no longer keeps the views.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.mybuilder.ui.widgets.TranslatedText;

/**
 * Keeps the holder it filled so that unbind knows which fields to clear, and so it can detect a
 * second unbind.
 */
public class RankReportExigoViewHolder_ViewBinding implements Unbinder {
  private RankReportExigoViewHolder target;

  @UiThread
  public RankReportExigoViewHolder_ViewBinding(RankReportExigoViewHolder target, View source) {
    this.target = target;

    // cardview is typed only as View, so no type check applies to it.
    target.cardView = Utils.findRequiredView(source, R.id.cardview, "field 'cardView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TranslatedText.class);
    target.spinnerRank = Utils.findRequiredViewAsType(source, R.id.spinnerRank, "field 'spinnerRank'", Spinner.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TranslatedText.class);
    target.tvQualified = Utils.findRequiredViewAsType(source, R.id.tvQualified, "field 'tvQualified'", TranslatedText.class);
    target.tvQualifiedDescription = Utils.findRequiredViewAsType(source, R.id.tvQualifiedDescription, "field 'tvQualifiedDescription'", TranslatedText.class);
    target.tvEnrolled = Utils.findRequiredViewAsType(source, R.id.tvEnrolled, "field 'tvEnrolled'", TranslatedText.class);
    target.tvActiveOne = Utils.findRequiredViewAsType(source, R.id.tvActiveOne, "field 'tvActiveOne'", TranslatedText.class);
    target.tvActiveTwo = Utils.findRequiredViewAsType(source, R.id.tvActiveTwo, "field 'tvActiveTwo'", TranslatedText.class);
    target.tvTotalPvTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalPvTitle, "field 'tvTotalPvTitle'", TranslatedText.class);
    target.pvPainted = Utils.findRequiredViewAsType(source, R.id.pvPainted, "field 'pvPainted'", TranslatedText.class);
    target.pvGraph = Utils.findRequiredViewAsType(source, R.id.pvGraph, "field 'pvGraph'", LinearLayout.class);
    target.pvStart = Utils.findRequiredViewAsType(source, R.id.pvStart, "field 'pvStart'", TranslatedText.class);
    target.pvEnd = Utils.findRequiredViewAsType(source, R.id.pvEnd, "field 'pvEnd'", TranslatedText.class);
    target.tvTotalOvTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalOvTitle, "field 'tvTotalOvTitle'", TranslatedText.class);
    target.btDetails = Utils.findRequiredViewAsType(source, R.id.btDetails, "field 'btDetails'", TapButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankReportExigoViewHolder target = this.target;
    // Calling unbind a second time fails, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the holder reference is dropped even while the fields are
    // being reset.
    this.target = null;

    target.cardView = null;
    target.tvTitle = null;
    target.spinnerRank = null;
    target.tvStatus = null;
    target.tvQualified = null;
    target.tvQualifiedDescription = null;
    target.tvEnrolled = null;
    target.tvActiveOne = null;
    target.tvActiveTwo = null;
    target.tvTotalPvTitle = null;
    target.pvPainted = null;
    target.pvGraph = null;
    target.pvStart = null;
    target.pvEnd = null;
    target.tvTotalOvTitle = null;
    target.btDetails = null;
  }
}

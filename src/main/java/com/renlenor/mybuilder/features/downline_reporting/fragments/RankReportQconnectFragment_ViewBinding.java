/*
 * Fills the fragment's eleven text views and three progress views by id and nulls all fourteen
 * fields on unbind. ButterKnife.bind creates it in onCreateView, and onDestroyView releases it.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.ProgressStrokeView;
import com.renlenor.mybuilder.ui.widgets.TranslatedText;

public class RankReportQconnectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state is what makes a repeated unbind
   * detectable.
   */
  private RankReportQconnectFragment target;

  @UiThread
  public RankReportQconnectFragment_ViewBinding(RankReportQconnectFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view has another type. Layout edits therefore surface here, when the view is first
    // bound.
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tvLeftTitle, "field 'tvLeftTitle'", TranslatedText.class);
    target.tvLeftUnused = Utils.findRequiredViewAsType(source, R.id.tvLeftUnused, "field 'tvLeftUnused'", TranslatedText.class);
    target.tvLeftUsed = Utils.findRequiredViewAsType(source, R.id.tvLeftUsed, "field 'tvLeftUsed'", TranslatedText.class);
    target.tvMidTitle = Utils.findRequiredViewAsType(source, R.id.tvMidTitle, "field 'tvMidTitle'", TranslatedText.class);
    target.tvMidUnused = Utils.findRequiredViewAsType(source, R.id.tvMidUnused, "field 'tvMidUnused'", TranslatedText.class);
    target.tvMidUsed = Utils.findRequiredViewAsType(source, R.id.tvMidUsed, "field 'tvMidUsed'", TranslatedText.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TranslatedText.class);
    target.tvRightUnused = Utils.findRequiredViewAsType(source, R.id.tvRightUnused, "field 'tvRightUnused'", TranslatedText.class);
    target.tvRightUsed = Utils.findRequiredViewAsType(source, R.id.tvRightUsed, "field 'tvRightUsed'", TranslatedText.class);
    target.tvTotalUnused = Utils.findRequiredViewAsType(source, R.id.tvTotalUnused, "field 'tvTotalUnused'", TranslatedText.class);
    target.tvTotalUsed = Utils.findRequiredViewAsType(source, R.id.tvTotalUsed, "field 'tvTotalUsed'", TranslatedText.class);
    // The three progress views need ids left, middle and right of type ProgressStrokeView.
    // RankReportExigoFragment inflates the same layout, so these ids stay part of it.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ProgressStrokeView.class);
    target.middle = Utils.findRequiredViewAsType(source, R.id.middle, "field 'middle'", ProgressStrokeView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ProgressStrokeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankReportQconnectFragment target = this.target;
    // Guards against unbinding one binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later call hit the guard above.
    this.target = null;

    // Nulling every field, the progress views included, lets the destroyed view hierarchy be
    // collected while the fragment lives on.
    target.tvLeftTitle = null;
    target.tvLeftUnused = null;
    target.tvLeftUsed = null;
    target.tvMidTitle = null;
    target.tvMidUnused = null;
    target.tvMidUsed = null;
    target.tvRightTitle = null;
    target.tvRightUnused = null;
    target.tvRightUsed = null;
    target.tvTotalUnused = null;
    target.tvTotalUsed = null;
    target.left = null;
    target.middle = null;
    target.right = null;
  }
}

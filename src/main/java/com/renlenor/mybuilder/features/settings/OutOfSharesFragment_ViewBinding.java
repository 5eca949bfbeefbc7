/*
 * Attaches the five views of the subscription screen to OutOfSharesFragment by id, checking each
 * one's type, and clears them again on unbind. No click listeners are set here; the fragment wires
 * its learn-more link and clickable spans itself.
 */
package com.renlenor.mybuilder.features.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class OutOfSharesFragment_ViewBinding implements Unbinder {
  private OutOfSharesFragment target;

  @UiThread
  public OutOfSharesFragment_ViewBinding(OutOfSharesFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the constructor fail, so the layout must contain all
    // five views.
    target.mTextPaymentTerms = Utils.findRequiredViewAsType(source, R.id.subscription_payment_description, "field 'mTextPaymentTerms'", TextView.class);
    target.mTextPaymentTerms2 = Utils.findRequiredViewAsType(source, R.id.subscription_payment_description2, "field 'mTextPaymentTerms2'", TextView.class);
    target.mSharesSubscriptions = Utils.findRequiredViewAsType(source, R.id.shares_subscription_recycler_view, "field 'mSharesSubscriptions'", RecyclerView.class);
    target.vLearnMore = Utils.findRequiredViewAsType(source, R.id.subscription_learn_more, "field 'vLearnMore'", TextView.class);
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'svLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutOfSharesFragment target = this.target;
    // unbind runs once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextPaymentTerms = null;
    target.mTextPaymentTerms2 = null;
    target.mSharesSubscriptions = null;
    target.vLearnMore = null;
    target.svLayout = null;
  }
}

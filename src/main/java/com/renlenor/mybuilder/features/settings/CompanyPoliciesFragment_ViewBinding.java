/*
 * Wires CompanyPoliciesFragment's two annotated click handlers to the terms and privacy-policy
 * views, and removes them on unbind.
 */
package com.renlenor.mybuilder.features.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class CompanyPoliciesFragment_ViewBinding implements Unbinder {
  private CompanyPoliciesFragment target;

  /**
   * These views are kept only so unbind can clear their click listeners.
   */
  private View view2131297536;

  private View view2131297207;

  @UiThread
  public CompanyPoliciesFragment_ViewBinding(final CompanyPoliciesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.terms, "method 'onTermsConditionsClick'");
    view2131297536 = view;
    // DebouncingOnClickListener ignores a quick repeat tap that arrives before the first has been
    // handled, so a fast double tap sends one broadcast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsConditionsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onPrivacyPolicyClick'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the other bindings, this one nulls the target field directly; a second unbind still
    // throws because of this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
  }
}

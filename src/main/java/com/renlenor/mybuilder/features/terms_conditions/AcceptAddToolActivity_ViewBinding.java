/*
 * Finds the activity's toolbar and two list views, assigns them to its fields, and wires both
 * lists' clicks to onRightsClick; unbind clears all of this again. The click handlers are
 * DebouncingOnClickListener instances, so rapid repeat taps are filtered. Each list view is also
 * kept in its own field so unbind can remove the listener it set.
 */
package com.renlenor.mybuilder.features.terms_conditions;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class AcceptAddToolActivity_ViewBinding implements Unbinder {
  private AcceptAddToolActivity target;

  private View termsListView;
  private View rightsListView;

  public AcceptAddToolActivity_ViewBinding(AcceptAddToolActivity target) {
    // Uses the window's decor view as the search root, so this form only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptAddToolActivity_ViewBinding(final AcceptAddToolActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click listener. The view is cast only for the
    // field, and the error message names both uses.
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.terms_list_detailed, "field 'tvTermsList' and method 'onRightsClick'");
    target.tvTermsList = Utils.castView(view, com.renlenor.mybuilder.R.id.terms_list_detailed, "field 'tvTermsList'", TextView.class);
    termsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRightsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.rights_list_detailed, "field 'tvRightsList' and method 'onRightsClick'");
    target.tvRightsList = Utils.castView(view, com.renlenor.mybuilder.R.id.rights_list_detailed, "field 'tvRightsList'", TextView.class);
    rightsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRightsClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptAddToolActivity target = this.target;
    // Unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTermsList = null;
    target.tvRightsList = null;

    // Removing each listener drops its reference to the activity before the view field is cleared.
    termsListView.setOnClickListener(null);
    termsListView = null;
    rightsListView.setOnClickListener(null);
    rightsListView = null;
  }
}

/*
 * Fills LanguagePickActivity's list and toolbar fields from a view tree and clears them again on
 * unbind; the one-argument constructor searches the activity's whole window.
 */
package com.renlenor.mybuilder.helpers;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class LanguagePickActivity_ViewBinding implements Unbinder {
  private LanguagePickActivity target;

  public LanguagePickActivity_ViewBinding(LanguagePickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguagePickActivity_ViewBinding(LanguagePickActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another type, naming the field in
    // its message.
    target.mLanguagesList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'mLanguagesList'", ListView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LanguagePickActivity target = this.target;
    // A second unbind throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLanguagesList = null;
    target.mToolbar = null;
  }
}

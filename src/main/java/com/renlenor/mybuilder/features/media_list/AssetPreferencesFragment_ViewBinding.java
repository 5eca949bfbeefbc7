/*
 * Fills the preference fragment's list, toolbar and divider fields from an inflated view, and
 * clears them again on unbind.
 */
package com.renlenor.mybuilder.features.media_list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class AssetPreferencesFragment_ViewBinding implements Unbinder {
  private AssetPreferencesFragment target;

  @UiThread
  public AssetPreferencesFragment_ViewBinding(AssetPreferencesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, so the
    // layout must contain all three ids.
    target.rvPreferences = Utils.findRequiredViewAsType(source, R.id.rvPreferences, "field 'rvPreferences'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.vToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'vToolbarDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetPreferencesFragment target = this.target;
    // Only the first unbind() succeeds; target is nulled right after, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPreferences = null;
    target.mToolbar = null;
    target.vToolbarDivider = null;
  }
}

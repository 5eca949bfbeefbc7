/*
 * Connects SearchFragment's annotated fields and click handlers to views found inside a given root
 * view, and undoes this in unbind. Each required lookup fails if its id is missing from the
 * layout. The three clickable views are kept in fields so unbind can remove their listeners.
 * target is cleared so that a second unbind is rejected.
 */
package com.renlenor.mybuilder.features.search_assets;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.AccentedImage;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * These fields hold the views that received click listeners, only so unbind can remove those
   * listeners later.
   */
  private View view2131297328;

  private View view2131296452;

  private View view2131297316;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_results_container, "field 'rlContainer' and method 'onSearchClick'");
    target.rlContainer = view;
    view2131297328 = view;
    // Clicks go through DebouncingOnClickListener, which blocks repeat clicks that arrive in quick
    // succession, so a fast double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    target.searchResultsList = Utils.findRequiredViewAsType(source, R.id.search_results_list_view, "field 'searchResultsList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_search, "field 'mCancelSearch' and method 'onCancelSearchClick'");
    target.mCancelSearch = Utils.castView(view, R.id.cancel_search, "field 'mCancelSearch'", AccentedImage.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSearchClick(p0);
      }
    });
    target.vToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'vToolbarDivider'");
    // The back button has no field in the fragment; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.search_back_button, "method 'onSearchBackClick'");
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.searchResultsList = null;
    target.mToolbar = null;
    target.mSearchText = null;
    target.mCancelSearch = null;
    target.vToolbarDivider = null;

    // Removing the listeners means these views no longer refer back to the fragment.
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
  }
}

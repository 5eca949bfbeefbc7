/*
 * Fills MarketPickActivity's market list and toolbar fields from a view tree, using the window's
 * decor view when no source is given, and nulls them on unbind.
 */
package com.renlenor.mybuilder.helpers;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class MarketPickActivity_ViewBinding implements Unbinder {
  private MarketPickActivity target;

  public MarketPickActivity_ViewBinding(MarketPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketPickActivity_ViewBinding(MarketPickActivity target, View source) {
    this.target = target;

    // Lookup fails when the view id is absent or its view is not of the given class.
    target.mMarketList = Utils.findRequiredViewAsType(source, R.id.market_list, "field 'mMarketList'", ListView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MarketPickActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarketList = null;
    target.mToolbar = null;
  }
}

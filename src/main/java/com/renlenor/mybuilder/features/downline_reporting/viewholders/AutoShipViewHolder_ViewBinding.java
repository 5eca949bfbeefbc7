/*
 * Binds an AutoShipViewHolder to its row layout. The constructor looks up six required views, a
 * LinearLayout, four TextViews and a Button, and assigns them to the holder. unbind clears each of
 * them again. Every field is non-null from the end of the constructor until unbind runs, and
 * unbind may run only once.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class AutoShipViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; set to null in unbind to mark the binding as cleared.
   */
  private AutoShipViewHolder target;

  @UiThread
  public AutoShipViewHolder_ViewBinding(AutoShipViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the constructor throw, so a layout change
    // that drops any of these ids breaks inflation of the row.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.linearTopLayout, "field 'topLayout'", LinearLayout.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.txtViewProduct, "field 'product'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.txtViewQty, "field 'quantity'", TextView.class);
    // The field is filled from whatever view carries this id; the field name and the id text are
    // independent of each other.
    target.price = Utils.findRequiredViewAsType(source, R.id.txtViewPrice, "field 'price'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.txtViewVol, "field 'volume'", TextView.class);
    target.frameManageAutoship = Utils.findRequiredViewAsType(source, R.id.buttonManageAutoship, "field 'frameManageAutoship'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoShipViewHolder target = this.target;
    // Fails on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view references are dropped, so they no longer keep the row's views reachable
    // through the holder.
    target.topLayout = null;
    target.product = null;
    target.quantity = null;
    target.price = null;
    target.volume = null;
    target.frameManageAutoship = null;
  }
}

/*
 * Binds and clears the two panels of the drip campaign BaseFragment, and acts as the parent
 * binding that subclass bindings call first.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // If the layout has no campaigns_empty view, the optional lookup leaves mLinearEmpty null
    // instead of throwing. Only the loading panel is required.
    target.mLinearEmpty = Utils.findOptionalViewAsType(source, R.id.campaigns_empty, "field 'mLinearEmpty'", LinearLayout.class);
    target.mLinearLoading = Utils.findRequiredViewAsType(source, R.id.media_feed_loading, "field 'mLinearLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearEmpty = null;
    target.mLinearLoading = null;
  }
}

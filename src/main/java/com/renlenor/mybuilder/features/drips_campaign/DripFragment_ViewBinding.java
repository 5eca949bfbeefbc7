/*
 * Binds DripFragment's loading view, WebView, SMS container and its two text views from the
 * inflated fragment layout, and clears them in unbind. Each lookup is required and fails when the
 * id is missing or the view has another type, so the layout must contain all five.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class DripFragment_ViewBinding implements Unbinder {
  private DripFragment target;

  @UiThread
  public DripFragment_ViewBinding(DripFragment target, View source) {
    this.target = target;

    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.media_feed_loading, "field 'mLinearEmpty'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.llDripSms = Utils.findRequiredView(source, R.id.drip_sms, "field 'llDripSms'");
    target.tvDriptitle = Utils.findRequiredViewAsType(source, R.id.drip_title, "field 'tvDriptitle'", TextView.class);
    target.tvDripText = Utils.findRequiredViewAsType(source, R.id.drip_text, "field 'tvDripText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DripFragment target = this.target;
    // Guards against unbinding twice: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearEmpty = null;
    target.mWebview = null;
    target.llDripSms = null;
    target.tvDriptitle = null;
    target.tvDripText = null;
  }
}

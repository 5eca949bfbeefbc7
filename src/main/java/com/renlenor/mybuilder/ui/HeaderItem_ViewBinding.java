/*
 * Binds the header's text view and layout view into the holder's fields on construction and nulls
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.renlenor.mybuilder.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class HeaderItem_ViewBinding implements Unbinder {
  private HeaderItem target;

  @UiThread
  public HeaderItem_ViewBinding(HeaderItem target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mTextView'", TextView.class);
    // The layout is looked up as a plain View, so a view of any type with that id fits.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.layout = null;
  }
}

/*
 * Fills ContactDetailsDialog's title and list fields from a view tree and clears them again in
 * unbind. The dialog's ButterKnife.bind call reaches this class with the inflated dialog layout,
 * so both ids must be in that layout or the required-view lookup throws.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class ContactDetailsDialog_ViewBinding implements Unbinder {
  private ContactDetailsDialog target;

  @UiThread
  public ContactDetailsDialog_ViewBinding(ContactDetailsDialog target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvDialogTitle'", TextView.class);
    target.lvContactsDetails = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.listview, "field 'lvContactsDetails'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind may run only once: a second call throws, because target has already been set to null.
    ContactDetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.lvContactsDetails = null;
  }
}

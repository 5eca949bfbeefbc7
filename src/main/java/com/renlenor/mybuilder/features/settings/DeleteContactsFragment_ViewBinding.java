/*
 * Connects a DeleteContactsFragment to its inflated layout. The constructor looks up the
 * no-contacts text and the delete button, stores them on the fragment, and routes button clicks to
 * onDeleteAllContactsClick. unbind reverses all of that and may be called only once.
 */
package com.renlenor.mybuilder.features.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class DeleteContactsFragment_ViewBinding implements Unbinder {
  private DeleteContactsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button it was set on.
   */
  private View view2131296588;

  @UiThread
  public DeleteContactsFragment_ViewBinding(final DeleteContactsFragment target, View source) {
    this.target = target;

    View view;
    target.tvNoContacts = Utils.findRequiredViewAsType(source, R.id.no_contacts, "field 'tvNoContacts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_contacts_button, "field 'vDeleteButton' and method 'onDeleteAllContactsClick'");
    target.vDeleteButton = view;
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteAllContactsClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteContactsFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoContacts = null;
    target.vDeleteButton = null;

    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}

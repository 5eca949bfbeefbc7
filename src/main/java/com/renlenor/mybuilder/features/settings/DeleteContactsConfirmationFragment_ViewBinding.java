/*
 * Connects DeleteContactsConfirmationFragment's annotated fields and its send-copy click handler
 * to the views in its layout, and undoes both on unbind.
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

public class DeleteContactsConfirmationFragment_ViewBinding implements Unbinder {
  private DeleteContactsConfirmationFragment target;

  private View view2131297352;

  @UiThread
  public DeleteContactsConfirmationFragment_ViewBinding(
      final DeleteContactsConfirmationFragment target, View source) {
    this.target = target;

    View view;
    target.tvDeleteTitle = Utils.findRequiredViewAsType(source, R.id.delete_all_contacts_title, "field 'tvDeleteTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextView.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.email_title, "field 'tvEmailTitle'", TextView.class);
    // The send-copy view is both a bound field and the click source, so one lookup serves both and
    // its error message names both uses.
    view = Utils.findRequiredView(source, R.id.send_copy, "field 'bvSendCopy' and method 'onBackupAllContactsClick'");
    target.bvSendCopy = view;
    view2131297352 = view;
    // The debouncing listener ignores a quick repeat tap, so one double tap does not open the
    // password dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackupAllContactsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteContactsConfirmationFragment target = this.target;
    // unbind works only once. After it runs, the fragment's text watcher finds bvSendCopy null and
    // skips its update.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteTitle = null;
    target.etEmail = null;
    target.tvEmailTitle = null;
    target.bvSendCopy = null;

    view2131297352.setOnClickListener(null);
    view2131297352 = null;
  }
}

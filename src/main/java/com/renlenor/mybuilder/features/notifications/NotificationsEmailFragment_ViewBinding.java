/*
 * Links NotificationsEmailFragment's annotated fields to views looked up in the inflated layout
 * and sends save-button clicks to onSaveClick. Each lookup fails if the view is missing or has the
 * wrong type. unbind undoes this by nulling the fields and removing the click listener, and it may
 * run only once.
 */
package com.renlenor.mybuilder.features.notifications;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NotificationsEmailFragment_ViewBinding implements Unbinder {
  private NotificationsEmailFragment target;

  /**
   * Kept so unbind can remove the save button's click listener.
   */
  private View view2131296295;

  @UiThread
  public NotificationsEmailFragment_ViewBinding(final NotificationsEmailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwitchNotifications = Utils.findRequiredViewAsType(source, R.id.notifications_switch, "field 'mSwitchNotifications'", Switch.class);
    view = Utils.findRequiredView(source, com.renlenor.teamneolife.R.id.action_save, "field 'mButtonSave' and method 'onSaveClick'");
    target.mButtonSave = Utils.castView(view, com.renlenor.teamneolife.R.id.action_save, "field 'mButtonSave'", TextView.class);
    view2131296295 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap gives one onSaveClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    target.mEmailEditingField = Utils.findRequiredView(source, R.id.email_editing_field, "field 'mEmailEditingField'");
    target.tvNotificationsLabel = Utils.findRequiredViewAsType(source, R.id.label_notifications, "field 'tvNotificationsLabel'", TextView.class);
    target.tvNotificationsExplanation = Utils.findRequiredViewAsType(source, R.id.notifications_explanation, "field 'tvNotificationsExplanation'", TextView.class);
    // List order matches the @BindViews order, so index 0 is email_address_1.
    target.mEditTextEmails = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.email_address_1, "field 'mEditTextEmails'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.email_address_2, "field 'mEditTextEmails'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.email_address_3, "field 'mEditTextEmails'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.email_address_4, "field 'mEditTextEmails'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.email_address_5, "field 'mEditTextEmails'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsEmailFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchNotifications = null;
    target.mButtonSave = null;
    target.mEmailEditingField = null;
    target.tvNotificationsLabel = null;
    target.tvNotificationsExplanation = null;
    target.mEditTextEmails = null;

    // Clearing the listener stops the button from calling back into a fragment whose fields are
    // now null.
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}

/*
 * Connects NotificationsSmsFragment's annotated fields to views found by id in a layout, and
 * routes clicks on the switch and the save view to the fragment's handlers. The constructor
 * resolves every required view, failing when one is missing or of the wrong type. It keeps the two
 * clickable views so unbind can clear their listeners along with the fragment's fields. An
 * instance can be unbound only once.
 */
package com.renlenor.mybuilder.features.notifications;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.TitleTextEdit;

public class NotificationsSmsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NotificationsSmsFragment target;

  /**
   * Kept only so unbind can remove the switch's click listener.
   */
  private View view2131297112;

  /**
   * Kept only so unbind can remove the save view's click listener.
   */
  private View view2131296295;

  @UiThread
  public NotificationsSmsFragment_ViewBinding(final NotificationsSmsFragment target, View source) {
    this.target = target;

    View view;
    // The switch's lookup message names both the field and the click method, since it serves both.
    target.mSwitchNotifications = Utils.castView(view = Utils.findRequiredView(source, R.id.notifications_switch, "field 'mSwitchNotifications' and method 'onNotificationSwitchClick'"), R.id.notifications_switch, "field 'mSwitchNotifications'", Switch.class);
    view2131297112 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onNotificationSwitchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationSwitchClick(p0);
      }
    });
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cell_phone_number, "field 'mEditPhoneNumber'", TitleTextEdit.class);
    target.mSpinnerCountries = Utils.findRequiredViewAsType(source, R.id.spinner_countries, "field 'mSpinnerCountries'", TextView.class);
    target.mSmsSelectorTitle = Utils.findRequiredView(source, R.id.sms_selector_title, "field 'mSmsSelectorTitle'");
    target.mSmsSelectorLayout = Utils.findRequiredView(source, R.id.sms_selector_layout, "field 'mSmsSelectorLayout'");
    target.mButtonSave = Utils.castView(view = Utils.findRequiredView(source, R.id.action_save, "field 'mButtonSave' and method 'onSaveClick'"), R.id.action_save, "field 'mButtonSave'", TextView.class);
    view2131296295 = view;
    // Debounced like the switch, so a double tap does not send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    target.mImageFlag = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'mImageFlag'", ImageView.class);
    target.tvSmsNotifications = Utils.findRequiredViewAsType(source, R.id.label_notifications, "field 'tvSmsNotifications'", TextView.class);
    target.tvNotificationsExplanation = Utils.findRequiredViewAsType(source, R.id.notifications_explanation, "field 'tvNotificationsExplanation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsSmsFragment target = this.target;
    // A second call fails here instead of clearing fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchNotifications = null;
    target.mEditPhoneNumber = null;
    target.mSpinnerCountries = null;
    target.mSmsSelectorTitle = null;
    target.mSmsSelectorLayout = null;
    target.mButtonSave = null;
    target.mImageFlag = null;
    target.tvSmsNotifications = null;
    target.tvNotificationsExplanation = null;

    // The listeners hold the fragment, so they are removed to stop the views from keeping it
    // reachable after unbind.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}

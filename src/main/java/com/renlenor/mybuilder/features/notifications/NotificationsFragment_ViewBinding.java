/*
 * Links NotificationsFragment's seven bound views to the inflated layout and attaches click
 * listeners to the switch, the test button and the email and SMS rows, each calling the matching
 * fragment method. Every lookup requires the view to exist and, where a cast is made, to have the
 * declared type. The four clicked views are kept in fields so unbind can remove their listeners.
 * unbind also nulls every bound field and can run only once.
 */
package com.renlenor.mybuilder.features.notifications;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  /**
   * These four view fields hold the clicked views so that unbind can clear their listeners.
   */
  private View view2131296698;

  private View view2131297112;

  private View view2131297540;

  private View view2131297550;

  @UiThread
  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    target.mEmailNotificationsIndicatorText = Utils.findRequiredViewAsType(source, R.id.email_notifications_indicator_text, "field 'mEmailNotificationsIndicatorText'", TextView.class);
    target.mSmsNotificationsIndicatorText = Utils.findRequiredViewAsType(source, R.id.sms_notifications_indicator_text, "field 'mSmsNotificationsIndicatorText'", TextView.class);
    // The switch is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.notifications_switch, "field 'mNotificationsSwitch' and method 'onNotificationSwitchClick'");
    target.mNotificationsSwitch = Utils.castView(view, R.id.notifications_switch, "field 'mNotificationsSwitch'", Switch.class);
    view2131297112 = view;
    // Repeat clicks in quick succession are dropped before they reach onNotificationSwitchClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationSwitchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_notifications, "field 'vTestNotifications' and method 'onTestNotificationClick'");
    // Bound as a plain View, so no cast is needed.
    target.vTestNotifications = view;
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestNotificationClick(p0);
      }
    });
    target.rlNotificationsLineItem = Utils.findRequiredViewAsType(source, R.id.notifications_line_item, "field 'rlNotificationsLineItem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.email_notifications_line_item, "field 'llEmailNotificationsLineItem' and method 'onEmailNotificationsClick'");
    target.llEmailNotificationsLineItem = Utils.castView(view, R.id.email_notifications_line_item, "field 'llEmailNotificationsLineItem'", LinearLayout.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailNotificationsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_notifications_line_item, "field 'llTextNotificationsLineItem' and method 'onTextNotificationsClick'");
    target.llTextNotificationsLineItem = Utils.castView(view, R.id.text_notifications_line_item, "field 'llTextNotificationsLineItem'", LinearLayout.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextNotificationsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    // Throws if called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailNotificationsIndicatorText = null;
    target.mSmsNotificationsIndicatorText = null;
    target.mNotificationsSwitch = null;
    target.vTestNotifications = null;
    target.rlNotificationsLineItem = null;
    target.llEmailNotificationsLineItem = null;
    target.llTextNotificationsLineItem = null;

    // Each listener is cleared before its reference is dropped, so these views no longer call into
    // the fragment.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
  }
}

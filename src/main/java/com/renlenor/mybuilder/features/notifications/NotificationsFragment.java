/*
 * Shows the main notifications screen: a master on/off switch, on/off labels for email and SMS,
 * and a test-notification button. Tapping the email or SMS row opens NotificationsEmailActivity or
 * NotificationsSmsActivity, and taps on the switch or the test button go to
 * NotificationsPresenter. On every resume the presenter reloads the settings, which come back
 * through updateView, and the switch is also set from the locally stored
 * AppConfigManager.NOTIFICATIONS value. The test confirmation dialog is kept so it can be
 * dismissed when the view is destroyed.
 */
package com.renlenor.mybuilder.features.notifications;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.notifications.contracts.NotificationsContract;
import com.renlenor.mybuilder.features.notifications.presenters.NotificationsPresenter;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.ui.ConfirmationDialog;

/**
 * A {@link Fragment} class representing the notification settings
 */
public class NotificationsFragment extends BaseFragment implements NotificationsContract.View {

    public static final String TAG = "NotificationsFragment";
    @BindView(R.id.email_notifications_indicator_text)
    TextView mEmailNotificationsIndicatorText;
    @BindView(R.id.sms_notifications_indicator_text)
    TextView mSmsNotificationsIndicatorText;
    @BindView(R.id.notifications_switch)
    Switch mNotificationsSwitch;
    @BindView(R.id.test_notifications)
    View vTestNotifications;
    @BindView(R.id.notifications_line_item)
    RelativeLayout rlNotificationsLineItem;
    @BindView(R.id.email_notifications_line_item)
    LinearLayout llEmailNotificationsLineItem;
    @BindView(R.id.text_notifications_line_item)
    LinearLayout llTextNotificationsLineItem;

    private Unbinder mUnbinder;
    private NotificationsPresenter mPresenter;
    /**
     * Held only so onDestroyView can dismiss a test confirmation that is still showing.
     */
    private AlertDialog mDialog;

    /**
     * Creates a new instance of the current Fragment for display
     *
     * @return A new instance of the current Fragment
     */
    public static NotificationsFragment newInstance() {
        NotificationsFragment fragment = new NotificationsFragment();

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*Set the xml layout file to use with this Fragment*/
        View rootView = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        /*Initialize view binding*/
        mUnbinder = ButterKnife.bind(this, rootView);
        /*Create an instance of the Fragment's Presenter*/
        mPresenter = new NotificationsPresenter(getContext());
        /*Pass the current instance of the View to the Presenter*/
        mPresenter.attachView(this);

        setHasOptionsMenu(true);
        /*Set the Toolbar title*/
        updateMenu(rootView, LocalizationManager.translate(getString(R.string.notifications)));

        // A single theme background color is applied to all three rows.
        int parseColor = Color.parseColor(ThemeManager.APP_BACKGROUND());
        rlNotificationsLineItem.setBackgroundColor(parseColor);
        llEmailNotificationsLineItem.setBackgroundColor(parseColor);
        llTextNotificationsLineItem.setBackgroundColor(parseColor);
        // The SMS row is always made visible here, whatever the layout's default is.
        llTextNotificationsLineItem.setVisibility(View.VISIBLE);

        Drawable background = vTestNotifications.getBackground();
        // Tints the test button's background drawable with the accent color; SRC_ATOP keeps the
        // drawable's shape and replaces its color. The view must have a background drawable, or
        // this throws.
        background.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);

        return rootView;
    }

    @OnClick(R.id.email_notifications_line_item)
    public void onEmailNotificationsClick(View view) {
        Intent emailNotificationsIntent = new Intent(getContext(), NotificationsEmailActivity.class);
        startActivity(emailNotificationsIntent);
    }

    @OnClick(R.id.notifications_switch)
    public void onNotificationSwitchClick(View view) {
        // The checked state is read after the toggle, so checked means the user has just turned
        // notifications on.
        if (((Switch) view).isChecked()) {
            mPresenter.turnOnNotifications();
        } else {
            mPresenter.turnOffNotifications();
        }
    }

    @OnClick(R.id.text_notifications_line_item)
    public void onTextNotificationsClick(View view) {
        Intent smsNotificationsIntent = new Intent(getContext(), NotificationsSmsActivity.class);
        startActivity(smsNotificationsIntent);
    }

    @OnClick(R.id.test_notifications)
    public void onTestNotificationClick(View view) {
        mPresenter.sendTestNotification();
    }

    @Override
    public void onResume() {
        super.onResume();
        /*Request Presenter to load the notification settings*/
        mPresenter.getNotifications();
        // Sets the switch from local config right away; updateView also sets it when the presenter
        // responds, and whichever runs last decides the final state.
        initNotificationsSwitch();
    }

    private void initNotificationsSwitch() {
        mNotificationsSwitch.setChecked(AppConfigManager.NOTIFICATIONS());
    }

    @Override
    public void showTestNotification() {
        // Shows a confirmation dialog and also posts an in-app notification.
        mDialog = ConfirmationDialog.confirmTestNotification(getContext());
        mDialog.show();
        NotificationManager.notify(getContext(), LocalizationManager.translate(getString(R.string.notification_system)),
                LocalizationManager.translate(getString(R.string.notifications_sent_confirmation)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /*Detach the View from the Presenter*/
        mPresenter.detachView();
        /*Unbind view binding*/
        mUnbinder.unbind();
        // Dismissing keeps the dialog from outliving the view it was shown for.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void updateView(boolean isEmail, boolean isSms, boolean isOn) {
        // Translated once per update and reused for both labels.
        String On = LocalizationManager.translate(getString(R.string.on));
        String Off = LocalizationManager.translate(getString(R.string.off));
        mEmailNotificationsIndicatorText.setText(isEmail ? On : Off);
        mSmsNotificationsIndicatorText.setText(isSms ? On : Off);
        mNotificationsSwitch.setChecked(isOn);
    }
}

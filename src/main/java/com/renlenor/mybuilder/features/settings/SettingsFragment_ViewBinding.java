/*
 * Connects a SettingsFragment's fields to views in an inflated layout and sends clicks on sixteen
 * of those views to the fragment's handler methods. The constructor finds each view by id and
 * assigns it to the matching fragment field. For each clickable view it keeps the view in a
 * private field and attaches a DebouncingOnClickListener that forwards the click to one fragment
 * method. Lookups fail with an exception if a view is missing or has the wrong type. unbind must
 * be called once after construction: it nulls the fragment's view fields and detaches and forgets
 * each stored listener view, and a second call throws.
 */
package com.renlenor.mybuilder.features.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.teamneolife.R;

@SuppressWarnings("ALL")
public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind clears it first, so it also marks whether
     * the bindings are still live.
     */
    private SettingsFragment target;

    /**
     * These sixteen fields hold exactly the views that received a click listener, so unbind can
     * remove each listener. Views that are only assigned to a fragment field, such as
     * mVersionValue, carry no listener and need no entry here.
     */
    private View view2131296969;
    private View view2131297357;
    private View view2131296584;
    private View view2131296854;
    private View view2131296492;
    private View view2131296891;
    private View view2131297571;
    private View view2131297242;
    private View view2131297354;
    private View view2131297067;
    private View view2131296576;
    private View view2131297537;
    private View view2131297208;
    private View view2131297204;
    private View view2131297522;
    private View view2131297422;

    /**
     * Must run on the UI thread after source has been inflated. Each lookup is required, so a
     * layout lacking any listed id aborts construction partway, leaving earlier fields assigned
     * and later ones untouched.
     */
    @UiThread
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        // Scratch reference reused for every view that gets both a field and a listener, or a
        // listener alone.
        View view;
        // mToolbar and, further down, mDeleteAccount resolve their ids through the imported R
        // class, while every other lookup names the other R class in full. The id must exist in
        // whichever class is used.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCopyRightText = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.copyright, "field 'mCopyRightText'", TextView.class);
        // For a view that has both a field and a handler, it is found once as a plain View and
        // then cast, so the same instance receives the field and the listener. The description
        // string names both, and it feeds the error message if the lookup fails.
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.share_app_label, "field 'mShareAppLabel' and method 'onShareAppClick'");
        target.mShareAppLabel = Utils.castView(view, com.renlenor.mybuilder.R.id.share_app_label, "field 'mShareAppLabel'", TapButton.class);
        // Stored before the listener is set so unbind can later reach this exact view and clear
        // its listener.
        view2131297357 = view;
        // The debouncing base class drops clicks that follow too quickly after an accepted one, so
        // a double tap calls onShareAppClick only once. The same pattern repeats for every
        // listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareAppClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_account, "field 'mDeleteAccount' and method 'onDeleteAccount'");
        target.mDeleteAccount = Utils.castView(view, R.id.delete_account, "field 'mDeleteAccount'", TapButton.class);
        view2131296584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccount(p0);
            }
        });
        target.mVersionValue = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.version_value, "field 'mVersionValue'", TextView.class);
        target.mTouchIdSwitch = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.touch_id_switch, "field 'mTouchIdSwitch'", Switch.class);
        // Bound as plain View with no cast, so any widget type with this id satisfies the binding.
        target.mFingerprintLayout = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.fingerprint_layout, "field 'mFingerprintLayout'");
        target.mFingerprintDivider = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.fingerprint_divider, "field 'mFingerprintDivider'");
        target.mDisplayOrderText = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.display_order_text, "field 'mDisplayOrderText'", TextView.class);
        target.mSyncType = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.sync_type, "field 'mSyncType'", TextView.class);
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.log_out_label, "field 'mLogoutButton' and method 'onLogoutClick'");
        target.mLogoutButton = Utils.castView(view, com.renlenor.mybuilder.R.id.log_out_label, "field 'mLogoutButton'", TapButton.class);
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.clear_cache, "field 'bvClearCache' and method 'onClearCache'");
        target.bvClearCache = Utils.castView(view, com.renlenor.mybuilder.R.id.clear_cache, "field 'bvClearCache'", TapButton.class);
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearCache(p0);
            }
        });
        target.mSubscriptions = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.subscriptions, "field 'mSubscriptions'");
        target.mSubscriptionsButton = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.subscriptions_label, "field 'mSubscriptionsButton'", TapButton.class);
        target.mFeedLabel = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.feed_label, "field 'mFeedLabel'");
        target.mFeedLabelDivider = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.feed_label_divider, "field 'mFeedLabelDivider'");
        target.mNotificationsLabel = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.notifications_label, "field 'mNotificationsLabel'");
        target.mHeadingText = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.headingText, "field 'mHeadingText'");
        // The description strings here also serve as error text, so a missing debug view reports
        // "field 'debug'".
        target.debug = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.debug, "field 'debug'");
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.hide_and_delete_label, "field 'hiddenDelete' and method 'onDeleteContacts'");
        target.hiddenDelete = Utils.castView(view, com.renlenor.mybuilder.R.id.hide_and_delete_label, "field 'hiddenDelete'", TextView.class);
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteContacts(p0);
            }
        });
        target.paymentMethod = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.payment_method, "field 'paymentMethod'");
        target.mDivider = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.next_step_divider, "field 'mDivider'");
        target.mNextSteps = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.next_step, "field 'mNextSteps'");
        // From here on, views get only a click handler and no fragment field. The private view
        // field is the binding's only reference to each of them.
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.international, "method 'onInternationalClick'");
        view2131296891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInternationalClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.time_zone_label, "method 'onTimeZoneClick'");
        view2131297571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeZoneClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.quick_tips, "method 'onQuickTipsClick'");
        view2131297242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQuickTipsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.settings_feedback, "method 'onFeedbackClick'");
        view2131297354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClick(p0);
            }
        });
        // The my_information_label view is routed to onMediaShareClick, not to a handler matching
        // its id.
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.my_information_label, "method 'onMediaShareClick'");
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaShareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.data_processing, "method 'onDataProcessingClick'");
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDataProcessingClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.terms_conditions_label, "method 'onTermsConditionsClick'");
        view2131297537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsConditionsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.privacy_policy_label, "method 'onPrivacyPolicyClick'");
        view2131297208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyPolicyClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.policy_client_label, "method 'onPolicyClientClick'");
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPolicyClientClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.sync_type_layout, "method 'onSyncTypeClick'");
        view2131297522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSyncTypeClick(p0);
            }
        });
        // The sort view's clicks go to onDisplayOrderLabelClick; its label text is the separately
        // bound mDisplayOrderText.
        view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.sort, "method 'onDisplayOrderLabelClick'");
        view2131297422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisplayOrderLabelClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super. The fragment is captured into a local and the
     * field is nulled before any other work, so the guard below catches a repeated call.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingsFragment target = this.target;
        // A second unbind, or one after construction failed before target was set, lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the twenty-three view fields lets the fragment outlive its view hierarchy
        // without keeping the old views reachable.
        target.mToolbar = null;
        target.mCopyRightText = null;
        target.mShareAppLabel = null;
        target.mDeleteAccount = null;
        target.mVersionValue = null;
        target.mTouchIdSwitch = null;
        target.mFingerprintLayout = null;
        target.mFingerprintDivider = null;
        target.mDisplayOrderText = null;
        target.mSyncType = null;
        target.mLogoutButton = null;
        target.bvClearCache = null;
        target.mSubscriptions = null;
        target.mSubscriptionsButton = null;
        target.mFeedLabel = null;
        target.mFeedLabelDivider = null;
        target.mNotificationsLabel = null;
        target.mHeadingText = null;
        target.debug = null;
        target.hiddenDelete = null;
        target.paymentMethod = null;
        target.mDivider = null;
        target.mNextSteps = null;

        // Each listener is an anonymous class holding the fragment. Removing it means the detached
        // views no longer reference the fragment, and nulling the field drops the binding's own
        // hold on the view.
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
        view2131296891.setOnClickListener(null);
        view2131296891 = null;
        view2131297571.setOnClickListener(null);
        view2131297571 = null;
        view2131297242.setOnClickListener(null);
        view2131297242 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131297537.setOnClickListener(null);
        view2131297537 = null;
        view2131297208.setOnClickListener(null);
        view2131297208 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
        view2131297422.setOnClickListener(null);
        view2131297422 = null;
    }
}

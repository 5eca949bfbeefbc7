/*
 * Builds the settings screen: it binds the views, themes them, and sends each tap either to an
 * activity, a confirmation dialog or an app-wide local broadcast. Most broadcasts use the
 * "application-broadcast" action with a "broadcast-key" extra naming the request. A presenter is
 * attached in onCreateView and detached in onDestroyView; it supplies the sync type and the
 * subscription outcome through the SettingsFragmentContract.View callbacks. A SendSampleViewModel
 * decides whether the payment method row appears. Fingerprint and next-step checks run on the io
 * scheduler and update views on the main thread. Their subscriptions sit in one
 * CompositeDisposable, which is disposed with the view.
 */
package com.renlenor.mybuilder.features.settings;

import android.Manifest;
import android.annotation.TargetApi;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.account_settings.UserContactInformationActivity;
import com.renlenor.mybuilder.features.launch_steps.LaunchStepsActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.notifications.NotificationsActivity;
import com.renlenor.mybuilder.features.people_feed.FooterPolicyFragment;
import com.renlenor.mybuilder.features.samples.CustomPaymentMethodsActivity;
import com.renlenor.mybuilder.features.samples.ReviewSampleFragment;
import com.renlenor.mybuilder.features.samples.viewmodels.SendSampleViewModel;
import com.renlenor.mybuilder.features.settings.contracts.SettingsFragmentContract;
import com.renlenor.mybuilder.features.settings.presenters.SettingsFragmentPresenter;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.mybuilder.utils.Utils;

import hugo.weaving.DebugLog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class SettingsFragment extends FooterPolicyFragment implements SettingsFragmentContract.View {
    public static final String TAG = "SettingsFragment";
    @BindView(R.id.feed_label) View mFeedLabel;
    @BindView(R.id.notifications_label) View mNotificationsLabel;
    @BindView(R.id.headingText) View mHeadingText;
    @BindView(R.id.subscriptions) View mSubscriptions;
    @BindView(R.id.feed_label_divider) View mFeedLabelDivider;

    @BindView(R.id.next_step_divider) View mDivider;
    @BindView(R.id.next_step) View mNextSteps;
    @BindView(R.id.payment_method) View paymentMethod;

    @BindView(R.id.log_out_label) TapButton mLogoutButton;
    @BindView(R.id.share_app_label) TapButton mShareAppLabel;
    @BindView(R.id.subscriptions_label) TapButton mSubscriptionsButton;
    @BindView(R.id.clear_cache) TapButton bvClearCache;
    @BindView(R.id.copyright) TextView mCopyRightText;
    @BindView(R.id.display_order_text) TextView mDisplayOrderText;
    @BindView(R.id.sync_type) TextView mSyncType;
    @BindView(R.id.fingerprint_divider) View mFingerprintDivider;
    @BindView(R.id.fingerprint_layout) View mFingerprintLayout;
    @BindView(R.id.touch_id_switch) Switch mTouchIdSwitch;
    @BindView(R.id.version_value) TextView mVersionValue;
    @BindView(R.id.hide_and_delete_label) TextView hiddenDelete;

    @BindView(R.id.debug) View debug;
    @BindView(com.renlenor.teamneolife.R.id.delete_account) TapButton mDeleteAccount;
    @BindView(com.renlenor.teamneolife.R.id.main_toolbar) Toolbar mToolbar;

    private Unbinder mUnbinder;
    /**
     * Holds the background subscriptions from initFingerprintAuth and initNextStepsUI so that
     * onDestroyView can cancel them together. A new one is made for each view, because a disposed
     * composite also disposes anything added to it later.
     */
    private CompositeDisposable mDisposable;
    /**
     * Built with the fragment's context for each new view; it calls back into setSyncType,
     * showAlreadySubscribed and startSubscription while attached.
     */
    private SettingsFragmentPresenter mPresenter;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Binding has to come before the setColor calls, because those fields stay null until
     * ButterKnife fills them. The presenter is attached here, before onResume asks it for the sync
     * type.
     */
    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_main, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mDisposable = new CompositeDisposable();
        bvClearCache.setColor(ThemeManager.ACCENT_COLOR());
        mDeleteAccount.setColor(ThemeManager.ACCENT_COLOR());
        mPresenter = new SettingsFragmentPresenter(getContext());
        mPresenter.attachView(this);
        return view;
    }

    @DebugLog @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The theme supplies the colour as a string, which Color.parseColor turns into the int the
        // toolbar needs.
        int textColorPrimary = Color.parseColor(ThemeManager.CATEGORY_TEXT());

        mToolbar.setTitle(LocalizationManager.translate(getString(R.string.settings)));
        mToolbar.setTitleTextColor(textColorPrimary);

        initFingerprintAuth();
        initFooter();
        initContactSort();
        // Joins two translated labels with " & ", for example "Hidden" and "Delete" give "Hidden &
        // Delete".
        String hiddenAndDelete = LocalizationManager.translate(getString(R.string.settings_hidden)) + " & " + LocalizationManager.translate(getString(R.string.delete));
        hiddenDelete.setText(hiddenAndDelete);
        // Must be assigned before initPayment, which dereferences model right away.
        // ViewModelProviders.of(this) scopes the model to this fragment, so it outlives the view.
        model = ViewModelProviders.of(this).get(SendSampleViewModel.class);
        initPayment();
        debug.setOnClickListener(this::openDebugActivity);
    }

    private void openDebugActivity(View v) {
        startActivity(new Intent(getContext(), DebugActivity.class));
    }

    /**
     * Registers the observer before calling initPayment, so a value posted by that call is not
     * missed. Only true reveals the payment row and wires its click; false or null leaves the row
     * as the layout set it.
     */
    private void initPayment () {
        model.getInitCustomer().observe(getViewLifecycleOwner(), b -> {
            if (b != null && b) {
                paymentMethod.setVisibility(View.VISIBLE);
                paymentMethod.setOnClickListener(view -> launchWithCustomer());
            }
        });
        model.initPayment();
    }

    private SendSampleViewModel model;

    /**
     * Starts the payment-method picker with the request code taken from ReviewSampleFragment, so
     * the result arrives in onActivityResult under that code.
     */
    private void launchWithCustomer() {
        Intent intent = new Intent(getContext(), CustomPaymentMethodsActivity.class);
        startActivityForResult(intent, ReviewSampleFragment.REQUEST_CODE_SELECT_SOURCE);
    }

    /**
     * Presenter callback that fills the sync-type label after checkSyncType is called from
     * onResume.
     */
    @Override public void setSyncType(@NotNull String value) {
        mSyncType.setText(value);
    }

    private void initContactsSyncType() {
        mPresenter.checkSyncType();
    }

    /**
     * Each broadcast handler below builds an "application-broadcast" intent and puts the target
     * name in "broadcast-key". LocalBroadcastManager delivers it only inside this app's process.
     */
    @OnClick(R.id.delete_contacts) public void onDeleteContacts(View view) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "hidden_vs_delete_contacts");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @OnClick(R.id.international_preferences) public void onInternationalClick(View view) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "view-localization-preferences");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        AnalyticsManager.INSTANCE.settingsMarket();
    }

    @OnClick(R.id.timezone_preferences) public void onTimeZoneClick(View view) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "view-timezone-preferences-global");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        AnalyticsManager.INSTANCE.settingsTimezone();
    }

    @OnClick(R.id.quick_tips) public void onQuickTipsClick(View view) {
        startActivity(new Intent(getContext(), QuickTipsActivity.class));
    }

    @OnClick(R.id.feedback) public void onFeedbackClick(View view) {
        startActivity(new Intent(getContext(), FeedbackActivity.class));
        AnalyticsManager.INSTANCE.settingsSupport();
    }

    /**
     * An anonymous user has no account to share from, so the stored avatar URLs are blanked and
     * the contact-information screen opens in account-creation mode. A signed-in user gets the
     * share-setup broadcast. The analytics event fires in both cases.
     */
    @OnClick(R.id.share_setup) public void onMediaShareClick(View view) {
        if (UserManager.isUserAnonymous()) {
            UserManager.setAvatarHttp("");
            UserManager.setAvatarHttps("");

            Intent intent = new Intent(getActivity(), UserContactInformationActivity.class);
            intent.putExtra("extra_create_account",true);
            startActivity(intent);
        } else {
            LocalBroadcastManager.getInstance(getContext())
                    .sendBroadcast(new Intent("application-broadcast").putExtra("broadcast-key","view-share-setup"));
        }
        AnalyticsManager.INSTANCE.settingsShareSetup();
    }

    @OnClick(R.id.data_processing) public void onDataProcessingClick(View view) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "data_processing");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @OnClick(R.id.terms_conditions) public void onTermsConditionsClick(View view) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "view-terms-conditions");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @OnClick(R.id.privacy_policy) public void onPrivacyPolicyClick(View view) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "view-privacy-policy");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        AnalyticsManager.INSTANCE.settingsPrivacy();
    }

    @OnClick(R.id.policy_client) public void onPolicyClientClick(View view) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "company_policies");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * The same "app name + space + store URL" text goes into EXTRA_TEXT and into "sms_body", so
     * SMS apps that read only that extra show it too. The chooser opens only when resolveActivity
     * finds at least one handler; otherwise the tap only writes a log line.
     */
    @OnClick(R.id.share_app_label) public void onShareAppClick(View view) {
        String shareString = getActivity().getString(R.string.app_name);
        String androidUrl = UserManager.getAndroidUrl();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString + " " + androidUrl);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareString);
        sendIntent.putExtra("sms_body", shareString + " " + androidUrl);
        sendIntent.setType("text/plain");
        if (sendIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivity(
                    Intent.createChooser(sendIntent,
                            LocalizationManager.translate(getString(R.string.app_choose_title))));
        } else {
            Log.e(TAG, "Can't handle this intent");
        }
        AnalyticsManager.INSTANCE.settingsShareApp();
    }

    /**
     * The logout broadcast goes out only when the positive button is pressed. For an anonymous
     * user it also carries "user_wants_to_login_from_anon" = true, because the same button is
     * labelled log in for them (see initIfAnonymous).
     */
    @OnClick(R.id.log_out_label) public void onLogoutClick(View view) {
        ConfirmationDialog.logoutConfirmation(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {

                Intent intent = new Intent("application-broadcast");
                if (UserManager.isUserAnonymous()) {
                    intent.putExtra("user_wants_to_login_from_anon", true);
                }
                intent.putExtra("broadcast-key", "action-logout");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }).show();
    }

    /**
     * The analytics call runs right after show() returns, so it counts the tap whether or not the
     * user confirms. The app data is deleted only on the positive button.
     */
    @OnClick(R.id.clear_cache) public void onClearCache(View view) {
        ConfirmationDialog.clearCacheConfirmation(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Utils.deleteAppData(getContext());
            }
        }).show();
        AnalyticsManager.INSTANCE.settingsClearCache();
    }

    @OnClick(R.id.delete_account) public void onDeleteAccount(View view) {
        startActivity(new Intent(getContext(), DeleteAccountActivity.class));
        AnalyticsManager.INSTANCE.settingsDeleteAccount();
    }

    @OnClick(R.id.sync_type_layout) public void onSyncTypeClick(View view) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "contacts_sync_type");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * List position 0 maps through sortKeys to "first_name" and stores "First, Last"; position 1
     * stores "Last, First". The value is written both to the "UserPreferences" preferences and to
     * the user's custom field. initContactSort then re-reads getPeopleSortIndex to refresh the
     * label before the dialog closes.
     */
    @OnClick(R.id.display_order_label) public void onDisplayOrderLabelClick(View view) {
        SharedPreferencesManager preferencesManager = SharedPreferencesManager.getInstance(getActivity());
        String[] items = new String[]{
                LocalizationManager.translate(getString(R.string.sort_first_name)),
                LocalizationManager.translate(getString(R.string.sort_last_name))};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(LocalizationManager.translate(getString(R.string.settings_display_order)));
        String[] sortKeys = new String[]{"first_name", "last_name"};
        // getPeopleSortIndex preselects the radio item, so it has to be 0 or 1 to match the two
        // entries.
        builder.setSingleChoiceItems(items, UserManager.getPeopleSortIndex(), (dialog, item) -> {
            String valueSort;
            if (sortKeys[item].equals("first_name")) {
                valueSort = "First, Last";
            } else {
                valueSort = "Last, First";
            }
            preferencesManager.change("UserPreferences", "contact_display_order", valueSort);
            UserManager.changeCustomField("contact_display_order", valueSort);
            initContactSort();
            dialog.dismiss();
        });
        builder.show();
        AnalyticsManager.INSTANCE.settingsDisplayOrder();
    }

    private void initFooter() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        String copyright = getString(R.string.app_copyright, currentYear) + " "
                + LocalizationManager.translate(getString(R.string.rights_reserved));
        mCopyRightText.setText(copyright);
        mShareAppLabel.setColor(ThemeManager.ACCENT_COLOR());
        mVersionValue.setText("2.6.1.19 (370)");
    }

    /**
     * logged is true when the user is anonymous. In that case the feed, notifications, heading and
     * divider are hidden and the button reads log in; otherwise the account and notification rows
     * are shown and get click handlers. This runs on every onResume, so the rows follow changes to
     * the user's state.
     */
    private void initIfAnonymous() {
        boolean logged = UserManager.isUserAnonymous();
        mFeedLabel.setVisibility(logged ? View.GONE : View.VISIBLE);
        mNotificationsLabel.setVisibility(logged ? View.GONE : View.VISIBLE);
        mHeadingText.setVisibility(logged ? View.GONE : View.VISIBLE);
        mFeedLabelDivider.setVisibility(logged ? View.GONE : View.VISIBLE);

        if (!logged) {
            mHeadingText.setOnClickListener(view -> {
                Intent intent = new Intent("application-broadcast");
                intent.putExtra("broadcast-key","view-account-preferences");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                AnalyticsManager.INSTANCE.settingsAccount();
            });
            mNotificationsLabel.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), NotificationsActivity.class));
                AnalyticsManager.INSTANCE.settingsNotifications();
            });
            // The subscriptions row is offered only to an account type without a subscription, and
            // only when anonymous use is allowed. The tap goes to the presenter, which answers
            // with showAlreadySubscribed or startSubscription.
            if (!Utils.hasSubscription(UserManager.getAccountType()) && UserManager.isAllowAnonymous()) {
                mSubscriptionsButton.setVisibility(View.VISIBLE);
                mSubscriptions.setVisibility(View.VISIBLE);
                mSubscriptionsButton.setColor(ThemeManager.ACCENT_COLOR());
                mSubscriptionsButton.setOnClickListener(view -> {
                    mPresenter.checkSubscription();
                });
            }
        }
        mLogoutButton.setText(LocalizationManager.translate(getString(logged ? R.string.log_in_label : R.string.log_out)));
        mLogoutButton.setColor(ThemeManager.ACCENT_COLOR());
    }

    /**
     * Presenter callback: after the confirmation toast, both the button and its container are
     * hidden so the offer is not repeated on this view.
     */
    @Override public void showAlreadySubscribed() {
        Toast.makeText(getContext(), LocalizationManager.translate(getString(R.string.subscription_ok)), Toast.LENGTH_SHORT).show();

        mSubscriptionsButton.setVisibility(View.GONE);
        mSubscriptions.setVisibility(View.GONE);
    }

    @Override public void startSubscription() {
        startActivity(new Intent(getContext(), OutOfSharesActivity.class));
    }

    /**
     * Indexes the two translated labels by getPeopleSortIndex: 0 shows first-name order and 1
     * shows last-name order, so the index must stay within 0..1.
     */
    @DebugLog private void initContactSort() {
        String[] items = new String[] {
                LocalizationManager.translate(getString(R.string.sort_first_name_order)),
                LocalizationManager.translate(getString(R.string.sort_last_name_order))};
        mDisplayOrderText.setText(items[UserManager.getPeopleSortIndex()]);
    }

    /**
     * Loads the stored LaunchContainer off the main thread and shows the next-steps row only when
     * it holds at least one step. Each onResume adds another subscription to mDisposable, and the
     * click listener is replaced each time.
     */
    @DebugLog private void initNextStepsUI() {
        mDisposable.add(
                Observable.create((ObservableOnSubscribe<LaunchContainer>) e -> {
                    try {
                        LaunchContainer launchStepContainers = App.getDataManager().getItem(LaunchContainer.class);
                        if (launchStepContainers == null) {
                            // A missing container is reported as an error, not as an empty result.
                            // The observer only prints it, so the next-steps views keep their
                            // current visibility.
                            e.onError(new NullPointerException("No launch steps available. That's fine."));
                        } else {
                            e.onNext(launchStepContainers);
                            e.onComplete();
                        }
                    } catch (Exception ex) {
                        // onError is skipped once the subscription is disposed, which stops a late
                        // failure from being reported after the view is gone.
                        if (!e.isDisposed()) {
                            e.onError(ex);
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<LaunchContainer>() {
                            @Override public void onNext(LaunchContainer launchContainer) {
                                if (launchContainer  != null && launchContainer.getLaunchStepContainers().size() > 0) {
                                    mDivider.setVisibility(View.VISIBLE);
                                    mNextSteps.setVisibility(View.VISIBLE);
                                    mNextSteps.setOnClickListener(view -> {
                                        Intent intent = new Intent(getContext(), LaunchStepsActivity.class);
                                        intent.putExtra("launch_steps_extra", launchContainer);
                                        // The congratulations screen is requested only while the
                                        // launch steps are not all completed.
                                        intent.putExtra("extra_show_congratulations_activities", !launchContainer.isCompleted());
                                        startActivity(intent);
                                        AnalyticsManager.INSTANCE.settingsNextStep();
                                    });
                                }
                            }

                            @Override public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override public void onComplete() {}
                        })
        );
    }

    /**
     * Fingerprint use is offered only on API 23 or higher, only when the oauth_url_authorize
     * string resource is empty, and only when the fingerprint service exists, hardware is detected
     * and USE_FINGERPRINT is granted. Any other case emits false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @DebugLog private void initFingerprintAuth() {
        mDisposable.add(
                Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                    boolean fingerprintsAvailable = false;
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getString(R.string.oauth_url_authorize).isEmpty()) {
                            FingerprintManager fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
                            fingerprintsAvailable = fingerprintManager != null
                                    && fingerprintManager.isHardwareDetected() && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
                        }
                        e.onNext(fingerprintsAvailable);
                        e.onComplete();
                    } catch (Exception ex) {
                        if (!e.isDisposed()) {
                            e.onError(ex);
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override public void onNext(Boolean aBoolean) {
                                // The switch is set from the stored preference before the listener
                                // is attached, so the initial setChecked does not write the same
                                // value back. After that, each toggle saves isChecked at once.
                                if (aBoolean) {
                                    mTouchIdSwitch.setChecked(UserManager.isFingerprintAuthEnabled());

                                    mTouchIdSwitch.setOnCheckedChangeListener(
                                            (buttonView, isChecked) -> UserManager.setFingerprintAuthEnabled(isChecked));
                                } else {
                                    // Without usable fingerprint support, the whole row and its
                                    // divider are hidden rather than left as a disabled switch.
                                    mFingerprintDivider.setVisibility(View.GONE);
                                    mFingerprintLayout.setVisibility(View.GONE);
                                }
                            }

                            @Override public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override public void onComplete() {}
                        })
        );
    }

    /**
     * Next steps, anonymous-dependent rows and sync type are refreshed on every resume, so changes
     * made on other screens show when the user returns.
     */
    @Override public void onResume() {
        super.onResume();
        initNextStepsUI();
        initIfAnonymous();
        initContactsSyncType();
    }

    /**
     * Disposing first stops the background observers from touching views that unbind() is about to
     * release. Detaching the presenter stops later callbacks into this view.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mUnbinder.unbind();
        mPresenter.detachView();
    }
}

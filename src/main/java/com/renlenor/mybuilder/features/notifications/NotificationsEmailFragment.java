/*
 * Shows five email address fields and an on/off switch for email notifications, loads their saved
 * values through NotificationsEmailPresenter and sends them back on save. The presenter fills the
 * fields through showEmails and sets the switch through showNotifications. Typing in any field
 * revalidates that field and turns the save button on or off, and the button's enabled state
 * doubles as the unsaved-changes flag mIsChanged. The shared mTextWatcher is detached while fields
 * are filled in code, so loading data never marks the screen as changed. A back press asks whether
 * to save or discard while mIsChanged is set.
 */
package com.renlenor.mybuilder.features.notifications;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Setter;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.notifications.contracts.NotificationsEmailContract;
import com.renlenor.mybuilder.features.notifications.presenters.NotificationsEmailPresenter;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.interfaces.OnBackPressedListener;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.teamneolife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Fragment} class representing the email notifications settings
 */
public class NotificationsEmailFragment extends BaseFragment implements NotificationsEmailContract.View, OnBackPressedListener {

    public static final String TAG = "NotificationsEmailFragment";

    /**
     * The five address inputs in fixed order: getEmails reads them in this order and showEmails
     * fills them by index, so the first loaded address lands in email_address_1.
     */
    @BindViews({
            R.id.email_address_1,
            R.id.email_address_2,
            R.id.email_address_3,
            R.id.email_address_4,
            R.id.email_address_5
    })
    List<EditText> mEditTextEmails;
    @BindView(R.id.action_save)
    TextView mButtonSave;
    @BindView(R.id.notifications_switch)
    Switch mSwitchNotifications;
    @BindView(R.id.email_editing_field)
    View mEmailEditingField;

    @BindView(R.id.label_notifications)
    TextView tvNotificationsLabel;
    @BindView(R.id.notifications_explanation)
    TextView tvNotificationsExplanation;

    /**
     * Attaches the single shared mTextWatcher to each field; applied once at creation and again
     * after showEmails refills the fields.
     */
    Action<EditText> ADD_TEXT_LISTENER = new Action<EditText>() {
        @Override
        public void apply(@NonNull EditText view, int index) {
            view.addTextChangedListener(mTextWatcher);
        }
    };
    /**
     * Detaches mTextWatcher so setText calls made in code neither run validation nor enable the
     * save button.
     */
    Action<EditText> REMOVE_TEXT_LISTENER = new Action<EditText>() {
        @Override
        public void apply(@NonNull EditText view, int index) {
            view.removeTextChangedListener(mTextWatcher);
        }
    };
    /**
     * Enables or disables each address field; enableSelectorField applies it with the switch
     * state.
     */
    Setter<EditText, Boolean> SET_ENABLE = (view, value, index) -> view.setEnabled(value);

    private Unbinder mUnbinder;
    private TextWatcher mTextWatcher;

    private NotificationsEmailPresenter mPresenter;
    /**
     * True exactly while the save button is enabled; enableSaveButton is its only writer, and
     * onBackButtonPressed reads it to decide whether to prompt about unsaved changes.
     */
    private boolean mIsChanged;

    /**
     * Creates a new instance of the current Fragment for display
     *
     * @return A new instance of the current Fragment
     */
    public static NotificationsEmailFragment newInstance() {
        NotificationsEmailFragment fragment = new NotificationsEmailFragment();

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*Set the xml layout file to use with this Fragment*/
        View rootView = inflater.inflate(R.layout.fragment_email_notifications, container, false);
        /*Initialize view binding*/
        mUnbinder = ButterKnife.bind(this, rootView);

        setHasOptionsMenu(true);

        // The translated title is used both for the toolbar and for the on-screen label set below.
        final String fragmentName = LocalizationManager.translate(getString(R.string.notifications_email));
        updateMenu(rootView, fragmentName);

        /*Create an instance of the Fragment's Presenter*/
        mPresenter = new NotificationsEmailPresenter(getContext());
        /*Pass the current instance of the View to the Presenter*/
        mPresenter.attachView(this);

        // tvNotificationsLabel is a bound view, so this must come after ButterKnife.bind.
        tvNotificationsLabel.setText(fragmentName);

        // The watcher must exist before ADD_TEXT_LISTENER is applied, because the action reads
        // mTextWatcher at the moment it runs.
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the field being edited is checked. An empty field counts as valid, so
                // clearing an address re-enables saving, while an invalid address in this field
                // disables it. Null text is checked as an empty string.
                boolean isValid = mPresenter.isValidEmail(s != null ? s.toString() : "") || TextUtils.isEmpty(s);
                enableSaveButton(isValid);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ViewCollections.run(mEditTextEmails, ADD_TEXT_LISTENER);
        // Starts disabled, so nothing counts as changed until the user edits a field or taps the
        // switch.
        enableSaveButton(false);

        String notificationsExplanation = tvNotificationsExplanation.getText().toString();
        // Puts the app name wherever the site_name string appears in the layout's explanation
        // text.
        notificationsExplanation = notificationsExplanation.replace(
                getString(R.string.site_name), getString(R.string.app_name));
        tvNotificationsExplanation.setText(notificationsExplanation);

        // Every tap on the switch counts as a change, even one that toggles it back. The address
        // fields stay editable only while the switch is on.
        mSwitchNotifications.setOnClickListener((v) -> {
            boolean isOn = ((Switch) v).isChecked();
            enableSaveButton(true);
            enableSelectorField(isOn);
        });
        // Matches the fields to the switch's initial layout state before the presenter's data
        // arrives.
        enableSelectorField(mSwitchNotifications.isChecked());

        /*Request Presenter to load the notification settings*/
        mPresenter.getNotifications();

        return rootView;
    }

    @OnClick(R.id.action_save)
    public void onSaveClick(View view) {
        // Disabling first also clears mIsChanged, so a back press right after saving leaves
        // without the prompt.
        enableSaveButton(false);
        mPresenter.updateNotifications(getEmails(), mSwitchNotifications.isChecked());
    }

    @NonNull
    private List<String> getEmails() {
        // Collects only non-empty field texts, so a blank field in the middle is skipped: fields
        // holding "a", "", "b" give the two-item list [a, b]. Null fields or null text are skipped
        // too.
        List<String> emails = new ArrayList<>();
        for (EditText editText : mEditTextEmails) {
            if (editText != null && editText.getText() != null && editText.getText().length() > 0) {
                emails.add(editText.getText().toString());
            }
        }
        return emails;
    }

    @Override
    public void showError(String errorMessage) {
        NotificationManager.notify(getContext(), LocalizationManager.translate(getString(R.string.notification_system)), errorMessage);
    }

    @Override
    public void showEmails(List<String> emails) {
        // The listeners are removed during the refill and put back afterwards, so loading never
        // enables saving.
        ViewCollections.run(mEditTextEmails, REMOVE_TEXT_LISTENER);
        int size = mEditTextEmails.size();
        for (int i = 0; i < size; i++) {
            // Fields past the number of loaded addresses are cleared, and addresses past the fifth
            // are ignored. With three addresses, fields 1 to 3 receive them and fields 4 and 5
            // become empty.
            if (emails.size() > i) {
                mEditTextEmails.get(i).setText(emails.get(i));
            } else {
                mEditTextEmails.get(i).setText("");
            }
        }
        ViewCollections.run(mEditTextEmails, ADD_TEXT_LISTENER);
    }

    @Override
    public void showNotifications(boolean showEnabled) {
        // When enabled is reported, the switch is turned on only if the addresses now in the
        // fields pass areValidEmails. Otherwise the switch keeps its current state. Afterwards the
        // fields are enabled or greyed to match the switch.
        if (showEnabled) {
            mSwitchNotifications.setChecked(mPresenter.areValidEmails(getEmails()));
        }
        enableSelectorField(mSwitchNotifications.isChecked());
    }

    private void enableSaveButton(boolean enable) {
        mIsChanged = enable;
        // Enabled uses the theme accent color and disabled uses lighter_gray; mIsChanged always
        // mirrors the enabled state.
        mButtonSave.setTextColor(enable ? Color.parseColor(ThemeManager.ACCENT_COLOR())
                : ContextCompat.getColor(getContext(), R.color.lighter_gray));
        mButtonSave.setEnabled(enable);
    }

    private void enableSelectorField(boolean enable) {
        ViewCollections.set(mEditTextEmails, SET_ENABLE, enable);
        // Disabled fields are drawn at half opacity.
        mEmailEditingField.setAlpha(enable ? 1.0f : 0.5f);
    }

    @Override
    public void onBackActivity() {
        // Hands the real exit to the hosting activity when it implements OnBackPressedListener;
        // otherwise nothing happens.
        if (getActivity() instanceof OnBackPressedListener) {
            ((OnBackPressedListener) getActivity()).onBackActivity();
        }
    }

    @Override
    public void onBackButtonPressed() {
        // With unsaved changes a confirmation dialog appears. The negative button discards and
        // leaves, and the positive button saves just as the save button does and stays on this
        // screen. Any other button does nothing.
        if (mIsChanged) {
            ConfirmationDialog.confirmUnsavedChanges(getContext(), (dialogInterface, i) -> {
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    onBackActivity();
                } else if (i == DialogInterface.BUTTON_POSITIVE) {
                    enableSaveButton(false);
                    mPresenter.updateNotifications(getEmails(), mSwitchNotifications.isChecked());
                }
            }).show();
        } else {
            onBackActivity();
        }
    }

    @Override
    public void showEnterCorrectEmail() {
        ConfirmationDialog.enterValidEmail(getContext()).show();
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields to null, so the presenter is detached first and no
        // longer reaches them through this view.
        super.onDestroyView();
        /*Detach the View from the Presenter*/
        mPresenter.detachView();
        /*Unbind view binding*/
        mUnbinder.unbind();
    }

}

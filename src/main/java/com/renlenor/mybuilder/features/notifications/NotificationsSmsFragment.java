/*
 * Shows and edits the SMS notification setting, which is an on/off switch plus a country code and
 * phone number, loaded from and saved through NotificationsSmsPresenter. onCreateView binds the
 * views and asks the presenter for the stored state. The presenter answers through showPhoneNumber
 * and showNotifications. The save button, or the unsaved-changes dialog, sends the country code
 * label joined with the typed number. Codes, names and flag images come from three resource arrays
 * read at the same index, and the index found by prefix-matching a number picks both the flag and
 * the "+code" label.
 */
package com.renlenor.mybuilder.features.notifications;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.notifications.contracts.NotificationsSmsContract;
import com.renlenor.mybuilder.features.notifications.presenters.NotificationsSmsPresenter;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.interfaces.OnBackPressedListener;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.widgets.TitleTextEdit;
import com.renlenor.mybuilder.utils.transformation.CircleTransform;
import com.renlenor.teamneolife.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class NotificationsSmsFragment extends BaseFragment implements NotificationsSmsContract.View,
        ItemClickListener.OnOneClickListener<String>, OnBackPressedListener {

    public static final String TAG = "NotificationsSmsFragment";
    @BindView(R.id.notifications_switch)
    Switch mSwitchNotifications;
    @BindView(R.id.cell_phone_number)
    TitleTextEdit mEditPhoneNumber;
    @BindView(R.id.spinner_countries)
    TextView mSpinnerCountries;
    @BindView(R.id.sms_selector_title)
    View mSmsSelectorTitle;
    @BindView(R.id.sms_selector_layout)
    View mSmsSelectorLayout;
    @BindView(R.id.action_save)
    TextView mButtonSave;
    @BindView(R.id.image_flag)
    ImageView mImageFlag;
    @BindView(R.id.label_notifications)
    TextView tvSmsNotifications;
    @BindView(R.id.notifications_explanation)
    TextView tvNotificationsExplanation;
    /**
     * Written only by enableSaveButton, so it is true exactly when save was last enabled;
     * onBackButtonPressed uses it to decide whether to ask before leaving.
     */
    private boolean mIsChanged;
    /**
     * Kept in a field so showPhoneNumber can detach it around its own setText. It is attached only
     * there, so typing enables save only after the first number has been shown.
     */
    private TextWatcher mTextWatcher;
    private Unbinder mUnbinder;
    private NotificationsSmsPresenter mPresenter;

    public NotificationsSmsFragment() {
    }

    /**
     * Lets a test supply the presenter; onCreateView builds one only when this is left null.
     */
    @SuppressLint("ValidFragment")
    @VisibleForTesting
    public NotificationsSmsFragment(NotificationsSmsPresenter presenter) {
        mPresenter = presenter;
    }

    public static NotificationsSmsFragment newInstance() {
        return new NotificationsSmsFragment();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sms_notifications, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        String notificationMsg = LocalizationManager.translate(getString(R.string.notifications_sms));
        updateMenu(view, notificationMsg);
        tvSmsNotifications.setText(notificationMsg);
        // Save starts disabled and the selector follows the switch's layout default until the
        // presenter's callbacks arrive.
        enableSaveButton(false);
        enableSelectorField(mSwitchNotifications.isChecked());

        mEditPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable phoneNumber = mEditPhoneNumber.getText();
                // Save is allowed when the presenter accepts the number for the current country
                // label, or when the field is empty so that clearing the number can be saved. The
                // label may be the "choose country" prompt rather than a code.
                boolean isValidNumber = phoneNumber != null && (
                        mPresenter.isValidNumber(phoneNumber.toString(),
                                mSpinnerCountries.getText() != null ? mSpinnerCountries.getText().toString() : "")
                                || phoneNumber.toString().isEmpty());
                enableSaveButton(isValidNumber);
            }

            public void afterTextChanged(Editable s) {
            }
        };

        String explanation = tvNotificationsExplanation.getText().toString();
        // Replaces each occurrence of the site name in the explanation text with the app name.
        String notificationExplanation = explanation.replace(getString(R.string.site_name), getString(R.string.app_name));
        tvNotificationsExplanation.setText(notificationExplanation);

        // The view is attached before getNotifications so the presenter's callbacks can reach this
        // fragment.
        if(mPresenter == null) {
            mPresenter = new NotificationsSmsPresenter(getContext());
        }
        mPresenter.attachView(this);
        mPresenter.getNotifications();
        return view;
    }

    @OnClick(R.id.notifications_switch)
    public void onNotificationSwitchClick(View view) {
        final boolean isChecked = ((Switch) view).isChecked();
        // Any toggle counts as a change, even one back to the stored value.
        enableSaveButton(true);
        enableSelectorField(isChecked);
    }

    @OnClick(R.id.action_save)
    public void onSaveClick(View view) {
        enableSaveButton(false);
        // For a label "+44" and a field "7700 900123" this sends "+447700 900123"; while the
        // prompt is showing, getCountryCodeText returns "" and only the field is sent.
        mPresenter.updateNotifications(getCountryCodeText() +
                        mEditPhoneNumber.getText().toString(),
                mSwitchNotifications.isChecked());
    }

    @NonNull
    private String getCountryCodeText() {
        String countryCode = mSpinnerCountries.getText() != null ? mSpinnerCountries.getText().toString() : "";
        String chooseCoutryText = LocalizationManager.translate(getString(R.string.notification_sms_country));
        // The prompt text means no country is chosen, so it must not be prefixed to the number.
        countryCode = countryCode.equals(chooseCoutryText) ? "" : countryCode;
        return countryCode;
    }

    private void enableSaveButton(boolean isEnabled) {
        // The flag is updated even when the button is already unbound.
        mIsChanged = isEnabled;
        if (mButtonSave != null) {
            mButtonSave.setTextColor(isEnabled ? Color.parseColor(ThemeManager.ACCENT_COLOR())
                    : ContextCompat.getColor(getContext(), R.color.lighter_gray));
            mButtonSave.setEnabled(isEnabled);
        }
    }

    private void enableSelectorField(boolean isEnabled) {
        mEditPhoneNumber.setEnabled(isEnabled);
        mImageFlag.setEnabled(isEnabled);
        mSpinnerCountries.setEnabled(isEnabled);
        mSmsSelectorTitle.setAlpha(isEnabled ? 1.0f : 0.5f);
        mSmsSelectorLayout.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    @Override
    public void showError(String msgError) {
        NotificationManager.notify(getContext(), LocalizationManager.translate(getString(R.string.notification_system)), msgError);
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        // Without removing the watcher, the setText below would run validation and enable save for
        // data that came from the server.
        mEditPhoneNumber.removeTextChangedListener(mTextWatcher);
        // The index is taken from the full number before deleteCountryCode strips the code from
        // it.
        int countryCodeIndex = getCountryCodeIndex(phoneNumber);
        initCountryCode(countryCodeIndex);
        phoneNumber = deleteCountryCode(phoneNumber);

        String formattedNumber;

        // From API 21 the number is formatted for the device locale's country, and older versions
        // use the single-argument overload. formatNumber returns null when it cannot format, so
        // the stripped digits are kept as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
        }
        else {
            formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber);
        }

        phoneNumber = formattedNumber !=null ? formattedNumber : phoneNumber;
        mEditPhoneNumber.setText(phoneNumber);
        mEditPhoneNumber.addTextChangedListener(mTextWatcher);
    }

    /**
     * When a code matches, spaces, '+', '-' and parentheses are removed and the matched code is
     * then cut from the front. For example, "+1 (555) 010-0000" with code 1 gives "15550100000"
     * and then "5550100000". With no match the input comes back unchanged, separators included.
     */
    private String deleteCountryCode(String phoneNumber) {
        int countryCodeIndex = getCountryCodeIndex(phoneNumber);
        if (countryCodeIndex != -1) {
            int[] codeArray = getResources().getIntArray(R.array.country_codes);
            phoneNumber = phoneNumber.replaceAll("[+ \\-()]", "");
            String code = String.valueOf(codeArray[countryCodeIndex]);
            phoneNumber = phoneNumber.replaceFirst(code, "");
        }
        return phoneNumber;
    }

    /**
     * The first array entry whose digits begin the cleaned number wins, so a code listed earlier
     * shadows any later code that starts with the same digits. The method returns -1 when none
     * match.
     */
    private int getCountryCodeIndex(String phoneNumber) {
        int index = -1;
        phoneNumber = phoneNumber.replaceAll("[+ \\-()]", "");
        int[] arr = getResources().getIntArray(R.array.country_codes);
        for (int i = 0; i < arr.length; i++) {
            if (phoneNumber.startsWith(String.valueOf(arr[i]))) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * An index with no flag, including -1, hides the flag and shows the prompt. The click listener
     * is set again on every call so that the dialog opens at the index just shown.
     */
    private void initCountryCode(int countryCodeIndex) {
        int imageCode = getCountryFlag(countryCodeIndex);
        if (imageCode != -1) {
            mImageFlag.setVisibility(View.VISIBLE);
            // This one flag is loaded without the circular crop.
            boolean needDisableCircleTransform = imageCode == R.drawable.ic_flag_usa_ca;
            Picasso.get().load(imageCode)
                    .transform(new CircleTransform(needDisableCircleTransform ? CircleTransform.Transform.DISABLED : CircleTransform.Transform.ENABLED))
                    .into(mImageFlag);
            // getCountryCode throws for an index outside country_codes, so this step relies on
            // that array being at least as long as country_images.
            String phoneCodeText = "+" + getCountryCode(countryCodeIndex);
            mSpinnerCountries.setText(phoneCodeText);
        }
        else {
            mImageFlag.setVisibility(View.GONE);
            mSpinnerCountries.setText(LocalizationManager.translate(getString(R.string.notification_sms_country)));
        }
        // The dialog reports the chosen code back through onItemClicked.
        View.OnClickListener onClickListener = view -> {
            Bundle args = new Bundle();
            args.putInt("position", countryCodeIndex);
            args.putParcelableArrayList("countries", getCountries());
            CountriesDialog.newInstance(this, args)
                    .show(getChildFragmentManager(), "emailDialog");
        };
        mSpinnerCountries.setOnClickListener(onClickListener);
        mImageFlag.setOnClickListener(onClickListener);
    }

    private int getCountryCode(int index) {
        int[] arr = getResources().getIntArray(R.array.country_codes);
        if (index < 0 || index >= arr.length) {
            throw new RuntimeException("Incorrect country code index. Check the Array.");
        }
        return arr[index];
    }

    @Override
    public void showNotifications(boolean isChecked) {
        Editable phoneNumber = mEditPhoneNumber.getText();
        boolean isValideNumber = phoneNumber != null && !TextUtils.isEmpty(mEditPhoneNumber.getText());
        if (isValideNumber) {
            mSwitchNotifications.setChecked(isChecked);
            enableSelectorField(isChecked);
        }
    }

    @Override
    public void showEnterCorrectPhoneNumber() {
        ConfirmationDialog.enterValidPhoneNumber(getContext()).show();
    }

    @Override
    public boolean onItemClicked(String countryCode) {
        enableSaveButton(true);
        if (mEditPhoneNumber != null) {
            countryCode = countryCode + mEditPhoneNumber.getText().toString();
            int codeIndex = getCountryCodeIndex(countryCode);
            initCountryCode(codeIndex);
        }
        return true;
    }

    public ArrayList<Country> getCountries() {
        ArrayList<Country> countries = new ArrayList<>();
        int[] arrCode = getResources().getIntArray(R.array.country_codes);
        String[] arrName = getResources().getStringArray(R.array.country_names);
        TypedArray arrImage = getResources().obtainTypedArray(R.array.country_images);
        // If the three arrays differ in length, the list comes back empty. An entry that is not a
        // resource gets image id 0.
        if (arrCode.length == arrName.length && arrCode.length == arrImage.length()) {
            for (int i = 0; i < arrCode.length; i++) {
                countries.add(new Country(arrName[i], arrCode[i], arrImage.getResourceId(i, 0)));
            }
        }
        // The TypedArray is recycled on both paths once its ids have been read.
        arrImage.recycle();
        return countries;
    }

    public int getCountryFlag(int index) {
        TypedArray arrImage = getResources().obtainTypedArray(R.array.country_images);
        int flagResId;
        // Returns -1 for an index outside the image array, which is how initCountryCode recognises
        // "no country".
        if (index < 0 || index >= arrImage.length()) {
            flagResId = -1;
        }
        else {
            flagResId = arrImage.getResourceId(index, 0);
        }
        arrImage.recycle();
        return flagResId;
    }

    @Override
    public void onBackButtonPressed() {
        // Negative leaves without saving. Positive saves and stays on this screen, because it does
        // not call onBackActivity. Any other button does nothing.
        if (mIsChanged) {
            ConfirmationDialog.confirmUnsavedChanges(getContext(), (dialog, which) -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    onBackActivity();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    enableSaveButton(false);
                    mPresenter.updateNotifications(getCountryCodeText() +
                            mEditPhoneNumber.getText().toString(), mSwitchNotifications.isChecked());
                }
            }).show();
        } else {
            onBackActivity();
        }
    }

    @Override
    public void onBackActivity() {
        // Leaving works only if the host activity implements OnBackPressedListener; otherwise
        // nothing happens.
        if (getActivity() instanceof OnBackPressedListener) {
            ((OnBackPressedListener) getActivity()).onBackActivity();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbinding, and the bound fields become null after
        // unbind, so later callbacks must not touch them.
        mPresenter.detachView();
        mUnbinder.unbind();
    }
}

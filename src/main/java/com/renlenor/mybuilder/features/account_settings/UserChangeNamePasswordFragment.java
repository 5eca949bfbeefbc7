/*
 * The screen holds two independent forms, one for the username and one for the password. The
 * presenter is created and attached in onCreateView and detached in onDestroyView, so each
 * presenter lives exactly as long as one view. Each save button reads its fields when it is tapped
 * and passes them to the presenter. A password outcome comes back as a boolean through
 * showUpdatePasswordResponse and is shown as a toast.
 */
package com.renlenor.mybuilder.features.account_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.account_settings.contracts.UserChangeNamePasswordContract;
import com.renlenor.mybuilder.features.account_settings.presenters.UserChangeNamePasswordPresenter;
import com.renlenor.mybuilder.utils.Validator;

/**
 * Changes the user's username, or the password once the current one is given
 * (UserChangeNamePasswordPresenter).
 */
public class UserChangeNamePasswordFragment extends BaseFragment implements UserChangeNamePasswordContract.View {

    /**
     * Null until onCreateView runs; onDestroyView relies on it having been set.
     */
    private UserChangeNamePasswordPresenter mPresenter;

    public static UserChangeNamePasswordFragment newInstance() {
        return new UserChangeNamePasswordFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_name_password, container, false);
        setHasOptionsMenu(true);
        updateMenu(view, LocalizationManager.translate(getString(R.string.settings_account_preferences)));

        // A new presenter for each new view, attached here and paired with detachView in
        // onDestroyView.
        mPresenter = new UserChangeNamePasswordPresenter(getActivity());
        mPresenter.attachView(this);

        EditText username = view.findViewById(R.id.username_text);
        // Prefilled with the current username, so saving without edits sends the same name again.
        username.setText(UserManager.getUsername());
        // The username is passed on without any check here, even when it is empty.
        view.findViewById(R.id.save_username).setOnClickListener(v -> mPresenter.saveNewUsername(username.getText().toString()));

        EditText current = view.findViewById(R.id.password_text);
        EditText password = view.findViewById(R.id.password);
        EditText password2 = view.findViewById(R.id.password2);
        view.findViewById(R.id.save_password).setOnClickListener(v -> {
            // An empty new password is rejected before Validator.checkPasswords sees the pair. For
            // example, an empty password with any confirmation shows the mismatch toast, and the
            // presenter is never called.
            if (password.getText().length() == 0 || !Validator.checkPasswords(password.getText().toString(), password2.getText().toString())) {
                Toast.makeText(getContext(), LocalizationManager.translate(getString(R.string.account_settings_passwords_mismatch)), Toast.LENGTH_SHORT).show();
            } else {
                // The current password is not checked here; it is passed on as typed, together
                // with the new one.
                mPresenter.savePassword(current.getText().toString(), password.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void showUpdatePasswordResponse(boolean success) {
        // true shows the saved message and false the incorrect-password one; both go through
        // LocalizationManager.translate.
        Toast.makeText(getContext(), LocalizationManager.translate(getString(success ? R.string.settings_password_saved
                : R.string.settings_password_incorrect)), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView.
        mPresenter.detachView();
    }
}

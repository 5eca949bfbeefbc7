/*
 * Confirmation screen that shows the user's contact count and lets them email a copy of their
 * contacts to an address they enter. onCreateView builds a presenter, attaches this fragment as
 * its view and asks it for the count, which comes back through showNumOfContacts. Presenter
 * failures come back through showError as a toast. The email field is prefilled from the user's
 * account and watched, so the send button is enabled only for an address that EmailValidator
 * accepts. Sending first goes through a password confirmation dialog, and only its positive button
 * reaches the presenter.
 */
package com.renlenor.mybuilder.features.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.settings.contracts.DeleteContactsConfirmationFragmentContract;
import com.renlenor.mybuilder.features.settings.presenters.DeleteContactsConfirmationFragmentPresenter;
import com.renlenor.mybuilder.ui.ConfirmationDialog;

import org.apache.commons.validator.routines.EmailValidator;

public class DeleteContactsConfirmationFragment extends BaseFragment implements DeleteContactsConfirmationFragmentContract.View {

    //region ----------------------------- FIELDS -----------------------------

    @BindView(R.id.delete_all_contacts_title)
    TextView tvDeleteTitle;

    @BindView(R.id.email)
    TextView etEmail;

    @BindView(R.id.email_title)
    TextView tvEmailTitle;

    @BindView(R.id.send_copy)
    View bvSendCopy;

    /**
     * Apache Commons' shared default validator, reused for every keystroke check.
     */
    private EmailValidator mEmailValidator = EmailValidator.getInstance();

    private Unbinder mUnbinder;
    private DeleteContactsConfirmationFragmentPresenter mPresenter;

    //endregion

    //region ----------------------------- CONSTRUCTORS -----------------------------

    public static DeleteContactsConfirmationFragment newInstance() {
        DeleteContactsConfirmationFragment fragment = new DeleteContactsConfirmationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //endregion

    //region ----------------------------- ANNOTATED VIEW CALLBACKS -----------------------------

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_delete_contacts_confirmation, container, false);
        mUnbinder = ButterKnife.bind(this, baseView);
        setHasOptionsMenu(true);
        String name = getString(R.string.people);
        updateMenu(baseView, LocalizationManager.translate(name));

        // The view must be attached before checkNumOfContacts so the count can be delivered back
        // to this fragment.
        mPresenter = new DeleteContactsConfirmationFragmentPresenter(getContext());
        mPresenter.attachView(this);
        mPresenter.checkNumOfContacts();

        // The label is the translated word for email followed by a colon and a space, for example
        // "Email: ".
        String emailText = LocalizationManager.translate(getString(R.string.email)) + ": ";
        tvEmailTitle.setText(emailText);
        initEmailField();

        return baseView;
    }
    //endregion

    //region ----------------------------- HELPER METHODS -----------------------------

    /**
     * This method   will initialize the email text field with the one from the user's account.
     */
    private void initEmailField() {
        String email = UserManager.getDisplayEmail();
        // A prefilled address only has to be non-empty to enable the button. It is not validated,
        // because the watcher below is added after setText and never sees that first value.
        if (email != null && !email.isEmpty()) {
            etEmail.setText(email);
            bvSendCopy.setEnabled(true);
        } else {
            bvSendCopy.setEnabled(false);
        }

        etEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (bvSendCopy != null) {
                    bvSendCopy.setEnabled(editable != null && mEmailValidator.isValid(editable.toString()));
                }
            }
        });
    }


    //endregion

    //region ----------------------------- VIEW CALLBACKS -----------------------------

    @OnClick(R.id.send_copy)
    public void onBackupAllContactsClick(View v) {
        ConfirmationDialog.deleteContactsConfirmationWithPassword(
                getContext(),
                (dialogInterface, i) -> {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        // Only the positive button sends; any other button leaves everything as it
                        // was. The address is whatever the field holds when the dialog is
                        // confirmed.
                        mPresenter.sendCopyContacts(String.valueOf(etEmail.getText()));
                    }
                })
                .show();
    }

    //endregion

    //region ----------------------------- MvpView implementation -----------------------------

    @Override
    public void showNumOfContacts(@NonNull String numOfContacts) {
        // The presenter supplies the whole title text, which is shown as given.
        tvDeleteTitle.setText(numOfContacts);
    }

    @Override
    public void showError(@Nullable String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbinding, so it stops addressing this fragment before
        // its views are nulled.
        mPresenter.detachView();
        mUnbinder.unbind();
    }
}

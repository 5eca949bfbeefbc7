/*
 * Screen that lets the user delete all contacts, optionally backing them up first. The presenter
 * is created and attached in onCreateView and asked on every onResume whether contacts exist. It
 * answers through showNoContacts, which shows either the delete button or a no-contacts message,
 * never both. Tapping delete opens a backup choice dialog: its positive button leads to a password
 * confirmation and then deleteAllContacts, its neutral button calls backupDeleteContacts, and any
 * other choice only closes the dialog.
 */
package com.renlenor.mybuilder.features.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.renlenor.mybuilder.features.settings.contracts.DeleteContactsFragmentContract;
import com.renlenor.mybuilder.features.settings.presenters.DeleteContactsFragmentPresenter;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.DialogFactory;

public class DeleteContactsFragment extends BaseFragment implements DeleteContactsFragmentContract.View {

    //region ----------------------------- FIELDS -----------------------------

    @BindView(R.id.delete_contacts_button)
    View vDeleteButton;

    @BindView(R.id.no_contacts)
    TextView tvNoContacts;

    private Unbinder mUnbinder;
    private DeleteContactsFragmentPresenter mPresenter;

    //endregion

    //region ----------------------------- CONSTRUCTORS -----------------------------

    public static DeleteContactsFragment newInstance() {
        DeleteContactsFragment fragment = new DeleteContactsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //endregion

    //region ----------------------------- ANNOTATED VIEW CALLBACKS -----------------------------

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_delete_contacts, container, false);
        mUnbinder = ButterKnife.bind(this, baseView);
        setHasOptionsMenu(true);
        String name = getString(R.string.contacts_delete);
        updateMenu(baseView, LocalizationManager.translate(name));

        // Creating the presenter here relies on onCreateView running before onResume, where the
        // presenter is first used.
        mPresenter = new DeleteContactsFragmentPresenter(getContext());
        mPresenter.attachView(this);

        return baseView;
    }
    //endregion

    //region ----------------------------- HELPER METHODS -----------------------------

    /**
     * Asks for the password confirmation and deletes all contacts once confirmed.
     */
    private void showDeleteContactsDialog() {
        // Delete contacts.
        ConfirmationDialog.deleteContactsConfirmationWithPassword(
                getContext(),
                (dialogInterface, i) -> {
                    // Deletion happens only on the positive button; cancelling the password dialog
                    // leaves the contacts untouched.
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        mPresenter.deleteAllContacts();
                    }
                })
                .show();
    }

    //endregion

    //region ----------------------------- VIEW CALLBACKS -----------------------------

    @OnClick(R.id.delete_contacts_button)
    public void onDeleteAllContactsClick(View v) {
        DialogFactory.showDeleteContactsBackupDialog(
                getContext(),
                (dialogInterface, i) -> {
                    switch (i) {
                        case DialogInterface.BUTTON_POSITIVE:
                            showDeleteContactsDialog();
                            break;
                        case DialogInterface.BUTTON_NEUTRAL:
                            mPresenter.backupDeleteContacts();
                            break;
                        default:
                            // No operation
                            break;
                    }
                    // The backup dialog is dismissed after every choice, including the positive
                    // one that opens the second dialog.
                    dialogInterface.dismiss();
                }).show();
    }

    //endregion

    //region ----------------------------- MvpView implementation -----------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Checking on each resume refreshes the button and message when the user returns to this
        // screen, for example after contacts were added or removed.
        mPresenter.checkContactsPresent();
    }

    @Override
    public void showError(@Nullable String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoContacts(boolean hasNoContacts) {
        // Both views follow one flag: true shows the message and hides the button, false does the
        // reverse.
        tvNoContacts.setVisibility(hasNoContacts ? View.VISIBLE : View.GONE);
        vDeleteButton.setVisibility(hasNoContacts ? View.GONE : View.VISIBLE);
    }

    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding keeps presenter callbacks from reaching views that unbind is
        // about to null.
        mPresenter.detachView();
        mUnbinder.unbind();
    }
}

/*
 * Dialog that lists a contact's phones, emails or addresses and reports the tapped entry to a
 * listener. newInstance takes a ContactDetailsPickListener, which receives the chosen string;
 * newAddressInstance takes a ContactDetailsAddressPickListener, which receives the chosen address.
 * onCreateDialog reads the contact and the flags from the arguments and builds the rows. It then
 * shows either the list or a no-info message, always with a Cancel button. The listeners are
 * dropped in onDestroyView.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.drips_campaign.adapters.ContactDetailsAdapter;
import com.renlenor.mybuilder.features.drips_campaign.interfaces.ContactDetailsPickListener;
import com.renlenor.mybuilder.features.people_feed.ContactDetailsAddressPickListener;
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment;

import java.util.ArrayList;
import java.util.List;

public class ContactDetailsDialog extends DialogFragment {
    public static final String DIALOG_PHONES_EXTRA = "phones_extra";
    public static final String DIALOG_ADDRESS_EXTRA = "addresses_extra";
    public static final String DIALOG_EMAIL_EXTRA = "emails_extra";
    public static final String DIALOG_TAG = "emailDialog";
    public static final String DIALOG_PICK_EMAIL = "extra_pick_email";
    @BindView(R.id.listview)
    ListView lvContactsDetails;
    @BindView(com.facebook.R.id.title)
    TextView tvDialogTitle;
    private ContactDetailsPickListener mListener;
    private ContactDetailsAddressPickListener mAddressListener;
    private boolean showPhones;
    private boolean showEmails;
    private boolean showAddresses;
    private boolean pickEmail;

    /**
     * Needed when the system recreates the fragment; an instance built this way has no listener,
     * so a tap only dismisses the dialog.
     */
    public ContactDetailsDialog() {
    }

    @SuppressLint("ValidFragment")
    public ContactDetailsDialog(ContactDetailsPickListener listener) {
        mListener = listener;
    }

    @SuppressLint("ValidFragment")
    public ContactDetailsDialog(ContactDetailsAddressPickListener listener) {
        mAddressListener = listener;
    }

    public static ContactDetailsDialog newInstance(ContactDetailsPickListener listener, Bundle bundle) {
        ContactDetailsDialog dialog = new ContactDetailsDialog(listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ContactDetailsDialog newAddressInstance(ContactDetailsAddressPickListener listener, Bundle bundle) {
        ContactDetailsDialog dialog = new ContactDetailsDialog(listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (getArguments() != null) {
            ContactDetail contact = getArguments().getParcelable("contacts");
            showPhones = getArguments().getBoolean(DIALOG_PHONES_EXTRA, false);
            showAddresses = getArguments().getBoolean(DIALOG_ADDRESS_EXTRA, false);
            // Emails are listed by default unless addresses were asked for. For example, a bundle
            // with only DIALOG_ADDRESS_EXTRA set to true shows addresses alone, and an empty
            // bundle shows emails alone.
            showEmails = getArguments().getBoolean(DIALOG_EMAIL_EXTRA, !showAddresses);
            // This flag is only passed on to the address listener.
            pickEmail = getArguments().getBoolean(DIALOG_PICK_EMAIL, false);

            if (contact != null) {
                List<ContactDetailItem> items = new ArrayList<>();

                if (showPhones) {
                    // Each phone or email entry is an array whose first two elements become the
                    // row's two strings.
                    for (String[] data : contact.getPhoneNumbers()) {
                        items.add(new ContactDetailItem(DETAIL_TYPE.PHONE, data[0], data[1]));
                    }
                }
                if (showEmails) {
                    for (String[] data : contact.getEmailAddresses()) {
                        items.add(new ContactDetailItem(DETAIL_TYPE.EMAIL, data[0], data[1]));
                    }
                }
                if (showAddresses) {

                    // Each row pairs the i-th display entry with the i-th Address from
                    // getFullListAddressesForAdapter, so both lists must have the same length and
                    // order.
                    List list = contact.getFullAddressesForAdapter();

                    for (int i = 0; i < list.size(); i++) {
                        String[] data = (String[]) list.get(i);
                        items.add(new ContactDetailItem(DETAIL_TYPE.ADDRESS, data[0], data[1], (ReturnAddressFragment.Address) contact.getFullListAddressesForAdapter().get(i)));
                    }
                }

                if (items.size() > 0) {
                    final ContactDetailsAdapter adapter = new ContactDetailsAdapter(getContext(), items);
                    View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.alertdialog_contact_details, null, false);
                    // Binding has to follow inflation, because the title and the list live in this
                    // dialog layout.
                    ButterKnife.bind(this, dialogView);
                    // Only the email and phone title is tinted with the accent color.
                    if (showAddresses) {
                        tvDialogTitle.setText(LocalizationManager.translate(getString(R.string.select_address_one)));
                    } else {
                        tvDialogTitle.setText(LocalizationManager.translate(getString(R.string.dialog_email_select)));
                        tvDialogTitle.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
                    }
                    lvContactsDetails.setAdapter(adapter);
                    // The plain listener wins when both are set. It gets the row's string or null,
                    // while the address listener is called only for a non-null row. The dialog
                    // dismisses after the callback either way.
                    lvContactsDetails.setOnItemClickListener((parent, view, position, id) -> {
                        ContactDetailItem item = adapter.getItem(position);
                        if (mListener != null) {
                            String itemString = item != null ? item.getItem() : null;
                            mListener.onContactItemPick(contact, itemString);
                        } else if (item != null && mAddressListener != null) {
                            mAddressListener.onContactItemSelected(contact, item.getAddress(), pickEmail);
                        }
                        dismiss();
                    });
                    lvContactsDetails.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    builder.setView(dialogView);
                } else {
                    // With no rows, or with phones, emails and addresses all turned off, the
                    // dialog shows a title and a message instead of a list.
                    builder.setTitle(LocalizationManager.translate(getString(R.string.dialog_email_select)));
                    builder.setMessage(LocalizationManager.translate(getString(R.string.contacts_dialog_no_info)));
                }
            }
        }

        builder.setNegativeButton(LocalizationManager.translate(getString(R.string.cancel)), (dialog, id) -> {

        });
        // Create the AlertDialog object and return it
        AlertDialog dialog = builder.create();
        // The negative button only exists once the dialog is shown, so it is tinted in the show
        // listener.
        dialog.setOnShowListener(dialogInterface -> {
            Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            b.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listeners stops the dialog from holding its host after the view is
        // destroyed.
        mListener = null;
        mAddressListener = null;
    }

    /**
     * Kind of each row, given to ContactDetailItem.
     */
    public enum DETAIL_TYPE {
        EMAIL, PHONE, ADDRESS
    }
}

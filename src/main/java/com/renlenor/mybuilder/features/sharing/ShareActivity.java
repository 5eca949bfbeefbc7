/*
 * Shares an asset, identified by its key, with one contact by SMS or e-mail, then finishes with a
 * result for the caller. Callers start it through the static helpers. With a contact id, the
 * contact is loaded from ContactsDbHelper and an address is picked: API values first, then locally
 * stored ones, asking in a dialog only when there are several. After the user confirms, a contact
 * with no API id is first added through the API service and saved, and then a Sharer does the
 * sharing. Without a contact id, a contact picker opens first, and its result re-enters through
 * onActivityResult; mPicking survives recreation so the picker is not launched twice.
 */
package com.renlenor.mybuilder.features.sharing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.account_settings.UserContactInformationFragment;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.people_feed.ContactsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareActivity extends BaseActivity {

    public static final String TAG = "ShareActivity";

    /**
     * Share types, sent as the ARGS_TYPE extra and also handed to
     * ContactsActivity.openContactPicker; onActivityResult passes its requestCode back as the type
     * to shareAssetWithContact.
     */
    public static final int SHARE_ACTION_SMS = 1;
    public static final int SHARE_ACTION_EMAIL = 2;

    /**
     * Read from the extras with getInt, so a missing extra gives 0, which matches neither share
     * constant: the switches in shareAssetWithContact and in share's ContactsActivity branch then
     * do nothing, while the system-picker branch treats it as e-mail.
     */
    int mShareType;

    /**
     * Kept in a field because the picker result paths in onActivityResult need the asset key after
     * onCreate has returned.
     */
    String mAssetKey;

    private static final String ARGS_CONTACT_ID = "contact_id";
    private static final String ARGS_TYPE = "type";

    /**
     * Marks results from the system contacts picker, as opposed to ContactsActivity results that
     * arrive under a share-type request code.
     */
    public static final int REQUEST_CODE_LOCAL_CONTACT = 761;

    private static final String ARGS_ASSET_KEY = "asset_key";
    /**
     * Set from the ContactsActivity result and again in shareAsset, where it may become null on
     * the system-picker path.
     */
    private String mContactId;
    /**
     * The most recent Sharer; a UserContactInformationFragment.RESULT_CODE result calls
     * getShareableAsset on it again, or finishes when none exists yet.
     */
    private Sharer mSharer;
    /**
     * Disposed in onDestroy so the addContact observer stops receiving events once the activity is
     * gone.
     */
    private Disposable mAddContactDisposable;
    // a picker is open (its result comes to the activity recreated meanwhile)
    private boolean mPicking;

    /**
     * The caller gets RESULT_OK or RESULT_CANCELED from the Sharer callback in shareAsset; every
     * earlier finish leaves Android's default RESULT_CANCELED.
     */
    public static void shareToContactWithEmail(Activity context, String contactId, String assetKey, int requestCode) {

        Intent i = new Intent(context, ShareActivity.class)
                .putExtra(ARGS_CONTACT_ID, contactId)
                .putExtra(ARGS_TYPE, ShareActivity.SHARE_ACTION_EMAIL)
                .putExtra(ARGS_ASSET_KEY, assetKey);
        context.startActivityForResult(i, requestCode);
    }

    /**
     * Same as the e-mail helper, but sets the SMS share type.
     */
    public static void shareToContactWithSms(Activity context, String contactId, String assetKey, int requestCode) {

        Intent i = new Intent(context, ShareActivity.class)
                .putExtra(ARGS_CONTACT_ID, contactId)
                .putExtra(ARGS_TYPE, ShareActivity.SHARE_ACTION_SMS)
                .putExtra(ARGS_ASSET_KEY, assetKey);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        Bundle params = getIntent().getExtras();
        // Without extras there is no type or asset to share, so the activity closes at once.
        if (params == null) {
            finish();
            return;
        }

        String contactId = params.getString(ARGS_CONTACT_ID);

        // 1 = SMS, 2 = e-mail
        mShareType = params.getInt(ARGS_TYPE);

        mAssetKey = params.getString(ARGS_ASSET_KEY);

        //Now: ask for local contact & share with it.
        if (contactId == null) {
            // After recreation while a picker is open, the saved flag prevents a second launch;
            // the pending result reaches this new instance, whose mShareType and mAssetKey are
            // re-read from the same intent above.
            mPicking = savedInstanceState != null && savedInstanceState.getBoolean("picking");
            if (!mPicking) share(mShareType);
        } else
        {
            // May return null for an unknown id; shareAssetWithContact turns that into an error
            // toast and finish.
            ContactDetail contact = ContactsDbHelper.getContactById(contactId);
            shareAssetWithContact(mShareType, contact, params.getString(ARGS_ASSET_KEY));
        }
    }

    /**
     * Picks one address in two stages: first from the contact's API map, and if that is empty
     * (chooseOneFrom reports null only for an empty list), from the local list. The chosen address
     * then goes to proceedWithSelectedData. Example: no API phones and two local numbers means the
     * fallback opens a selection dialog.
     */
    private void shareAssetWithContact(int type, final ContactDetail contact, final String assetKey) {
        // The translated error toast is shown before finishing, so the caller sees
        // RESULT_CANCELED.
        if (contact == null) {
            Toast.makeText(this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        switch (type) {
            case SHARE_ACTION_SMS://sms
                Map<String, String> phones = contact.getApiPhoneNumbers();
                OnStringSelectedCallback onPhonesselected = new OnStringSelectedCallback() {
                    @Override
                    public void onSelected(String phone) {
                        if (phone != null) {
                            // Uses mShareType, not the type parameter, when forwarding the choice.
                            proceedWithSelectedData(mShareType, contact, phone, assetKey);
                        } else {// fall back to the locally stored phone numbers
                            Log.w(TAG, "Call again???");
                            // Fallback to the locally stored numbers when the API map has none.
                            chooseOneFrom(contact.getOnlyPhoneNumbers(), "phone", new OnStringSelectedCallback() {
                                @Override
                                public void onSelected(String phone) {
                                    if (phone != null) {
                                        proceedWithSelectedData(mShareType, contact, phone, assetKey);
                                    } else {
                                        //none
                                        Log.w(TAG, "No address");
                                        // Reached only when both lists are empty.
                                        Toast.makeText(ShareActivity.this, "No phone numbers available", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }
                            });
                        }
                    }
                };

                // Only the map's values become options; the keys are dropped and order follows the
                // map's iteration.
                chooseOneFrom(new ArrayList<>(phones.values()), "phone", onPhonesselected);
                break;
            case SHARE_ACTION_EMAIL:
                Map<String, String> emails = contact.getApiEmailAddresses();
                OnStringSelectedCallback onEmailselected = new OnStringSelectedCallback() {
                    @Override
                    public void onSelected(final String email) {
                        if (email != null) {
                            proceedWithSelectedData(mShareType, contact, email, assetKey);
                        } else {// fall back to the locally stored e-mails
                            Log.w(TAG, "Call again???");
                            chooseOneFrom(contact.getOnlyEmails(), "email", new OnStringSelectedCallback() {
                                @Override
                                public void onSelected(String email) {
                                    if (email != null) {
                                        proceedWithSelectedData(mShareType, contact, email, assetKey);
                                    } else {
                                        //none
                                        Log.w(TAG, "No address");
                                        Toast.makeText(ShareActivity.this, LocalizationManager.translate(getString(R.string.email_not_available)), Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }
                            });
                        }
                    }
                };

                chooseOneFrom(new ArrayList<>(emails.values()), "email", onEmailselected);

                break;
        }
    }

    interface OnStringSelectedCallback {
        public void onSelected(String selectedString);
    }

    /**
     * An empty list calls back null synchronously; a single option is used at once without a
     * dialog; two or more open presentDialog, so the callback runs later or never. Duplicates are
     * not merged, so two equal numbers still open the dialog.
     */
    void chooseOneFrom(List<String> options, String type, OnStringSelectedCallback callback) {
        switch (options.size()) {
            case 0 :
                Log.w(TAG, "found NONE");
                callback.onSelected(null);
                break;
            case 1 :
                Log.w(TAG, "found only one " + options.get(0));
                callback.onSelected(options.get(0));
                break;
            default :
                presentDialog(type, options, callback);
                break;
        }
    }

    /**
     * mPicking is set before launching so that any state saved while the picker is on top records
     * it as open.
     */
    private void share(int type) {
        mPicking = true;
        // Uses the system picker filtered to phone or e-mail data rows, so the returned URI points
        // at one address; otherwise it uses the app's ContactsActivity picker.
        if (AppConfigManager.getInstance().isContactsSyncNotNow()) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);

            if (type == SHARE_ACTION_SMS) {
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

            } else {
                // To fetch only Email with details
                intent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
            }
            // Handled by the REQUEST_CODE_LOCAL_CONTACT branch of onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_LOCAL_CONTACT);
            return;
        }

        switch (type) {
            case SHARE_ACTION_SMS :
                ContactsActivity.openContactPicker(this, SHARE_ACTION_SMS);
                break;
            case SHARE_ACTION_EMAIL :
                ContactsActivity.openContactPicker(this, SHARE_ACTION_EMAIL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so later state saves no longer suppress the picker.
        mPicking = false;

        if (requestCode == REQUEST_CODE_LOCAL_CONTACT) {
            // A missing result URI, as on cancel, ends the activity.
            if (data != null && data.getData() != null) {
                final Cursor cursor = getContentResolver().query(data.getData(),
                        null, null, null, null);

                // try-with-resources accepts a null resource and skips close, so a null cursor is
                // safe here.
                try (Cursor ignored = cursor) {
                  if (cursor != null && cursor.moveToFirst()) {

                    // DATA holds the picked address, a phone number or an e-mail depending on the
                    // filter; TYPE is only logged.
                    final String email = cursor
                        .getString(cursor
                            .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Contactables.DATA));
                    final String type = cursor
                        .getString(cursor
                            .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Contactables.TYPE));
                    Log.v(TAG, "Email: " + type + " " + email);
                    // There is no ContactDetail here, so no contact id goes to the API. The same
                    // value fills both address slots, and shareAsset uses the one that matches the
                    // share type.
                    doShareWithContact(mShareType == SHARE_ACTION_EMAIL ? "email" : "sms", mAssetKey, email, email);
                  }
                      }
            } else
            {
                finish();
            }
            return;
        }

        // the contact picker was opened with the share type as request code
        switch (resultCode) {
            case RESULT_OK :
                // The picked contact's id comes from the "args_contact_id" extra, and requestCode
                // serves as the share type.
                mContactId = data.getStringExtra("args_contact_id");
                shareAssetWithContact(requestCode, ContactsDbHelper.getContactById(mContactId), mAssetKey);
                break;
            case UserContactInformationFragment.RESULT_CODE :
                if (mSharer != null) {
                    mSharer.getShareableAsset();
                } else {
                    finish();
                }
                break;

            // Any other result code, including a cancel, ends the activity.
            default :
                finish();
                break;
        }
    }

    /**
     * Asks the user to confirm before sharing. A null address shows a not-available notice whose
     * OK button finishes; otherwise the contact's name and address are shown, and OK starts
     * doShareWithContact.
     */
    void proceedWithSelectedData(int shareType, final ContactDetail contact, String selectedIt, final String assetKey) {


        String share_type = null;
        String email = null;
        String phone = null;

        boolean noAddress = selectedIt == null;

        if (shareType == SHARE_ACTION_EMAIL) {
            email = selectedIt;
            share_type = "email";
        } else {
            phone = selectedIt;
            share_type = "sms";
        }

        final String finalEmail = email;
        final String finalShare_type = share_type;
        final String finalPhone = phone;

        if (noAddress) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ShareActivity.this);
            builder.setPositiveButton(LocalizationManager.translate(getString(R.string.okay)), (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setMessage(LocalizationManager.translate(getString(R.string.email_not_available)));
            alertDialog.setTitle(LocalizationManager.translate(getString(R.string.share_title)));
            alertDialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ShareActivity.this);
            builder.setPositiveButton(LocalizationManager.translate(getString(R.string.okay)), (dialog, which) -> {
                doShareWithContact(contact, finalEmail, finalShare_type, finalPhone, assetKey);
                dialog.dismiss();
            });
            AlertDialog alertDialog = builder.create();
            // The translated warning becomes part of the format string, so a % in it is read as a
            // format specifier; %1$s is the full name and %2$s the address.
            alertDialog.setMessage(String.format(LocalizationManager.translate(getString(R.string.contact_selected_warning)) + "\n\n %1$s \n %2$s", contact.getFullName(), selectedIt));
            alertDialog.setTitle(LocalizationManager.translate(getString(R.string.share_title)));
            alertDialog.show();
        }
    }

    /**
     * A positive API id is used directly. Otherwise the contact is posted with addContact on the
     * io scheduler and observed on the main thread. On success the new id is stored on the
     * contact, saved locally, and then sharing starts. Any failure shows a toast and finishes.
     */
    @SuppressLint("CheckResult")
    private void doShareWithContact(final ContactDetail contact, final String email, final String share_type, String phone, final String assetKey) {
        final long apiId = contact.getApiContactId();
        if (apiId > 0) {
            shareAsset(String.valueOf(apiId), share_type, assetKey, email, phone);
        }
        else
        {
            mAddContactDisposable = App.getApiManager().getApiService().addContact(contact.toMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<RequestStatus>() {

                        @Override
                        public void onNext(RequestStatus status) {

                            if (status.getRequestSuccess() != null) {

                                // Takes getContactId, falling back to getContact_id; for example a
                                // response with contactId null and contact_id "42" yields "42",
                                // which sets the API id to 42.
                                String contactId = status.getRequestSuccess().getContactId() != null ?
                                        status.getRequestSuccess().getContactId() : status.getRequestSuccess().getContact_id();

                                contact.setApiContactId(Long.parseLong(contactId));
                                ContactsDbHelper.saveContact(contact);
                                shareAsset(contactId, share_type, assetKey, email, phone);
                            } else {
                                Toast.makeText(ShareActivity.this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error message itself is shown to the user before finishing.
                            e.printStackTrace();
                            Toast.makeText(ShareActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate to decide whether to reopen the picker.
        outState.putBoolean("picking", mPicking);
    }

    @Override
    protected void onDestroy() {
        // Null when the contact already had an API id or no share was started.
        if (mAddContactDisposable != null) {
            mAddContactDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Used by the system-picker path, where there is no local contact record, so the share goes
     * out with a null contact id.
     */
    private void doShareWithContact(final String share_type, final String assetKey, final String email, String phone) {
        shareAsset(null, share_type, assetKey, email, phone);
    }

    private void shareAsset(String contactId, String share_type, final String assetKey, final String email, String phone) {

        mContactId = contactId;
        // The comparison ignores case, so "EMAIL" counts as mail; any other value is treated as
        // SMS.
        boolean isMail = share_type.equalsIgnoreCase("email");

        // The callback's boolean sets RESULT_OK or RESULT_CANCELED, shows an error toast on
        // failure, and always finishes.
        mSharer = new Sharer(this, isMail ? "email" : "sms", assetKey, (contacts) -> {
            if (!contacts) Toast.makeText(this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
            setResult(contacts ? RESULT_OK : RESULT_CANCELED);   // TODO add data. like id?
            finish();
        });
        // Hands over only the address that matches the type, along with the possibly null contact
        // id.
        mSharer.doShare(isMail ? email : phone, contactId);
    }

    /**
     * Shows the options as a list titled with the type, for example "Select a phone". A tap maps
     * its index back into the same array; dismissing without a tap never calls the callback.
     */
    private void presentDialog(String type, final List<String> options, final OnStringSelectedCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String options_arr[] = options.toArray(new String[options.size()]);
        builder.setTitle("Select a " + type)
                .setItems(options_arr, (dialog, which) -> {
                    callback.onSelected(options_arr[which]);
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}

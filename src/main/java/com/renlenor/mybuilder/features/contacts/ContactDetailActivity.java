/*
 * Opens a contact's detail screen, either from an explicit intent carrying a local contact id or
 * from a VIEW deep link carrying a remote contact_id query parameter. The static openers and the
 * deep-link path need READ_CONTACTS and request it when it is missing. For a deep link, the remote
 * id is mapped to a local id through ContactsDbHelper. If no local record exists, the contact is
 * fetched from the API, merged into the database and looked up again, and a no-contact dialog
 * appears if that lookup still fails. Once a local id is known the detail fragment is added to the
 * container, and any pending download is disposed in onDestroy.
 */
package com.renlenor.mybuilder.features.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.Toast;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.data.remote.ContactsWrapper;
import com.renlenor.mybuilder.features.app_launch.SplashScreenActivity;
import com.renlenor.mybuilder.features.drips_campaign.interfaces.NoticeDialogListener;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.utils.ContactsDbUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ContactDetailActivity extends BaseActivity {

    /**
     * Extra holding the id passed to the detail fragment.
     */
    public static final String ARGS_CONTACT_ID = "detail_contact_id";
    public static final String INTENT_KEY_FINISH_ACTIVITY_ON_SAVE_COMPLETED = "finishActivityOnSaveCompleted";

    /**
     * Query parameter read from deep-link URIs.
     */
    private static final String QUERY_CONTACT_ID = "contact_id";
    private static final String TAG_DETAIL_CONTACT_FRAGMENT = "detail_contact_fragment";

    /**
     * Subscription of the pending contact download; null until downloadContact runs.
     */
    private Disposable mDisposable;

    /**
     * Returns silently without permission; the permission prompt is raised inside
     * permissionsGranted, so the caller must open the contact again once it is granted.
     */
    public static void openDetailedContactWithInnerId(Activity activity, String contactInnerId) {
        if (!permissionsGranted(activity)) {
            return;
        }

        Intent intent = new Intent(activity, ContactDetailActivity.class);
        intent.putExtra(ARGS_CONTACT_ID, contactInnerId);
        activity.startActivityForResult(intent, 0);
    }

    public static void openDetailedContactWithRemoteId(Context context, String contactRemoteId) {
        if (!permissionsGranted(context)) {
            return;
        }
        // Maps the remote id to a local one and falls back to the remote id when no local record
        // exists; for example, remote "abc" with local record 17 sends "17", while with no record
        // it sends "abc".
        String innerId = ContactsDbHelper.getInternalContactId(contactRemoteId);
        ContactDetail contactDetail = ContactsDbHelper.getContactById(innerId);
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra(ARGS_CONTACT_ID, contactDetail != null ? String.valueOf(contactDetail.getContactId()) : contactRemoteId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_contact);

        Intent intent = getIntent();
        // Deep links arrive as ACTION_VIEW; every other launch must carry the id as an extra.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            startIfDeepLink(intent);
        } else {
            Bundle bundle = intent.getExtras();
            // A missing extras bundle or a missing id shows a toast and closes the screen.
            if (bundle == null) {
                showContactMissing(this);
                finish();
                return;
            }
            String detailContactId = bundle.getString(ARGS_CONTACT_ID);
            if (detailContactId != null) {
                // The "extra_remove" flag selects the fragment variant that has a remove button.
                if (bundle.getBoolean("extra_remove")) {
                    startDetailedFragmentWithRemove(detailContactId);
                } else {
                    startDetailedFragment(detailContactId);
                }
            } else {
                showContactMissing(this);
                finish();
            }
        }
    }

    private void startDetailedFragmentWithRemove(String contactId) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, ContactDetailFragment.newInstanceWithRemoveButton(contactId),
                        TAG_DETAIL_CONTACT_FRAGMENT)
                .commit();
    }

    private void startIfDeepLink(Intent intent) {
        // Without a stored username the splash screen is opened instead and this activity closes.
        if (UserManager.getUsername() == null) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
            return;
        }
        Uri data = intent.getData();

        if (data != null) {
            String contactRemoteId = data.getQueryParameter(QUERY_CONTACT_ID);
            if (contactRemoteId != null) {
                // Unlike the static openers, this path reports missing permission with a toast and
                // closes, while the permission request is still issued.
                if (!permissionsGranted(this)) {
                    showPermissionsMissing(this);
                    finish();
                } else {
                    String innerId = ContactsDbHelper.getInternalContactId(contactRemoteId);
                    ContactDetail detail = ContactsDbHelper.getContactById(innerId);
                    if (detail != null) {
                        startDetailedFragment(String.valueOf(detail.getContactId()));
                    } else {
                        downloadContact(contactRemoteId);
                    }
                }
                // Returning here skips the contact-missing toast below, which covers a URI with no
                // data or no contact_id.
                return;
            }
        }
        showContactMissing(this);
        finish();
    }

    private void downloadContact(final String contactRemoteId) {
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // the fragment transaction and the dialog are performed.
        mDisposable = App.getApiManager().getApiService().getContact(contactRemoteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ContactsWrapper>() {

                    @Override
                    public void onNext(ContactsWrapper contactsWrapper) {

                        if (contactsWrapper != null && contactsWrapper.getContact() != null) {
                            // The downloaded contact is merged locally first so the same
                            // remote-to-local lookup can find it; if it still does not, the
                            // contact is shown as not in the user's list.
                            ContactsDbUtils.mergeApiContacts(contactsWrapper);
                            String innerId = ContactsDbHelper.getInternalContactId(contactRemoteId);
                            ContactDetail detail = ContactsDbHelper.getContactById(innerId);
                            if (detail != null) {
                                startDetailedFragment(String.valueOf(detail.getContactId()));
                            } else {
                                showNotInYourList();
                            }
                        } else {
                            showNotInYourList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure ends in the same dialog as an empty response.
                        e.printStackTrace();
                        showNotInYourList();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops delivery after destruction, so onNext cannot add a fragment to a
        // destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private static boolean permissionsGranted(Context context) {
        // Returns true only when READ_CONTACTS is already granted. Otherwise, on API 23+ with an
        // AppCompatActivity it also asks for the permission with request code 22, and it returns
        // false in every such case; a plain Context gets false with no prompt.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 22);
        }
        return false;
    }

    private static void showContactMissing(Context context) {
        // The resource text passes through LocalizationManager before display.
        Toast.makeText(context, LocalizationManager.translate(context.getString(R.string.contact_missing)), Toast.LENGTH_SHORT).show();
    }

    private static void showPermissionsMissing(Context context) {
        Toast.makeText(context, LocalizationManager.translate(context.getString(R.string.permissions_required)), Toast.LENGTH_SHORT).show();
    }

    private void startDetailedFragment(String contactId) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, ContactDetailFragment.newInstance(contactId),
                        TAG_DETAIL_CONTACT_FRAGMENT)
                .commit();
    }

    private void showNotInYourList() {
        // The positive button does nothing; the negative one closes this screen and opens
        // MainActivity.
        ConfirmationDialog dialog = ConfirmationDialog.dialogNoContact(this, new NoticeDialogListener() {
            @Override
            public void onDialogPositiveClick(int which) {
            }

            @Override
            public void onDialogNegativeClick() {
                finish();
                startActivity(new Intent(ContactDetailActivity.this, MainActivity.class));
            }
        });

        // The download callback may arrive after the activity started finishing, so the dialog is
        // skipped then.
        if (!this.isFinishing() && !this.isDestroyed()) {
            dialog.show(getSupportFragmentManager(), "dialogFragment");
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // For deep-link launches, back opens MainActivity, reusing it if it is on top, instead of
        // returning to the previous screen; both branches then finish and play the back
        // transition.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Intent homeIntent = new Intent(this, MainActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(homeIntent);
        } else {
            super.onBackPressed();
        }
        finish();
        overridePendingTransition(R.anim.activity_transition_back_in, R.anim.activity_transition_back_out);
    }
}

/*
 * Loads and saves the free-text notes of one contact for a notes screen. Notes are read from the
 * local contacts database, using the internal id mapped from the id passed in. Saving writes them
 * back to that database, then to the device address book through a batch of content-provider
 * updates, and sends them to the server. The batch is kept in a field so the permission callback
 * can apply it later if write access to contacts must first be requested. Pending network work
 * sits in a disposable container that is cleared when the view detaches.
 */
package com.renlenor.mybuilder.features.contacts.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.provider.ContactsContract;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.contacts.contracts.NotesContract;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class NotesPresenter extends BaseMvpPresenter<NotesContract.View> implements NotesContract.Presenter {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * that carry this code.
     */
    public static final int CONTACTS_PERMISSION = 0;
    private Activity mContext;
    private ApiService mApi;
    /**
     * Batch built by saveNotesClick and applied by saveNotes, either at once or after permission
     * is granted; null until the first successful local save.
     */
    private ArrayList<ContentProviderOperation> mOperations;
    private ContactDetail mContact;
    /**
     * Id given by the caller; it is mapped to the internal database id before each lookup.
     */
    private long mContactId;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    public NotesPresenter(Activity context, long contactId) {
        mContext = context;
        mApi = App.getApiManager().getApiService();
        mContactId = contactId;
    }

    @Override
    public void getNotes() {
        // Ids of zero or below leave the view's text untouched.
        if (mContactId > 0) {
            mContact = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(String.valueOf(mContactId)));
            getMvpView().setNotesText(mContact != null ? mContact.getNotes() : "");
        }
    }

    @Override
    public void saveNotesClick() {
        // The contact is read again rather than reusing the one from getNotes, so a save still
        // works when getNotes skipped loading.
        mContact = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(String.valueOf(mContactId)));
        if (mContact != null) {
            mContact.setNotes(getMvpView().getTextNotes());
            long res = ContactsDbHelper.saveContact(mContact);
            // Only a positive result from the local save continues; otherwise nothing more happens
            // and no error is shown.
            if (res > 0) {
                mOperations = new ArrayList<>();
                // Updates the note row of the device contact: rows whose contact id matches and
                // whose mime type is the note type get DATA1 set to the new text.
                mOperations.add(ContentProviderOperation.newUpdate(android.provider.ContactsContract.Data.CONTENT_URI)
                        .withSelection(ContactsContract.Data.CONTACT_ID + "=? AND " +
                                        ContactsContract.Data.MIMETYPE + "='" +
                                        ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE + "'",
                                new String[]{String.valueOf(mContact.getDeviceContactId())}
                        )
                        .withValue(ContactsContract.Data.DATA1, mContact.getNotes())
                        .build()
                );
                mOperations.add(
                        ContentProviderOperation.newUpdate(ContactsContract.Contacts.CONTENT_URI)
                        .withSelection(ContactsContract.Contacts._ID + "=?", new String[]{"" + mContact.getDeviceContactId()})
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Note.NOTE, mContact.getNotes())
                        .build()
                );
                // Without WRITE_CONTACTS the batch stays in mOperations, and
                // onRequestPermissionsResult applies it once the user grants access.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    loadPermissions(Manifest.permission.WRITE_CONTACTS, CONTACTS_PERMISSION);
                } else {
                    saveNotes();
                }
                // The server update is sent whether the device write happened, was deferred, or
                // may never happen.
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("notes", mContact.getNotes());
                mDisposable.add(mApi.editContact("" + mContact.getApiContactId(), parameters)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<RequestStatus>() {
                            @Override
                            public void onNext(RequestStatus requestStatus) {
                                // The success message depends on the response carrying a success
                                // value, but the screen is closed on any response.
                                if (requestStatus.getRequestSuccess() != null) {
                                    getMvpView().showSuccess();
                                }
                                getMvpView().finishView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // On failure the screen stays open, so the user can try again.
                                getMvpView().showError();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            }
        } else {
            getMvpView().showError();
        }

    }

    private void loadPermissions(String perm, int requestCode) {
        if (ContextCompat.checkSelfPermission(mContext, perm) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{perm}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // An empty grant array, as from a cancelled request, is ignored, and so is a denial; the
        // notes then stay saved only locally and on the server.
        if (requestCode == CONTACTS_PERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    saveNotes();

                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveNotes() {
        try {
            // applyBatch runs on the calling thread; its result array is only logged, and batch
            // failures are printed, not reported to the view.
            Log.d("NotesPresenter", "res:" + mContext.getContentResolver().applyBatch(ContactsContract.AUTHORITY, mOperations));
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing drops a pending editContact result, so its callbacks do not reach the detached
        // view.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}

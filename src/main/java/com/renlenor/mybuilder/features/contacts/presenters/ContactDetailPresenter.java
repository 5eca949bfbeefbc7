/*
 * Presenter for a contact detail screen. It reads a contact from the local contacts database and
 * renders it, then requests the server copy, merges it into the database and renders again.
 * Hot/cold designation, hiding and deletion write locally first and then reach the API through
 * RxJava chains whose subscriptions share one CompositeDisposable, disposed in detachView.
 * mContact holds the most recently loaded or returned contact and is read by the click handlers,
 * which do nothing or fall back to defaults until a contact has been loaded. Static helpers create
 * a device contact for editing, push a contact to the API and collect postal addresses from the
 * device address book.
 */
package com.renlenor.mybuilder.features.contacts.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.util.Log;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.database.ContactsContentProvider;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.data.remote.ContactsWrapper;
import com.renlenor.mybuilder.data.remote.users.CheckResult;
import com.renlenor.mybuilder.data.remote.users.CheckUser;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.contacts.ContactDetailFragment;
import com.renlenor.mybuilder.features.contacts.contracts.ContactDetailContract;
import com.renlenor.mybuilder.features.drips_campaign.CampaignsActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment;
import com.renlenor.mybuilder.utils.ContactsDbUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDetailPresenter extends BaseMvpPresenter<ContactDetailContract.View> implements ContactDetailContract.Presenter {
    public static final String TAG = ContactDetailPresenter.class.getSimpleName();
    /**
     * Activity used for the content resolver, string resources and starting other screens.
     */
    private Activity mContext;
    private ApiService mApi;

    private CompositeDisposable mDisposable;
    private DataManager mDataManager;
    /**
     * Last contact loaded or returned by a request; null until a lookup succeeds, and replaced by
     * getContact, fetchContact, hideContact and the designation callback.
     */
    private ContactDetail mContact;
    /**
     * Id given at construction; hideContact and showMissingInfo use it even after initFirstContact
     * has shown a different contact.
     */
    private String mContactId;

    public ContactDetailPresenter(Activity context, String id) {
        mContext = context;
        mApi = App.getApiManager().getApiService();
        mDisposable = new CompositeDisposable();
        mContactId = id;
        mDataManager = App.getDataManager();
    }

    /**
     * Returns false only when no contact can be found or the device contact cannot be created (id
     * -1). A device id below 1, including 0 after a NumberFormatException, makes the contact be
     * added to the device list first. For example, device id 0 creates a new device contact and
     * edits that one, while device id 42 opens the editor on contact 42 directly. The editor's
     * result comes back to the fragment under EDIT_CONTACT_REQUEST.
     */
    public static boolean editContact(Fragment fragment, ContactDetail contact, String contactId) {
        AnalyticsManager.INSTANCE.contactEdit();
        long extraId;

        if (contact == null) {
            contact = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(contactId));
        }

        if (contact != null) {
            try {
                extraId = contact.getDeviceContactId();
            } catch (NumberFormatException e) {
                extraId = 0;
                e.printStackTrace();
            }
        } else {
            extraId = -1;
        }

        // If conversion fails, or is less than 1, promote contact
        if (contact != null && extraId < 1) extraId = addContactToNativeList(fragment.getContext(), contact);

        // If contact add fails return
        if (extraId == -1) {
            return false;
        }

        // Get URI
        Uri baseUri = ContactsContract.Contacts.getLookupUri(fragment.getContext().getContentResolver(), Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(extraId)));

        Intent i = new Intent(Intent.ACTION_EDIT);
        i.setDataAndType(baseUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE );
        // Asks the system contacts editor to finish and return to this app once the edit is saved.
        i.putExtra("finishActivityOnSaveCompleted", true);
        fragment.startActivityForResult(i, ContactDetailFragment.EDIT_CONTACT_REQUEST);
        return true;
    }

    /**
     * Creates a Device contact item and inserts a reference to this contact.
     * @param context Context used to access the content resolver
     * @param contactDetail Contact detail holding contact information
     * @return The device Contact ID (not api id)
     */
    private static long addContactToNativeList(Context context, ContactDetail contactDetail) {
        // Create Contact
        long extraId = ContactsDbUtils.addContact(context, contactDetail);

        // Add reference to this contact in database
        ContentValues cv = new ContentValues();
        // Storing the new device id on the app's people row, keyed by the local id, lets later
        // calls read it through getDeviceContactId instead of creating another device contact.
        cv.put("device_contact_id", extraId);
        Uri updateUri = ContentUris.withAppendedId(ContactsContentProvider.PEOPLE_CONTENT_URI, contactDetail.getId());

        context.getContentResolver().update(updateUri, cv, null, null);
        return extraId;
    }

    @Override
    public void deleteContact(ContactDetail contact) {
        ContentResolver resolver = mContext.getContentResolver();
        // The local row is removed before the API call and is not restored if the request fails.
        resolver.delete(ContactsContentProvider.PEOPLE_CONTENT_URI, "_id = " + contact.getId(), null);

        // Delete emails and phones associated with this contact
        SQLiteDatabase db = ContactsDbHelper.getDatabase().getWritableDatabase();
        // Email and phone rows are matched on _id with the contact's local id, the same value used
        // for the people row.
        db.delete("jt_persons_email", "_id = " + contact.getId(), null);
        db.delete("jt_persons_phone", "_id = " + contact.getId(), null);

        // delete from api
        mDisposable.add(mApi.deleteContact(String.valueOf(contact.getApiContactId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatusWrapper) {
                        // The view receives the status's string form as its deletion message; a
                        // failed request calls showError instead.
                        Log.d(TAG, requestStatusWrapper.toString());
                        getMvpView().showContactDeleted(requestStatusWrapper.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    // Get a contact by id and display, if found
    @Override
    public ContactDetail getContact(String id) {
        // The caller's id is first converted to the internal id. A local hit is rendered at once
        // so the screen fills before the network answers. fetchContact runs even when nothing was
        // found locally, and the returned value is the local contact only, which may be null.
        ContactDetail contact = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(id));

        // Render local detail
        if (contact != null) {
            // mContact changes only on a local hit, so an unknown id leaves the previous contact
            // cached.
            mContact = contact;
            getMvpView().updateUI(contact);
            getMvpView().initMissingInfo(contact);
        }

        // Fetch server details
        fetchContact(id);
        return contact;
    }

    /**
     * Initializes the first contact according to the users preference to sort by first or last
     * name.
     */
    @Override
    public void initFirstContact() {
        // Initialize contact detail
        String id = ContactsDbHelper.getFirstContactId(UserManager.getPeopleSort());

        // If there are no other contacts, pass params to display empty state
        ContactDetail c = getContact(id.equals("0") ? null : id);
        // An id of "0" from getFirstContactId means there are no contacts, so getContact receives
        // null and fetchContact returns at once; only a found contact reaches this call.
        if (c != null) getMvpView().initMissingInfo(c);
    }

    /**
     * Open Google Maps to the address passed.
     * @param address Valid address
     */
    @Override
    public void openMap(String address) {
        // Create URI from address
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));

        // The geo URI with a 0,0 position and a query searches for the address; for example, "12
        // Main St" becomes geo:0,0?q=12%20Main%20St.
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        if (mapIntent.resolveActivity(mContext.getPackageManager()) == null) {
            // Clearing the package lets any app that handles geo URIs open the map when Google
            // Maps is not installed.
            mapIntent.setPackage(null);
        }

        mContext.startActivity(mapIntent);
    }

    /**
     * When the user clicks to add a contact to a campaign
     */
    @Override
    public void onDripsCampaignsClick() {
        // If no emails exist, prompt user
        if (!UserManager.isDripSmsEnabled() && (mContact == null || mContact.getEmailAddresses() == null || mContact.getEmailAddresses().size() <= 0)) {
            // The dialog appears only when drip SMS is off and the contact has no email (null or
            // empty list); with SMS on, the campaign screen opens even without an email. Bundle
            // keys are read by the view's confirmation dialog, and each text passes through
            // LocalizationManager.translate.
            Bundle bundle = new Bundle();
            bundle.putString("extra_message", LocalizationManager.translate(mContext.getString(R.string.dialog_email_zero)));
            bundle.putString("extra_title", LocalizationManager.translate(mContext.getString(R.string.dialog_email_zero_title)));
            bundle.putString("extra_neg_button", LocalizationManager.translate(mContext.getString(R.string.okay)));

            getMvpView().showConfirmationDialog(bundle);

        } else {

            // mContact travels to the campaign screen as the "contacts" extra; it can be null here
            // when drip SMS is enabled.
            Intent intent = new Intent(mContext, CampaignsActivity.class);
            intent.putExtra("contacts", mContact);
            mContext.startActivity(intent);
        }
    }

    /**
     * Changes the hidden state of this contact and refreshes the view with the stored contact.
     */
    @Override
    public void hideContact(final boolean isHidden) {
        // The hide request runs on the io scheduler. On success the contact is reloaded from the
        // database by mContactId and rendered. An error status is only logged, and a stream error
        // is only printed, so the view is not told of either failure.
        mDisposable.add(ContactsDbUtils.hideContact(mContext, mContactId, isHidden)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatusWrapper) {
                        if (requestStatusWrapper.getRequestSuccess() != null) {

                            mContact = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(mContactId));
                            getMvpView().updateUI(mContact);

                        } else if (requestStatusWrapper.getError() != null) {
                            Log.e(TAG, "Error: " + requestStatusWrapper.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void requestDrips() {
        // Before doing anything, check if data is loaded
        if (UserManager.isDripsAllowed() && mDataManager.isDripsOrSamplesAvailable()) {
            // The button is shown at once only when both the user flag and the loaded data allow
            // drips; otherwise the user is refreshed and the decision is made in
            // checkUserDripsStatus.
            getMvpView().initDripButton();
        } else {
            checkUserDripsStatus();
        }
    }

    // Request user refresh

    @Override
    public void checkUserDripsStatus() {
        // Refreshes the user from the API, stores the settings, then re-checks the drip flags. A
        // failed request ends in onError, so onComplete never runs and the drip button stays
        // hidden.
        mDisposable.add(mApi.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CheckResult>() {
                    @Override
                    public void onNext(CheckResult checkResultWrapper) {
                        CheckUser u = null;
                        if (checkResultWrapper != null && checkResultWrapper.getSuccess() != null)
                            u = checkResultWrapper.getSuccess().getUser();

                        // Settings are stored only when the response carries a success with a
                        // user; any other response leaves the current settings unchanged.
                        if (u != null) UserManager.setUserSettings(u);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so this check sees the settings just stored.
                        if (UserManager.isDripsAllowed() && mDataManager.isDripsOrSamplesAvailable())
                            getMvpView().initDripButton();
                    }
                }));
    }

    // Request contact

    @Override
    public void fetchContact(final String contactId) {
        // A null id, such as the empty state from initFirstContact, makes no request.
        if (contactId == null) return;

        // Prefer the API contact id when the current contact has one
        String id = contactId;
        // mContact is whatever is cached at call time, which getContact(String) has just set on a
        // local hit. For example, local id "15" with a cached API id of 9001 requests
        // getContact("9001"); an API id of 0 keeps "15".
        if (mContact != null && mContact.getApiContactId() != 0) id = String.valueOf(mContact.getApiContactId());

        // Request contact detail
        mDisposable.add(mApi.getContact(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ContactsWrapper>() {
                    @Override
                    public void onNext(ContactsWrapper contactsWrapper) {
                        // An empty wrapper or one without a contact leaves the screen and mContact
                        // unchanged.
                        if (contactsWrapper != null && contactsWrapper.getContact() != null) {

                            // Merge the server contact into the local database
                            ContactsDbUtils.mergeApiContacts(contactsWrapper);

                            // If sync'd from native, push changes
                            if (mContact != null && mContact.getDeviceContactId() != 0) {
                                // Runs only for a contact linked to a device contact (device id
                                // not 0) and passes that device id.
                                ContactsDbUtils.addContact(mContext, String.valueOf(mContact.getDeviceContactId()));
                            }

                            // The reload uses the caller's id rather than the API id, so the
                            // rendered contact is the merged local row; a failed lookup sets
                            // mContact to null and passes null to updateUI.
                            mContact = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(contactId));
                            getMvpView().updateUI(mContact);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * The contact is read by contactId directly, with no internal-id conversion, on the calling
     * thread before subscribing. A null result makes contact.getId() throw inside the static
     * chain's try, which reaches onError. onError is empty, so a failure leaves the view as it
     * was.
     */
    public void getAndSaveContact(String contactId) {
        mDisposable.add(ContactDetailPresenter.getAndSaveContact(ContactsDbHelper.getContactById(contactId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ContactDetail>() {
                    @Override
                    public void onNext(ContactDetail contactDetail) {
                        getMvpView().updateUI(contactDetail);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public ContactDetail getContact() {
        // Returns the cached contact without reading the database; setDesignation relies on this.
        return mContact;
    }

    @Override
    public void updateRemoteContact(String contactId) {
        // Same update with no callback to run afterwards.
        updateRemoteContact(contactId, null);
    }

    @Override
    public void updateRemoteContact(String contactId, Runnable runnable) {

        // Looks the contact up by contactId as given. An unknown id returns with no request, and
        // the runnable never runs.
        ContactDetail contact = ContactsDbHelper.getContactById(contactId);

        if (contact == null)
            return;

        // An API id of 0 means the server has no copy, so it is created and its new id stored;
        // otherwise the full field map from toMap is sent as an edit. On both paths the runnable
        // runs on each emitted result and never on an error, which is only printed.
        if (contact.getApiContactId() == 0) {
            mDisposable.add(addContactToApi(contact).subscribe(added -> { if (runnable != null) runnable.run(); }, Throwable::printStackTrace));
        } else {
            Map<String, String> map = contact.toMap();
            String id = String.valueOf(contact.getApiContactId());
            mDisposable.add(mApi.editContact(id, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<RequestStatus>() {
                        @Override
                        public void onNext(RequestStatus requestStatus) {
                            if (runnable != null) runnable.run();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    public static Observable<ContactDetail> getAndSaveContact(ContactDetail contact) {
        // Calls ContactsDbUtils.addContact with the local id, then emits the contact reread from
        // the database. An exception goes to onError while the subscriber is still attached and is
        // only printed after disposal. No scheduler is set on this step, so it runs on the thread
        // that subscribes.
        return Observable.create(emitter -> {
            try {
                ContactsDbUtils.addContact(App.getInstance(), String.valueOf(contact.getId()));

                emitter.onNext(ContactsDbHelper.getContactById(String.valueOf(contact.getId())));
                emitter.onComplete();

            }catch (Exception e){
                if (!emitter.isDisposed()) emitter.onError(e);
                else e.printStackTrace();
            }
        })
                .switchMap(contactDetail -> {
                    // If current contact doesn't exist on api, push it
                    if (((ContactDetail) contactDetail).getApiContactId() == 0) {
                        // The chained switchMap receives the element typed as Object, hence the
                        // casts. An API id of 0 creates the server contact; any other id updates
                        // its folders.
                        return ContactDetailPresenter.addContactToApi((ContactDetail) contactDetail);
                    } else {
                        return ContactDetailPresenter.saveContactToApi((ContactDetail) contactDetail);
                    }
                });
    }

    public static Observable<ContactDetail> saveContactToApi(ContactDetail contact) {
        // The server contact is fetched first, but its content is not used; only the edit request
        // depends on it. Only "tags_complete" is sent, carrying the folder string, so "Hot" sends
        // {tags_complete: "Hot"}. The chain emits the passed contact object, not a server copy.
        return App.getApiManager().getApiService().getContact(String.valueOf(contact.getApiContactId()))
                .switchMap(contactsWrapper -> {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("tags_complete", contact.getFolders());

                    return App.getApiManager().getApiService().editContact(String.valueOf(contact.getApiContactId()), params);
                })
                .switchMap(requestStatusWrapper -> Observable.just(contact))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ContactDetail> addContactToApi(ContactDetail contact) {
        // Creates the server contact from the full field map. On success the id comes from
        // getContactId, or from getContact_id when that is null. For example, a response with id
        // "9001" sets API id 9001 and saves the contact locally. Both ids null make Long.parseLong
        // throw, and the stream errors. Without a success, the contact is emitted with its API id
        // unchanged.
        return App.getApiManager().getApiService().addContact(contact.toMap())
                .subscribeOn(Schedulers.io())
                .switchMap((Function<RequestStatus, ObservableSource<ContactDetail>>) requestStatusWrapper -> {

                    if (requestStatusWrapper.getRequestSuccess() != null) {
                        String id = requestStatusWrapper.getRequestSuccess().getContactId() != null ? requestStatusWrapper.getRequestSuccess().getContactId() : requestStatusWrapper.getRequestSuccess().getContact_id();
                        contact.setApiContactId(Long.parseLong(id));
                        ContactsDbHelper.saveContact(contact);
                        saveContactToApi(contact);
                    }
                    return Observable.just(contact);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rebuilds the contact's address list: device postal rows for its device contact id come
     * first, and the base address from its API fields comes last. Device rows are read only with
     * READ_CONTACTS granted, which is checked against the application context. A null cursor
     * returns from the whole method, so neither the base address nor setAddresses is applied.
     */
    public static void setContactWithAddress(Context c, ContactDetail contact)
    {
        // Add any additional addresses
        if (contact == null) return;
        List<ReturnAddressFragment.Address> addresses = new ArrayList<>();
        // Only query if we have access to contacts
        if (ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            try (Cursor addressCursor = c.getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?",
                    new String[]{String.valueOf(contact.getDeviceContactId())},
                    null
            )) {
                if (addressCursor == null) return;
                int formattedAddress = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS);
                int addressType = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE);
                int streetName = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET);
                int cityName = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY);
                int stateName = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION);
                int zipCodeName = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
                int countryName = addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY);
                while (addressCursor.moveToNext()) {
                    String formatted = addressCursor.getString(formattedAddress);
                    String street = addressCursor.getString(streetName);
                    String cityStr = addressCursor.getString(cityName);
                    String state = addressCursor.getString(stateName);
                    String zipCode = addressCursor.getString(zipCodeName);
                    String country = addressCursor.getString(countryName);
                    int type = addressCursor.getInt(addressType);

                    // Rows whose formatted address has five characters or fewer are skipped; "1 A
                    // St" (6) is kept and "Home" (4) is dropped. The label comes from the system's
                    // string resource for the postal type, such as home or work.
                    if (formatted != null && formatted.length() > 5)
                        addresses.add(new ReturnAddressFragment.Address(
                                street, "", zipCode, cityStr, country, state,
                                c.getString(ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabelResource(type)))
                        );

                }
            }
        }

        // Add base address if possible
        if (contact.getFormattedAddress().length() > 0)
            addresses.add(new ReturnAddressFragment.Address(contact.getAddress(), contact.getApiAddress2(), contact.getApiZip(),
                    contact.getApiCity(), contact.getApiCountry (), contact.getApiState()));

        // The list replaces any addresses the contact held before.
        contact.setAddresses(addresses);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing cancels pending requests so their callbacks stop reaching the view after
        // detach; a disposed CompositeDisposable also disposes anything added later, so this
        // presenter cannot be reused after this.
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Toggles Cold: a folders string containing "Cold" is cleared, and any other value becomes
     * "Cold". Because the whole string is replaced, marking Cold also removes Hot. A contact with
     * missing info opens the missing-info screen instead, and a null contact does nothing.
     */
    public void setDesignationCold() {
        if (mContact != null) {
            if (!mContact.isMissingInfo()) {
                if (mContact.getFolders().contains("Cold")) {
                    setDesignation("", R.id.cold_button); // Unmark
                } else {
                    setDesignation("Cold", R.id.cold_button);
                }
            } else {
                getMvpView().showMissingInfo(mContactId);
            }
        }
    }

    /**
     * Same toggle for "Hot"; marking Hot replaces a Cold designation.
     */
    public void setDisgnationHot() {
        if (mContact != null) {
            if (!mContact.isMissingInfo()) {
                if (mContact.getFolders().contains("Hot")) {
                    setDesignation("", R.id.hot_button); // Unmark
                } else {
                    setDesignation("Hot", R.id.hot_button);
                }
            } else {
                getMvpView().showMissingInfo(mContactId);
            }
        }
    }

    /**
     * The folders column is written through the provider by local id, and the cached object gets
     * the same value so the next toggle sees it. For example, pressing Hot on a "Cold" contact
     * stores "Hot", sends the analytics label "hot" and calls showDestinationButtons(true, false).
     */
    private void setDesignation(String designation, int id) {
        ContentValues values = new ContentValues();
        ContactDetail contact = getContact();
        if (contact == null) {
            getMvpView().showError();
            return;
        }

        values.put("folders", designation);
        mContext.getContentResolver().update(ContentUris.withAppendedId(ContactsContentProvider.PEOPLE_CONTENT_URI, contact.getId()), values, null, null);
        contact.setFolders(designation);

        // Any id other than the cold button is treated as the hot button.
        if (id == R.id.cold_button) {
            boolean isVisible = designation.equalsIgnoreCase("Cold");
            AnalyticsManager.INSTANCE.swipeOnDetails(isVisible ? "cold" : "unmark");
            getMvpView().showDestinationButtons(false, isVisible);
        } else {
            boolean isVisible = designation.equalsIgnoreCase("Hot");
            AnalyticsManager.INSTANCE.swipeOnDetails(isVisible ? "hot" : "unmark");
            getMvpView().showDestinationButtons(isVisible, false);
        }

        // add to queue and update UI
        mDisposable.add(getAndSaveContact(mContact)
                .subscribeWith(new DisposableObserver<ContactDetail>() {
                    @Override
                    public void onNext(ContactDetail contact) {
                        // The emitted contact replaces mContact. This chain sets no subscribeOn,
                        // so the database step of getAndSaveContact runs on the subscribing
                        // thread. The API steps switch to io and deliver on the main thread.
                        mContact = contact;
                        getMvpView().updateUI(contact);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}

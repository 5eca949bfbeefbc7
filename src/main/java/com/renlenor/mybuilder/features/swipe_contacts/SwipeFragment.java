/*
 * Shows unfiled local contacts as a swipeable card stack and files each one by direction: left
 * writes "Cold" and right writes "Hot" into its folders column, a downward swipe hides it, and
 * skip swipes the card upward, a direction swipe() doesn't file. A CursorLoader reads the rows, a
 * background task drops contacts that have missing info, and the adapter is filled once; the
 * dropped count drives the empty-state message. Each folder change is written to the content
 * provider and then sent to the server, creating the remote contact first when it has no API id.
 * mLastItem remembers the last swiped contact so rewind can restore its folders, and
 * mIsUpdatingView blocks buttons until the stack reports a new card.
 */
package com.renlenor.mybuilder.features.swipe_contacts;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.core.util.Pair;
import androidx.appcompat.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meetic.dragueur.Direction;
import com.meetic.dragueur.DraggableView;
import com.meetic.shuffle.Shuffle;
import com.pushwoosh.R;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.database.ContactsContentProvider;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.contacts.ContactDetailActivity;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.swipe_contacts.adapters.SwipeAdapter;
import com.renlenor.mybuilder.ui.widgets.ButtonTextWithBackground;
import com.renlenor.mybuilder.utils.ContactsDbUtils;
import com.renlenor.mybuilder.utils.ErrorType;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SwipeFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_READ_CONTACTS = 22;
    private static final String TAG = "SwipeFragment";

    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)Toolbar mToolbar;
    @BindView(com.renlenor.teamneolife.R.id.name) TextView mName;
    @BindView(R.id.email) TextView mEmail;
    @BindView(com.renlenor.mybuilder.R.id.phone) TextView mPhone;
    @BindView(com.renlenor.mybuilder.R.id.swipe_people) Shuffle mSwipePeople;
    @BindView(com.renlenor.mybuilder.R.id.number_missing_info) TextView tvMissingInfo;
    @BindView(com.renlenor.mybuilder.R.id.swipe_missing_info) View vMissingInfo;
    @BindView(com.renlenor.mybuilder.R.id.left_arrow) View mSwipeLeft;
    @BindView(com.renlenor.mybuilder.R.id.right_arrow) View mSwipeRight;
    @BindView(com.renlenor.mybuilder.R.id.rewind) ButtonTextWithBackground mRewindButton;
    @BindView(com.renlenor.mybuilder.R.id.skip) ButtonTextWithBackground mSkipButton;
    @BindView(com.renlenor.mybuilder.R.id.people_swipe_feed_empty) View mPeopleSwipeEmpty;
    private Unbinder mUnbinder;
    private CompositeDisposable mDisposable;
    /**
     * Set when an arrow or skip button starts a swipe animation and cleared in onViewChanged or by
     * rewind; while true, onButtonsClick ignores every click.
     */
    private boolean mIsUpdatingView;
    /**
     * Contact id and its folders value from before the last swipe, both as strings; rewind writes
     * that value back. It stays set after a rewind, so a second rewind reapplies the same value.
     */
    private Pair<String, String> mLastItem;

    /**
     * Attaches an empty arguments bundle; nothing in this class reads arguments.
     */
    public static SwipeFragment newInstance() {
        SwipeFragment fragment = new SwipeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here, after onCreateView has created mDisposable and mAdapter, which
        // onLoadFinished and onLoaderReset both use.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.renlenor.mybuilder.R.layout.fragment_people_swipe, container, false);
        // Binding has to come first because every @BindView field used below is null until it
        // runs.
        mUnbinder = ButterKnife.bind(this, view);
        mDisposable = new CompositeDisposable();

        mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.swipe_action)));
        mToolbar.setNavigationOnClickListener(clickedView -> getActivity().finish());
        // SRC_IN keeps the icon's shape from its alpha and replaces all of its colours with the
        // theme accent colour.
        int accentColor = Color.parseColor(ThemeManager.ACCENT_COLOR());
        ColorFilter colorFilter = new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        Drawable toolbarNavigationIcon = mToolbar.getNavigationIcon();
        if (toolbarNavigationIcon != null) {
            toolbarNavigationIcon.setColorFilter(colorFilter);
        }

        // Only requests READ_CONTACTS; the loader still starts, and a later denial closes the
        // activity.
        permissionsGranted(getContext());
        initSwipe();
        return view;
    }

    @OnClick({com.renlenor.mybuilder.R.id.contacts, com.renlenor.mybuilder.R.id.left_arrow,
            com.renlenor.mybuilder.R.id.right_arrow, com.renlenor.mybuilder.R.id.skip,
            com.renlenor.mybuilder.R.id.rewind, com.renlenor.mybuilder.R.id.no_people_button})
    public void onButtonsClick(final View view) {
        FragmentActivity activity = getActivity();
        // Drops clicks while the stack or one of this fragment's own swipe animations is still
        // running, so one card can't be swiped twice or rewound mid-animation.
        if(mSwipePeople.isUpdating() || mIsUpdatingView) {
            return;
        }
        switch (view.getId()) {
            case com.renlenor.mybuilder.R.id.contacts:
            case com.renlenor.mybuilder.R.id.no_people_button:
                activity.finish();
                break;
            case com.renlenor.mybuilder.R.id.left_arrow:
                // The busy flag set for the arrows and skip is cleared by onViewChanged once the
                // stack moves to another card.
                mIsUpdatingView = true;
                mSwipePeople.swipeLeft(500);
                break;
            case com.renlenor.mybuilder.R.id.right_arrow:
                mIsUpdatingView = true;
                mSwipePeople.swipeRight(500);
                break;
            case com.renlenor.mybuilder.R.id.skip:
                mIsUpdatingView = true;
                rotateSkip();
                // swipe() only files LEFT, RIGHT and BOTTOM exits, so skipping writes nothing for
                // this contact, though mLastItem is still replaced.
                mSwipePeople.swipeTop(500);
                break;
            case com.renlenor.mybuilder.R.id.rewind:
                // Restores the pre-swipe folders of the last swiped contact locally and on the
                // server, brings the card back with zero animation time and clears the busy flag
                // directly.
                rotateRewind();
                if (mLastItem != null) {
                    ContentValues values = new ContentValues();
                    values.put("folders", mLastItem.second);
                    activity.getContentResolver().update(
                            ContentUris.withAppendedId(ContactsContentProvider.PEOPLE_CONTENT_URI, Long.parseLong(mLastItem.first)),
                            values,
                            null,
                            null);

                    updateServerDesignation(mLastItem.first);
                }
                mSwipePeople.revert(0);
                mIsUpdatingView = false;
                break;
            default:
                break;
        }
    }

    private void rotateSkip() {
        // Fall back to the relative drawables when the absolute one is missing.
        AnimationDrawable compoundDrawable = (AnimationDrawable)mSkipButton.getCompoundDrawables()[2];
        if (compoundDrawable == null) {
            compoundDrawable = (AnimationDrawable)mSkipButton.getCompoundDrawablesRelative()[2];
        }
        if (compoundDrawable != null) {
            // One-shot plus stop() before start() makes each press replay the animation once from
            // its first frame instead of continuing or looping.
            compoundDrawable.setOneShot(true);
            compoundDrawable.stop();
            compoundDrawable.start();
        }
    }

    private void rotateRewind() {
        // Fall back to the relative drawables when the absolute one is missing.
        AnimationDrawable compoundDrawable = (AnimationDrawable)mRewindButton.getCompoundDrawables()[0];
        if (compoundDrawable == null) {
            compoundDrawable = (AnimationDrawable)mRewindButton.getCompoundDrawablesRelative()[0];
        }
        if (compoundDrawable != null) {
            compoundDrawable.setOneShot(true);
            compoundDrawable.stop();
            compoundDrawable.start();
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The sort column name comes from the user setting and is placed into the ORDER BY clause
        // as is.
        final String SORT_KEY = UserManager.getPeopleSort();
        // Selects only rows whose folders equals the empty string, the contacts not yet filed; a
        // row with NULL folders does not match "= ?" in SQL. The ORDER BY puts rows with an empty
        // sort value last and sorts the rest case-insensitively, and the appended LIMIT caps the
        // load at 500 rows. For sort values "bob", "" and "Alice" the order is Alice, bob, then
        // the empty one.
        return new CursorLoader(getContext(),
                ContactsContentProvider.PEOPLE_CONTENT_URI,
                null,
                "folders= ?",
                new String[]{""},
                "CASE WHEN " + SORT_KEY + " = '' THEN 2 ELSE 1 END," + SORT_KEY + " COLLATE NOCASE LIMIT 500");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, final Cursor cursor) {

        // Runs on the io scheduler because it converts every row and queries the database for the
        // missing-info set; it emits the kept contacts together with how many were dropped.
        mDisposable.add(Observable.create((ObservableOnSubscribe<Pair<List<ContactDetail>, Integer>>) e -> {
            if(cursor != null && cursor.getCount() > 0) {
                final List<ContactDetail> all = ContactsDbHelper.getContacts(cursor);
                List<ContactDetail> contacts = new ArrayList<>();
                Set<String> contactsMissingId = ContactsDbUtils.getContactsMissingInfo(ContactsDbHelper.getDatabase()
                        .getReadableDatabase());
                for(ContactDetail contactDetail: all) {
                    // Ids are compared as strings, so the set has to hold the decimal form of
                    // getId().
                    if(!contactsMissingId.contains(String.valueOf(contactDetail.getId()))) {
                        contacts.add(contactDetail);
                    }
                }
                // For example, 10 rows with 3 of them in the missing-info set emit 7 contacts and
                // a count of 3.
                e.onNext(new Pair<>(contacts, all.size() - contacts.size()));
            } else {
                // A null or empty cursor emits an empty list with a count of 0, which leads to the
                // plain empty view.
                e.onNext(new Pair<>(Collections.<ContactDetail>emptyList(), 0));
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Pair<List<ContactDetail>, Integer>>() {
            @Override
            public void onNext(Pair<List<ContactDetail>, Integer> pair) {
                changeVisibility(pair.first.isEmpty(), pair.second);
                // The adapter is filled only while it is empty, so later loads update the
                // empty-state views but don't replace cards already in the stack.
                if(mAdapter.getItemCount() == 0) {
                    mAdapter.setDataset(pair.first);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showError(ErrorType.DEFAULT);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Clears the cards when the loader releases its cursor.
        mAdapter.setDataset(Collections.<ContactDetail>emptyList());
    }

    private void permissionsGranted(Context context) {
        // Ask for permission to read the device contacts if it isn't granted yet.
        int hasReadContactPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS);

        // The request is made through the fragment, so the answer arrives in this fragment's
        // onRequestPermissionsResult.
        if (hasReadContactPermission != PackageManager.PERMISSION_GRANTED) {
            // Ask user for permissions. The result goes to onRequestPermissionsResult() below.

            requestPermissions(
                    new String[]{android.Manifest.permission.READ_CONTACTS},
                    REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS) {
            // We don't have READ CONTACTS permission and the user has denied us.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                // An empty grant array, as when the request is interrupted, is handled the same as
                // a denial and closes the screen.
                getActivity().finish();
            }
        }
    }

    /**
     * Created in initSwipe during onCreateView and used by the loader callbacks and the swipe
     * handlers.
     */
    private SwipeAdapter mAdapter;
    private void initSwipe() {
        // The first callback refreshes the name, phone and email fields for the current card; the
        // second opens the contact's detail screen by its contact id.
        mAdapter = new SwipeAdapter(getContext(), contactDetail -> {
            updateCardView();
            return true;
        }, contactDetail -> {
            ContactDetailActivity.openDetailedContactWithInnerId(getActivity(), String.valueOf(contactDetail.getContactId()));
            return false;
        });
        mSwipePeople.setShuffleAdapter(mAdapter);
        mSwipePeople.addListener(new Shuffle.Listener() {
            @Override
            public void onViewChanged(int i) {
                // Ends the busy state set by the arrow and skip buttons once the stack has moved
                // to another card.
                mIsUpdatingView = false;
                Log.v(TAG, "position:" + i + ", adapter pos: " + mSwipePeople.getCurrentAdapterPosition());
            }

            @Override
            public void onScrollStarted() {
                Log.v(TAG, "onScrollStarted: ");
            }

            @Override
            public void onScrollFinished() {
                Log.v(TAG, "onScrollFinished: ");
            }

            @Override
            public void onViewExited(DraggableView draggableView, Direction direction) {
                // Each exit the stack reports is filed through swipe() with its direction.
                swipe(direction);
                Log.v(TAG, "onViewExited: "+direction);
            }

            @Override
            public void onViewScrolled(DraggableView draggableView, float v, float v1) {

            }
        });
    }

    private void swipe(Direction direction) {
        final Context context = getContext();
        int currentItemPosition = mSwipePeople.getCurrentAdapterPosition();
        int count = mAdapter.getItemCount();
        List<ContactDetail> contacts = mAdapter.getContactDetails();
        // The card that just left sits one before the current adapter position, wrapped by the
        // item count: position 3 of 5 items gives index 2 and position 6 gives 0. Position 0 gives
        // -1 because Java's % keeps the sign, and an empty adapter also gives -1; the range check
        // below skips both.
        int contactDetailPosition = count == 0 ? -1 : (currentItemPosition - 1) % count;
        // Skip positions that are outside the current contact list.
        if (contactDetailPosition >= 0 && contactDetailPosition < contacts.size()) {
            ContactDetail contactDetail = contacts.get(contactDetailPosition);
            String contactId = "" + contactDetail.getId();
            String oldFolders = contactDetail.getFolders() == null ? "" : contactDetail.getFolders();
            // Recorded before the switch, so a skip or hide also replaces the rewind target, here
            // with this contact's unchanged folders.
            mLastItem = new Pair<>(contactId, oldFolders);
            switch (direction) {
                case LEFT:
                case RIGHT:
                    ContentValues values = new ContentValues();
                    // The label is written locally first; updateServerDesignation then reads the
                    // contact back and sends its folders.
                    values.put("folders", direction == Direction.LEFT ? "Cold" : "Hot");
                    context.getContentResolver().update(
                            ContentUris.withAppendedId(ContactsContentProvider.PEOPLE_CONTENT_URI, Long.parseLong(contactId)),
                            values,
                            null,
                            null);

                    updateServerDesignation(contactId);
                    break;
                case BOTTOM:
                    // A downward swipe hides the contact instead of filing it, and no server
                    // designation is sent.
                    hideContact(contactId, context);
                    break;
            }
        }
    }

    private void hideContact(String contactId, Context context) {
        // Added to mDisposable so onDestroyView cancels it; its result is only logged.
        mDisposable.add(ContactsDbUtils.hideContact(context, contactId, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus data) {
                        if (data.getRequestSuccess() != null) {
                            Log.d(TAG, "Success: " + data.getRequestSuccess().getContactId());
                        } else if (data.getError() != null) {
                            Log.d(TAG, "Error: " + data.getError().getMessage());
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

    private void updateServerDesignation(final String contactId) {
        // The string id is mapped to the internal id before the lookup; a contact not found
        // locally is sent nowhere.
        ContactDetail contactDetail = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(contactId));
        if(contactDetail == null) {
            return;
        }
        // A positive API id means the server already has the contact, so only its tags are edited;
        // otherwise it is created first and tagged from the create callback.
        if (contactDetail.getApiContactId() > 0) {
            // Edit the contact.
            assignContact(String.valueOf(contactDetail.getApiContactId()), contactDetail);
        } else {
            // Add the contact.
            addContactToApi(contactDetail);
        }
    }

    @SuppressLint("CheckResult")
    private void addContactToApi(ContactDetail contactDetail) {
        // Not added to mDisposable, so onDestroyView does not cancel this request.
        App.getApiManager().getApiService().addContact(contactDetail.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus data) {
                        if (data.getRequestSuccess() != null) {
                            String id;
                            // The new id may come under getContactId or getContact_id; the first
                            // is used when non-null.
                            if (data.getRequestSuccess().getContactId() != null) {
                                id = data.getRequestSuccess().getContactId();
                            } else {
                                id = data.getRequestSuccess().getContact_id();
                            }
                            // Save the new API id.
                            contactDetail.setApiContactId(Long.parseLong(id));
                            // Saving the API id locally sends the next change to this contact down
                            // the edit path in updateServerDesignation instead of creating it
                            // again.
                            ContactsDbHelper.saveContact(contactDetail);
                            // Update the new contact added to the api with folder.
                            assignContact(id, contactDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void assignContact(String contactId, ContactDetail detail) {
        HashMap<String, String> parameters = new HashMap<>();
        // The contact's folders value, such as "Hot" or "Cold", is sent as the complete tag set of
        // the server contact.
        parameters.put("tags_complete", detail.getFolders());
        // Like the create call, this request stays outside mDisposable and keeps running after the
        // view is destroyed.
        App.getApiManager().getApiService().editContact(contactId, parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus data) {
                        if (data.getRequestSuccess() != null) {
                            Log.d(TAG, "Success: " + data.getRequestSuccess().getContactId());
                        } else if (data.getError() != null) {
                            Log.d(TAG, "Error: " + data.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void changeVisibility(boolean isEmptyList, int missingInfoCount) {
        // An empty list hides the card stack and all swipe controls; then either the missing-info
        // panel or the plain empty view is shown.
        mSwipePeople.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        mSwipeLeft.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        mSwipeRight.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        mRewindButton.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        mSkipButton.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        if(isEmptyList) {
            if(missingInfoCount > 0) {
                vMissingInfo.setVisibility(View.VISIBLE);
                String missingInfoString = LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.contact_missing_info));
                // One dropped contact uses the singular message; more use the counted one, where a
                // count of 3 replaces CONTACT_COUNT with "3".
                if(missingInfoCount > 1) {
                    missingInfoString = LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.contact_missing_info_count))
                                        .replace("CONTACT_COUNT", String.valueOf(missingInfoCount));
                }
                tvMissingInfo.setText(missingInfoString);
            } else {
                mPeopleSwipeEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // With cards to show, both empty-state views are hidden.
            mPeopleSwipeEmpty.setVisibility(View.GONE);
            vMissingInfo.setVisibility(View.GONE);
        }
    }

    private void updateCardView() {
        int currentItemPosition = mSwipePeople.getCurrentAdapterPosition();
        int count = mAdapter.getItemCount();
        // Uses the current position itself, unlike swipe(), which looks one card back; position 7
        // with 5 items shows index 2.
        int contactDetailPosition = currentItemPosition % count;

        if (contactDetailPosition == -1 || mAdapter.getItemCount() == 0) {
            return;
        }

        List<ContactDetail> contacts = mAdapter.getContactDetails();
        ContactDetail currentContact = contacts.get(contactDetailPosition);
        mName.setText("");
        mPhone.setText("");
        mEmail.setText("");
        // White out so we don't see the old text before the new text shows up.
        mName.setVisibility(View.VISIBLE);
        mPhone.setVisibility(View.VISIBLE);
        mEmail.setVisibility(View.VISIBLE);
        mName.setText(currentContact.getFullName());
        // Each entry's value sits at index 1; the first entry with a non-null value is shown and
        // the rest ignored. On API 21 and up it is formatted for the US region, and if formatting
        // returns null the field stays empty and is hidden below.
        for (String[] phoneArray : currentContact.getPhoneNumbers()) {
            String phone = phoneArray[1];
            if (phone == null) continue;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mPhone.setText(PhoneNumberUtils.formatNumber(phone, "US"));
            } else {
                mPhone.setText(phone);
            }
            break;
        }
        // Shows the first non-null email value the same way.
        for (String[] emailArray : currentContact.getEmailAddresses()) {
            String email = emailArray[1];
            if (email != null) {
                mEmail.setText(email);
                break;
            }
        }
        // Fields left empty are hidden so the card shows no blank rows.
        if (TextUtils.isEmpty(mName.getText())) {
            mName.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mPhone.getText())) {
            mPhone.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mEmail.getText())) {
            mEmail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the loader and hide subscriptions before unbinding, so their callbacks can't
        // reach views that are no longer bound.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Releases the ButterKnife bindings made in onCreateView.
        mUnbinder.unbind();
    }
}

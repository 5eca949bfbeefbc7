/*
 * Lets the user schedule, inspect or stop a drip campaign for chosen contacts. It reads either an
 * asset or an existing contact campaign from the host activity's intent, loads the drip from the
 * API, then fills the recipient and support lists, the start date and the index of the first
 * message to send. Contacts are picked in ContactsActivity and come back through onActivityResult,
 * where contacts the server does not know yet are created first with addUserToApi. Starting builds
 * one form map from the drip, the calendar, the notifications switch and both adapters; stopping
 * deletes every recipient record of the campaign. All requests run on the io scheduler, report on
 * the main thread and live in one CompositeDisposable that is disposed in onDestroyView; in
 * history mode the same screen is read-only.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.drips_campaign.adapters.ContactsAdapter;
import com.renlenor.mybuilder.features.drips_campaign.data.Drip;
import com.renlenor.mybuilder.features.drips_campaign.data.DripItem;
import com.renlenor.mybuilder.features.drips_campaign.data.DripWrapper;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.ContactCampaign;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.Recipient;
import com.renlenor.mybuilder.features.drips_campaign.interfaces.NoticeDialogListener;
import com.renlenor.mybuilder.features.drips_campaign.interfaces.OnRemoveListener;
import com.renlenor.mybuilder.features.drips_campaign.utils.SpacingItemDecoration;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.people_feed.ContactsActivity;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.utils.LocalizationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class is the layout used to schedule a new campaign/Drip.
 */

public class AddCampaignFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, NoticeDialogListener, OnRemoveListener {

    /**
     * Extra key sent to DripListActivity with the zero-based start index when a contact is set but
     * no existing campaign is shown.
     */
    public final static String DRIP_SELECTED = "extra_selected_step";
    /**
     * Extra key set to true on every ContactsActivity request made from this screen.
     */
    public final static String DRIP_DETAILED = "drip_detailed";
    /**
     * Token inside the translated step_confirm text that issueChangeStartDripNotification replaces
     * with the comma-separated recipient names.
     */
    private static final String PARSE_CONTACT_NAME = "CONTACT_NAME";
    /**
     * Token inside the same text that is replaced with the subject of the chosen start item.
     */
    private static final String PARSE_DRIP_TITLE = "DRIP_TITLE";
    @BindView(R.id.calendar_picker)
    CardView mCardCalendarPicker;
    @BindView(R.id.campaign_edittext_card)
    CardView mCardRecipient;
    @BindView(R.id.drip_card_notifications)
    CardView mCardNotifications;
    @BindView(R.id.drip_card_support1)
    CardView mCardSupport;
    @BindView(R.id.campaign_date_to)
    TextView mTextNext;
    @BindView(R.id.campaign_date)
    TextView mTextDate;
    @BindView(R.id.campaign_messages_card)
    CardView mCampaignMessages;
    @BindView(R.id.campaign_messages_text)
    TextView mCampaignTitle;
    @BindView(R.id.campaign_drip_number)
    TextView mTextNumber;
    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drip_add_person)
    ImageView ivAddPerson;
    @BindView(R.id.drip_confirm)
    CardView mConfirmAction;
    @BindView(R.id.drip_sendto_edittext)
    RecyclerView rvSendTo;
    @BindView(R.id.campaign_title_text)
    TextView tvCampaignTitle;
    @BindView(R.id.drip_add_support)
    ImageView mImageSupportAdd;
    @BindView(R.id.drip_sendto_edittext_support1)
    RecyclerView mRecyclerSupport;
    @BindView(R.id.drip_notifications_switch)
    Switch mSwitchSupport;
    /**
     * Released in onDestroyView after the disposables, so no callback can reach the views once
     * they are unbound.
     */
    private Unbinder mUnbinder;

    /**
     * Holds the main recipients, and starts empty every time initSendTo runs.
     */
    private ContactsAdapter mAdapterRecipients;
    /**
     * Holds the support contact; startCampaign reads only its first contact, and the add icon
     * swaps in a fresh empty adapter to clear it.
     */
    private ContactsAdapter mAdapterSupport;
    /**
     * Date the campaign starts; set to now in initDate, replaced by the stored date in
     * initCampaign, changed by onDateSet and sent as date_to_send.
     */
    private Calendar mCalendar;
    private Drip mDrip;
    /**
     * Zero-based index of the next drip item to send, shown to the user as this value plus one and
     * sent as next_item_to_send.
     */
    private int mDripNumber = 0;
    /**
     * True when an existing campaign is opened as history, which hides or locks every editing
     * control.
     */
    private boolean mCampaignHistory = false;
    private ContactCampaign mCampaign;
    private ContactDetail mContact;
    /**
     * Chooses phone over email for contact details, picker extras, the toolbar title and the
     * send_sms flag.
     */
    private boolean mSmsCampaign = false;
    /**
     * Mirrors the notifications switch and is sent as send_user_drip; it only changes through the
     * listener set in paintSwitches.
     */
    private boolean mHasNotifications;
    /**
     * Created in onCreateView before loadDrip needs it; every request adds its observer here so
     * that onDestroyView can cancel them all.
     */
    private CompositeDisposable mDisposables;

    /**
     * Number of recipient deletes started by stopCampaign that have not succeeded yet.
     */
    private int mPendingDeletes = 0;

    /**
     * Request code for picking a recipient; also passed to addUserToApi to choose which adapter
     * receives the created contact.
     */
    public static final int ADD_CONTACT = 1;
    /**
     * Request code for picking a support contact, used the same way as ADD_CONTACT.
     */
    public static final int ADD_SUPPORT = 2;

    public static AddCampaignFragment newInstance(Bundle args) {

        AddCampaignFragment fragment = new AddCampaignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before the init calls, since they all touch the @BindView fields.
        View view = inflater.inflate(R.layout.fragment_add_campaign, container, false);
        setHasOptionsMenu(true);
        mUnbinder = ButterKnife.bind(this, view);
        initToolbar(view);
        initAdditional(view);
        // Must exist before loadDrip below adds its request to it.
        mDisposables = new CompositeDisposable();
        initDate();
        mCampaignTitle.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));

        // Cards whose elevation setElevation resets to zero further down.
        CardView[] cards = {mCardRecipient, mCampaignMessages, mCardCalendarPicker, mCardSupport, mCardNotifications, mConfirmAction};
        // Extract the selected Drip passed as an argument
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // A new campaign starts from an asset whose key is used as the drip key as-is.
            if (intent.hasExtra("asset")) {
                // create it from scratch
                Asset asset = intent.getParcelableExtra("asset");
                String campaignId = asset.getKey();

                loadDrip(campaignId);
            } else if (intent.hasExtra("contact_campaign_extra")) {
                // extracts it from arguments
                mCampaign = intent.getParcelableExtra("contact_campaign_extra");
                mCampaignHistory = intent.getBooleanExtra("contact_campaign_extra_history", false);

                // An existing campaign only carries the numeric drip id, so the key is rebuilt
                // with the drip_ prefix; an id of 42 gives drip_42.
                String dripId = "drip_" + mCampaign.getDrip().getId();
                // The drip arrives on the main thread after onCreateView returns, so initSendTo
                // below has already built the adapters that initCampaign fills.
                loadDrip(dripId);
            } else {
                // in case none is passed
                getActivity().finish();
            }

            // Creates both adapters, which the contacts extra below and the later initCampaign
            // callback depend on.
            initSendTo();

            if (intent.hasExtra("drip_sms")) {
                mSmsCampaign = intent.getBooleanExtra("drip_sms", false);
            }
            // A contact preselected by the caller goes straight into the recipients list with its
            // mobile phone or email, depending on the SMS flag read just above.
            if (intent.hasExtra("contacts")) {
                mContact = intent.getParcelableExtra("contacts");
                if (mContact != null) {
                    ContactDetailItem contactDetailItem;
                    if (mSmsCampaign) {
                        contactDetailItem = new ContactDetailItem(ContactDetailsDialog.DETAIL_TYPE.PHONE, "", mContact.getWhateverMobilePhone());
                    } else {
                        contactDetailItem = new ContactDetailItem(ContactDetailsDialog.DETAIL_TYPE.EMAIL, "", mContact.getWhateverEmail());
                    }
                    mAdapterRecipients.addItem(mContact, contactDetailItem);
                }
            }
        }


        // Flattens all cards listed in the cards array.
        setElevation(cards);

        // History mode hides the date picker and the next-send labels, because an ended campaign
        // has no next send to change.
        if (mCampaignHistory) {
            mCardCalendarPicker.setVisibility(View.GONE);
            mTextNext.setVisibility(View.GONE);
            mTextNumber.setVisibility(View.GONE);
        } else {
            mCardCalendarPicker.setOnClickListener(v -> showDatePickerDialog());
        }

        // Runs after mCampaignHistory is known, so the add icons are hidden or wired correctly.
        initAddPersons();

        // Also needs mCampaignHistory, to decide between locking the switch and tracking it.
        paintSwitches();

        return view;
    }

    private void initDate() {
        // Starts from the current moment, so a campaign started without picking a date is sent
        // with today's date.
        mCalendar = Calendar.getInstance();
        Date actualTime = new Date(System.currentTimeMillis());
        mCalendar.setTime(actualTime);

        // Relative text for the chosen instant in the configured language; onDateSet and
        // populateView rebuild it the same way.
        final String relativeDate = LocalizationUtils.getRelativeDate(mCalendar.getTimeInMillis(), AppConfigManager.LANGUAGE_ID());

        if (!mCampaignHistory) {
            mTextDate.setText(relativeDate);
            mTextDate.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
        }
    }

    /**
     * If actual campaign isn't stopped it can be stopped when this view is interacted with.
     */
    private void initStopCampaign() {
        // Only a live campaign gets the stop card; the dialog it opens reports back to
        // onDialogPositiveClick.
        if (!mCampaignHistory) {
            mConfirmAction.setVisibility(View.VISIBLE);
            mConfirmAction.setOnClickListener(v -> {
                Bundle args = new Bundle();
                args.putString("extra_title", LocalizationManager.translate(getString(R.string.campaign_stop_title)));
                args.putString("extra_message", LocalizationManager.translate(getString(R.string.campaign_stop_description)));
                args.putString("extra_pos_button", LocalizationManager.translate(getString(R.string.campaign_stop)));
                // Status 2 makes onDialogPositiveClick call stopCampaign.
                args.putInt("extra_status", ConfirmationDialog.STOP);

                ConfirmationDialog.newInstance(this, args)
                        .show(getActivity().getSupportFragmentManager(), "dialogFragment");
            });
        }
    }

    /**
     * Enables and sets onClick behaviour upon Add Person Icon.
     */
    private void initAddPersons() {
        if (mCampaignHistory) {
            ivAddPerson.setVisibility(View.GONE);
            mImageSupportAdd.setVisibility(View.GONE);
        } else {
            // Tints the icon with the accent colour, the same tint used on the toolbar and the
            // menu icon.
            ivAddPerson.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), android.graphics.PorterDuff.Mode.SRC_ATOP);
            ivAddPerson.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ContactsActivity.class);
                intent.putExtra(DRIP_DETAILED, true);
                // Limits the picker to contacts with a phone number for SMS campaigns or with an
                // email otherwise.
                intent.putExtra(mSmsCampaign ? "args_contact_sms" : "args_contact_email", true);
                intent.putExtra("args_picker_flag", true);
                startActivityForResult(intent, ADD_CONTACT);
            });

            mImageSupportAdd.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), android.graphics.PorterDuff.Mode.SRC_ATOP);
            mImageSupportAdd.setOnClickListener(v -> {
                // When a support contact is already set, a tap clears it by swapping in a new
                // empty adapter and showing the plus icon again; only an empty list opens the
                // picker.
                if (mAdapterSupport.getContactsCount() > 0) {

                    mAdapterSupport = new ContactsAdapter(this, false, true);
                    mRecyclerSupport.swapAdapter(mAdapterSupport, true);
                    setSupportEnabled(true);
                } else {
                    Intent intent = new Intent(getContext(), ContactsActivity.class);
                    intent.putExtra(DRIP_DETAILED, true);
                    // The email flag below is set in both cases, so an SMS campaign sends the
                    // picker both flags.
                    if (mSmsCampaign) {
                        intent.putExtra("args_contact_sms", true);
                    }
                    intent.putExtra("args_contact_email", true);
                    intent.putExtra("args_picker_flag", true);
                    startActivityForResult(intent, ADD_SUPPORT);
                }
            });
        }
    }

    /**
     * Populates the view with the Drip
     */
    private void populateView() {
        // The next-send text and the position counter are only written when the drip has items;
        // with 5 items and mDripNumber 0 the counter is built from 1 and 5.
        if (mDrip.getDripItems() != null && mDrip.getDripItems().size() > 0) {
            String relativeDate = LocalizationUtils.getRelativeDate(mCalendar.getTimeInMillis(), AppConfigManager.LANGUAGE_ID());

            if (!mCampaignHistory) {
                String nextString = LocalizationManager.translate(getString(R.string.drip_campaign_next)) + " " + relativeDate;
                mTextNext.setText(nextString);
                mTextNumber.setText(getString(R.string.drip_campaign_out_of, (mDripNumber + 1), mDrip.getDripItems().size()));
            }
        }
        mCampaignTitle.setText(mDrip.getTitle());

        // Runs again now that mSmsCampaign has been read from the intent, which happened after the
        // first call in onCreateView.
        initToolbar(getView());

        // A drip without a coach bundle gets no support card, and one without a user bundle gets
        // no notifications card.
        if (mDrip.getCoachBundle() == null) {
            if (mCardSupport != null) {
                mCardSupport.setVisibility(View.GONE);
            }
        }

        if (mDrip.getUserBundle() == null) {
            if (mCardNotifications != null) {
                mCardNotifications.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the list of the Drip's messages.
     */
    @OnClick(R.id.campaign_messages_card)
    public void onCampaignMessagesClick(View view) {
        // Passes the drip and SMS flag; the campaign or the start index is added only when a
        // contact is set, and results come back to onActivityResult with request code 0.
        Intent intent = new Intent(getContext(), DripListActivity.class);
        intent.putExtra("Drip", mDrip);
        intent.putExtra("drip_sms", mSmsCampaign);
        if (mContact != null) {
            intent.putExtra("contacts", true);
            if (mCampaign != null) {
                intent.putExtra("contact_campaign_extra", mCampaign);
                intent.putExtra("contact_campaign_extra_history", mCampaignHistory);
            } else {
                intent.putExtra(DRIP_SELECTED, mDripNumber);
            }
        }
        startActivityForResult(intent, 0);
    }

    /**
     * Requests the loading of the Drip into the view. Shows progress and manages progress loading
     * when the call ends or fails.
     *
     * @param dripKey The key of the Drip.
     */
    private void loadDrip(String dripKey) {
        // Progress is hidden by onComplete or onError; a wrapper without a drip leaves the screen
        // unfilled.
        showProgress(true);
        mDisposables.add(App.getApiManager().getApiService().getDrip(dripKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<DripWrapper>() {
            @Override
            public void onNext(DripWrapper drip) {
                if (drip.getDrip() != null) {
                    AddCampaignFragment.this.mDrip = drip.getDrip();
                    // initCampaign comes first because it may change mCalendar and mDripNumber,
                    // which populateView then shows.
                    initCampaign();
                    populateView();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showProgress(false);
            }

            @Override
            public void onComplete() {
                showProgress(false);
            }
        }));
    }

    /**
     * Instantiates and populates the campaign to show in the view from the campaign passed as an
     * argument, if any.
     */
    private void initCampaign() {
        // Everything below depends on mDrip, so this only runs from the loadDrip callback.
        tvCampaignTitle.setText(mDrip.getTitle());
        Recipient recipient = null;
        if (mCampaign != null) {
            recipient = mCampaign.getRecipient();
        }
        if (recipient != null) {
            if (recipient.getDateToSend() != null) {
                mCalendar.setTime(LocalizationUtils.getDate(recipient.getDateToSend()));
                // Moves the stored instant forward by 86,399,999 ms, one day minus a millisecond,
                // before it becomes relative text; an instant at 00:00 becomes 23:59:59.999 of the
                // same day.
                String relativeDate = LocalizationUtils.getRelativeDate(mCalendar.getTimeInMillis() + 1000 * 60 * 60 * 24 - 1, AppConfigManager.LANGUAGE_ID());
                if (!mCampaignHistory) {
                    String nextString = LocalizationManager.translate(getString(R.string.drip_campaign_next)) + " " + relativeDate;
                    mTextNext.setText(nextString);
                    mTextDate.setText(relativeDate);
                }
            }
            if (recipient.getNextItemToSend() != null) {
                // The stored next item is a zero-based index kept as text; a value of 2 with 6
                // items shows 3 of 6 and sets mDripNumber to 2.
                mTextNumber.setText(getString(R.string.drip_campaign_out_of, Integer.parseInt(recipient.getNextItemToSend()) + 1, mDrip.getDripItems().size()));
                mDripNumber = Integer.parseInt(recipient.getNextItemToSend());
            }
            // Looks the recipient up in the local database by mapping its API contact id to an
            // internal id.
            ContactDetail contact = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(recipient.getContactId()));

            ContactDetailItem contactDetailItem = extractContactDetails(contact);

            mAdapterRecipients.addItem(contact, contactDetailItem);
            if (mCampaign.getCoachRecipient() != null) {
                String coachId = mCampaign.getCoachRecipient().getCoachContactId();

                // The coach id may come back as the text null, so both that text and a real null
                // mean there is no coach.
                if (coachId != null && !coachId.equals("null")) {

                    ContactDetail coach = ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(coachId));

                    ContactDetailItem coachContactDetail = extractContactDetails(coach);

                    mAdapterSupport.addItem(coach, coachContactDetail);
                    // Shows the clear icon, since a support contact is now present.
                    setSupportEnabled(false);
                }
            } else if (mCampaignHistory) {
                mCardSupport.setVisibility(View.GONE);
            }
            // Offers the stop action only when a recipient exists, since stopping deletes that
            // recipient's record.
            initStopCampaign();

            // The switch shows whether the campaign also has a user recipient; in history mode it
            // cannot be toggled.
            mSwitchSupport.setChecked(mCampaign.getUserRecipient() != null);

        } else if (mCampaignHistory) {
            mCardRecipient.setVisibility(View.GONE);
            if (mCampaign == null || mCampaign.getCoachRecipient() == null) {
                mCardSupport.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates a ContactDetailItem, with Phone type for SMS campaigns and Email type otherwise, from
     * a given contact.
     *
     * @param contact the person from which we want to extract the info.
     * @return The new ContactDetailItem.
     */
    private ContactDetailItem extractContactDetails(ContactDetail contact) {
        ContactDetailItem contactDetailItem = new ContactDetailItem();
        // The type is set even when contact is null, so the caller always gets an item with a
        // type, possibly without a value.
        contactDetailItem.setContactInfoType(mSmsCampaign ? ContactDetailsDialog.DETAIL_TYPE.PHONE : ContactDetailsDialog.DETAIL_TYPE.EMAIL);
        if (contact != null) {
            if (mSmsCampaign) {
                // Prefers the API field and otherwise takes the second element of the first entry
                // in the local phone list; the email branch works the same way.
                if (contact.getApiPhoneMobile() != null) {
                    contactDetailItem.setItem(contact.getApiPhoneMobile());
                } else {
                    contactDetailItem.setItem(contact.getPhoneNumbers().get(0)[1]);
                }
            } else {
                if (contact.getApiEmailMain() != null) {
                    contactDetailItem.setItem(contact.getApiEmailMain());
                } else {
                    contactDetailItem.setItem(contact.getEmailAddresses().get(0)[1]);
                }
            }
        }
        return contactDetailItem;
    }

    /**
     * Performs request of the creation of new user to online DB
     *
     * @param contact     the user to be added.
     * @param requestCode making the call is adding or support.
     * @param item        the e-mail address or phone number picked for the contact.
     */
    private void addUserToApi(ContactDetail contact, int requestCode, String item) {
        // Sends the contact map to the server; on success the returned id is stored on the
        // contact, saved locally and the contact is added to the adapter picked by requestCode.
        mDisposables.add(App.getApiManager().getApiService().addContact(contact.toMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<RequestStatus>() {
            @Override
            public void onNext(RequestStatus requestStatus) {
                if (requestStatus.getRequestSuccess() != null) {
                    String apiContactId;
                    // The server id can come in either of two fields, so both are tried.
                    if (requestStatus.getRequestSuccess().getContactId() != null) {
                        apiContactId = requestStatus.getRequestSuccess().getContactId();
                    } else {
                        apiContactId = requestStatus.getRequestSuccess().getContact_id();
                    }
                    // Once saved with this id the contact counts as known to the server, so
                    // onActivityResult adds it directly the next time it is picked.
                    contact.setApiContactId(Long.parseLong(apiContactId));
                    ContactsDbHelper.saveContact(contact);
                    switch (requestCode) {
                        case ADD_CONTACT:
                            if (mSmsCampaign) {
                                mAdapterRecipients.addItem(contact, new ContactDetailItem(ContactDetailsDialog.DETAIL_TYPE.PHONE, "", item));
                            } else {
                                mAdapterRecipients.addItem(contact, new ContactDetailItem(ContactDetailsDialog.DETAIL_TYPE.EMAIL, "", item));
                            }
                            break;
                        case ADD_SUPPORT:
                            if (mSmsCampaign) {
                                mAdapterSupport.addItem(contact, new ContactDetailItem(ContactDetailsDialog.DETAIL_TYPE.PHONE, "", item));
                            } else {
                                mAdapterSupport.addItem(contact, new ContactDetailItem(ContactDetailsDialog.DETAIL_TYPE.EMAIL, "", item));
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the contact is not added to either list.
                e.printStackTrace();

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * initializes the RecyclerViews responsible for the recipients and the support and stores them
     * in the appropriate Adapters.
     */
    private void initSendTo() {
        // Passing mCampaignHistory to both adapters keeps the lists read-only in history mode;
        // only the support adapter gets this fragment, which also implements OnRemoveListener.
        mAdapterRecipients = new ContactsAdapter(null, mCampaignHistory, false);
        mAdapterSupport = new ContactsAdapter(this, mCampaignHistory, true);
        // Each list gets its own decoration built from the item_space dimension.
        rvSendTo.addItemDecoration(getDecor());
        mRecyclerSupport.addItemDecoration(getDecor());

        rvSendTo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerSupport.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        rvSendTo.setAdapter(mAdapterRecipients);
        mRecyclerSupport.setAdapter(mAdapterSupport);
    }

    /**
     * Creates a SpacingItemDecoration which returns the appropriate spacing for the decor
     * item.
     *
     * @return the SpacingItemDecoration.
     */
    @NonNull
    private SpacingItemDecoration getDecor() {
        // The same item_space offset is used for both spacing values.
        return new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.item_space), getResources().getDimensionPixelOffset(R.dimen.item_space));
    }

    /**
     * Sets a 0 elevation to all Cards given as argument
     * @param cards to silence.
     */
    private void setElevation(CardView[] cards) {
        for (CardView card : cards) {
            ViewCompat.setElevation(card, 0);
        }
    }

    /**
     * Makes the notifications switch read-only for history campaigns, otherwise tracks its state.
     */
    private void paintSwitches() {
        if (mCampaignHistory) {
            // Keeps the state set by initCampaign visible while blocking changes, and leaves
            // mHasNotifications untouched.
            mSwitchSupport.setClickable(false);
        } else {
            mSwitchSupport.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mHasNotifications = isChecked;
            });
        }
    }

    /**
     * Initializes the toolbar
     */
    private void initToolbar(View view) {
        // populateView passes getView(), which is null when the view is already gone.
        if (view == null) {
            return;
        }
        // The title depends on mSmsCampaign, which is why the call is repeated after the intent
        // has been read.
        mToolbar.setTitle(!mSmsCampaign ? LocalizationManager.translate(getString(R.string.title_email_drips)) : LocalizationManager.translate(getString(R.string.title_sms_drips)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));

        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        // Only an AppCompatActivity can take the toolbar as its action bar; other hosts keep it as
        // a plain view.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        }
    }

    /**
     * Initializes the MenuItems in the toolbar
     *
     * @param menu     a Menu to dynamically set in the UI.
     * @param inflater to use for layout instantiation.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_campaign_fragment, menu);

        MenuItem item = menu.findItem(R.id.action_start);
        item.setTitle(LocalizationManager.translate(getString(R.string.drip_send)));
        if (!mCampaignHistory) {
            // The send action is tinted for live campaigns and hidden in history mode.
            item.getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_start: {
                // Starting from a later item needs a confirmation dialog with status 1, which
                // leads to startCampaign through onDialogPositiveClick; starting from the first
                // item goes straight to startCampaign if at least one recipient is listed.
                if (mDripNumber != 0) {
                    Bundle args = new Bundle();
                    args.putString("extra_message", LocalizationManager.translate(getString(R.string.campaign_start_description)));
                    args.putString("extra_pos_button", LocalizationManager.translate(getString(R.string.okay)));
                    args.putString("extra_title", LocalizationManager.translate(getString(R.string.campaign_start_title)));
                    args.putInt("extra_status", ConfirmationDialog.START);

                    ConfirmationDialog.newInstance(this, args)
                            .show(getActivity().getSupportFragmentManager(), "dialogFragment");
                } else {
                    if (mAdapterRecipients.getContactsCount() > 0) {
                        startCampaign(null);
                    } else {
                        ConfirmationDialog.showNoRecipientSelected(getContext()).show();
                    }
                }
                return true;
            }
            case android.R.id.home: {
                // The up arrow acts like the back button.
                getActivity().onBackPressed();
                return true;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDatePickerDialog() {
        DatePickerFragment.newInstance(this).show(getActivity().getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date changes; the time of day stays as it was, and month is zero-based as the
        // date picker gives it.
        mCalendar.set(year, month, dayOfMonth);

        // In history mode the date labels are hidden, so they are not updated.
        if (!mCampaignHistory) {
            String relativeDate = LocalizationUtils.getRelativeDate(mCalendar.getTimeInMillis(), AppConfigManager.LANGUAGE_ID());
            mTextDate.setText(relativeDate);
            String nextString = LocalizationManager.translate(getString(R.string.drip_campaign_next)) + " " + relativeDate;
            mTextNext.setText(nextString);
        }
    }

    @Override
    public void onDialogPositiveClick(int receivedId) {
        // Ids match the extra_status values put in the dialog arguments: 1 for start, 2 for stop.
        switch (receivedId) {
            case ConfirmationDialog.START:
                startCampaign(null);
                break;
            case ConfirmationDialog.STOP:
                stopCampaign(mCampaign);
                break;
        }

    }

    @Override
    public void onDialogNegativeClick() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and activities can return no data, which is ignored.
        if (data == null) {
            return;
        }
        if (data.hasExtra("args_contact")) {

            ContactDetail contact = data.getParcelableExtra("args_contact");
            // The last picked contact also becomes mContact, so the messages screen afterwards
            // receives the contacts flag.
            mContact = contact;
            String email = data.getStringExtra("args_contact_email");

            switch (requestCode) {
                case ADD_CONTACT:
                    // A contact may not be both recipient and support; picking one that is already
                    // in the other list shows the duplicate error.
                    if (!mAdapterSupport.getContacts().contains(contact)) {
                        // An API id of 0 means the server does not know the contact yet, so it is
                        // created first and added in the addUserToApi callback.
                        if (contact.getApiContactId() != 0) {
                            mAdapterRecipients.addItem(contact, new ContactDetailItem(mSmsCampaign ? ContactDetailsDialog.DETAIL_TYPE.PHONE : ContactDetailsDialog.DETAIL_TYPE.EMAIL, "", email));
                        } else {
                            addUserToApi(contact, ADD_CONTACT, email);
                        }
                    } else {
                        showErrorDialog();
                    }
                    break;
                case ADD_SUPPORT:
                    if (!mAdapterRecipients.getContacts().contains(contact)) {
                        if (contact.getApiContactId() != 0) {
                            mAdapterSupport.addItem(contact, new ContactDetailItem(mSmsCampaign ? ContactDetailsDialog.DETAIL_TYPE.PHONE : ContactDetailsDialog.DETAIL_TYPE.EMAIL, "", email));
                        } else {
                            addUserToApi(contact, ADD_SUPPORT, email);
                        }
                        // Switches the support icon to clear even while the server request for a
                        // new contact is still pending.
                        setSupportEnabled(false);
                    } else {
                        showErrorDialog();
                    }
                    break;
            }
        }

        // The messages list returns the id of the item to start from; the index is updated and the
        // campaign is started again right away with a success text.
        if (data.hasExtra("extra_drip_id")) {
            String dripId = data.getStringExtra("extra_drip_id");

            DripItem dripSelected = changeStartDripItem(dripId);


            issueChangeStartDripNotification(dripSelected, mAdapterRecipients.getContacts());
        }
    }

    /**
     * Sets mDripNumber to the position of the item with the given dripId and updates the view and
     * the campaign accordingly.
     * @param dripId Id that we want to begin campaign from.
     * @return DripItem item from which we want to begin campaign.
     */
    @Nullable
    private DripItem changeStartDripItem(String dripId) {
        DripItem dripSelected = null;
        // Scans the items in order; on a match it stores the index, updates the counter and the
        // campaign's next item, then stops.
        for (int i = 0; i < mDrip.getDripItems().size(); i++) {

            dripSelected = mDrip.getDripItems().get(i);

            if (dripSelected.getId().equals(dripId)) {
                mDripNumber = i;
                String number = getString(R.string.drip_campaign_out_of, mDripNumber + 1, mDrip.getDripItems().size());
                mTextNumber.setText(number);
                if (mCampaign != null) {
                    mCampaign.getRecipient().setNextItemToSend(String.valueOf(i));
                }
                break;
            }
        }
        // When no id matches, the loop leaves the last item in dripSelected, so null comes back
        // only for an empty list.
        return dripSelected;
    }

    /**
     * Builds the notification text with information regarding the new DripItem to start from and
     * the related contacts, and restarts the campaign with it.
     * @param dripSelected the new Item from which the campaign is going to restart.
     * @param recipients   that we want to notify.
     */
    private void issueChangeStartDripNotification(DripItem dripSelected, List<ContactDetail> recipients) {
        String difusionText = LocalizationManager.translate(getString(R.string.step_confirm));

        StringBuilder contacts = new StringBuilder();
        int counter = 0;
        for (ContactDetail contact : recipients) {
            // The last name gets no comma; three recipients give first, second, third.
            contacts.append(counter < recipients.size() - 1 ? contact.getFullName() + ", " : contact.getFullName());
            counter++;
        }

        difusionText = difusionText.replace(PARSE_CONTACT_NAME, contacts.toString());

        if (dripSelected != null) {
            difusionText = difusionText.replace(PARSE_DRIP_TITLE, dripSelected.getSubject());
        } else {
            // Without an item the text is empty but not null, so startCampaign still keeps the
            // screen open and shows a notification.
            difusionText = "";
        }
        startCampaign(difusionText);
    }

    private void showErrorDialog() {
        Bundle args = new Bundle();
        // These two strings are used without translation, unlike the button text.
        args.putString("extra_title", getString(R.string.contact_error_duplicate));
        args.putString("extra_message", getString(R.string.contact_error_duplicate_description));
        args.putString("extra_neg_button", LocalizationManager.translate(getString(R.string.okay)));

        ConfirmationDialog.newInstance(this, args)
                .show(getActivity().getSupportFragmentManager(), "dialogFragment");
    }

    /**
     * Changes the + or x symbol upon adding or cancelling support
     */
    private void setSupportEnabled(boolean shouldBeEnabled) {
        // true shows the plus icon and false shows the clear icon; the click handler decides by
        // the adapter's contact count, not by the icon.
        if (shouldBeEnabled) {
            mImageSupportAdd.setImageResource(R.drawable.ic_add_black_24dp);
        } else {
            mImageSupportAdd.setImageResource(R.drawable.ic_clear);
        }
    }

    /**
     * Starts the campaign. If the given parameter is null the activity is closed afterwards,
     * otherwise the text is shown as a success notification.
     * @param difusionString text to be displayed
     */
    private void startCampaign(String difusionString) {
        showProgress(true);

        if (mDrip == null) {
            showProgress(false);
            return;
        }

        // Insertion order is kept, so the form fields go out in the order they are put here.
        Map<String, String> campaignOptions = new LinkedHashMap<>();
        campaignOptions.put("drip_id", mDrip.getId());
        campaignOptions.put("send_sms", mSmsCampaign ? "1" : "0");
        campaignOptions.put("send_user_drip", mHasNotifications ? "1" : "0");
        campaignOptions.put("next_item_to_send", String.valueOf(mDripNumber));
        campaignOptions.put("date_to_send", LocalizationUtils.getQueryDate(mCalendar));
        // Only the first support contact is sent, and its detail type sets coach_send_sms.
        if (mAdapterSupport.getContactsCount() > 0 && mAdapterSupport.getContactDetailItems().size() > 0) {
            ContactDetail contact = mAdapterSupport.getContacts().get(0);
            campaignOptions.put("coach_send_sms", mAdapterSupport.getContactDetailItems().get(0).getContactInfoType() == ContactDetailsDialog.DETAIL_TYPE.PHONE ? "1" : "0");
            campaignOptions.put("coach_contact_id", String.valueOf(contact.getApiContactId()));
        } else {
            campaignOptions.put("coach_contact_id", "");
        }
        if (mAdapterRecipients.getContactsCount() > 0) {
            List<ContactDetail> recipients = mAdapterRecipients.getContacts();
            List<ContactDetailItem> contactDetailItems = mAdapterRecipients.getContactDetailItems();
            if (contactDetailItems.size() > 0) {
                // Details and contacts are paired by position and stop at the shorter list; two
                // email recipients give contacts[0][id], contacts[0][email], contacts[1][id] and
                // contacts[1][email].
                for (int i = 0; i < contactDetailItems.size() && i < recipients.size(); i++) {
                    ContactDetailItem contactDetailItem = contactDetailItems.get(i);
                    ContactDetail contactDetail = recipients.get(i);
                    String contactId = String.format(Locale.US, "contacts[%d]", i) + "[id]";
                    String contactInfo = String.format(Locale.US, "contacts[%d]", i) + (contactDetailItem.getContactInfoType() == ContactDetailsDialog.DETAIL_TYPE.PHONE ? "[sms_phone]" : "[email]");

                    campaignOptions.put(contactId, String.valueOf(contactDetail.getApiContactId()));
                    campaignOptions.put(contactInfo, String.valueOf(contactDetailItem.getItem()));
                }
            } else {
                // Without detail items each recipient is sent as contacts[i] holding only its API
                // id.
                for (int i = 0; i < recipients.size(); i++) {
                    ContactDetail contact = recipients.get(i);
                    String contactId = String.format(Locale.US, "contacts[%d]", i);
                    campaignOptions.put(contactId, String.valueOf(contact.getApiContactId()));
                }
            }
        }
        mDisposables.add(App.getApiManager().getApiService().startDripCampaign(campaignOptions).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<RequestStatus>() {
            @Override
            public void onNext(RequestStatus requestStatus) {

                showProgress(false);
                // A null text means a direct start, so the screen closes; a text means a restart
                // from onActivityResult, so the screen stays and onComplete shows the text.
                if (difusionString == null) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showProgress(false);
                Toast.makeText(getContext(), LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if (difusionString != null) {
                    NotificationManager.notify(getActivity(), LocalizationManager.translate(getString(R.string.success)), difusionString);
                }
            }
        }));
    }

    /**
     * End a campaign by deleting the recipients.
     */
    private void stopCampaign(ContactCampaign campaign) {
        showProgress(true);

        // Deletes the main recipient record, then the user and coach records when present, each as
        // its own request.
        if (campaign == null) {
            return;
        }
        mPendingDeletes = 1 + (mCampaign.getUserRecipient() != null ? 1 : 0) + (mCampaign.getCoachRecipient() != null ? 1 : 0);
        deleteCampaignForUser(campaign.getRecipient().getId());

        if (mCampaign.getUserRecipient() != null) {
            deleteCampaignForUser(mCampaign.getUserRecipient().getId());
        }
        if (mCampaign.getCoachRecipient() != null) {
            deleteCampaignForUser(mCampaign.getCoachRecipient().getId());
        }
    }

    private void deleteCampaignForUser(String id) {
        mDisposables.add(App.getApiManager().getApiService().stopDripCampaign(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<RequestStatus>() {
            @Override
            public void onNext(RequestStatus requestStatus) {
                // The last delete to succeed closes the screen.
                mPendingDeletes--;
                if (mPendingDeletes == 0) {
                    showProgress(false);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showProgress(false);
                Toast.makeText(getContext(), LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void onItemRemoved(int position) {
        // Only switches the support icon back to plus.
        setSupportEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests so their callbacks do not touch views after unbinding.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        mUnbinder.unbind();
    }


}

/*
 * Shows the local contacts in all, hot and cold tabs with sticky headers, search and
 * pull-to-refresh, and walks the user through choosing how contacts sync and granting the contacts
 * permission. ContactsPresenter, created with each view, decides what to show and calls back
 * through the View methods below, which only toggle views and open dialogs. Taps open contact
 * details. When the host activity is a ContactPickedListener, taps go back to that activity
 * instead, either directly or through ContactDetailsDialog for a drip campaign. A confirmation
 * dialog stands between each sync button and the presenter.
 */
package com.renlenor.mybuilder.features.people_feed;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.features.contacts.ContactDetailActivity;
import com.renlenor.mybuilder.features.drips_campaign.AddCampaignFragment;
import com.renlenor.mybuilder.features.drips_campaign.ContactDetailsDialog;
import com.renlenor.mybuilder.features.drips_campaign.interfaces.ContactDetailsPickListener;
import com.renlenor.mybuilder.features.launch_steps.LaunchStepsFragment;
import com.renlenor.mybuilder.features.people_feed.adapters.ContactsRecyclerAdapter;
import com.renlenor.mybuilder.features.people_feed.contracts.ContactsMvpContract;
import com.renlenor.mybuilder.features.people_feed.presenters.ContactsPresenter;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.utils.SoundUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;
import java.util.Set;

/**
 * The contacts list (Contacts section of MainActivity, and the picker of ContactsActivity): all,
 * hot and cold tabs over the local contacts, the sync decision, the contacts permission and the
 * empty states, all driven by {@link ContactsPresenter}.
 */
public class ContactsFragment extends BaseFragment implements ContactsMvpContract.View,
        SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener, OnContactClickedListener,
        ContactDetailsPickListener {

    private static final String ARGS_PICKER = "args_picker_flag";
    /**
     * Read from the host activity's intent in isSwipeStart, not from the fragment arguments.
     */
    private static final String ARGS_SWIPE = "args_swipe_flag";
    /**
     * The request codes tell the permission result and the select-activity result apart from other
     * results the fragment may get.
     */
    private static final int REQUEST_CONTACTS_PERMISSION = 31;
    private static final int REQUEST_SELECT_CONTACTS = 32;

    @BindView(R.id.people_feed_toolbar) Toolbar mPeopleFeedToolbar;
    /**
     * Nullable: these views may be absent from the inflated layout, and ButterKnife then leaves
     * them null.
     */
    @Nullable @BindView(R.id.contacts_app_bar) AppBarLayout mContactsAppBar;
    @Nullable @BindView(R.id.contacts_toolbar) Toolbar mContactsToolbar;
    @BindView(R.id.people_feed_recycler_view) RecyclerView mPeopleFeedRecyclerView;
    @BindView(R.id.people_feed_empty) View mEmptyView;
    @BindView(R.id.people_feed_search_empty) View searchEmptyView;
    @BindView(R.id.people_feed_filter_empty) View filterEmptyView;
    @BindView(R.id.people_feed_tab_layout) TabLayout mPeopleFeedTabLayout;
    @BindView(R.id.no_people_button) TextView mNoPeopleButton;
    @BindView(R.id.people_feed_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Nullable @BindView(R.id.contact_details_container) FrameLayout mContactContainer;
    @BindView(R.id.permissions_required) View permissionsRequired;
    @BindView(R.id.permissions_required_no_people_button) View permissionsRequiredButton;
    @BindView(R.id.select_sync_layout) View selectSyncLayout;
    @BindView(R.id.permissions_required_title) TextView permissionsRequiredTitle;
    @BindView(R.id.permissions_required_subtitle) TextView permissionsRequiredSubTitle;
    @BindView(R.id.contacts_sync_progress_layout) View progressLayout;
    @BindView(R.id.filter_progress) ProgressBar progressFilterLayout;
    @BindView(R.id.filter_background) View filterBackground;
    @BindView(R.id.learn_more_layout) View learnMoreLayout;
    @BindView(R.id.sync_all) View syncAll;
    @BindView(R.id.select_sync) View syncSelect;
    @BindView(R.id.block_sync) View syncNone;

    /**
     * Released in onDestroyView so bound views are not kept after the view is gone.
     */
    private Unbinder mUnbinder;
    private ContactsPresenter mPresenter;
    private ContactsRecyclerAdapter mAdapter;
    /**
     * Kept across view recreation, so it is created and registered as a lifecycle observer only
     * once per fragment.
     */
    private SoundUtil soundUtil;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    /**
     * Same as newInstance, but with ARGS_PICKER set to true in the arguments.
     */
    public static ContactsFragment newPickerInstance() {
        ContactsFragment fragment = new ContactsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_PICKER, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_feed, container, false);
        // Binding must come before any use of the fields below.
        mUnbinder = ButterKnife.bind(this, view);

        mPeopleFeedToolbar.setTitle(LocalizationManager.translate(getString(R.string.people)));
        mPeopleFeedToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));

        // Added in this order, so positions 0, 1 and 2 are the all, hot and cold tabs that
        // onTabSelected hands to the presenter.
        mPeopleFeedTabLayout.addTab(mPeopleFeedTabLayout.newTab().setText(LocalizationManager.translate(getString(R.string.all))));
        mPeopleFeedTabLayout.addTab(mPeopleFeedTabLayout.newTab().setText(LocalizationManager.translate(getString(R.string.hot))));
        mPeopleFeedTabLayout.addTab(mPeopleFeedTabLayout.newTab().setText(LocalizationManager.translate(getString(R.string.cold))));
        mPeopleFeedTabLayout.addOnTabSelectedListener(this);
        initSearch();

        mAdapter = new ContactsRecyclerAdapter(getContext(), this);
        // The adapter's sync-all action opens the select screen, and swipes on rows go to the
        // presenter with the adapter's designation, contact id and isHotMovement flag.
        mAdapter.setSyncAllListener(v -> startSelectActivity());
        mAdapter.setListener((designation, contactId, isHotMovement) -> mPresenter.swipeContact(designation, contactId, isHotMovement));
        mPeopleFeedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPeopleFeedRecyclerView.setAdapter(mAdapter);
        // Sticky section headers come from the adapter through StickyRecyclerHeadersDecoration.
        mPeopleFeedRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Each sync choice asks for confirmation first, and only the positive button goes on. Sync
        // all and select both lead to the data policy dialog, with true meaning sync all.
        syncAll.setOnClickListener(v -> ConfirmationDialog.confirmContactsAll(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) mPresenter.showDataPolicy(true);
        }).show());
        syncSelect.setOnClickListener(v -> ConfirmationDialog.confirmContactsSelect(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) mPresenter.showDataPolicy(false);
        }).show());
        // Not now skips the policy dialog and goes straight to the presenter.
        syncNone.setOnClickListener(v -> ConfirmationDialog.confirmContactsNone(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) mPresenter.syncNotNow();
        }).show());
        // This button and the no-people button both restart the sync request through the
        // presenter.
        permissionsRequiredButton.setOnClickListener(v -> mPresenter.requestSync());

        if (soundUtil == null) {
            soundUtil = new SoundUtil(getContext());
            getLifecycle().addObserver(soundUtil);
        }

        // The presenter is created per view, attached, then asked for its first contacts;
        // detachView in onDestroyView ends that pairing.
        mPresenter = new ContactsPresenter(this);
        mPresenter.attachView(this);
        mPresenter.initContacts();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the presenter's current search text and state, so returning to the screen
        // keeps the search and tab in effect.
        mPresenter.getContacts(mPresenter.getSearchString(), mPresenter.getState());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first keeps the presenter from calling into views that the unbind then
        // releases.
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Before the user decides how contacts sync there is nothing to refresh, so the spinner is
        // stopped at once.
        if (mPresenter.isSyncDecided()) {
            mPresenter.refreshContacts(false);
        } else {
            setRefreshing(false);
        }
    }

    @OnClick(R.id.no_people_button)
    void onNoPeopleClick(View view) {
        mPresenter.requestSync();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mPresenter.setTab(tab.getPosition());
        // Changing tab reloads at once with the kept search text and the new state.
        mPresenter.getContacts(mPresenter.getSearchString(), mPresenter.getState());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /** Searches the contacts by name as the user types in the toolbar's search field. */
    private void initSearch() {
        mPeopleFeedToolbar.inflateMenu(R.menu.menu_contacts_select);
        SearchView searchView = (SearchView) mPeopleFeedToolbar.getMenu().findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is left to the default, since search already runs while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the field goes back to the All filter, and any text becomes a Search
                // filter carrying the query. Returning true marks the change as handled.
                mPresenter.getContacts(query, query.isEmpty() ? new ContactsFilter.All(false, false)
                        : new ContactsFilter.Search(false, false, query));
                return true;
            }
        });
    }

    @Override
    public void onContactClicked(String contactId) {
        // Without an activity an empty intent is used, so every extra reads as false.
        Intent intent = getActivity() != null ? getActivity().getIntent() : new Intent();
        // Three outcomes: a drip campaign picker shows ContactDetailsDialog to pick one of the
        // contact's phone numbers or addresses, a plain picker returns the id to the activity, and
        // otherwise the contact's detail screen opens.
        if (getActivity() instanceof ContactPickedListener && intent.getBooleanExtra(AddCampaignFragment.DRIP_DETAILED, false)) {
            // a campaign picks the e-mail address or the phone number the drip goes to
            Bundle args = new Bundle();
            args.putParcelable("contacts", ContactsDbHelper.getContactById(contactId));
            // The SMS extra asks the dialog for phones, and the contact-item extra asks it for
            // e-mail addresses.
            args.putBoolean(ContactDetailsDialog.DIALOG_PHONES_EXTRA, intent.getBooleanExtra(ContactsActivity.ARGS_SMS, false));
            args.putBoolean(ContactDetailsDialog.DIALOG_EMAIL_EXTRA, intent.getBooleanExtra(ContactsActivity.ARGS_CONTACT_ITEM, false));
            ContactDetailsDialog.newInstance(this, args).show(getChildFragmentManager(), ContactDetailsDialog.DIALOG_TAG);
        } else if (getActivity() instanceof ContactPickedListener) {
            ((ContactPickedListener) getActivity()).onContactSelected(contactId);
        } else {
            ContactDetailActivity.openDetailedContactWithInnerId(getActivity(), contactId);
        }
    }

    @Override
    public void onContactItemPick(ContactDetail contact, String item) {
        // Passes the picked item on only when the activity is a ContactPickedListener; otherwise
        // nothing happens.
        if (getActivity() instanceof ContactPickedListener) {
            ((ContactPickedListener) getActivity()).onContactItemSelected(contact, item);
        }
    }

    @Override
    public void setContacts(List<? extends ContactDetail> contacts, boolean deviceContacts, boolean nameFirst) {
        mAdapter.setData(contacts, nameFirst);
        // The offset is 1 when the list includes device contacts and 0 otherwise.
        mAdapter.setOffset(deviceContacts ? 1 : 0);
    }

    @Override
    public void setContactsMissingInfo(Set<String> contactsMissingInfo) {
        mAdapter.setContactsMissingInfo(contactsMissingInfo);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showProgress(boolean show, boolean filtering) {
        // show false hides all three views. show with filtering uses the small filter spinner over
        // its background, and show without filtering uses the full sync progress layout.
        progressLayout.setVisibility(show && !filtering ? View.VISIBLE : View.GONE);
        progressFilterLayout.setVisibility(show && filtering ? View.VISIBLE : View.GONE);
        filterBackground.setVisibility(show && filtering ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPermissionsRequired(boolean show) {
        permissionsRequired.setVisibility(show ? View.VISIBLE : View.GONE);
        // The texts are set on every call, even when hiding.
        permissionsRequiredTitle.setText(LocalizationManager.translate(getString(R.string.contacts_permissions)));
        permissionsRequiredSubTitle.setText(LocalizationManager.translate(getString(R.string.contacts_sync_privacy_description)));
    }

    @Override
    public void showContacts(boolean empty, boolean search, boolean filter) {
        // At most one empty view shows: the search one wins over the filter one, which wins over
        // the plain empty state.
        mPeopleFeedRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        searchEmptyView.setVisibility(empty && search ? View.VISIBLE : View.GONE);
        filterEmptyView.setVisibility(empty && !search && filter ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(empty && !search && !filter ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContactUpdated(@NonNull String contactName) {
        Toast.makeText(getContext(), contactName + " " + LocalizationManager.translate(getString(R.string.contacts_update)),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDataPolicy(boolean autosync) {
        // Only acceptance goes on: autosync true leads to syncAll, and false leads to syncSelect.
        ConfirmationDialog.contactsDataPrivacy(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (autosync) mPresenter.syncAll();
                else mPresenter.syncSelect();
            }
        }).show();
    }

    @Override
    public void showSyncDecision(boolean show, boolean showNotNow) {
        // The not-now option can be hidden while the rest of the decision stays visible.
        selectSyncLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        syncNone.setVisibility(showNotNow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestPermission(boolean autosync) {
        // The result comes back in onRequestPermissionsResult under REQUEST_CONTACTS_PERMISSION.
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CONTACTS_PERMISSION) return;

        // An empty result array, as when the request is interrupted, counts as denied; a grant
        // goes back to requestSync so the sync continues with the permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPresenter.requestSync();
        } else {
            mPresenter.syncDeniedPermissions();
        }
    }

    @Override
    public void switchTabs() {
        // Only reveals the tab row; it does not change the selected tab.
        mPeopleFeedTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isSwipeStart() {
        return getActivity() != null && getActivity().getIntent().getBooleanExtra(ARGS_SWIPE, false);
    }

    @Override
    public void startSelectActivity() {
        // The chosen ids come back in onActivityResult.
        startActivityForResult(new Intent(getContext(), ContactsSelectActivity.class), REQUEST_SELECT_CONTACTS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a SYNC_STATUS result with data carries ids; other results, including a cancel,
        // change nothing.
        if (requestCode == REQUEST_SELECT_CONTACTS && resultCode == ContactsSelectActivity.SYNC_STATUS && data != null) {
            mPresenter.addContacts(data.getStringArrayListExtra(ContactsSelectActivity.EXTRA_SYNC_IDS));
        }
    }

    @Override
    public void showMissingInfo(@NonNull String contactId) {
        // Accepting opens the contact's detail screen, looked up by remote id rather than by the
        // inner id that onContactClicked uses.
        ConfirmationDialog.contactMissingInfo(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ContactDetailActivity.openDetailedContactWithRemoteId(getContext(), contactId);
            }
        }).show();
    }

    @Override
    public void goBackToLaunchSteps() {
        // The launch step the activity was started with is returned unchanged under the PEOPLE
        // result code before the activity finishes.
        Parcelable step = getActivity().getIntent().getParcelableExtra("launch_step_extra");
        Intent result = new Intent().putExtra("launch_step_extra", step);
        getActivity().setResult(LaunchStepsFragment.PEOPLE, result);
        getActivity().finish();
    }

    @Override
    public void playRefreshSound() {
        // Sound and vibration follow only a refresh whose spinner is showing, and the spinner is
        // stopped here as well.
        if (mSwipeRefreshLayout.isRefreshing()) {
            soundUtil.playSoundAndVibrate(R.raw.refresh);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}

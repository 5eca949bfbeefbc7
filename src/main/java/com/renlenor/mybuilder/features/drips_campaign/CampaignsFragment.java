/*
 * Shows the drip campaigns attached to one contact: either its recipient campaigns or its support
 * (coaches) campaigns, chosen by the EXTRA argument. onCreateView binds the views, reads the mode
 * and the contact from the arguments and sets up the list. Each onResume then builds a fresh
 * adapter and, when a contact is present, makes sure the contact has a server id before
 * downloading its campaigns. Active and history campaigns are added to the adapter, and then the
 * empty state and the progress indicator are updated. All requests share one CompositeDisposable
 * that is disposed with the view, and tapping a row opens AddCampaignActivity.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.drips_campaign.adapters.CampaignsListAdapter;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.Campaigns;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.ContactCampaign;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.features.view_all.ViewAllAssetsActivity;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CampaignsFragment extends BaseFragment implements ItemClickListener<ContactCampaign, View, Integer> {

    /**
     * Mode values for the EXTRA argument. RECIPIENT is the default when there are no arguments or
     * no value, and parseCampaigns only handles these two values.
     */
    public static final int RECIPIENT = 1;
    public static final int SUPPORT = 2;
    /**
     * Argument key for the mode; onItemClicked also uses it as the intent extra key that carries
     * the row's callback value.
     */
    public static final String EXTRA = "recipient";
    @BindView(R.id.campaigns_empty_button)
    Button bAllCampaigns;
    @BindView(R.id.campaigns_empty_image)
    ImageView ivEmptyCampaigns;
    @BindView(com.renlenor.teamneolife.R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder mUnbinder;
    private CampaignsListAdapter mAdapter;
    private int mFragmentType;
    /**
     * Holds every network subscription this fragment starts, so onDestroyView can cancel them
     * together; a new one is created in each onCreateView.
     */
    private CompositeDisposable mDisposables;
    /**
     * Stays null when the arguments carry no "contacts" parcelable, and in that case onResume
     * loads nothing.
     */
    private ContactDetail mContact;

    /**
     * The bundle is expected to carry EXTRA and the "contacts" parcelable that onCreateView reads.
     */
    public static CampaignsFragment newInstance(Bundle bundle) {
        CampaignsFragment fragment = new CampaignsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_campaigns, container, false);
        // Needed so that onOptionsItemSelected receives the action_add menu item.
        setHasOptionsMenu(true);
        mUnbinder = ButterKnife.bind(this, view);
        mDisposables = new CompositeDisposable();
        initAdditional(view);

        mFragmentType = getArguments() != null ? getArguments().getInt(EXTRA, RECIPIENT) : RECIPIENT;
        if (getArguments() != null && getArguments().getParcelable("contacts") != null) {
            mContact = getArguments().getParcelable("contacts");
        }

        // Tints the empty-state image and button with the theme accent; Color.parseColor throws if
        // that string is not a valid color.
        ivEmptyCampaigns.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        bAllCampaigns.setBackgroundColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));

        initRecyclerView();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The add action reuses the empty-state button's handler and passes no view.
        if (itemId == R.id.action_add) {
            onAllCampaignsClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.campaigns_empty_button)
    public void onAllCampaignsClick(View view) {
        // Opens the view-all screen for the "drip" section for this contact and passes the
        // adapter's active campaigns. It relies on mContact and mAdapter, which are set only after
        // onResume has run with a contact.
        if (mContact == null || mAdapter == null) return;
        ViewAllAssetsActivity.viewAll(getActivity(), AssetSection.createFrom("drip", null), String.valueOf(mContact.getContactId()), MediaFragment.REQUEST_VIEW_ALL, mAdapter.getActiveCampaigns());
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new adapter replaces the old one on every resume, so campaigns loaded earlier are not
        // listed twice. Passing true to swapAdapter also drops the recycled rows of the previous
        // adapter.
        if (mContact != null) {
            mAdapter = new CampaignsListAdapter();
            mRecyclerView.swapAdapter(mAdapter, true);
            mDisposables.clear();
            checkUserApi(mContact);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before unbind clears the views, so their callbacks never
        // reach views that are gone.
        if (mDisposables != null && !mDisposables.isDisposed()) mDisposables.dispose();
        mUnbinder.unbind();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void checkUserApi(ContactDetail contact) {
        showProgress(true);
        // An api contact id of 0 means the server does not know the contact yet. It is first
        // posted with addContact, and the returned id is stored before campaigns are fetched.
        if (contact.getApiContactId() == 0) {
            mDisposables.add(App.getApiManager().getApiService().addContact(contact.toMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<RequestStatus>() {
                        @Override
                        public void onNext(RequestStatus requestStatus) {
                            if (requestStatus.getRequestSuccess() != null) {
                                // The response may carry the id in either of two fields, and the
                                // first non-null one is used; for example "123" is parsed to 123L.
                                String contactId = requestStatus.getRequestSuccess().getContactId() != null ? requestStatus.getRequestSuccess().getContactId() : requestStatus.getRequestSuccess().getContact_id();
                                if (contactId == null) {
                                    showEmpty(true);
                                    showProgress(false);
                                    return;
                                }
                                contact.setApiContactId(Long.parseLong(contactId));
                                // Writes the new server id to the local database, so the contact
                                // is not registered again later.
                                ContactsDbHelper.saveContact(contact);
                                downloadCampaigns(contact);
                            } else {
                                // Without a success payload no campaigns can be fetched, so the
                                // empty state is shown and progress stops.
                                showEmpty(true);
                                showProgress(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showEmpty(true);
                            showProgress(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            downloadCampaigns(contact);
        }
    }

    private void downloadCampaigns(ContactDetail detail) {
        // Gives this fragment, as the ItemClickListener, to the adapter before any rows are added.
        mAdapter.setData(this);
        // Campaigns are requested by the server id, not the local one. Results arrive on the main
        // thread because parseCampaigns touches the adapter and the views.
        mDisposables.add(App.getApiManager().getApiService().getDripCampaigns(String.valueOf(detail.getApiContactId()), "object")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Campaigns>() {
                    @Override
                    public void onNext(Campaigns campaigns) {
                        parseCampaigns(campaigns);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showEmpty(true);
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fills the adapter from one response: active campaigns are added with true and history
     * campaigns with false. RECIPIENT mode uses the recipient lists and SUPPORT mode uses the
     * coaches lists, and a null history or null list counts as empty. For example, 2 active and 1
     * history campaign give 3 rows and hide the empty state, while none at all gives 0 rows and
     * shows it.
     */
    private void parseCampaigns(Campaigns campaigns) {
        switch (mFragmentType) {
            case RECIPIENT:
                if (campaigns.getRecipientCampaigns() != null && campaigns.getRecipientCampaigns().size() > 0) {
                    for (ContactCampaign recipientCampaign : campaigns.getRecipientCampaigns()) {
                        mAdapter.addDrip(recipientCampaign, true);
                    }
                }
                if (campaigns.getHistory() != null && campaigns.getHistory().getRecipientCampaigns() != null && campaigns.getHistory().getRecipientCampaigns().size() > 0) {
                    for (ContactCampaign recipientCampaign : campaigns.getHistory().getRecipientCampaigns()) {
                        mAdapter.addDrip(recipientCampaign, false);
                    }
                }

                if (mAdapter.getItemCount() == 0) {
                    showEmpty(true);
                } else {
                    showEmpty(false);
                }
                showProgress(false);
                break;
            case SUPPORT:
                if (campaigns.getCoachesCampaigns() != null && campaigns.getCoachesCampaigns().size() > 0) {
                    for (ContactCampaign coachesCampaign : campaigns.getCoachesCampaigns()) {
                        mAdapter.addDrip(coachesCampaign, true);
                    }
                }
                if (campaigns.getHistory() != null && campaigns.getHistory().getCoachesCampaigns() != null && campaigns.getHistory().getCoachesCampaigns().size() > 0) {
                    for (ContactCampaign coachesCampaign : campaigns.getHistory().getCoachesCampaigns()) {
                        mAdapter.addDrip(coachesCampaign, false);
                    }
                }

                if (mAdapter.getItemCount() == 0) {
                    showEmpty(true);
                } else {
                    showEmpty(false);
                }
                showProgress(false);
                break;
        }
    }

    @Override
    public void onItemClicked(ContactCampaign model, View view, Integer callback) {
        Intent intent = new Intent(getContext(), AddCampaignActivity.class);
        intent.putExtra("contact_campaign_extra", model);
        intent.putExtra("contact_campaign_extra_history", callback != RECIPIENT);
        intent.putExtra("contacts", mContact);
        intent.putExtra("drip_sms", model.isSmsCampaign());
        intent.putExtra(EXTRA, callback);
        startActivity(intent);
    }
}

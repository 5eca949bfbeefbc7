/*
 * Shows the steps of a drip campaign in a vertical list and opens a tapped step in DripActivity.
 * When the view is created it binds its views, may set up a toolbar, and then picks its data
 * source from the host activity's intent or the fragment arguments. That source is either a drip
 * downloaded by key, a drip passed in directly, or a drip plus a contact campaign whose
 * per-recipient item details are fetched one request at a time. Every result is delivered on the
 * main thread into the single adapter and toggles the loading view. Each request is held in one
 * CompositeDisposable, which is disposed when the view is destroyed.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.features.drips_campaign.adapters.DripAdapter;
import com.renlenor.mybuilder.features.drips_campaign.data.Drip;
import com.renlenor.mybuilder.features.drips_campaign.data.DripItem;
import com.renlenor.mybuilder.features.drips_campaign.data.DripToDownload;
import com.renlenor.mybuilder.features.drips_campaign.data.DripWrapper;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.ContactCampaign;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.DripItemsIndex;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index.DripDetailed;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index.DripNested;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Receives item taps from DripAdapter through ItemClickListener, with the tapped item, its view
 * and the drip key.
 */
public class DripListFragment extends BaseFragment
        implements ItemClickListener<DripItem, View, String> {

    /**
     * Holds the view bindings made in onCreateView and is released in onDestroyView after requests
     * are cancelled.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.media_feed_loading)
    LinearLayout mLinearEmpty;
    @BindView(com.renlenor.teamneolife.R.id.recycler_view)
    RecyclerView rvDrips;
    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;

    /**
     * Created in initRecyclerView and shared by every load path, so it must exist before initDrips
     * runs.
     */
    private DripAdapter mAdapter;
    private Drip mDrip;
    private CompositeDisposable mDisposable;
    /**
     * Collects the detailed items of all queued downloads in queue order and is rebuilt on each
     * downloadDetailedDrips call.
     */
    private List<DripDetailed> mDetailedDrips;
    /**
     * FIFO of pending item downloads, filled in the order recipient, coach bundle, user bundle.
     */
    private LinkedList<DripToDownload> mDripQueue;
    /**
     * Step index handed to the adapter; 0 counts as no choice, so the recipient's next item is
     * used instead.
     */
    private int mDripSelected = 0;
    /**
     * Next item to send for each recipient kind, parsed from the contact campaign; -1 means none.
     */
    private int mRecipientNextItem = -1;
    private int mSupportNextItem = -1;
    private int mUserNextItem = -1;

    /**
     * Read from the "drip_sms" argument and forwarded to DripActivity on every tap.
     */
    private boolean mSmsCampaign;
    /**
     * False only when the arguments set "extra_in_pager" to true; the toolbar is then never set
     * up.
     */
    private boolean mToolbarEnabled;

    /**
     * When present, its title takes priority over the drip title in the toolbar.
     */
    private Asset mAsset;

    /**
     * The arguments are used as given; initDrips reads "associated_drip", "extra_in_pager" and
     * "drip_sms" from them.
     */
    public static Fragment newInstance(Bundle args) {
        DripListFragment fragment = new DripListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The id is stored under "associated_drip" and later downloaded without the "drip_" prefix
     * that the intent path adds.
     */
    public static Fragment newInstance(String dripID) {
        DripListFragment fragment = new DripListFragment();

        Bundle args = new Bundle();
        args.putString("associated_drip", dripID);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_drip_list, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        // With no arguments at all the toolbar is enabled.
        mToolbarEnabled = getArguments() == null || !getArguments().getBoolean("extra_in_pager", false);
        if (mToolbarEnabled) {
            initToolbar();
        }

        // Must exist before initDrips, because the download methods add their subscriptions to it.
        mDisposable = new CompositeDisposable();

        initRecyclerView();
        initDrips();

        return rootView;
    }

    /**
     * The intent branches exclude each other, but the arguments are checked afterwards in every
     * case, so an "associated_drip" argument starts its own download as well.
     */
    private void initDrips() {
        Intent intent = getActivity().getIntent();

        if (intent != null) {
            if (intent.hasExtra("asset")) {

                mAsset = intent.getParcelableExtra("asset");
                // The asset's key serves directly as the drip id.
                downloadDrip(mAsset.getKey());

            } else if (intent.hasExtra("Drip")) {

                mDrip = intent.getParcelableExtra("Drip");
                mDripSelected = intent.getIntExtra("extra_selected_step", 0);

                if (intent.hasExtra("contact_campaign_extra")) {
                    // With a contact campaign the per-recipient item details are fetched;
                    // otherwise the passed drip is shown as is.
                    downloadDetailedDrips(intent.getParcelableExtra("contact_campaign_extra"));
                } else {
                    setDrips();
                }
            } else if (intent.hasExtra("associated_drip")) {
                String dripId = intent.getStringExtra("associated_drip");

                if (dripId != null) {
                    downloadDrip("drip_" + dripId);
                }
            }

            if (getArguments() != null) {
                String dripId = getArguments().getString("associated_drip");

                if (dripId != null) {
                    downloadDrip(dripId);
                } else {
                    // "drip_sms" is read only when no drip id is given in the arguments.
                    mSmsCampaign = getArguments().getBoolean("drip_sms", false);
                }
            }
        }
    }

    /**
     * Shows the loading view, fetches on the io scheduler and delivers on the main thread. A
     * response without a drip is ignored, so the loading view stays visible; an error hides it.
     */
    private void downloadDrip(String dripId) {
        showProgress(true);
        DisposableObserver<DripWrapper> observer = new DisposableObserver<DripWrapper>() {
            @Override
            public void onNext(DripWrapper dripWrapper) {
                if (dripWrapper.getDrip() != null) {
                    mDrip = dripWrapper.getDrip();
                    setDrips();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showProgress(false);
            }

            @Override
            public void onComplete() {
            }
        };
        mDisposable.add(App.getApiManager().getApiService().getDrip(dripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Toolbar setup runs again so the title reflects a drip that has just been loaded. An empty
     * adapter keeps the loading view showing.
     */
    private void setDrips() {
        mAdapter.setDrips(mDrip, mDripSelected);

        if (mToolbarEnabled) {
            initToolbar();
        }

        if (mAdapter.getItemCount() == 0) {
            showProgress(true);
        } else {
            showProgress(false);
        }
    }

    /**
     * Builds the download queue from whichever parts of the drip have items and a matching
     * recipient in the campaign, then starts the first request. If nothing qualifies, the plain
     * drip is shown.
     */
    private void downloadDetailedDrips(ContactCampaign contactCampaign) {
        showProgress(true);

        if (mDrip == null || contactCampaign == null) {
            setDrips();

            return;
        }

        mDetailedDrips = new ArrayList<>();
        mDripQueue = new LinkedList<>();

        if (mDrip.getDripItems() != null && mDrip.getDripItems().size() > 0
                && contactCampaign.getRecipient() != null) {

            String nextItemToSend = contactCampaign.getRecipient().getNextItemToSend();
            // For example "3" gives 3, while a null value or the text "null" gives -1.
            mRecipientNextItem = (nextItemToSend != null && !nextItemToSend.equalsIgnoreCase("null")) ? Integer.parseInt(nextItemToSend) : -1;

            // This entry ends the chain only when the drip has neither a coach nor a user bundle.
            boolean last = (mDrip.getCoachBundle() == null && mDrip.getUserBundle() == null);
            mDripQueue.add(new DripToDownload(mDrip.getId(), contactCampaign.getRecipient().getContactId(), last));
        }

        if (mDrip.getCoachBundle() != null && mDrip.getCoachBundle().getDripItems().size() > 0
                && contactCampaign.getCoachRecipient() != null) {

            String nextItemToSend = contactCampaign.getCoachRecipient().getNextItemToSend();
            mSupportNextItem = (nextItemToSend != null && !nextItemToSend.equalsIgnoreCase("null")) ? Integer.parseInt(nextItemToSend) : -1;

            boolean last = (mDrip.getUserBundle() == null);
            mDripQueue.add(new DripToDownload(mDrip.getCoachBundle().getId(), contactCampaign.getCoachRecipient().getContactId(), last));
        }

        if (mDrip.getUserBundle() != null && mDrip.getUserBundle().getDripItems().size() > 0
                && contactCampaign.getUserRecipient() != null) {

            String nextItemToSend = contactCampaign.getUserRecipient().getNextItemToSend();
            mUserNextItem = (nextItemToSend != null && !nextItemToSend.equalsIgnoreCase("null")) ? Integer.parseInt(nextItemToSend) : -1;

            // The user bundle is always the final entry.
            mDripQueue.add(new DripToDownload(mDrip.getUserBundle().getId(), contactCampaign.getUserRecipient().getContactId(), true));
        }

        if (mDripQueue.size() > 0) {
            downloadDetailedDripItems(mDripQueue.pop());
        } else {
            setDrips();
        }
    }

    /**
     * Downloads one entry's items and, on success, recurses into the next queued entry, so
     * requests run strictly one after another. The adapter is filled only after the final entry.
     * An error stops the chain, and the adapter then receives the results collected so far.
     */
    private void downloadDetailedDripItems(DripToDownload drip) {

        DisposableObserver<DripItemsIndex> observer = new DisposableObserver<DripItemsIndex>() {
            @Override
            public void onNext(DripItemsIndex dripItemsIndex) {

                if (dripItemsIndex != null && dripItemsIndex.getDripItems().size() > 0) {
                    for (DripNested nestedItem : dripItemsIndex.getDripItems()) {

                        mDetailedDrips.add(nestedItem.getDripItem());
                    }
                }

                // The chain stops at an entry flagged last or when the queue is empty. For
                // example, with a recipient and a coach bundle but no user bundle, the queue is
                // recipient (last false) then coach (last true), so two requests run and then the
                // adapter is filled.
                if (!drip.isLast() && mDripQueue.size() > 0) {
                    DripToDownload nextDrip = mDripQueue.pop();
                    downloadDetailedDripItems(nextDrip);
                } else {
                    // The recipient index is used only when no step was selected: selected 2 gives
                    // 2, while selected 0 with next item 5 gives 5.
                    mAdapter.setDrips(mDetailedDrips, mDrip,
                            (mDripSelected != 0) ? mDripSelected : mRecipientNextItem,
                            mSupportNextItem,
                            mUserNextItem);

                    if (mAdapter.getItemCount() == 0) {
                        showProgress(true);
                    } else {
                        showProgress(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                mAdapter.setDrips(mDetailedDrips, mDrip,
                        (mDripSelected != 0) ? mDripSelected : mRecipientNextItem,
                        mSupportNextItem,
                        mUserNextItem);

                showProgress(mAdapter.getItemCount() == 0);
            }

            @Override
            public void onComplete() {
            }
        };
        mDisposable.add(App.getApiManager().getApiService().getDripItems(drip.getDripId(), drip.getContactId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));

    }

    private void initRecyclerView() {
        rvDrips.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DripAdapter(this);
        rvDrips.setAdapter(mAdapter);
    }

    private void showProgress(boolean active) {
        if (active) {
            mLinearEmpty.setVisibility(View.VISIBLE);
        } else {
            mLinearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * The title comes first from the asset, then from the drip, then from the translated default.
     * Setting the toolbar as the support action bar sends its home button to
     * onOptionsItemSelected.
     */
    private void initToolbar() {
        setHasOptionsMenu(true);
        mAppBar.setVisibility(View.VISIBLE);

        if (mAsset != null) {
            mToolbar.setTitle(mAsset.getTitle());
        } else if (mDrip != null) {
            mToolbar.setTitle(mDrip.getTitle());
        } else {
            mToolbar.setTitle(LocalizationManager.translate(getString(R.string.title_activity_drip_list)));
        }

        // A toolbar without a navigation icon is left untinted.
        if (mToolbar.getNavigationIcon() != null)
            mToolbar.getNavigationIcon().setColorFilter(
                    Color.parseColor(ThemeManager.ACCENT_COLOR()),
                    PorterDuff.Mode.SRC_ATOP);

        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));

        if (getActivity() instanceof AppCompatActivity)
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                getActivity().onBackPressed();

                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Passes the tapped item, the whole drip, the drip key and the SMS flag to DripActivity.
     */
    @Override
    public void onItemClicked(DripItem object, View view, String dripKey) {
        Intent dripActivity = new Intent(getContext(), DripActivity.class);
        dripActivity.putExtra("drip_extra", object);
        dripActivity.putExtra("extra_list", mDrip);
        dripActivity.putExtra("Drip", dripKey);
        dripActivity.putExtra("drip_sms", mSmsCampaign);

        Intent activityIntent = getActivity().getIntent();

        // The "contacts" flag is passed only for recipient items, and it is forced to false when
        // the host intent marks a history campaign.
        if (activityIntent != null && object.isRecipient()) {
            boolean contacts = activityIntent.getBooleanExtra("contacts",
                    false);
            boolean historyCampaign = (activityIntent.hasExtra("contact_campaign_extra_history") &&
                    activityIntent.getBooleanExtra("contact_campaign_extra_history", false));
            dripActivity.putExtra("contacts", (historyCampaign) ? false : contacts);
        }

        // The result comes back to onActivityResult with request code 1.
        startActivityForResult(dripActivity, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 is copied to the host activity's own result, and the adapter then marks
        // the returned drip id as active.
        if (resultCode == Activity.RESULT_FIRST_USER && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_FIRST_USER, data);

            String activeDripID = data.getStringExtra("extra_drip_id");
            mAdapter.setActiveDrip(activeDripID);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing first cancels pending requests, so no callback reaches the views once they are
        // unbound.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mUnbinder.unbind();
    }
}

/*
 * Shows every asset of one section in a RecyclerView, with a themed toolbar, pull-to-refresh, and
 * search and filter menu actions. The section and an optional contact id come from the fragment
 * arguments. An activity-scoped FilterViewAllViewModel holds the chosen tag and filter, so it can
 * be shared with whatever screen the host opens for filtering; each new tag and filter pair sends
 * an asset request to the presenter. The presenter is attached in onCreateView and detached in
 * onDestroyView, and answers through the contract callbacks showAssets, showProgress and
 * addTagsToViewModel. Item clicks are checked against drip campaigns carried in the host
 * activity's intent.
 */
package com.renlenor.mybuilder.features.view_all;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.ContactCampaign;
import com.renlenor.mybuilder.features.search_assets.SearchActivity;
import com.renlenor.mybuilder.features.view_all.adapters.ViewAllAssetsAdapter;
import com.renlenor.mybuilder.features.view_all.contracts.ViewAllAssetsFragmentContract;
import com.renlenor.mybuilder.features.view_all.presenters.ViewAllAssetsFragmentPresenter;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.utils.SoundUtil;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.PaintTransform;
import com.renlenor.teamneolife.R;
import com.squareup.picasso.Picasso;
import com.tonicartos.superslim.LayoutManager;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays three roles: swipe-refresh target, presenter view, and a click listener whose boolean
 * result tells the adapter whether a click may go on.
 */
public class ViewAllAssetsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewAllAssetsFragmentContract.View, ItemClickListener.OnOneClickListener<String> {

    public static final String TAG = "ViewAllAssetsFragment";
    public static final String ARGS_TAG = "category_type";
    /**
     * Stored as null when the one-argument showSection is used, and that null is passed on to
     * search and the adapter.
     */
    public static final String ARGS_CONTACT_ID = "contact_id";
    public static final String ARGS_SECTION = "section_id";
    /**
     * Read from the host activity's intent in onCreate, not from the fragment arguments.
     */
    public static final String ARGS_DRIPS = "args_contact_campaigns";

    private SoundUtil soundUtil;

    private FilterViewAllViewModel filterViewModel = null;
    /**
     * The last tag and filter pair sent to the presenter, used to drop repeated emissions; a null
     * tag means no asset request has been made yet.
     */
    private String selectedTag = null;
    private FilterViewAllViewModel.Filter selectedFilter = FilterViewAllViewModel.Filter.CHRONOLOGICAL;

    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar_divider)
    View vToolbarDivider;
    @BindView(R.id.section_image)
    ImageView sectionImage;
    @BindView(R.id.title)
    TextView title;

    private ViewAllAssetsFragmentPresenter mPresenter;
    private String mContactId;
    /**
     * x holds the display width in pixels; y is overwritten in onCreateView, and the pair is
     * handed to each adapter.
     */
    private Point mWindowSize;

    private Unbinder mUnbinder;
    /**
     * onCreate calls methods on it right after reading the arguments, so every factory must store
     * one.
     */
    private AssetSection mAssetSection;

    /**
     * Stays null when the intent has no campaign extra, and then every item click is allowed.
     */
    private ArrayList<ContactCampaign> mCampaigns;

    /**
     * Set only when the host context implements the interface; without it the filter action shows
     * an error toast.
     */
    private ItemClickListener.OnSimpleClickListener listener;

    public ViewAllAssetsFragment() {
    }

    /**
     * Lets a caller inject a presenter; when the framework recreates the fragment through the
     * no-argument constructor, onCreateView builds a new one instead.
     */
    @SuppressLint("ValidFragment")
    public ViewAllAssetsFragment(ViewAllAssetsFragmentPresenter presenter) {
        mPresenter = presenter;
    }

    public static ViewAllAssetsFragment showSection(AssetSection assetSection) {
        return showSection(assetSection, null);
    }

    public static ViewAllAssetsFragment showSection(AssetSection assetSection, String contactId) {
        ViewAllAssetsFragment fragment = new ViewAllAssetsFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARGS_SECTION, assetSection);
        args.putString(ARGS_CONTACT_ID, contactId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the section into the caller's own bundle and uses it as the arguments, so args must
     * be non-null and is changed in place.
     */
    public static ViewAllAssetsFragment newInstance(AssetSection section, Bundle args) {
        ViewAllAssetsFragment fragment = new ViewAllAssetsFragment();
        args.putParcelable(ARGS_SECTION, section);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes its arguments to newInstance unchanged.
     */
    public static ViewAllAssetsFragment newInstanceViewModel(AssetSection section, Bundle args) {
        return newInstance(section, args);
    }

    /**
     * Passes its arguments to newInstance unchanged.
     */
    public static ViewAllAssetsFragment newInstanceViewModelBuy(AssetSection section, Bundle args) {
        return newInstance(section, args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemClickListener.OnSimpleClickListener) {
            listener = ((ItemClickListener.OnSimpleClickListener) context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    @DebugLog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mContactId = args.getString(ARGS_CONTACT_ID);
            mAssetSection = args.getParcelable(ARGS_SECTION);
        }

        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra(ARGS_DRIPS)) {
            mCampaigns = intent.getParcelableArrayListExtra(ARGS_DRIPS);
        }

        // Scoping to the activity keeps the filter state across fragment instances hosted by the
        // same activity.
        filterViewModel = ViewModelProviders.of(this.getActivity()).get(FilterViewAllViewModel.class);
        filterViewModel.setCustomSection(mAssetSection.requiresThumbnails());

        // Another section was shown last, so the stored selection is reset to this section's
        // default: TYPE for thumbnail sections, otherwise CHRONOLOGICAL, with tag index 0. A null
        // title (first use) or the same title keeps the earlier selection.
        if (filterViewModel.getSectionTitle() != null &&
                !filterViewModel.getSectionTitle().equalsIgnoreCase(mAssetSection.getTitle())) {

            FilterViewAllViewModel.Filter defaultFilter = mAssetSection.requiresThumbnails() ? FilterViewAllViewModel.Filter.TYPE : FilterViewAllViewModel.Filter.CHRONOLOGICAL;
            filterViewModel.setSelectedFilter(defaultFilter);
            filterViewModel.setSelectedTag(0);
        }

        filterViewModel.setSectionTitle(mAssetSection.getTitle());

        // Observes with the fragment's lifecycle. Assets are requested only when the tag differs,
        // ignoring case, or the filter differs; for example, going from "news" to "News" under the
        // same filter sends no request.
        filterViewModel.getSelectedTagAndFilter().observe(this, tagAndFilter -> {
            if (tagAndFilter != null) {
                if (!tagAndFilter.getFirst().equalsIgnoreCase(selectedTag) || tagAndFilter.getSecond() != selectedFilter) {
                    selectedFilter = tagAndFilter.getSecond();
                    selectedTag = tagAndFilter.getFirst();
                    mPresenter.getAssets(mAssetSection, tagAndFilter.getSecond(), tagAndFilter.getFirst());
                }
            }
        });

    }

    @Override
    @DebugLog
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_viewall, container, false);
        setHasOptionsMenu(true);
        mUnbinder = ButterKnife.bind(this, root);

        // Only built here when no presenter was injected; it is attached before any request below
        // so callbacks have a view.
        if (mPresenter == null) {
            mPresenter = new ViewAllAssetsFragmentPresenter(getContext());
        }
        mPresenter.attachView(this);

        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor(ThemeManager.M_ACCENT_COLOR()));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWindowSize = new Point();
        display.getSize(mWindowSize);

        // The y value carries the pixel density multiplier instead of the window height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        mWindowSize.y = Utils.getPixelMultiplicator(displayMetrics);

        LayoutManager lm = new LayoutManager(getContext());
        mRecyclerView.setLayoutManager(lm);
        // A non-null tag means an earlier emission was already handled, for example when the view
        // is rebuilt, so the last query is reloaded straight away; on first creation the request
        // waits for the observer.
        if (selectedTag != null) {
            mPresenter.getAssets(mAssetSection, selectedFilter, selectedTag);
        }
        // Tags come back through addTagsToViewModel, which selects index 0 in the view model; the
        // observer from onCreate then requests assets if the pair changed.
        mPresenter.getTags(mAssetSection);

        initToolbar();

        // Built once per fragment instance; the guard stops a second lifecycle observer from being
        // added each time the view is recreated.
        if (soundUtil == null) {
            soundUtil = new SoundUtil(getContext());
            getLifecycle().addObserver(soundUtil);
        }

        return root;
    }

    @OnClick(R.id.main_toolbar)
    public void onToolbarClick(View view) {
        // Null after onDestroyView unbinds the views.
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @DebugLog
    private void initToolbar() {
        String assetType = mAssetSection.getAssetTypeLowerCase();

        title.setTextColor(Color.parseColor(ThemeManager.M_TITLE_TEXT()));
        // Title fallback order: the section's own title, then the localized plural name of the
        // asset type, then the raw lowercase type string when no plural resource exists (0).
        if (!mAssetSection.getTitle().isEmpty()) {
            title.setText(mAssetSection.getTitle());
        } else {
            int pluralNameResource = AssetTypes.getPluralAssetTypeResource(assetType);
            if (pluralNameResource != 0) {
                String assetsPluralTitle = getResources().getString(pluralNameResource);
                title.setText(LocalizationManager.translate(assetsPluralTitle));
            } else {
                title.setText(assetType);
            }
        }

        vToolbarDivider.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.M_TITLE_TEXT()));

        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }

        // Uses the section's image URL when there is one, otherwise the list icon for the asset
        // type; both are tinted with the title text colour, and no image loads when the icon
        // resource is 0.
        if (TextUtils.isEmpty(mAssetSection.getImageUrl())) {
            int resource = AssetTypes.getListIconResource(assetType);
            if (resource != 0) {
                Picasso
                        .get()
                        .load(resource)
                        .fit()
                        .centerInside()
                        .transform(new PaintTransform(Color.parseColor(ThemeManager.M_TITLE_TEXT())))
                        .into(sectionImage);
            }
        } else {
            Picasso
                    .get()
                    .load(mAssetSection.getImageUrl())
                    .fit()
                    .centerInside()
                    .transform(new PaintTransform(Color.parseColor(ThemeManager.M_TITLE_TEXT())))
                    .into(sectionImage);
        }

        // Making the toolbar the action bar is what lets onCreateOptionsMenu, enabled by
        // setHasOptionsMenu(true), fill it.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        }
    }

    @Override
    @DebugLog
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_view_all, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        item.setTitle(LocalizationManager.translate(getString(R.string.search)));
        item.getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);

        MenuItem filterItem = menu.findItem(R.id.action_filter);
        filterItem.setTitle(LocalizationManager.translate(getString(R.string.news_filter)));
        filterItem.getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    @DebugLog
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Reports RESULT_OK to the caller before going back.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().onBackPressed();
                return true;
            }

            case R.id.action_search: {
                startSearch();
                return true;
            }


            case R.id.action_filter:
                // The filter screen belongs to the host; this fragment only forwards the tap.
                if (listener != null) {
                    listener.onClick();
                } else {
                    Toast.makeText(getContext(), LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
                }
                return true;

            default: {
                return super.onOptionsItemSelected(item);
            }
        }

    }

    private void startSearch() {
        SearchActivity.openSearchForSharing(getActivity(), mContactId);

    }


    @Override
    public void onRefresh() {
        // Reads the current values straight from the view model rather than the selectedTag and
        // selectedFilter fields.
        mPresenter.downloadAssets(mAssetSection, filterViewModel.getFilterImmediate(), filterViewModel.getTagImmediate());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached before unbinding so the presenter stops calling into views that are about to be
        // cleared.
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    @DebugLog
    public void addTagsToViewModel(List<String> tags) {
        filterViewModel.setTags(tags);
        // Resetting to the first tag after every tag load triggers the observer's asset request.
        filterViewModel.setSelectedTag(0);
    }

    @Override
    @DebugLog
    public void showAssets(List<AssetGeneric> assets) {
        ViewAllAssetsAdapter adapter;
        String assetType = mAssetSection.getAssetTypeLowerCase();
        // A new adapter is built on every result rather than the old one being updated.
        ViewAllAdapterData adapterData = new ViewAllAdapterData(assets, assetType);
        // Thumbnails show only for thumbnail sections not grouped by TYPE: such a section under
        // CHRONOLOGICAL passes true, under TYPE false.
        adapter = new ViewAllAssetsAdapter(adapterData, mWindowSize, mContactId, this,
                filterViewModel.getFilterImmediate(), mAssetSection.requiresThumbnails() && selectedFilter != FilterViewAllViewModel.Filter.TYPE);

        mRecyclerView.setAdapter(adapter);
        // Puts the list back at the top after each new result.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    @DebugLog
    public void showProgress(boolean isLoading, boolean withAnimation) {
        mSwipeRefreshLayout.setRefreshing(isLoading);
        if (withAnimation) {
            // Plays the pull sound when loading starts and the refresh sound when it ends.
            soundUtil.playSoundAndVibrate(isLoading ? R.raw.pull : R.raw.refresh);
        }
    }


    @Override
    public boolean onItemClicked(String item) {
        // Returns false, after showing a dialog, when the clicked drip id matches a campaign the
        // contact already runs, ignoring case; any other id, or no campaign list, returns true.
        if (mCampaigns != null) {
            ContactCampaign campaign = null;
            for (ContactCampaign contactCampaign : mCampaigns) {
                if (contactCampaign.getDripId().equalsIgnoreCase(item)) {
                    campaign = contactCampaign;
                    break;
                }
            }

            if (campaign != null) {
                ConfirmationDialog.dripAlreadyActive(getContext(), mPresenter.getContactName(mContactId), campaign.getDrip().getTitle()).show();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}

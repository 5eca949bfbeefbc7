/*
 * Shows the media feed: banners and asset-group sections in a pull-to-refresh list, under a themed
 * toolbar for search, market, account and section editing. onCreateView binds the views, creates
 * and attaches a MediaPresenter, sets up sections, themes the refresh, progress and empty views,
 * and then requests data. The contract methods build the MediaAdapter in showMediaSections and
 * later fill it. An optional contact id set through newInstance switches modes: it hides the
 * market, share and edit controls, shows a cancel button and opens details with a request code.
 * Data is refreshed on every resume, and onDestroyView releases the animations, presenter, scroll
 * listener and bindings in turn.
 */
package com.renlenor.mybuilder.features.media_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.local.BannerInterface;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.account_settings.UserContactInformationActivity;
import com.renlenor.mybuilder.features.account_settings.UserSettingsActivity;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailActivity;
import com.renlenor.mybuilder.features.localization_settings.LocalizationActivity;
import com.renlenor.mybuilder.features.media_list.adapters.MediaAdapter;
import com.renlenor.mybuilder.features.media_list.contracts.MediaContract;
import com.renlenor.mybuilder.features.media_list.presenters.MediaPresenter;
import com.renlenor.mybuilder.features.samples.CreditsActivity;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.features.search_assets.SearchActivity;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.ui.AnimationUtils;
import com.renlenor.mybuilder.ui.widgets.AccentedImage;
import com.renlenor.mybuilder.ui.widgets.SearchIcon;
import com.renlenor.mybuilder.utils.AssetGroup;
import com.renlenor.mybuilder.utils.ErrorType;
import com.renlenor.mybuilder.utils.SoundUtil;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.List;

/**
 * Fragment which displays the media sections and banners loaded through {@link MediaPresenter}.
 * Colors are taken from {@link ThemeManager}.
 */

public class MediaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        MediaContract.View, ItemClickListener.OnOneClickListener<Sample>, ItemClickListener.OnSimpleClickListener {

    public static final int REQUEST_SEARCH = 22;
    /**
     * Request code given to openDetailsActivity when a contact id is set.
     */
    public static final int REQUEST_DETAIL = 23;
    public static final int REQUEST_VIEW_ALL = 24;
    /**
     * Bundle key for the contact id; newInstance() stores null under it for the normal mode.
     */
    private static final String ARGS_CONTACT_ID = "contact_id";
    public static final String TAG = "MediaFragment";
    public static final int MAX_LIST_ITEMS = 10;

    // Main toolbar
    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.logo_image)
    ImageView ivLogo;
    @BindView(R.id.marketLocation)
    ImageView ivMarketLocation;
    @BindView(R.id.shareSetup)
    ImageView ivShareSetup;
    @BindView(com.renlenor.teamneolife.R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.edit_view)
    AccentedImage mEditButton;
    @BindView(R.id.menu_item_search)
    SearchIcon mSearchIcon;
    @BindView(R.id.cancel)
    View vCancel;

    // Main content
    @BindView(com.renlenor.teamneolife.R.id.recycler_view)
    RecyclerView rvAssets;
    @BindView(R.id.swipe_refresh_media)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_media_feed)
    View mEmptyView;
    @BindView(R.id.media_feed_loading)
    View mLoadingView;
    @BindView(R.id.empty_button)
    TextView tvEdit;

    private Unbinder mUnbinder;
    private AnimationUtils animationUtils;
    /**
     * Kept in a field so onDestroyView removes the same listener instance that showMediaSections
     * added.
     */
    private RecyclerView.OnScrollListener listener;
    /**
     * Null means the normal feed; non-null selects the contact mode in updateMenu and
     * onItemClicked.
     */
    private String mContactId;
    private MediaPresenter mPresenter;
    private MediaAdapter mMediaAdapter;
    private SoundUtil soundUtil;


    public MediaFragment() {
        // required empty constructor
    }

    public static MediaFragment newInstance() {
        // Passing null makes getString return null later, so mContactId stays null.
        return newInstance(null);
    }

    public static MediaFragment newInstance(String contactId) {
        MediaFragment mediaFragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_CONTACT_ID, contactId);
        mediaFragment.setArguments(args);
        return mediaFragment;
    }

    @Override
    @DebugLog
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_media_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mContactId = getArguments().getString(ARGS_CONTACT_ID);
        }
        // A new presenter is created every time the view is created; the old one was detached in
        // onDestroyView.
        mPresenter = new MediaPresenter(getContext());
        mPresenter.attachView(this);
        mPresenter.initMediaSection();
        // The accent is parsed once and reused for the refresh spinner and the progress bar.
        int mainAccentColor = Color.parseColor(ThemeManager.M_ACCENT_COLOR());
        mRefreshLayout.setColorSchemeColors(mainAccentColor);
        mRefreshLayout.setOnRefreshListener(this);
        animationUtils = new AnimationUtils(view);
        animationUtils.animatePullToRefresh(getClass().getSimpleName());
        mProgress.getIndeterminateDrawable().setColorFilter(mainAccentColor, PorterDuff.Mode.SRC_ATOP);
        initEmptyView();
        updateToolbar(view);
        // Initial load passes false; the pull-to-refresh path in onRefresh passes true.
        mPresenter.getData(false);
        // The fragment outlives its views, so the null check keeps a recreated view from adding a
        // second lifecycle observer.
        if (soundUtil == null) {
            soundUtil = new SoundUtil(getContext());
            getLifecycle().addObserver(soundUtil);
        }
        return view;
    }

    @Override
    public void showMediaSections() {
        // The adapter is rebuilt on each call. The fragment is passed twice because it implements
        // both click listeners, handled in onItemClicked and onClick.
        mMediaAdapter = new MediaAdapter(mContactId, false);
        mMediaAdapter.setListener(this, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvAssets.setLayoutManager(layoutManager);
        rvAssets.setAdapter(mMediaAdapter);
        rvAssets.setHasFixedSize(true);
        // Pull-to-refresh is enabled only when item 0 is fully visible, for example when scrolled
        // back to the top. If item 1 is the first complete item, or no item is complete (-1), it
        // is disabled. This is checked only when the scroll state changes.
        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        };
        rvAssets.addOnScrollListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreateView has already called
        // getData(false).
        mPresenter.refresh();
    }

    @OnClick(R.id.section_settings)
    public void onSectionSettingsClick(View v) {
        // Same destination as the edit button wired in updateToolbar.
        startActivity(new Intent(getContext(), AssetPreferencesActivity.class));
    }

    @OnClick(R.id.marketLocation)
    public void onMarketSelectClick(View v) {
        startActivity(new Intent(getContext(), LocalizationActivity.class));
    }

    @OnClick(R.id.menu_item_search)
    public void onSearchClick(View v) {
        SearchActivity.openSearchForSharing(getActivity(), mContactId);
        AnalyticsManager.INSTANCE.topSearch();
    }

    @OnClick(R.id.user_info_button)
    public void onEditAccountInfoClick(View v) {
        // Anonymous users go to contact details with the create-account extra; everyone else goes
        // to account settings.
        if (UserManager.isUserAnonymous()) {
            Intent intent = new Intent(getContext(), UserContactInformationActivity.class);
            intent.putExtra("extra_create_account", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), UserSettingsActivity.class));
        }
    }

    @DebugLog
    private void initEmptyView() {
        // The cast needs the button's background to be a GradientDrawable, or it throws
        // ClassCastException.
        GradientDrawable background = (GradientDrawable)tvEdit.getBackground();
        // Unlike the rest of this class, this reads ThemeManager.ACCENT_COLOR() rather than
        // M_ACCENT_COLOR().
        int accentColor = Color.parseColor(ThemeManager.ACCENT_COLOR());
        background.setStroke(6, accentColor);
        // The text already set from the layout is translated and written back.
        tvEdit.setText(LocalizationManager.translate(tvEdit.getText().toString()));
        tvEdit.setTextColor(accentColor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Animations and presenter are released first, then the listener is removed while rvAssets
        // is still bound, and finally unbind nulls the fields.
        animationUtils.clear();
        mPresenter.detachView();
        rvAssets.removeOnScrollListener(listener);
        mUnbinder.unbind();
    }

    @Override
    @DebugLog
    public void onRefresh() {
        // Plays the pull sound and shows the spinner before reloading; showProgress(false) later
        // plays the refresh sound and stops the spinner.
        soundUtil.playSoundAndVibrate(R.raw.pull);
        mRefreshLayout.setRefreshing(true);
        mPresenter.getData(true);
    }

    @DebugLog
    private void updateToolbar(View view) {
        if (view == null) {
            return;
        }
        // Set main menu background
        mToolbar.setBackgroundColor(ThemeManager.M_MENU_BAR_COLOR_ANDROID());
        mEditButton.setOnClickListener((v) -> startActivity(new Intent(getContext(), AssetPreferencesActivity.class)));
        // Cancel marks the host activity RESULT_OK and finishes it; updateMenu hides it outside
        // contact mode.
        vCancel.setOnClickListener((v) ->  {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        });
        // Update flag of current location
        initMarketFlag();
        // Init logo
        initAppLogo();
    }

    private void initAppLogo() {
        String logoUrl = ThemeManager.M_LOGO_URL();
        // The logo loads only when the image view is still empty and the URL passes
        // Utils.isValidString. fit() makes Picasso wait until the view has been measured.
        if (ivLogo.getDrawable() == null && Utils.isValidString(logoUrl)) {
            Picasso.get().load(logoUrl)
                    .fit()
                    .centerInside()
                    .into(ivLogo);
        }

    }

    private void initMarketFlag() {
        String marketUrl = AppConfigManager.MARKET_URL();
        // A null or empty market URL falls back to the bundled world flag, cropped to a circle.
        if (marketUrl == null || marketUrl.isEmpty()) {
            Picasso.get().load(R.drawable.ic_flag_world)
                    .transform(new CircleTransform())
                    .into(ivMarketLocation);
        } else {
            Callback callback = new Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(Exception e) {
                    // The view may already be unbound when the load fails, so the fallback is
                    // reloaded through CircleTransform only while the field is set.
                    if (ivMarketLocation != null) {
                        Picasso.get().load(R.drawable.ic_flag_world)
                                .transform(new CircleTransform())
                                .into(ivMarketLocation);
                    }
                }
            };
            Picasso.get().load(marketUrl)
                    .transform(new CircleTransform())
                    .error(R.drawable.ic_flag_world)
                    .into(ivMarketLocation, callback);
        }
    }

    private void updateMenu() {
        // With a contact id, market, share and edit are hidden; without one, only cancel is
        // hidden.
        if (mContactId != null) {
            ivMarketLocation.setVisibility(View.GONE);
            ivShareSetup.setVisibility(View.GONE);
            mEditButton.setVisibility(View.GONE);
        } else {
            vCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSection(int typeOrdinal, AssetGroup assetGroup) {
        // This and the adapter calls below need showMediaSections to have created mMediaAdapter
        // first.
        mMediaAdapter.setGroup(typeOrdinal, assetGroup);
    }

    @Override
    public void showBanners(List<BannerInterface> newBanners) {
        mMediaAdapter.setBanners(newBanners);
    }

    @Override
    public void showSections(final List<AssetGroup> sections) {
        // The dataset is swapped on the UI thread, so a caller can be on any thread, but
        // getActivity() must not be null.
        getActivity().runOnUiThread(()-> mMediaAdapter.setDataset(sections));
    }

    @Override
    public void updateDownloadsLikes(List<AssetGroup> sectionList) {
        mMediaAdapter.refreshLikesDownloads(sectionList);
    }

    @Override
    public void showEmpty() {
        // The empty view appears only when the adapter holds no asset groups.
        if (mMediaAdapter.isAssetGroupsEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(ErrorType errorType) {
        // Only an SSL security error reaches the user, as a system notification; every other type
        // is only logged by name.
        if (errorType == ErrorType.SECURITY_SSL) {
            String title = LocalizationManager.translate(getContext().getString(R.string.security_warning));
            // The app name and certificate text are joined first and then translated as one
            // string.
            String message = LocalizationManager.translate(getContext().getString(R.string.app_name) + " "
                    + getContext().getString(R.string.security_certificate));
            NotificationManager.notify(getContext(), NotificationManager.TYPE_SYSTEM, title, message);
        } else {
            Log.e(TAG, "error: " + errorType.name());
        }
    }

    @Override
    public void updateView() {
        // Reapplies the mode-dependent visibility and reloads the market flag.
        updateMenu();
        initMarketFlag();
    }

    @Override
    public void onClick() {
        startActivity(new Intent(getContext(), CreditsActivity.class));
        // The credits screen slides in from the bottom while the current screen stays in place.
        getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    @Override
    public boolean onItemClicked(Sample entity) {
        // Without a contact, details open directly; with one, the contact id and REQUEST_DETAIL
        // are passed. The view is logged to analytics either way, and true is returned.
        if (mContactId == null) {
            AssetDetailActivity.openDetails(getActivity(), entity.getKey());
        } else {
            AssetDetailActivity.openDetailsActivity(getActivity(), entity.getKey(), mContactId, REQUEST_DETAIL);
        }
        AnalyticsManager.INSTANCE.viewSample(entity);
        return true;
    }

    @Override
    public void showProgress(boolean show) {
        // The hide branch checks each view for null because it may run after unbind has cleared
        // them.
        getActivity().runOnUiThread(() -> {
            if (show) {
                mLoadingView.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            } else {
                // The refresh sound plays only when a pull-to-refresh was running, so loads
                // started from onCreateView or onResume end silently.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    soundUtil.playSoundAndVibrate(R.raw.refresh);
                    mRefreshLayout.setRefreshing(false);
                }
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        });
    }
}

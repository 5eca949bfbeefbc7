/*
 * Shows a paged news feed with "All", "Reminders" and, when no user id was passed, "Social" tabs,
 * plus empty, loading and pull-to-refresh states. Two loaders back the list: a filterable main
 * loader shared by the first two tabs, and a social loader. mFeedLoader always points at the one
 * in use, and every list, paging and empty-state call goes through it. Both loaders are built in
 * onAttach, which runs before onCreateView, so initList can bind and load immediately. Page loads
 * run on the io scheduler, deliver on the main thread, and are collected in mDisposable, which is
 * disposed with the view.
 */
package com.renlenor.mybuilder.features.news_feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailActivity;
import com.renlenor.mybuilder.features.contacts.ContactDetailActivity;
import com.renlenor.mybuilder.features.news_feed.adapters.NewsFeedAdapter;
import com.renlenor.mybuilder.features.news_feed.data.MessageItem;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.interfaces.OnFragmentInteractionListener;
import com.renlenor.mybuilder.ui.AnimationUtils;
import com.renlenor.mybuilder.utils.ErrorType;
import com.renlenor.mybuilder.utils.SoundUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NewsFeedFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, ItemClickListener<MessageItem, View, Integer> {

    /**
     * Bundle key for the optional user id; when present, the feed is scoped to that user, the
     * social tab is omitted, and the toolbar shows a back arrow instead of the filter action.
     */
    private static final String ARGS_USER_ID = "feed_args_user_id";
    /**
     * Tab positions follow the order in which initTabs adds the tabs; the social position exists
     * only when no user id is set.
     */
    public static final int POSITION_ALL_TAB = 0;
    public static final int POSITION_REMINDERS_TAB = 1;
    public static final int POSITION_SOCIAL_TAB = 2;
    private final static String TAG = "NewsFeedFragment";

    @BindView(R.id.news_feed_toolbar)
    Toolbar mNewsFeedToolbar;

    @BindView(R.id.news_feed_recycler_view)
    RecyclerView mNewsFeedRecyclerView;

    @BindView(R.id.news_feed_empty)
    View mEmptyView;

    @BindView(R.id.news_feed_tab_layout)
    TabLayout mNewsFeedTabLayout;

    @BindView(R.id.news_feed_loading)
    ProgressBar mLoading;

    @BindView(R.id.empty_title)
    TextView mEmptyTitle;

    @BindView(R.id.empty_subtitle)
    TextView mEmptySubtitle;

    @BindView(R.id.view_base)
    RelativeLayout mBaseView;

    @BindView(R.id.news_feed_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.media_button)
    TextView mMediaButton;

    private OnFragmentInteractionListener mListener;
    private Unbinder mUnbinder;
    /**
     * Serves both the All and Reminders tabs, which differ only in the filter applied to it.
     */
    private NewsFeedLoader mFilterableMainFeedLoader;
    private SocialFeedLoader mSocialFeedLoader;
    /**
     * Currently displayed loader; either mFilterableMainFeedLoader or mSocialFeedLoader.
     */
    private FeedLoader mFeedLoader;
    private CompositeDisposable mDisposable;
    private PageScrollListener mPageScrollListener;
    private String mUserId;
    private AnimationUtils animationUtils;

    private SoundUtil soundUtil;

    public NewsFeedFragment() {
        // Required empty public constructor
    }

    /**
     * A bundle is always attached, even for a null user id, because initTabs reads getArguments()
     * without a null check.
     */
    public static NewsFeedFragment newInstance(String userId) {
        NewsFeedFragment f = new NewsFeedFragment();
        Bundle b = new Bundle();
        if (userId != null) {
            b.putString(ARGS_USER_ID, userId);
        }
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_feed, container, false);
        // Binding must come before the init calls below, since they all use the bound views.
        mUnbinder = ButterKnife.bind(this, v);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mBaseView.setBackgroundColor(ThemeManager.BACKGROUND_COLOR_ANDROID());
        mDisposable = new CompositeDisposable();

        // Order matters: initList reads mFeedLoader and starts loading page 1, and initToolbar
        // reads mUserId, which onAttach has already set.
        initTabs();
        initList();
        initRefresh();
        initEmpty();
        initToolbar();

        // The null check keeps one SoundUtil per fragment instance, so recreating the view does
        // not register a second lifecycle observer.
        if (soundUtil == null) {
            soundUtil = new SoundUtil(getContext());
            getLifecycle().addObserver(soundUtil);
        }

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

        mSocialFeedLoader = new SocialFeedLoader(context);

        if (getArguments() != null) {
            mUserId = getArguments().getString(ARGS_USER_ID);
        }
        // The main loader is built after mUserId is read so it receives the user scope, or null
        // for the full feed.
        mFilterableMainFeedLoader = new NewsFeedLoader(context, mUserId);
        mFilterableMainFeedLoader.getAdapter().setListener(this);

        mFeedLoader = mFilterableMainFeedLoader;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFeedLoader != null) {
            // Re-attaches the current loader's list to the RecyclerView and reapplies the filter,
            // so changes made in FilterFeedActivity appear on return.
            mFeedLoader.initList(mNewsFeedRecyclerView);
            if (mFeedLoader instanceof NewsFeedLoader) {
                ((NewsFeedLoader) mFeedLoader).filter();
            }
        } else {
            Log.e(TAG, "onResume: somehow feed loader is null");
        }

        // The flag is cleared before refreshing, so a request set elsewhere in the app triggers
        // exactly one refresh.
        if (AppConfigManager.getInstance().isRefreshNewsFeed()) {
            AppConfigManager.getInstance().setRefreshNewsFeed(false);
            onRefresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animationUtils != null) {
            animationUtils.clear();
        }
        // Disposing cancels any page load still in flight, so its callbacks never touch the views
        // that unbind clears next.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mUnbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Kept so that, after the switch, the list is re-bound only when the tab actually changes
        // loaders.
        FeedLoader previousLoader = mFeedLoader;

        switch (tab.getPosition()) {
            case POSITION_ALL_TAB:
                // A null filter shows every item; the Reminders case keeps only items whose
                // isReminder returns true. Both reuse the same loader and its loaded data.
                mFilterableMainFeedLoader.filter(null);
                mFeedLoader = mFilterableMainFeedLoader;
                break;
            case POSITION_REMINDERS_TAB:
                mFilterableMainFeedLoader.filter(MessageItem::isReminder);
                mFeedLoader = mFilterableMainFeedLoader;
                break;
            case POSITION_SOCIAL_TAB:
                mFeedLoader = mSocialFeedLoader;
                animationUtils = new AnimationUtils(getView());
                animationUtils.animatePullToRefresh(getClass().getSimpleName());
                break;
        }

        // Empty-state visibility is set from the newly chosen loader's current contents, before
        // any new load starts.
        if (mFeedLoader.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        //init list only if loader was changed
        if (!previousLoader.equals(mFeedLoader)) {
            mFeedLoader.initList(mNewsFeedRecyclerView);
            if (mFeedLoader.isEmpty()) {
                loadPage(1);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onRefresh() {
        // Plays the pull sound on every refresh, including the one triggered from onResume.
        soundUtil.playSoundAndVibrate(R.raw.pull);

        mSwipeRefreshLayout.setRefreshing(true);
        // The loader's data is cleared before page 1 is requested, so the refresh replaces the
        // list instead of appending to it.
        mFeedLoader.reset();
        loadPage(1);
    }

    @OnClick(R.id.media_button)
    public void onMediaButtonClick(View view) {
        if (mListener != null) {
            mListener.onMediaButtonClick();
        }
    }

    /**
     * The empty view doubles as the loading message: its texts are switched to loading wording
     * here and back to no-content wording in hideProgress.
     */
    public void loadPage(int page) {
        if (!mFeedLoader.isEmpty()) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        mLoading.setVisibility(View.VISIBLE);
        mMediaButton.setVisibility(View.GONE);

        mEmptyTitle.setText(LocalizationManager.translate(getString(R.string.loading)));
        mEmptySubtitle.setText(LocalizationManager.translate(getString(R.string.news_loading_description)));
        mDisposable.add(mFeedLoader.loadPageObservable(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean boolValue) {
                        // The refresh sound and spinner reset apply only when this load came from
                        // a pull-to-refresh. Page loads from scrolling or tab changes just hide
                        // the progress bar.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);

                            soundUtil.playSoundAndVibrate(R.raw.refresh);

                        }
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error the spinner is stopped unconditionally, and the error is passed
                        // to BaseFragment.showError as an ErrorType.
                        mSwipeRefreshLayout.setRefreshing(false);
                        showError(ErrorType.newInstance(e));
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }


    /**
     * Restores the media button and picks empty-state wording by loader type: social wording when
     * the social loader is active, action wording otherwise.
     */
    private void hideProgress() {
        mLoading.setVisibility(View.GONE);
        mMediaButton.setVisibility(View.VISIBLE);

        if (mFeedLoader instanceof SocialFeedLoader) {
            mEmptyTitle.setText(LocalizationManager.translate(getString(R.string.news_no_posts)));
            mEmptySubtitle.setText(LocalizationManager.translate(getString(R.string.news_later)));
        } else {
            mEmptyTitle.setText(LocalizationManager.translate(getString(R.string.news_no_actions)));
            mEmptySubtitle.setText(LocalizationManager.translate(getString(R.string.news_share)));
        }

        if (mFeedLoader.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    private void initList() {
        // The anonymous subclass logs and discards IndexOutOfBoundsException thrown during layout
        // instead of letting it propagate.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                //handle IndexOutOfBoundsException crashes
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e(TAG, "Meet a IOOBE in RecyclerView", e);
                }
            }
        };
        mNewsFeedRecyclerView.setLayoutManager(layoutManager);

        // The scroll listener receives this fragment and the same layout manager the RecyclerView
        // uses.
        mPageScrollListener = new PageScrollListener(this, layoutManager);
        mNewsFeedRecyclerView.addOnScrollListener(mPageScrollListener);

        // Relies on mFeedLoader having been set in onAttach; the first page is requested right
        // away.
        mFeedLoader.initList(mNewsFeedRecyclerView);
        loadPage(1);
    }

    private void initTabs() {
        String accentColor = ThemeManager.M_ACCENT_COLOR();
        mNewsFeedTabLayout.addTab(mNewsFeedTabLayout.newTab().setText(LocalizationManager.translate(getString(R.string.news_tab_all))));
        mNewsFeedTabLayout.addTab(mNewsFeedTabLayout.newTab().setText(LocalizationManager.translate(getString(R.string.news_tab_reminders))));
        // The social tab is added only for the unscoped feed, so POSITION_SOCIAL_TAB can be
        // selected only when no user id was passed.
        if (getArguments().getString(ARGS_USER_ID) == null) {
            mNewsFeedTabLayout.addTab(mNewsFeedTabLayout.newTab().setText(LocalizationManager.translate(getString(R.string.news_tab_social))));
        }
        // A null accent color leaves the TabLayout's default indicator and text colors in place.
        if (accentColor != null) {
            final int color = Color.parseColor(accentColor);
            mNewsFeedTabLayout.setSelectedTabIndicatorColor(color);
            mNewsFeedTabLayout.setTabTextColors(color, color);
        }
        // The listener is attached after the tabs are added.
        mNewsFeedTabLayout.addOnTabSelectedListener(this);
        mNewsFeedTabLayout.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()));
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor(ThemeManager.M_ACCENT_COLOR()));
    }

    private void initEmpty() {
        // The media icon is tinted white with SRC_IN, so only its alpha shape is kept.
        Drawable mediaIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_bottom_nav_media_selected);
        mediaIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        mMediaButton.setCompoundDrawablesWithIntrinsicBounds(mediaIcon, null, null, null);
        mMediaButton.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.padding_default_half));
    }

    private void initToolbar() {
        String title = LocalizationManager.translate(getString(R.string.feed));
        mNewsFeedToolbar.setTitle(title);
        mNewsFeedToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        mNewsFeedToolbar.inflateMenu(R.menu.menu_news_feed_fragment);

        final Menu menu = mNewsFeedToolbar.getMenu();
        MenuItem doneItem = menu.findItem(R.id.action_filter_done);
        // mUserId was set in onAttach, which runs before this method.
        if (mUserId == null) {
            doneItem.setTitle(LocalizationManager.translate(getString(R.string.news_filter)));
        } else {
            doneItem.setVisible(false);
            mNewsFeedToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            mNewsFeedToolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        }
        mNewsFeedToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_filter_done) {
                startActivity(new Intent(getContext(), FilterFeedActivity.class));
                return true;
            }
            return false;
        });
        mNewsFeedToolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()));

        // One SRC_IN filter tints every menu icon and the navigation icon with the theme accent
        // color.
        int textColor = Color.parseColor(ThemeManager.ACCENT_COLOR());
        PorterDuffColorFilter filter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            Drawable icon = mi.getIcon();
            if (icon != null) {
                icon.setColorFilter(filter);
                mi.setIcon(icon);
            }
        }
        Drawable navigationIcon = mNewsFeedToolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(filter);
        }
    }

    @Override
    public void onItemClicked(MessageItem messageItem, View view, Integer type) {
        // The type value tells which kind of row was tapped. Each case opens a detail screen, and
        // unmatched types open nothing.
        switch (type) {
            case NewsFeedAdapter.ASSSET:
                String id = messageItem.getDetailId();
                if (id != null) {
                    AssetDetailActivity.openDetailsActivity(getActivity(), id, null, 0);
                }
                break;
            case NewsFeedAdapter.SAMPLE:
                String trigger = messageItem.getTrigger();
                if (trigger != null) {
                    AssetDetailActivity.openDetailsActivity(getActivity(), trigger, null, 0);
                }
                break;
            case NewsFeedAdapter.CONTACT:
                // The detail id holds "|"-separated parts, and only the first is used as the
                // remote contact id; for example, "42|abc" opens contact "42".
                String[] contactData = messageItem.getDetailId().split("\\|");
                ContactDetailActivity.openDetailedContactWithRemoteId(getContext(), contactData[0]);
                break;
        }
        // The custom transition is applied after every click, including clicks whose case opened
        // no activity.
        getActivity().overridePendingTransition(R.anim.activity_transition_in, R.anim.activity_transition_out);
    }
}

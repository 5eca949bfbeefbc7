/*
 * Wires the home screen together: the injected presenter is attached in onCreate, runs its
 * start-up checks and answers through the dialog and notification methods here. Pager and bottom
 * navigation are kept in step in both directions, and each page change also recolours the bar and
 * tells the mini player whether Media is showing. A router key either starts another activity,
 * pushes a screen into a pager section through the adapter, or stacks one in the second container.
 * Back first closes a second-container screen, then offers the event to the current page, then
 * falls to the default.
 */
package com.renlenor.mybuilder.features.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luseen.luseenbottomnavigation.BottomNavigation.BottomNavigationView;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.PushMessagesManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.account_settings.UserChangeNamePasswordFragment;
import com.renlenor.mybuilder.features.account_settings.UserSettingsActivity;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailFragment;
import com.renlenor.mybuilder.features.audio_player.MiniAudioPlayer;
import com.renlenor.mybuilder.features.hidden_people.HiddenContactsFragment;
import com.renlenor.mybuilder.features.localization_settings.LocalizationActivity;
import com.renlenor.mybuilder.features.main.adapters.MainPagerAdapter;
import com.renlenor.mybuilder.features.main.contracts.MainContract;
import com.renlenor.mybuilder.features.main.presenters.MainPresenter;
import com.renlenor.mybuilder.features.settings.CompanyPoliciesFragment;
import com.renlenor.mybuilder.features.settings.ContactsSyncTypeFragment;
import com.renlenor.mybuilder.features.settings.DeleteContactsConfirmationFragment;
import com.renlenor.mybuilder.features.settings.DeleteContactsFragment;
import com.renlenor.mybuilder.features.settings.HiddenVsDeleteFragment;
import com.renlenor.mybuilder.features.settings.TimeZonesPreferenceFragment;
import com.renlenor.mybuilder.features.terms_conditions.AcceptPolicyActivity;
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.features.view_all.ViewAllAssetsFragment;
import com.renlenor.mybuilder.features.view_all.ViewAllFilterFragment;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.interfaces.OnBackPressListener;
import com.renlenor.mybuilder.interfaces.OnFragmentInteractionListener;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.widgets.BottomNavigation.BottomNavigationItem;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The app's home: five sections in a pager switched by the bottom navigation, the mini audio
 * player above it, and a second container over the pager for screens opened through the in-app
 * router (local broadcast "application-broadcast", extra "broadcast-key").
 */
public class MainActivity extends BaseActivity implements MainContract.View, OnFragmentInteractionListener,
        ItemClickListener.OnSimpleClickListener {

    /**
     * Action the router's intent filter is registered for; a sender must use the same string.
     */
    public static final String APPLICATION_BROADCAST = "application-broadcast";

    @BindView(android.R.id.tabs) BottomNavigationView mBottomNavigationView;
    @BindView(com.renlenor.teamneolife.R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.mini_player_container) View vMiniPlayerContainer;
    /**
     * These three are marked nullable, so ButterKnife leaves them null rather than failing when
     * the layout lacks the view.
     */
    @Nullable @BindView(R.id.second_container) FrameLayout flSecondContainer;
    @Nullable @BindView(R.id.second_container_overlay) FrameLayout flSecondContainerOverlay;
    @Nullable @BindView(R.id.click_container) FrameLayout flClickContainer;

    @Inject
    MiniAudioPlayer mAudioPlayer;
    @Inject
    MainPresenter mPresenter;
    @Inject
    PushMessagesManager pushMessagesManager;

    private Unbinder mUnbinder;
    private MainPagerAdapter mPagerAdapter;

    /**
     * Maps a string key from each local broadcast to a screen; a key not listed in the switch does
     * nothing.
     */
    private final BroadcastReceiver mRouter = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The key is read from the extra named by MiniAudioPlayer.BROADCAST; an intent without
            // it is ignored.
            String key = intent.getStringExtra(MiniAudioPlayer.BROADCAST);
            if (key == null) return;

            switch (key) {
                case "action-logout":
                    mPresenter.logout();
                    break;
                case "view-share-setup":
                    startActivity(new Intent(MainActivity.this, UserSettingsActivity.class));
                    break;
                case "view-account-preferences":
                    // Settings screens are pushed into the Settings page through replaceFragment,
                    // which switches to that page first.
                    replaceFragment(UserChangeNamePasswordFragment.newInstance(), MainPagerAdapter.SETTINGS);
                    break;
                case "view-timezone-preferences-global":
                    replaceFragment(TimeZonesPreferenceFragment.newInstance(), MainPagerAdapter.SETTINGS);
                    break;
                case "contacts_sync_type":
                    replaceFragment(ContactsSyncTypeFragment.Companion.newInstance(), MainPagerAdapter.SETTINGS);
                    break;
                case "hidden_vs_delete_contacts":
                    replaceFragment(HiddenVsDeleteFragment.newInstance(), MainPagerAdapter.SETTINGS);
                    break;
                case "delete_contacts":
                    replaceFragment(DeleteContactsFragment.newInstance(), MainPagerAdapter.SETTINGS);
                    break;
                case "delete_contacts_confirmation":
                    replaceFragment(DeleteContactsConfirmationFragment.newInstance(), MainPagerAdapter.SETTINGS);
                    break;
                case "company_policies":
                    replaceFragment(CompanyPoliciesFragment.newInstance(), MainPagerAdapter.SETTINGS);
                    break;
                case "view-terms-conditions":
                    replaceFragment(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.TERMS), MainPagerAdapter.SETTINGS);
                    break;
                case "view-privacy-policy":
                    replaceFragment(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.PRIVACY), MainPagerAdapter.SETTINGS);
                    break;
                case "data_processing":
                    replaceFragment(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.DATA_PROCESSING), MainPagerAdapter.SETTINGS);
                    break;
                case "terms_client":
                    replaceFragment(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.TERMS_CLIENT), MainPagerAdapter.SETTINGS);
                    break;
                case "policy_client":
                    replaceFragment(PolicyFragment.newInstanceWithActionbar(PolicyFragment.POLICY_TYPE.PRIVACY_CLIENT), MainPagerAdapter.SETTINGS);
                    break;
                case "view-all":
                    // Both the section parcelable and the whole extras bundle are passed to the
                    // view-all screen.
                    replaceFragment(ViewAllAssetsFragment.newInstance(intent.getParcelableExtra(ViewAllAssetsFragment.ARGS_SECTION),
                            intent.getExtras()), MainPagerAdapter.MEDIA);
                    break;
                case "assets-view":
                    // Asset details open in the second container over the current page, not inside
                    // a section.
                    openSecondFragment(AssetDetailFragment.newInstance(intent.getExtras()));
                    break;
                case "view-localization-preferences":
                    startActivity(new Intent(MainActivity.this, LocalizationActivity.class));
                    break;
                case "action_hidden_people":
                    replaceFragment(HiddenContactsFragment.newInstance(), MainPagerAdapter.SETTINGS);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AndroidInjection must run before super.onCreate, so the presenter, player and push
        // manager are set before any use below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mUnbinder = ButterKnife.bind(this);

        // The view is attached before any presenter call below, so their answers can reach this
        // activity.
        mPresenter.attachView(this);

        // The player gets its container before the bottom navigation is built, because
        // initBottomNavigation reaches updateTheme, which calls into the player.
        mAudioPlayer.init(vMiniPlayerContainer);
        initPager();
        initBottomNavigation();

        pushMessagesManager.init();

        // A tap on the area around the second container closes its top screen, just as back does.
        flClickContainer.setOnClickListener(v -> closeSecondFragment());

        // Registered only after the views and adapter are ready, so a routed screen can be shown
        // at once; unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRouter, new IntentFilter(APPLICATION_BROADCAST));

        // These checks run once per creation, so they run again after recreate() in resetActivity.
        mPresenter.checkTimeZones();
        mPresenter.checkDeletedContactsSuccess();
        mPresenter.updateTranslationsAppConfig();
        mPresenter.checkMinimumUpdateVersion();
        mPresenter.checkUpdateVersion();
        mPresenter.updateBuildVersion();
        mPresenter.checkRequireAcceptConditions();
        mPresenter.checkContactsTutorialOrUpdate();
        mPresenter.checkNewsTutorial();
        mPresenter.checkSamplesUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so it also runs on return from the
        // activities this one starts.
        mPresenter.checkResetLanguage();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: the router is unregistered first so no routed screen opens
        // while views are being released, and the bindings are undone last before super.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRouter);
        mAudioPlayer.clear();
        mPresenter.detachView();
        mUnbinder.unbind();
        super.onDestroy();
    }

    private void initPager() {
        // The adapter uses the activity's fragment manager; replaceFragment and onBackPressed
        // reach section fragments through the adapter.
        mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Both swipes and setCurrentItem calls that change the page land here, keeping the tab and
        // the theme in step.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mBottomNavigationView.selectTab(position);
                updateTheme(position);
            }
        });
    }

    private void initBottomNavigation() {
        // Titles and icons are parallel arrays: index i becomes tab i, and a click on that tab
        // passes i to setCurrentItem as the page.
        int[] titles = {R.string.media, R.string.contacts, R.string.feed, R.string.business, R.string.settings};
        int[] icons = {R.drawable.ic_bottom_nav_media, R.drawable.ic_bottom_nav_contacts, R.drawable.ic_bottom_nav_feed,
                R.drawable.ic_bottom_nav_business, R.drawable.ic_bottom_nav_settings};
        // Colours come from the theme as strings, and Color.parseColor throws on a malformed
        // value.
        int activeColor = Color.parseColor(ThemeManager.ACCENT_COLOR());
        int inactiveColor = Color.parseColor(ThemeManager.COLOR_GRAY);

        for (int i = 0; i < titles.length; i++) {
            // Each tab is built with the normal menu bar colour; updateTheme then swaps the bar
            // background while Media is showing.
            mBottomNavigationView.addTab(new BottomNavigationItem(LocalizationManager.translate(getString(titles[i])),
                    ThemeManager.MENU_BAR_COLOR_ANDROID(), icons[i], inactiveColor, activeColor));
        }
        // The page switches without animation, and onPageSelected then syncs the tab and the
        // theme.
        mBottomNavigationView.setOnBottomNavigationItemClickListener(index -> mViewPager.setCurrentItem(index, false));
        // Tab and theme are set directly here because no page change has happened yet that would
        // trigger onPageSelected.
        mBottomNavigationView.selectTab(MainPagerAdapter.MEDIA);
        updateTheme(MainPagerAdapter.MEDIA);
    }

    private void updateTheme(int position) {
        // Only the Media page gets M_MENU_BAR_COLOR_ANDROID; every other page uses
        // MENU_BAR_COLOR_ANDROID.
        boolean isMediaScreen = position == MainPagerAdapter.MEDIA;
        mBottomNavigationView.setBackgroundColor(isMediaScreen
                ? ThemeManager.M_MENU_BAR_COLOR_ANDROID() : ThemeManager.MENU_BAR_COLOR_ANDROID());
        mAudioPlayer.setMediaScreen(isMediaScreen);
    }

    /**
     * Shows a fragment in the second container, over the pager; back or a tap beside it closes it.
     */
    void openSecondFragment(Fragment fragment) {
        // The three containers are shown before the transaction; commit is asynchronous, so the
        // fragment itself appears slightly later.
        flSecondContainerOverlay.setVisibility(View.VISIBLE);
        flClickContainer.setVisibility(View.VISIBLE);
        flSecondContainer.setVisibility(View.VISIBLE);
        // The fragment is added to the back stack so that closeSecondFragment can pop it; add
        // keeps any fragment already in the container beneath it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.second_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Returns true when it popped an entry, which tells onBackPressed the event is used up. It
     * counts every entry on the activity's fragment back stack.
     */
    private boolean closeSecondFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) return false;

        // The pop is immediate so that the count read next already reflects it; with an
        // asynchronous pop, the containers would stay visible after the last screen left.
        fragmentManager.popBackStackImmediate();
        // The containers are hidden only once the last stacked screen is gone: with two stacked,
        // the first back leaves them shown.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            flSecondContainerOverlay.setVisibility(View.GONE);
            flClickContainer.setVisibility(View.GONE);
            flSecondContainer.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Pushes a fragment inside the section at position (Media or Settings, the wrapped ones).
     */
    void replaceFragment(Fragment fragment, int position) {
        // The page is selected first, and then the adapter puts the fragment into that section.
        mViewPager.setCurrentItem(position, false);
        mPagerAdapter.replaceFragment(fragment, position);
    }

    @Override
    public void onBackPressed() {
        // Order matters: a stacked second-container screen takes back first, then the current page
        // if it handles back, and only then the default handling.
        if (closeSecondFragment()) return;

        Fragment current = mPagerAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
        // instanceof also rejects a null result, so back then falls through to the default.
        if (current instanceof OnBackPressListener && ((OnBackPressListener) current).onBackPressed()) return;

        super.onBackPressed();
    }

    /** The view-all screen's filter button: its filter opens over it. */
    @Override
    public void onClick() {
        // The filter opens in the second container, so back or a tap beside it returns to the
        // list.
        openSecondFragment(ViewAllFilterFragment.newInstance());
    }

    @Override
    public void onMediaButtonClick() {
        mViewPager.setCurrentItem(MainPagerAdapter.MEDIA, false);
    }

    private void openStore() {
        // Opens this package's store listing through the market: scheme.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    @Override
    public void showUpdateVersion() {
        // The positive button opens the store; any other button postpones the reminder through the
        // presenter.
        ConfirmationDialog.newUpdateAvailable(this, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                openStore();
            } else {
                mPresenter.delayUpdateNotification();
            }
        }).show();
    }

    @Override
    public void showMustUpdateDialog() {
        // The listener ignores which button was pressed and opens the store in every case.
        ConfirmationDialog.newUpdateAvailableForced(this, (dialog, which) -> openStore()).show();
    }

    @Override
    public void showRequireAcceptConditions() {
        // Positive accepts through the presenter and negative opens AcceptPolicyActivity; any
        // other button does nothing.
        ConfirmationDialog.acceptTermsConditions(this, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mPresenter.acceptTermsConditions();
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                startActivity(new Intent(this, AcceptPolicyActivity.class));
            }
        }).show();
    }

    @Override
    public void showDeletedContactsSuccess() {
        // Title and message are translated through LocalizationManager, like the other visible
        // strings here.
        NotificationManager.notify(this, NotificationManager.TYPE_CONTACTS, LocalizationManager.translate(getString(R.string.success)),
                LocalizationManager.translate(getString(R.string.contacts_deleted_success)));
    }

    @Override
    public void resetActivity() {
        // recreate() runs onCreate again, so the tabs are rebuilt with fresh translations and the
        // start-up checks repeat.
        recreate();
    }

    @Override
    public void showMaintenance(String title, String message) {
        ConfirmationDialog.maintenanceMode(this, title, message).show();
    }
}

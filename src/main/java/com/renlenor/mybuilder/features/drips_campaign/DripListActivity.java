/*
 * Lists drip campaigns in one or two tabs: an email list always, plus an SMS list when the user
 * has SMS drips enabled. That enabled flag is read once from UserManager. It decides whether the
 * app bar, tabs and toolbar are shown and which pages the adapter gets. The launch intent's SMS
 * flag picks the starting tab.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.drips_campaign.adapters.DripListAdapter;

public class DripListActivity extends BaseActivity {

    /**
     * Argument key telling each DripListFragment whether it sits inside this tabbed pager; it is
     * true only when the SMS tab exists.
     */
    public static final String INNER_PAGER = "extra_in_pager";

    @BindView(com.renlenor.teamneolife.R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip_list);
        ButterKnife.bind(this);
        final boolean isUserSmsDripsEnabled = UserManager.isDripSmsEnabled();

        initToolbar(isUserSmsDripsEnabled);
        initPager(isUserSmsDripsEnabled);
    }

    private void initToolbar(boolean isUserSmsDripsEnabled) {
        mAppBar.setVisibility(isUserSmsDripsEnabled ? View.VISIBLE : View.GONE);
        mTabLayout.setVisibility(isUserSmsDripsEnabled ? View.VISIBLE : View.GONE);
        // Without SMS drips the app bar is hidden, so the toolbar is not set up as the action bar
        // either.
        if (isUserSmsDripsEnabled) {
            mToolbar.setTitle(LocalizationManager.translate(getString(R.string.title_activity_campaigns)));
            mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
            setSupportActionBar(mToolbar);
        }
    }

    private void initPager(boolean isUserSmsDripsEnabled) {
        DripListAdapter adapter = new DripListAdapter(getSupportFragmentManager());

        Bundle args = new Bundle();
        args.putBoolean(INNER_PAGER, isUserSmsDripsEnabled);
        adapter.addFragment(DripListFragment.newInstance(args), LocalizationManager.translate(getString(R.string.email)));

        // The SMS page gets the contacts and SMS flags set to true, under the same keys that
        // DripActivity and DripFragment read.
        if (isUserSmsDripsEnabled) {
            Bundle smsArgs = new Bundle();
            smsArgs.putBoolean(DripFragment.EXTRA_CONTACTS, true);
            smsArgs.putBoolean("drip_sms", true);
            smsArgs.putBoolean(INNER_PAGER, true);
            adapter.addFragment(DripListFragment.newInstance(smsArgs), LocalizationManager.translate(getString(R.string.sms)));
        }

        mViewPager.setAdapter(adapter);
        // The limit equals the page count, one or two, so every tab's fragment stays alive while
        // switching.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);
        int mainColor = Color.parseColor(ThemeManager.ACCENT_COLOR());
        // Selected and unselected tab text share the accent color, so only the indicator marks the
        // selected tab.
        mTabLayout.setTabTextColors(mainColor, mainColor);
        mTabLayout.setSelectedTabIndicatorColor(mainColor);

        boolean smsCampaign = getIntent() != null && getIntent().getBooleanExtra("drip_sms", false);
        // Page 1 is the SMS tab. When SMS drips are disabled there is only page 0, and ViewPager
        // clamps the request to the last page.
        mViewPager.setCurrentItem(smsCampaign ? 1 : 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

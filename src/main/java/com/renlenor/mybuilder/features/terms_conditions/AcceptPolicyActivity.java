/*
 * Shows the terms, privacy and data-processing policies as three tabs and offers an accept action
 * in the toolbar, which PolicyPresenter handles. onCreate binds the views, themes the toolbar,
 * fills the pager, then creates and attaches the presenter; onDestroy detaches it. Leaving the
 * screen either logs out through the presenter, when it reports the policy as required, or closes
 * with the ACCEPTED_TERMS result code.
 */
package com.renlenor.mybuilder.features.terms_conditions;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.terms_conditions.adapters.PolicyAdapter;
import com.renlenor.mybuilder.features.terms_conditions.contracts.PolicyContract;
import com.renlenor.mybuilder.features.terms_conditions.presenters.PolicyPresenter;

public class AcceptPolicyActivity extends BaseActivity implements PolicyContract.View {

    /**
     * Attached at the end of onCreate and detached in onDestroy; the menu and back handlers call
     * it, so they rely on onCreate having finished.
     */
    private PolicyPresenter mPresenter;

    @BindView(com.renlenor.teamneolife.R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;


    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accept_policy);
        // Binding must follow setContentView so the pager, tabs and toolbar exist before
        // initToolbar and initPager use them.
        ButterKnife.bind(this);

        initToolbar();
        initPager();

        mPresenter = new PolicyPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_policy, menu);

        MenuItem item = menu.findItem(R.id.action_accept);
        // The translated accept label gets a span that paints every character, from 0 to its
        // length, in the theme's accent colour.
        Spannable text = new SpannableString(LocalizationManager.translate(getString(R.string.tc_agree)));
        text.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeManager.ACCENT_COLOR())), 0, text.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(text);

        if (item.getIcon() != null) {
            item.getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes on past the switch to super after onBackPressed, while accept returns true so
        // super never sees it.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
            }
            break;
            case R.id.action_accept: {
                mPresenter.acceptPolicy();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // When the presenter requires the policy, leaving means logout and no result is set;
        // otherwise the caller gets ACCEPTED_TERMS.
        if (mPresenter.isRequirePolicy()) {

            mPresenter.logout();
        } else {

            setResult(PolicyFragment.ACCEPTED_TERMS);
            super.onBackPressed();
        }
    }

    private void initToolbar() {

        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }

        setSupportActionBar(mToolbar);
    }

    private void initPager() {

        // Adding order sets tab order: terms at 0, privacy at 1, data processing at 2, each titled
        // with a translated string.
        PolicyAdapter adapter = new PolicyAdapter(getSupportFragmentManager());

        adapter.addFragment(PolicyFragment.newInstance(PolicyFragment.POLICY_TYPE.TERMS), LocalizationManager.translate(getString(R.string.terms_simple)));
        adapter.addFragment(PolicyFragment.newInstance(PolicyFragment.POLICY_TYPE.PRIVACY), LocalizationManager.translate(getString(R.string.privacy)));
        adapter.addFragment(PolicyFragment.newInstance(PolicyFragment.POLICY_TYPE.DATA_PROCESSING), LocalizationManager.translate(getString(R.string.data_processing)));


        mViewPager.setAdapter(adapter);
        // With three pages the limit is 3, so every policy fragment and its WebView stays alive
        // while swiping.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);

        int color = Color.parseColor(ThemeManager.ACCENT_COLOR());
        // The same colour for selected and unselected text leaves only the indicator to mark the
        // current tab.
        mTabLayout.setTabTextColors(color, color);
        mTabLayout.setSelectedTabIndicatorColor(color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}

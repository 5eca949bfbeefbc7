/*
 * Shows campaigns on two tabs, each a CampaignsFragment from the same factory, told apart by a
 * recipient value of 1 or 2. onCreate binds the views, reads an optional contact from the
 * launching intent, then sets up the toolbar and pager. initPager needs mContact read first
 * because it copies it into both fragments' arguments. LocalizationManager supplies the titles and
 * ThemeManager the colors.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.drips_campaign.adapters.CampaignsAdapter;

public class CampaignsActivity extends BaseActivity {
    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(com.renlenor.teamneolife.R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    private ContactDetail mContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaigns);
        ButterKnife.bind(this);
        // Without a contacts extra, mContact stays null and both tabs are built without a contact.
        if (getIntent() != null) {
            if (getIntent().hasExtra("contacts")) {
                mContact = getIntent().getParcelableExtra("contacts");
            }
        }
        initToolbar();
        initPager();
    }

    private void initToolbar() {
        mToolbar.setTitle(LocalizationManager.translate(getString(R.string.title_activity_campaigns)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        setSupportActionBar(mToolbar);

    }

    private void initPager() {
        CampaignsAdapter adapter = new CampaignsAdapter(getSupportFragmentManager(), this);
        // Each tab gets its own Bundle so the two fragments can carry different recipient values
        // while sharing the optional contact.
        Bundle bundle = new Bundle(), supportBundle = new Bundle();
        bundle.putInt("recipient", CampaignsFragment.RECIPIENT);
        supportBundle.putInt("recipient", CampaignsFragment.SUPPORT);
        if (mContact != null) {
            bundle.putParcelable("contacts", mContact);
            supportBundle.putParcelable("contacts", mContact);
        }
        adapter.addFragment(CampaignsFragment.newInstance(bundle), LocalizationManager.translate(getString(R.string.campaign_recipient)));
        adapter.addFragment(CampaignsFragment.newInstance(supportBundle), LocalizationManager.translate(getString(R.string.campaign_support)));
        mViewPager.setAdapter(adapter);
        // With two pages, setting the offscreen limit to the adapter's count keeps both fragments
        // alive when the user switches tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);
        int color = Color.parseColor(ThemeManager.ACCENT_COLOR());
        // Passing the accent color for both the normal and selected states gives every tab label
        // the same color.
        mTabLayout.setTabTextColors(color, color);
        mTabLayout.setSelectedTabIndicatorColor(color);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_campaigns_activity, menu);
        MenuItem item = menu.findItem(R.id.action_add);
        item.setTitle(LocalizationManager.translate(getString(R.string.campaign_add)));
        item.getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding the menu on each resume runs onCreateOptionsMenu again, which reapplies the
        // translated title and the accent tint.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId != R.id.action_add) {
            return super.onOptionsItemSelected(item);
        }

        // Returning false for the add action reports it as unhandled here, so the framework can
        // offer it to other handlers such as fragments.
        return false;
    }

}

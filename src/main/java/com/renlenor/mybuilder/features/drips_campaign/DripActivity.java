/*
 * Shows a swipeable preview of every item in one drip campaign, opened on the item the caller
 * picked. onCreate reads the campaign, the chosen item, the campaign id and the SMS and contacts
 * flags from the launch intent. It then builds one DripFragment per item and passes those values
 * to each one in its arguments. The left and right views step the pager one page at a time, and
 * setNavigationButtons hides whichever has no page beyond it. For SMS campaigns a start action
 * asks for confirmation and returns the id of the item on screen to the caller.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.drips_campaign.adapters.DripListAdapter;
import com.renlenor.mybuilder.features.drips_campaign.data.Drip;
import com.renlenor.mybuilder.features.drips_campaign.data.DripItem;
import com.renlenor.mybuilder.ui.ConfirmationDialog;

public class DripActivity extends BaseActivity {

    @BindView(com.renlenor.teamneolife.R.id.viewpager)
    ViewPager mViewPager;
    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.left)
    View mLeft;
    @BindView(R.id.right)
    View mRight;
    @BindView(R.id.navigation)
    View mNavigation;

    /**
     * Campaign whose item list defines the pages; the same list order is used again to map the
     * pager position back to an item when starting.
     */
    private Drip mDrip;
    /**
     * Item the caller opened; its position in mDrip's list becomes the first page shown.
     */
    private DripItem mDripItem;
    private String mCampaignId;
    private boolean mSmsCampaign;
    private boolean mHasContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(DripFragment.EXTRA_CONTACTS)) {
                mHasContacts = intent.getBooleanExtra(DripFragment.EXTRA_CONTACTS, false);
            }

            if (intent.hasExtra("drip_sms")) {
                mSmsCampaign = intent.getBooleanExtra("drip_sms", false);
            }

            if (intent.hasExtra("Drip")) {
                mCampaignId = intent.getStringExtra("Drip");
            }

            if (intent.hasExtra("extra_list")) {
                mDrip = intent.getParcelableExtra("extra_list");
            }

            if (intent.hasExtra("drip_extra")) {
                mDripItem = intent.getParcelableExtra("drip_extra");
            }

            initPager();
            initToolbar();

            // Each click moves exactly one page; setNavigationButtons hides the arrow on the first
            // or last page, so these steps stay inside the list.
            mLeft.setOnClickListener(view -> {mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);});
            mRight.setOnClickListener(view -> {mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);});

        }
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        mToolbar.setTitle(LocalizationManager.translate(getString(R.string.campaign_preview)));
        // Change navigation icons pattern color
        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
        setSupportActionBar(mToolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the flag from the launch intent rather than mSmsCampaign; the start action is
        // added only for SMS campaigns, so email previews get no menu items here.
        boolean smsCampaign = getIntent().getBooleanExtra("drip_sms", false);
        if (smsCampaign) {
            getMenuInflater().inflate(R.menu.menu_add_campaign_fragment, menu);
            menu.findItem(R.id.action_start).getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_start:{
                // Only the positive button acts. The result carries the id of the item on the
                // current page, looked up by position in mDrip's list, which matches the page
                // order built in initPager. For example, with the third page shown, position 2
                // yields the id of the list's third item.
                ConfirmationDialog.confirmDripStart(this, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        setResult(RESULT_FIRST_USER,
                                new Intent().putExtra("extra_drip_id",
                                        mDrip.getAllDripItems().get(mViewPager.getCurrentItem()).getId()));
                        finish();
                    }
                }).show();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initPager() {
        DripListAdapter adapter = new DripListAdapter(getSupportFragmentManager());

        List<DripItem> dripItems;
        dripItems = mDrip.getAllDripItems();

        // One page per item, in list order. Each fragment gets the shared flags and campaign id
        // plus its own item, which it uses to pick its entry out of the campaign download.
        for (int i = 0; i < dripItems.size(); i++) {

            Bundle args = new Bundle();
            args.putBoolean("drip_sms", mSmsCampaign);
            args.putBoolean(DripFragment.EXTRA_CONTACTS, mHasContacts);
            args.putParcelable("drip_extra", dripItems.get(i));
            args.putString("Drip", mCampaignId);

            adapter.addFragment(DripFragment.newInstance(args), LocalizationManager.translate(getString(R.string.email)));
        }


        mViewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so neighbouring previews
        // stay loaded while swiping.
        mViewPager.setOffscreenPageLimit(2);


        // indexOf relies on DripItem equality to find the opened item. The same index sets both
        // the first page and the arrow state, because the listener is added afterwards and so gets
        // no callback for this first selection.
        int indexOf = mDrip.getAllDripItems().indexOf(mDripItem);
        mViewPager.setCurrentItem(indexOf);
        setNavigationButtons(indexOf);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setNavigationButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hides the left arrow on the first page and the right arrow on the last, and hides the whole
     * bar when both are gone. For example, with three items, position 0 shows only right, position
     * 1 shows both and position 2 shows only left; with one item both arrows and the bar are
     * hidden.
     */
    private void setNavigationButtons(int position) {
        if (position == 0) {
            mLeft.setVisibility(View.GONE);
        } else {
            mLeft.setVisibility(View.VISIBLE);
        }

        if (position == mDrip.getAllDripItems().size() - 1) {
            mRight.setVisibility(View.GONE);
        } else {
            mRight.setVisibility(View.VISIBLE);
        }

        if (mLeft.getVisibility() == View.VISIBLE || mRight.getVisibility() == View.VISIBLE) {
            mNavigation.setVisibility(View.VISIBLE);
        } else {
            mNavigation.setVisibility(View.GONE);
        }
    }
}

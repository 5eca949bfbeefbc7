/*
 * Shows the terms and rights that come before the add-tool flow, with an accept action in the
 * toolbar. onCreate binds views, attaches an AddToolPresenter, asks it to check the tutorial, and
 * fills two numbered lists from translated strings. Accept and back both go through the presenter:
 * accept calls acceptPolicy, and back uses isRequirePolicy to choose between normal back and
 * opening CaptureActivity. Tapping either list opens a fixed terms page in WebsiteActivity. The
 * presenter is detached in onDestroy.
 */
package com.renlenor.mybuilder.features.terms_conditions;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.add_video.CaptureActivity;
import com.renlenor.mybuilder.features.asset_detail.AddToolsTutorialActivity;
import com.renlenor.mybuilder.features.terms_conditions.contracts.AddToolContract;
import com.renlenor.mybuilder.features.terms_conditions.presenters.AddToolPresenter;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;
import com.renlenor.teamneolife.R;

public class AcceptAddToolActivity extends BaseActivity implements AddToolContract.View {

    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(com.renlenor.mybuilder.R.id.terms_list_detailed)
    TextView tvTermsList;
    @BindView(com.renlenor.mybuilder.R.id.rights_list_detailed)
    TextView tvRightsList;

    private AddToolPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.renlenor.mybuilder.R.layout.activity_accept_add_tool);
        // Binding must follow setContentView so the views exist, and must precede initToolbar,
        // which reads mToolbar.
        ButterKnife.bind(this);
        initToolbar();

        mPresenter = new AddToolPresenter();
        // The view is attached before checkTutorialShown, so any callback from that check, such as
        // showTutorial, has a view to reach.
        mPresenter.attachView(this);
        mPresenter.checkTutorialShown();

        // Each item is numbered by hand and separated by a blank line, as in "1. first", blank
        // line, "2. second"; the last item has no trailing break.
        StringBuilder builder = new StringBuilder();
        builder.append("1. ").append(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.terms_list_detailed_first))).append("\n\n")
                .append("2. ").append(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.terms_list_detailed_second))).append("\n\n")
                .append("3. ").append(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.terms_list_detailed_third))).append("\n\n")
                .append("4. ").append(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.terms_list_detailed_fourth)));
        tvTermsList.setText(builder.toString());

        builder = new StringBuilder();
        builder.append("1. ").append(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.rights_list_detailed_first))).append("\n\n")
                .append("2. ").append(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.rights_list_detailed_second)));
        tvRightsList.setText(builder.toString());
    }

    @Override
    public void showTutorial() {
        AddToolsTutorialActivity.startAddToolsQuickTip(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.renlenor.mybuilder.R.menu.menu_policy, menu);
        MenuItem item = menu.findItem(com.renlenor.mybuilder.R.id.action_accept);
        Spannable spannable = new SpannableString(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.tc_agree)));
        // Colours the whole title, from 0 to its length, in the accent colour.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeManager.ACCENT_COLOR())), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannable);
        // The menu item may have no icon, so it is only tinted when one is present.
        if (item.getIcon() != null) {
            item.getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Accept is consumed here. Home calls onBackPressed and then falls through to the
            // super call below.
            case R.id.action_accept:
                mPresenter.acceptPolicy();
                return true;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When the presenter requires the policy, back leaves normally. Otherwise it opens
        // CaptureActivity and finishes this screen, so pressing back there does not return here.
        if (mPresenter.isRequirePolicy()) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, CaptureActivity.class));
            finish();
        }
    }

    private void initToolbar() {
        // The toolbar may have no navigation icon, so it is only tinted when present.
        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
        mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()));
        mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.tc_title)));
        // The toolbar gets its colour and title before it becomes the action bar.
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's reference to this activity once it is destroyed.
        mPresenter.detachView();
    }

    @OnClick({R.id.terms_list_detailed, R.id.rights_list_detailed})
    public void onRightsClick(View v) {
        WebsiteActivity.openWebsite(this, "http://tools-site.example/terms");
    }
}

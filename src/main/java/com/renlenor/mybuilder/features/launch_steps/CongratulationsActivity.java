/*
 * Hosts the congratulations screen under a themed toolbar whose up arrow acts as back. Closing the
 * screen finishes it normally. When the launching intent carries the rocket type, it also opens
 * MainActivity. The type extra is the same one CongratulationsFragment reads to choose its
 * artwork.
 */
package com.renlenor.mybuilder.features.launch_steps;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.teamneolife.R;

/**
 * Activity shown to the user after completing a step
 */
public class CongratulationsActivity extends BaseActivity {

    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renlenor.mybuilder.R.layout.activity_congratulations);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.congratulations_title)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        setSupportActionBar(mToolbar);

        // Checked against null before enabling the up arrow that the home case below handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up is routed through onBackPressed, so it gets the same rocket redirect as the system
        // back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, then MainActivity may start. With TYPE_ROCKET (1)
        // MainActivity opens; with TYPE_HEART (0) or no extra the screen just closes. The heart
        // default in getIntExtra never decides anything, because hasExtra is checked first.
        super.onBackPressed();

        // The rocket type continues to the main screen when closed
        if (getIntent().hasExtra(CongratulationsFragment.EXTRA_TYPE) && getIntent().getIntExtra(CongratulationsFragment.EXTRA_TYPE,
                CongratulationsFragment.TYPE_HEART) == CongratulationsFragment.TYPE_ROCKET) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}

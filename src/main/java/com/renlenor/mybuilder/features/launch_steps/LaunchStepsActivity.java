/*
 * Hosts the launch-steps screen: it sets up a themed toolbar, creates a
 * LaunchStepsActivityPresenter, attaches itself as the presenter's view, and detaches in
 * onDestroy. Leaving the screen is guarded. When the launch steps are unfinished, or the activity
 * was opened with EXTRA_CONGRATULATE, the user is asked to confirm. Confirming tells the presenter
 * to skip the steps and moves on to MainActivity.
 */
package com.renlenor.mybuilder.features.launch_steps;

import android.content.DialogInterface;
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
import com.renlenor.mybuilder.features.launch_steps.contracts.LaunchStepsActivityContract;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.launch_steps.presenters.LaunchStepsActivityPresenter;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.teamneolife.R;

public class LaunchStepsActivity extends BaseActivity implements LaunchStepsActivityContract.View {

    /**
     * Intent extra key shared with the step fragments; this activity reads it with a default of
     * false, while the fragments read it with a default of true.
     */
    public static final String EXTRA_CONGRATULATE = "extra_show_congratulations_activities";

    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;

    /**
     * Set from EXTRA_CONGRATULATE in initToolbar; when true, back presses ask for confirmation
     * instead of closing.
     */
    private boolean mCongratulate;
    private LaunchStepsActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renlenor.mybuilder.R.layout.activity_launch_steps);
        ButterKnife.bind(this);

        initToolbar();

        mPresenter = new LaunchStepsActivityPresenter(this);
        mPresenter.attachView(this);
    }

    private void initToolbar() {
        mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.title_activity_launch_steps)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        setSupportActionBar(mToolbar);

        mCongratulate = getIntent().getBooleanExtra(EXTRA_CONGRATULATE, false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The up indicator exists only after setDisplayHomeAsUpEnabled above, so this check
        // depends on that order; the icon is then swapped for a clear icon tinted with the accent
        // colour.
        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.setNavigationIcon(com.renlenor.mybuilder.R.drawable.ic_clear);
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With a launch_steps_extra, completion decides: a completed set goes straight to
                // MainActivity, and an unfinished one asks first. Without the extra the normal
                // back handling runs, which may itself ask.
                if (getIntent().hasExtra("launch_steps_extra")) {
                    if (getIntent().<LaunchContainer>getParcelableExtra("launch_steps_extra").isCompleted()) {
                        startMedia();
                        finish();
                    } else {
                        showConfirmation();
                    }
                } else {
                    onBackPressed();
                }
                // Home is always consumed here, so the framework's own up navigation never runs.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showConfirmation() {
        // Only the positive button acts; any other button leaves the activity open.
        ConfirmationDialog.confirmLaunchStepsLater(this, (dialogInterface, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Skipping is reported through the presenter before MainActivity is opened and
                    // this activity closes.
                    mPresenter.skipLaunchSteps();
                    startMedia();
                    finish();
                    break;
            }
        })
                .show();
    }

    @Override
    public void onBackPressed() {
        if (!mCongratulate) {
            super.onBackPressed();
        } else {
            showConfirmation();
        }
    }

    private void startMedia() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the attachView call in onCreate.
        mPresenter.detachView();
    }
}

/*
 * Sets up the toolbar for one launch-step container. The title comes from the LaunchStepContainer
 * in the intent, the text colour from the theme, and the up arrow acts as back.
 */
package com.renlenor.mybuilder.features.launch_steps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;

/**
 * Hosts StepFragment: one step of a launch-step container, with its actions.
 */
public class StepActivity extends BaseActivity {

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renlenor.mybuilder.R.layout.activity_step);
        ButterKnife.bind(this);

        // The container is read from the intent extras under LaunchStepContainer.EXTRA. When that
        // extra is missing, the toolbar keeps whatever title it already had.
        LaunchStepContainer container = getIntent().getParcelableExtra(LaunchStepContainer.EXTRA);
        if (container != null) {
            mToolbar.setTitle(container.getTitle());
        }
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        setSupportActionBar(mToolbar);
        // This only works after setSupportActionBar on the line above has installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button and consumes the event; every other item falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

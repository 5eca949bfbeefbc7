package com.renlenor.mybuilder.features.swipe_contacts;

import android.content.Intent;
import android.os.Bundle;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.features.launch_steps.LaunchStepsFragment;

/**
 * Sorts the contacts by swiping (SwipeFragment), from the launch steps. When it closes it hands
 * the launch step it was given back as done (LaunchStepsFragment.SWIPE_SUCCESS).
 */
public class SwipeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SwipeFragment.newInstance())
                    .commit();
        }
        if (getIntent().hasExtra("launch_step_extra")) {
            setResult(LaunchStepsFragment.SWIPE_SUCCESS, new Intent()
                    .putExtra("launch_step_extra", (android.os.Parcelable) getIntent().getParcelableExtra("launch_step_extra")));
        }
    }
}

/*
 * Shows FeedbackFragment in the shared container layout. It is added only on first creation, since
 * after recreation the fragment manager restores the one already there.
 */
package com.renlenor.mybuilder.features.settings;

import android.os.Bundle;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;

/**
 * Hosts FeedbackFragment: send a suggestion or report a problem to support.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new FeedbackFragment()).commit();
        }
    }
}

/*
 * Shows NotificationsFragment inside the shared container layout.
 */
package com.renlenor.mybuilder.features.notifications;

import android.os.Bundle;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;

/**
 * Hosts NotificationsFragment: push, e-mail and SMS notification settings.
 */
public class NotificationsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);

        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, NotificationsFragment.newInstance()).commit();
        }
    }
}

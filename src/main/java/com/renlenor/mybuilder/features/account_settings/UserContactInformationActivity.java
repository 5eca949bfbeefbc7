package com.renlenor.mybuilder.features.account_settings;

import android.os.Bundle;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;

/**
 * Hosts UserContactInformationFragment: the user's contact details, or a new account for a guest
 * (extra_create_account).
 */
public class UserContactInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, UserContactInformationFragment.Companion.newInstance()).commit();
        }
    }
}

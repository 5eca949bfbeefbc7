package com.renlenor.mybuilder.features.settings;

import android.os.Bundle;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;

/**
 * Hosts OutOfSharesFragment: the subscriptions that give more shares, offered when the free shares
 * are used up.
 */
public class OutOfSharesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, OutOfSharesFragment.newInstance(getIntent().getExtras())).commit();
        }
    }
}

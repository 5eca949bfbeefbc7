/*
 * Shows QuickTipsFragment in the shared container layout, added only on first creation because
 * after recreation the fragment manager restores the existing fragment.
 */
package com.renlenor.mybuilder.features.settings;

import android.os.Bundle;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;

/**
 * Hosts QuickTipsFragment: the tutorials that can be seen again.
 */
public class QuickTipsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new QuickTipsFragment()).commit();
        }
    }
}

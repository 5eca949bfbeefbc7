package com.renlenor.mybuilder.features.app_launch;

import android.os.Bundle;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;

/**
 * Hosts the log in (LoginFragment) and the password help screens it opens. It is also the screen
 * that a single sign-on returns to.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new LoginFragment()).commit();
        }
    }
}

package com.renlenor.mybuilder.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renlenor.mybuilder.R;

/**
 * Base of the app's screens: each one slides in over the screen that opens it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_transition_in, R.anim.activity_transition_out);
    }
}

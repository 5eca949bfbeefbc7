package com.renlenor.mybuilder.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that open without the slide of {@link BaseActivity}.
 */
public abstract class BaseActivityNoAnimation extends AppCompatActivity {
}

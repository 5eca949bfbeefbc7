/*
 * Sets up the screen's toolbar with the translated title, the theme's category text colour and an
 * up arrow, and treats that arrow as back. The fragment itself comes from the layout set in
 * onCreate.
 */
package com.renlenor.mybuilder.features.launch_steps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * Hosts DefineWhyFragment, the launch step where the user writes why they build.
 */
public class DefineWhyActivity extends BaseActivity {

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renlenor.mybuilder.R.layout.activity_define_why);
        // Binding must follow setContentView, which creates the views it looks up.
        ButterKnife.bind(this);

        mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.title_activity_define_why)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        // getSupportActionBar on the next line returns this toolbar's action bar only once it has
        // been set here.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow. It runs the back behaviour and returns true so the
        // event goes no further; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

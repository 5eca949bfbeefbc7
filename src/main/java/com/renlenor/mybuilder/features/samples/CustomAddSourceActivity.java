/*
 * Subclasses the payment library's AddSourceActivity so its toolbar icons use the theme's accent
 * color. newIntent builds the launch intent with two boolean flags. When the menu is created, the
 * superclass fills it first and initMenu then tints the navigation icon. Before the menu is shown,
 * Android calls onPrepareOptionsMenu, which swaps the save item's icon for a tinted check mark.
 * Both tints parse ThemeManager.ACCENT_COLOR() with Color.parseColor, which throws
 * IllegalArgumentException on a string it cannot read.
 */
package com.renlenor.mybuilder.features.samples;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.stripe.android.view.AddSourceActivity;

public class CustomAddSourceActivity extends AddSourceActivity {

    static final String EXTRA_SHOW_ZIP = "show_zip";
    static final String EXTRA_UPDATE_CUSTOMER = "update_customer";

    /**
     * Builds an explicit intent for this class and stores both flags as boolean extras under the
     * two keys above.
     */
    @NonNull
    public static Intent newIntent(@NonNull Context context, boolean shouldShowZip, boolean updateCustomer) {
        Intent intent = new Intent(context, CustomAddSourceActivity.class);
        intent.putExtra(EXTRA_SHOW_ZIP, shouldShowZip);
        intent.putExtra(EXTRA_UPDATE_CUSTOMER, updateCustomer);
        return intent;
    }

    private void initMenu() {
        Toolbar toolbar = findViewById(R.id.toolbar_as);
        // A toolbar with no navigation icon is left as it is; SRC_ATOP keeps the icon's shape and
        // repaints it in the accent color.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(com.renlenor.teamneolife.R.id.action_save);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_check);
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
        menuItem.setIcon(drawable);
        // Does not call super; returning true keeps the menu visible.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        initMenu();
        return true;
    }


}

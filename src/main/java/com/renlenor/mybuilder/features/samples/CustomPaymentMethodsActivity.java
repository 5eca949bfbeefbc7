/*
 * Subclasses the payment library's PaymentMethodsActivity so its toolbar icons use the theme's
 * accent color and its add-payment row opens CustomAddSourceActivity. initMenu tints the
 * navigation icon, then the superclass builds the menu, and onPrepareOptionsMenu swaps the save
 * item's icon for a tinted check mark. On each resume the activity rereads the payment-session
 * flag from its launching intent and attaches a click handler that passes that flag on to the add
 * screen.
 */
package com.renlenor.mybuilder.features.samples;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.stripe.android.view.PaymentMethodsActivity;

public class CustomPaymentMethodsActivity extends PaymentMethodsActivity {

    /**
     * Request code handed to startActivityForResult, so the add screen's result returns tagged
     * 700.
     */
    static final int REQUEST_CODE_ADD_CARD = 700;

    private boolean mStartedFromPaymentSession;

    private void initMenu() {
        Toolbar toolbar = findViewById(R.id.payment_methods_toolbar);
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
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        initMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume; false when the launching intent has no such extra.
        mStartedFromPaymentSession = getIntent().getBooleanExtra("payment_session_active", false);
        // setOnClickListener replaces any listener already set on this view, so a tap starts the
        // custom screen with ZIP hidden and customer update on; the lambda reads the field when
        // tapped.
        findViewById(R.id.payment_methods_add_payment_container).setOnClickListener(v -> {
            Intent intent = CustomAddSourceActivity.newIntent(this, false, true);
            if (mStartedFromPaymentSession) {
                intent.putExtra("payment_session_active", true);
            }
            startActivityForResult(intent, REQUEST_CODE_ADD_CARD);
        });
    }

}

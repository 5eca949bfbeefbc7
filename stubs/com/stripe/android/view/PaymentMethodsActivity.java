/*
 * Stand-in for Stripe's PaymentMethodsActivity (com.stripe:stripe-android; see com.stripe.android.PaymentSession
 * for why): the screen that lists the customer's saved payment methods, with an "add" entry (which the
 * app's subclass opens its add-card screen from) and a save action. No Stripe customer can be had here, so
 * the list is empty, nothing can be selected and saving returns no payment method.
 */
package com.stripe.android.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renlenor.mybuilder.R;

public class PaymentMethodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.payment_methods_toolbar);
        toolbar.setTitle("Payment methods");
        layout.addView(toolbar);
        TextView empty = new TextView(this);
        empty.setText("No saved payment methods");
        layout.addView(empty);
        TextView add = new TextView(this);
        add.setId(R.id.payment_methods_add_payment_container);
        add.setText("Add new card…");
        layout.addView(add);
        setContentView(layout);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_save, Menu.NONE, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_save) return super.onOptionsItemSelected(item);
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }
}

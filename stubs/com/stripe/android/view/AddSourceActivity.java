/*
 * Stand-in for Stripe's AddSourceActivity (com.stripe:stripe-android; see com.stripe.android.PaymentSession for
 * why): the screen to enter a new card, with a save action. A card is saved by Stripe's servers, which
 * can't be reached here, so saving answers that payments are not available and no card is added.
 */
package com.stripe.android.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renlenor.mybuilder.R;

public class AddSourceActivity extends AppCompatActivity {

    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar_as);
        toolbar.setTitle("Add a card");
        layout.addView(toolbar);
        EditText number = new EditText(this);
        number.setHint("Card number");
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(number);
        error = new TextView(this);
        layout.addView(error);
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
        error.setText("Payments are not available: the card was not added.");
        return true;
    }
}

package com.renlenor.mybuilder.features.settings;

import android.os.Bundle;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.billing.IabHelper;

import java.util.Collections;

/**
 * Hosts OutOfSharesFragment: the subscriptions that give more shares, offered when the free shares
 * are used up. The monthly subscription's details (its price) come from the store through
 * IabHelper; without the store the fragment lists nothing.
 */
public class OutOfSharesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);

        if (savedInstanceState == null) {
            IabHelper iabHelper = App.getInstance().getIabHelper();
            String sku = Utils.getSkuSubscriptionMonthlyNew(this);
            if (iabHelper == null) {
                showOffer(new Bundle());
            } else {
                iabHelper.queryInventoryAsync(Collections.singletonList(sku), (result, inventory) -> {
                    Bundle details = new Bundle();
                    details.putString(sku, inventory.getSkuDetails(sku));
                    showOffer(details);
                });
            }
        }
    }

    private void showOffer(Bundle details) {
        if (!isDestroyed()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, OutOfSharesFragment.newInstance(details)).commitAllowingStateLoss();
        }
    }
}

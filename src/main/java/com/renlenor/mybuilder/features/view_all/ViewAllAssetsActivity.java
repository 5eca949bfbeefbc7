/*
 * Launches, for a result, a screen that shows one asset section's items for a contact. The
 * section, the contact id and the optional active campaigns travel as intent extras. onCreate adds
 * the assets fragment only on first creation, so after a recreation the fragment manager restores
 * the existing fragment instead of stacking a second copy over it. A click reported through the
 * simple click listener lays the filter fragment over the same container and puts it on the back
 * stack, so Back removes the filter and shows the list again.
 */
package com.renlenor.mybuilder.features.view_all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.ContactCampaign;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import java.util.ArrayList;

/**
 * Shows all the assets of a section for a contact ({@link ViewAllAssetsFragment}), and its filter
 * ({@link ViewAllFilterFragment}) when asked.
 */
public class ViewAllAssetsActivity extends BaseActivity implements ItemClickListener.OnSimpleClickListener {

    /**
     * Key for the parcelable section only; the contact id and the campaigns use the fragment's own
     * argument keys.
     */
    private static final String EXTRA_SECTION = "section";

    public static void viewAll(Activity activity, AssetSection section, String contactId, int requestCode) {
        viewAll(activity, section, contactId, requestCode, null);
    }

    public static void viewAll(Activity activity, AssetSection section, String contactId, int requestCode,
                               ArrayList<ContactCampaign> activeCampaigns) {
        Intent intent = new Intent(activity, ViewAllAssetsActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        intent.putExtra(ViewAllAssetsFragment.ARGS_CONTACT_ID, contactId);
        // With null campaigns the extra is left out entirely rather than stored as null.
        if (activeCampaigns != null) {
            intent.putParcelableArrayListExtra(ViewAllAssetsFragment.ARGS_DRIPS, activeCampaigns);
        }
        // Started for a result, so the caller gets its requestCode back in onActivityResult when
        // this screen closes.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);
        if (savedInstanceState == null) {
            AssetSection section = getIntent().getParcelableExtra(EXTRA_SECTION);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, ViewAllAssetsFragment.showSection(section,
                            getIntent().getStringExtra(ViewAllAssetsFragment.ARGS_CONTACT_ID)), ViewAllAssetsFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onClick() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, ViewAllFilterFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }
}

/*
 * Hosts AssetDetailFragment for one asset and picks the fragment arguments from how the screen was
 * opened. A VIEW intent is treated as a deep link whose query parameters supply the asset id, type
 * and language. Any other start reads extras put there by openDetailsActivity or other callers.
 * openDetails does not open this screen at all; it sends an in-app local broadcast for a receiver
 * elsewhere to handle. Back from a deep link goes to MainActivity instead of the previous entry.
 */
package com.renlenor.mybuilder.features.asset_detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.app_launch.SplashScreenActivity;
import com.renlenor.mybuilder.features.main.MainActivity;

public class AssetDetailActivity extends BaseActivity {
    public static final String ARGS_CONTACT_ID = "contact_id";
    private static final String TAG_ASSET_DETAIL_FRAGMENT = "asset_detail_fragment";

    public static final String QUERY_ASSET_TYPE = "asset_type";
    public static final String QUERY_ASSET_ID = "asset_id";
    public static final String QUERY_ASSET_LANGUAGE = "language";

    /**
     * Sends a LocalBroadcastManager broadcast with action application-broadcast, the asset key and
     * a broadcast-key of assets-view; only receivers registered in this process for that action
     * see it.
     */
    public static void openDetails(Activity packageContext, String assetKey) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("asset_key", assetKey);
        intent.putExtra("broadcast-key", "assets-view");
        LocalBroadcastManager.getInstance(packageContext).sendBroadcast(intent);
    }

    /**
     * The result comes back to packageContext's onActivityResult under requestCode.
     */
    public static void openDetailsActivity(Activity packageContext, String assetKey, String contactId, int requestCode) {
        Intent intent = new Intent(packageContext, AssetDetailActivity.class);
        intent.
                putExtra("asset_key", assetKey).
                putExtra(ARGS_CONTACT_ID, contactId);
        packageContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_detail);

        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction()))
            startDeepLink(intent);
        else {
            Bundle bundle = intent.getExtras();
            // Without extras there is nothing to show, so the activity closes.
            if (bundle == null)
                finish();
            else if (bundle.getString(AssetDetailActivity.ARGS_CONTACT_ID) == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, AssetDetailFragment.newInstance(bundle), TAG_ASSET_DETAIL_FRAGMENT)
                        .commit();
            } else {
                // With a contact id, only asset_key, asset_language and contact_id are forwarded.
                // asset_language is null when openDetailsActivity started this, since it sets no
                // such extra.
                Bundle b = new Bundle();
                b.putString("asset_key", bundle.getString("asset_key"));
                b.putString("asset_language", bundle.getString("asset_language"));
                b.putString(AssetDetailActivity.ARGS_CONTACT_ID, bundle.getString(AssetDetailActivity.ARGS_CONTACT_ID));

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, AssetDetailFragment.newInstance(b), TAG_ASSET_DETAIL_FRAGMENT)
                        .commit();
            }
        }
    }

    private void startDeepLink(Intent intent) {
        if (UserManager.getUsername() == null) {
            Intent i = new Intent(this, SplashScreenActivity.class);
            startActivity(i);
            finish();
            return;
        }
        Uri data = intent.getData();
        String assetType = data.getQueryParameter(QUERY_ASSET_TYPE);
        String assetId = data.getQueryParameter(QUERY_ASSET_ID);
        String language = data.getQueryParameter(QUERY_ASSET_LANGUAGE);
        // Derive the asset type from the id prefix when it is not given
        if (assetType == null && assetId != null && assetId.contains("_")) {
            // Everything before the last underscore becomes the type: asset_id video_42 gives
            // video, and my_video_42 gives my_video. An id with no underscore and no asset_type
            // leaves the type null, so the activity finishes below.
            assetType = assetId.substring(0, assetId.lastIndexOf("_"));
        }

        if (assetType != null && assetId != null) {
            Bundle b = new Bundle();
            b.putString("asset_key", assetId);
            b.putString("asset_type", assetType);
            b.putString("asset_language", language);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, AssetDetailFragment.newInstance(b), TAG_ASSET_DETAIL_FRAGMENT)
                    .commit();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A deep-linked instance may have no app screen beneath it, so it opens MainActivity with
        // FLAG_ACTIVITY_SINGLE_TOP and then finishes. That flag reuses an existing top instance
        // instead of stacking another.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            finish();
        } else {
            super.onBackPressed();
        }
        // The back transition runs on both paths, after finish or after the default back handling.
        overridePendingTransition(R.anim.activity_transition_back_in, R.anim.activity_transition_back_out);
    }
}

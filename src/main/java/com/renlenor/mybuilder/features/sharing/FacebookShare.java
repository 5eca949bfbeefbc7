/*
 * Fetches a shortened tracking link for the asset from the server and sends it as plain text to
 * the Facebook or Messenger app, or opens Facebook's web sharer page when no activity in that
 * app's package can handle the share. parseAssetAndShare starts the request and launches the
 * share. The fragment's onActivityResult must then be forwarded to this object, which reports the
 * share only once mLink has been set by a successful request. The messenger flag chosen at
 * construction decides the target name, the package and the reported action.
 */
package com.renlenor.mybuilder.features.sharing;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares an asset's tracking link in the Facebook or Messenger app, or on Facebook's web page when
 * the app is not there.
 */
public class FacebookShare {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String MESSENGER_PACKAGE = "com.facebook.orca";

    private final Fragment mFragment;
    private final Asset mAsset;
    private final boolean mMessenger;
    /**
     * Null until a tracking link arrives; onActivityResult relies on this to skip reporting when
     * no share was launched.
     */
    private String mLink;

    public FacebookShare(Fragment fragment, Asset asset, boolean messenger) {
        mFragment = fragment;
        mAsset = asset;
        mMessenger = messenger;
    }

    public void parseAssetAndShare() {
        String target = mMessenger ? Sharer.SHARE_ACTION_MESSENGER : Sharer.SHARE_ACTION_FACEBOOK;
        Map<String, String> params = new HashMap<>();
        params.put("asset_id", mAsset.getKey());
        params.put("target", target);
        params.put("shorten", "1");
        params.put("market_id", AppConfigManager.MARKET_ID());
        params.put("contact_id", "");
        App.getApiManager().getApiService().getTrackingLink(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Drops the result when the response has no success part, or when the fragment
                    // was detached while the request ran, since requireContext would then throw.
                    if (status.getRequestSuccess() == null || !mFragment.isAdded()) return;
                    mLink = status.getRequestSuccess().getLink();
                    Intent intent = new Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, mLink)
                            .setPackage(mMessenger ? MESSENGER_PACKAGE : FACEBOOK_PACKAGE);
                    // resolveActivity returns null when no installed activity in that package
                    // handles ACTION_SEND, for example when Messenger is not installed.
                    if (intent.resolveActivity(mFragment.requireContext().getPackageManager()) == null) {
                        // Uri.encode escapes the link, so its own ? and & stay inside the u
                        // parameter.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(mLink)));
                    }
                    mFragment.startActivityForResult(intent, Sharer.SOCIAL_SHARE_CODE);
                }, e -> {
                    e.printStackTrace();
                    if (mFragment.isAdded()) Toast.makeText(mFragment.requireContext(),
                            LocalizationManager.translate(mFragment.getString(R.string.error_connection)), Toast.LENGTH_SHORT).show();
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Sharer.SOCIAL_SHARE_CODE && mLink != null) {
            Utils.reportActivity(mFragment.requireContext(), "share",
                    mMessenger ? Sharer.SHARE_ACTION_MESSENGER : Sharer.SHARE_ACTION_FACEBOOK, mLink);
        }
    }
}

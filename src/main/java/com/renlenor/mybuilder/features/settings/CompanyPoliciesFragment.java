/*
 * Shows the company policies screen with a terms-and-conditions entry and a privacy-policy entry.
 * Neither tap opens anything here. Each sends a local broadcast with action application-broadcast
 * and a key naming the requested document, and whatever listens for that action on
 * LocalBroadcastManager decides what to show. ButterKnife binding is made in onCreateView and
 * released in onDestroyView.
 */
package com.renlenor.mybuilder.features.settings;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;

public class CompanyPoliciesFragment extends BaseFragment {

    //region ----------------------------- FIELDS -----------------------------
    private Unbinder mUnbinder;

    // endregion

    //region ----------------------------- CONSTRUCTORS -----------------------------
    public static CompanyPoliciesFragment newInstance() {

        return new CompanyPoliciesFragment();
    }
    //endregion

    //region ----------------------------- ANNOTATED VIEW CALLBACKS -----------------------------
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_company_policies, container, false);
        mUnbinder = ButterKnife.bind(this, baseView);
        // Options menu participation is enabled before the translated client policy name is handed
        // to updateMenu as the screen title.
        setHasOptionsMenu(true);
        String name = getString(R.string.policy_client_name);
        updateMenu(baseView, LocalizationManager.translate(name));

        return baseView;
    }
    //endregion

    //region ----------------------------- VIEW CALLBACKS -----------------------------

    @OnClick(R.id.terms)
    public void onTermsConditionsClick(View clickedView) {
        Intent intent = new Intent("application-broadcast");
        // Only this broadcast-key extra differs between the two taps, so it alone tells a receiver
        // which document was requested.
        intent.putExtra("broadcast-key", "terms_client");
        LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(intent);
    }

    @OnClick(R.id.privacy_policy)
    public void onPrivacyPolicyClick(View clickedView) {
        Intent intent = new Intent("application-broadcast");
        intent.putExtra("broadcast-key", "policy_client");
        LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set only in onCreateView, so this relies on the view having been created
        // first; unbinding removes the click listeners from the old views.
        mUnbinder.unbind();
    }

    //endregion
}

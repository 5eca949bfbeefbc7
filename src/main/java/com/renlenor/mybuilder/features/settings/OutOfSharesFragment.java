/*
 * Builds the subscription screen: two payment-terms texts with tappable privacy and terms phrases,
 * a list of subscription offers, and a learn-more link that scrolls to the terms. onCreateView
 * binds the views and fills both terms texts through initPaymentTerms. It then reads the monthly
 * offer from the fragment arguments and hands the resulting list to SharesSubscriptionsAdapter.
 * Tapping a phrase goes through startPolicy, which opens PolicyActivity with the chosen policy
 * type.
 */
package com.renlenor.mybuilder.features.settings;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.people_feed.FooterPolicyFragment;
import com.renlenor.mybuilder.features.settings.adapters.SharesSubscriptionsAdapter;
import com.renlenor.mybuilder.features.terms_conditions.PolicyActivity;
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment;
import com.renlenor.mybuilder.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OutOfSharesFragment extends FooterPolicyFragment {
    @BindView(R.id.subscription_learn_more) TextView vLearnMore;
    @BindView(R.id.subscription_payment_description) TextView mTextPaymentTerms;
    @BindView(R.id.subscription_payment_description2) TextView mTextPaymentTerms2;
    @BindView(R.id.shares_subscription_recycler_view) RecyclerView mSharesSubscriptions;
    @BindView(R.id.nested_scrollview) NestedScrollView svLayout;
    private Unbinder mUnbinder;


    /**
     * The bundle is expected to hold the monthly offer as a JSON string under the key returned by
     * Utils.getSkuSubscriptionMonthlyNew.
     */
    public static OutOfSharesFragment newInstance(Bundle bundle) {
        OutOfSharesFragment fragment = new OutOfSharesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_of_shares, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        initPaymentTerms(mTextPaymentTerms, getString(R.string.subscription_payment_details));
        initPaymentTerms(mTextPaymentTerms2, getString(R.string.subscription_payment_details2));

        setHasOptionsMenu(true);

        updateMenu(view, LocalizationManager.translate(getString(R.string.subscribe)));

        SharesSubscriptionsAdapter adapter = new SharesSubscriptionsAdapter(getActivity());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSharesSubscriptions.setLayoutManager(layoutManager);
        mSharesSubscriptions.setAdapter(adapter);

        // Stays null when there are no arguments or the key is absent; the list then stays empty
        // and the adapter receives no offers.
        String mMonthlyValue = null;
        if (getArguments() != null)
            mMonthlyValue = getArguments().getString(Utils.getSkuSubscriptionMonthlyNew(getContext()));

        ArrayList<SharesSubscriptionsAdapter.InAppSubscription> items = new ArrayList<>();
//          Add monthly subscription
        if (mMonthlyValue != null) {
            try {
                // A value such as {"price":"4.99"} becomes the label "4.99 " followed by the
                // translated monthly text, tied to the monthly SKU.
                JSONObject jsonObject = new JSONObject(mMonthlyValue);

                String strPrice = jsonObject.getString("price");
                SharesSubscriptionsAdapter.InAppSubscription monthlySubs = new SharesSubscriptionsAdapter.InAppSubscription(strPrice
                        + " " + LocalizationManager.translate(getString(R.string.subscription_usd_monthly)), Utils.getSkuSubscriptionMonthlyNew(getActivity()));

                monthlySubs.setMonthly(true);

                items.add(monthlySubs);

            } catch (JSONException e) {
                // Invalid JSON or a missing price key is logged and skips the offer, so the screen
                // still opens with an empty list.
                Log.e("JEX", "Error: " + e.getMessage());
                e.printStackTrace();
            }
        }
        adapter.add(items);

        initLearnMore();

        return view;
    }

    private void initLearnMore() {
        vLearnMore.setOnClickListener((v) -> {
            // Scrolls to the top position of the first terms text, not the second.
            int scrollY = mTextPaymentTerms.getTop();
            svLayout.smoothScrollTo(0, scrollY);
        });
    }

    private void initPaymentTerms(TextView textView, String paymentDescription) {
        // The text is translated before the search, so the phrases below are found only if the
        // translated text contains them exactly in English.
        SpannableString paymentDetailsString = new SpannableString(LocalizationManager.translate(paymentDescription));
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startPolicy(PolicyFragment.POLICY_TYPE.PRIVACY);
            }
        };
        ClickableSpan clickTerms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startPolicy(PolicyFragment.POLICY_TYPE.TERMS);
            }
        };
        // 14 is the length of "Privacy Policy", so the span covers exactly that phrase; only its
        // first occurrence is linked.
        int strPositionPrivacy = paymentDetailsString.toString().indexOf("Privacy Policy");
        if (strPositionPrivacy != -1)
            if (strPositionPrivacy < strPositionPrivacy + 14)
                paymentDetailsString.setSpan(clickPrivacy, strPositionPrivacy,
                        strPositionPrivacy + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 20 is the length of "Terms and Conditions"; text without the phrase gets no link.
        int strPositionTerms = paymentDetailsString.toString().indexOf("Terms and Conditions");
        if (strPositionTerms != -1)
            if (strPositionTerms < strPositionTerms + 20)
                paymentDetailsString.setSpan(clickTerms, strPositionTerms,
                        strPositionTerms + 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(paymentDetailsString);

        // Without LinkMovementMethod the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void startPolicy(PolicyFragment.POLICY_TYPE type) {
        Intent intent = new Intent(getContext(), PolicyActivity.class);
        intent.putExtra("policy_type", type);
        startActivity(intent);

        // Called right after startActivity so the slide animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields, so no code may touch them after this.
        mUnbinder.unbind();
    }
}

/*
 * Shows one policy page in a WebView, chosen by the POLICY_TYPE stored in the fragment's
 * arguments. newInstance stores the type; newInstanceWithActionbar also sets a flag that makes
 * onCreateView show the fragment's own app bar and install its toolbar as the host activity's
 * action bar. onCreateView then loads the page for that type with the user's display language, and
 * onDestroyView tears the WebView down before unbinding the views.
 */
package com.renlenor.mybuilder.features.terms_conditions;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.ApiRequest;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;

public class PolicyFragment extends BaseFragment {

    public static final String ACTIONBAR_EXTRA = "actionbar_extra";
    public static final String POLICY_TYPE_EXTRA = "policy_type";
    /**
     * Result code AcceptPolicyActivity sets when back is pressed and the policy is not required.
     */
    public static final int ACCEPTED_TERMS = 987;

    @BindView(R.id.webview)
    WebView wbView;
    @BindView(R.id.container)
    LinearLayout view;
    @BindView(R.id.app_bar)
    View appBar;

    private Unbinder mUnbinder;

    public static PolicyFragment newInstance(POLICY_TYPE type) {

        Bundle args = new Bundle();

        PolicyFragment fragment = new PolicyFragment();

        args.putSerializable(POLICY_TYPE_EXTRA, type);
        fragment.setArguments(args);

        return fragment;
    }

    public static PolicyFragment newInstanceWithActionbar(POLICY_TYPE type) {

        // newInstance always sets arguments, so the check passes and the flag lands in the same
        // bundle as the type.
        PolicyFragment fragment = newInstance(type);

        if (fragment.getArguments() != null) {
            fragment.getArguments().putBoolean(ACTIONBAR_EXTRA, true);
        }

        return fragment;
    }

    @NonNull
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_policy, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Enabled before any page loads, so the loaded policy pages can run scripts.
        wbView.getSettings().setJavaScriptEnabled(true);

        // Stays null when there are no arguments or no stored type, in which case no page is
        // loaded.
        POLICY_TYPE type = null;

        if (getArguments() != null && getArguments().containsKey(POLICY_TYPE_EXTRA)) {
            type = (POLICY_TYPE) getArguments().getSerializable(POLICY_TYPE_EXTRA);
        }

        // getBoolean gives false when the flag is absent, so fragments made by plain newInstance
        // keep the app bar as the layout has it.
        if (getArguments() != null && getArguments().getBoolean(ACTIONBAR_EXTRA)) {
            appBar.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);

            updateToolbarMenu(view, getTitle(type));
        }

        initPolicy(view, type);

        return view;
    }


    private String getTitle(POLICY_TYPE type) {

        // A null type yields the empty string; client variants share the titles of their
        // non-client types, and data processing uses the longer title string.
        String title = "";

        if (type == null) return title;

        switch (type) {
            case TERMS:
            case TERMS_CLIENT:
                title = LocalizationManager.translate(getString(R.string.terms));
                break;
            case PRIVACY:
            case PRIVACY_CLIENT:
                title = LocalizationManager.translate(getString(R.string.privacy_policy));
                break;
            case DATA_PROCESSING:
                title = LocalizationManager.translate(getString(R.string.data_processing_full));
                break;
        }

        return title;
    }

    private void updateToolbarMenu(View view, String title) {

        Toolbar toolbar = view.findViewById(R.id.toolbar_policy);
        toolbar.setBackgroundColor(Color.WHITE);
        toolbar.setTitle(title);

        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }

        // Only an AppCompatActivity host can take the toolbar as its action bar; other hosts just
        // get the titled toolbar.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    private void initPolicy(View view, POLICY_TYPE type) {
        if (type != null) {


            // A plain WebViewClient keeps link navigation inside this WebView.
            wbView.setWebViewClient(new WebViewClient());

            updateMenu(view, getTitle(type));


            // Each type maps to a page address with the display language appended as the
            // preferred_language query value.
            switch (type) {
                case TERMS:
                case TERMS_CLIENT:
                    wbView.loadUrl(ApiRequest.buildUrl(getContext(), "https://policies.example/terms?preferred_language=" + UserManager.getDisplayLanguage()));
                    break;
                case PRIVACY:
                case PRIVACY_CLIENT:
                    wbView.loadUrl(ApiRequest.buildUrl(getContext(), "https://policies.example/privacy?preferred_language=" + UserManager.getDisplayLanguage()));
                    break;
                case DATA_PROCESSING:
                    wbView.loadUrl(ApiRequest.buildUrl(getContext(), "https://policies.example/data?preferred_language=" + UserManager.getDisplayLanguage()));
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The WebView is detached from its container before destroy, and all of this runs before
        // unbind, which nulls wbView and view.
        view.removeView(wbView);

        wbView.setFocusable(false);
        wbView.removeAllViews();
        wbView.clearHistory();
        wbView.destroy();

        mUnbinder.unbind();
    }

    public enum POLICY_TYPE {
        PRIVACY,
        TERMS,
        PRIVACY_CLIENT, // for Client
        TERMS_CLIENT, // for Client
        DATA_PROCESSING;
    }


}

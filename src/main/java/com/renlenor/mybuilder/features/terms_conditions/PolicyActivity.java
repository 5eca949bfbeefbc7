/*
 * Shows one policy in a single fragment container, chosen by the serializable POLICY_TYPE extra on
 * the launching intent and defaulting to TERMS. The type sets both the translated toolbar title
 * and the PolicyFragment placed in the container.
 */
package com.renlenor.mybuilder.features.terms_conditions;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.teamneolife.R;

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.renlenor.mybuilder.R.layout.activity_policy);

        ButterKnife.bind(this);

        // Stays TERMS when there is no intent or it lacks the extra.
        PolicyFragment.POLICY_TYPE policyType = PolicyFragment.POLICY_TYPE.TERMS;

        if (getIntent() != null && getIntent().hasExtra(PolicyFragment.POLICY_TYPE_EXTRA)) {
            policyType = ((PolicyFragment.POLICY_TYPE) getIntent().getSerializableExtra(PolicyFragment.POLICY_TYPE_EXTRA));
        }

        initToolbar(policyType);

        // After recreation the fragment manager restores the existing fragment, so adding only on
        // a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(com.renlenor.mybuilder.R.id.fragment, PolicyFragment.newInstance(policyType), null)
                    .commit();
        }

    }

    private void initToolbar(PolicyFragment.POLICY_TYPE policyType) {

        // TERMS_CLIENT and PRIVACY_CLIENT match no case here, so for them the toolbar keeps the
        // title it already has.
        switch (policyType) {
            case TERMS:
                mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.terms)));
                break;
            case PRIVACY:
                mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.privacy_policy)));
                break;
            case DATA_PROCESSING:
                mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.data_processing)));
                break;
        }

        // The navigation icon may be absent, hence the check before tinting it with the accent
        // colour.
        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }

        setSupportActionBar(mToolbar);
    }

}

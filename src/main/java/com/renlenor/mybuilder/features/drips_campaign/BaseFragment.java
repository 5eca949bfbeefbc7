/*
 * Campaign fragment base that binds an optional empty-state panel and a required loading panel and
 * shows or hides them. initAdditional must run first.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

public class BaseFragment extends com.renlenor.mybuilder.base.BaseFragment {
    @Nullable
    @BindView(R.id.campaigns_empty)
    LinearLayout mLinearEmpty;
    @BindView(R.id.media_feed_loading)
    LinearLayout mLinearLoading;

    protected void initAdditional(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    protected void showEmpty(boolean show) {
        // The empty panel is optional, so showEmpty does nothing when it was not found, while
        // showProgress has no such null check.
        if (mLinearEmpty != null)
            mLinearEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showProgress(boolean show) {
        mLinearLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

/*
 * Business screen that lists dashboard widgets and is driven by BusinessPresenter through the view
 * contract. onCreateView binds the views, creates and attaches the presenter, starts the widget
 * and feed loads, wires pull-to-refresh, styles the toolbar and registers a preferences listener;
 * onDestroyView undoes these. The presenter calls back into the show/hide methods and showWidgets,
 * which builds a fresh BusinessAdapter whose listeners route widget refreshes back to the
 * presenter. A tapped service is remembered, and when the stored access token changes the listener
 * retries that service by its slug.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.downline_reporting.activities.DownlineReportingPreferencesActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.RankReportExigoActivity;
import com.renlenor.mybuilder.features.downline_reporting.adapters.BusinessAdapter;
import com.renlenor.mybuilder.features.downline_reporting.contracts.BusinessContract;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo;
import com.renlenor.mybuilder.features.downline_reporting.presenters.BusinessPresenter;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.ui.AnimationUtils;

import java.util.List;

public class BusinessFragment extends BaseFragment implements
        BusinessContract.View, SwipeRefreshLayout.OnRefreshListener, ItemClickListener.OnOneClickListener<AdditionalServicesData> {

    /**
     * Request code used when opening the widget preferences screen.
     */
    public static final int CONFIGURATION_REQUEST = 3;
    /**
     * Compared against the result code, not the request code: any returning activity that reports
     * this value triggers a widget reload.
     */
    public final static int REFRESH = 321123;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.renlenor.teamneolife.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_title)
    TextView mEmptyTitle;
    @BindView(R.id.news_feed_loading)
    ProgressBar mLoading;
    @BindView(R.id.empty_subtitle)
    TextView mEmptySubtitle;
    @BindView(R.id.news_feed_empty)
    View mEmptyView;
    @BindView(R.id.media_button)
    TextView mEditButton;

    private Unbinder mUnbinder;
    private BusinessPresenter mPresenter;
    private BusinessAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Last tapped service, kept so the token-change listener can retry it.
     */
    private AdditionalServicesData item = null;
    private AnimationUtils animationUtils;

    /**
     * Fires for any key change in "UserPreferences" but acts only on "key_access_token", matched
     * case-insensitively. It prefers the last tapped item's slug, falls back to the presenter's,
     * and does nothing if both are null.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener myPrefListener = (preferences, s) -> {
        if (s.equalsIgnoreCase("key_access_token")) {
            String slug = item != null ? item.getSlug() : null;
            if (slug == null) {
                slug = mPresenter.getSlug();
            }

            if (slug != null) {
                mPresenter.serviceClick(slug);
            }
        }
    };

    public static BusinessFragment newInstance() {
        Bundle args = new Bundle();
        BusinessFragment fragment = new BusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);

        // Views must be bound before the presenter is attached, since the presenter's callbacks
        // touch these fields.
        mUnbinder = ButterKnife.bind(this, view);

        mPresenter = new BusinessPresenter(getContext());
        mPresenter.attachView(this);

        // The first load passes false; a swipe refresh passes true.
        mPresenter.fetchWidgets(false);
        mPresenter.updateFeed();
        srlRefresh.setOnRefreshListener(this);

        mToolbar.setTitle(LocalizationManager.translate(getString(R.string.business)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()));

        animationUtils = new AnimationUtils(view);
        animationUtils.animatePullToRefresh(getClass().getSimpleName());

        // The listener lives in a field, so the same instance is both registered here and
        // unregistered in onDestroyView. SharedPreferences holds listeners only weakly, so without
        // the field reference it could be collected.
        getContext().getSharedPreferences("UserPreferences", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(myPrefListener);

        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == REFRESH) {
            mPresenter.fetchWidgets(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.fetchWidgets(true);
    }



    @OnClick(R.id.edit_view)
    public void onEditClick(View view) {

        Intent intent = new Intent(getContext(), DownlineReportingPreferencesActivity.class);
        intent.putExtra("widgetskey", mPresenter.getWidgets());

        startActivityForResult(intent, CONFIGURATION_REQUEST);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Teardown order matters: the preferences listener and the presenter are detached before
        // unbinding, so no callback reaches views that are already null.
        animationUtils.clear();

        getContext().getSharedPreferences("UserPreferences", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(myPrefListener);
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void showLoadingView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.VISIBLE);
        mEmptyTitle.setText(LocalizationManager.translate(getString(R.string.loading)));
        mEmptySubtitle.setText(LocalizationManager.translate(getString(R.string.news_loading_description)));
    }

    @Override
    public void hideLoadingView() {
        mEmptyView.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mEditButton.setVisibility(View.VISIBLE);
        mEditButton.setText(LocalizationManager.translate(getString(R.string.edit)));
        // The empty-state button takes the same path as the edit_view click.
        mEditButton.setOnClickListener(this::onEditClick);
        mEmptyTitle.setText(LocalizationManager.translate(getString(R.string.business_no_widgets)));
        mEmptySubtitle.setText(LocalizationManager.translate(getString(R.string.business_widgets_enable)));
    }

    @Override
    public void hideRefreshLoading() {
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void showProgressLoading() {
        // A new dialog is created on every call, and hideProgressLoading dismisses only the most
        // recent one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(LocalizationManager.translate(getString(R.string.loading)));
        progressDialog.show();
    }

    @Override
    public void hideProgressLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showWidgets(List<Widget> widgets) {
        // Posted to the UI thread, so the presenter may call this from a background thread. An
        // empty list leaves the RecyclerView untouched.
        getActivity().runOnUiThread(() -> {
            if (widgets.size() > 0) {
                LayoutAnimationController controller = android.view.animation.AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
                recyclerView.setLayoutAnimation(controller);

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                // A new adapter replaces any previous one on every non-empty delivery.
                adapter = new BusinessAdapter(widgets, this);
                // The first listener asks the presenter to refresh one report by widget id and
                // position. The second opens RankReportExigoActivity with the report as an extra
                // and returns true to mark the click as handled.
                adapter.setExigoListeners((exigo, widgetId, position) -> mPresenter.refreshRankReportExigo(exigo, widgetId, position),
                        exigo -> {

                            Intent intent = new Intent(getContext(), RankReportExigoActivity.class);
                            intent.putExtra("rank_report_exigo_extra", exigo);
                            BusinessFragment.this.startActivity(intent);

                            return true;
                        });
                adapter.setRankAdvancementListener((rankAdvancement, widgetId, position) -> mPresenter.refreshRankAdvancement(rankAdvancement, widgetId, position));
                recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public boolean onItemClicked(AdditionalServicesData item) {

        // Stored before delegating, so a later token change can retry this same service.
        this.item = item;

        mPresenter.onServiceClick(item);

        return true;
    }

    @Override
    public void refreshRankReportExigo(RankReportExigo rankReportExigo) {
        // Forwards to whichever adapter the last showWidgets call installed.
        adapter.setRankReportExigo(rankReportExigo);
    }

    @Override
    public void refreshRankAdvancement(Widget widget) {
        adapter.setRankAdvancement(widget);
    }
}

/*
 * Shows the asset sections in a vertical list and saves their positions when the user leaves.
 * onCreateView binds the views and creates a presenter unless one came through the test
 * constructor. It then attaches the fragment, sets a vertical layout manager and asks the
 * presenter for the sections. The toolbar's back arrow saves positions and then navigates back,
 * while onBackButtonPressed only saves. onDestroyView detaches the presenter and releases the
 * bindings.
 */
package com.renlenor.mybuilder.features.media_list;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.media_list.contracts.AssetPreferenceContract;
import com.renlenor.mybuilder.features.media_list.presenters.AssetPreferencePresenter;
import com.renlenor.mybuilder.interfaces.OnBackPressedListener;
import com.renlenor.teamneolife.R;

/**
 * Fragment which displays the list of asset sections and saves their positions when leaving.
 */

public class AssetPreferencesFragment extends BaseFragment implements OnBackPressedListener, AssetPreferenceContract.View {

    public static final String TAG = "AssetPrefFrag";

    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(com.renlenor.mybuilder.R.id.rvPreferences)
    RecyclerView rvPreferences;
    @BindView(com.renlenor.mybuilder.R.id.toolbar_divider)
    View vToolbarDivider;

    private Unbinder mUnbinder;
    private AssetPreferencePresenter mPresenter;

    public AssetPreferencesFragment() {
        // required empty constructor
    }

    /**
     * Lint's ValidFragment check is suppressed because the system recreates fragments only through
     * the no-argument constructor. A presenter passed here is kept, since onCreateView builds one
     * only when the field is still null.
     */
    @SuppressLint("ValidFragment")
    @VisibleForTesting
    public AssetPreferencesFragment(AssetPreferencePresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The bundle is attached unchanged; nothing in this class reads it back.
     */
    public static AssetPreferencesFragment newInstance(Bundle args) {
        AssetPreferencesFragment fragment = new AssetPreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.renlenor.mybuilder.R.layout.activity_preferences, container, false);
        // Binding has to come before any use of rvPreferences, mToolbar or vToolbarDivider below.
        // The returned Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        if (mPresenter == null) {
            mPresenter = AssetPreferencePresenter.newInstance(getContext());
        }
        // The view is attached before getAssetSections so the presenter has a view to report
        // results or errors to.
        mPresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set before the sections are requested, because a RecyclerView
        // without one lays out nothing.
        rvPreferences.setLayoutManager(layoutManager);
        mPresenter.getAssetSections();
        updateMenu();
        return view;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvPreferences;
    }

    /**
     * Update toolbar colors, title and navigation action.
     */
    public void updateMenu() {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so each theme
        // value here must be a valid color string such as "#RRGGBB".
        String headerBackgroundColor = ThemeManager.M_HEADER_BACKGROUND();
        mToolbar.setBackgroundColor(Color.parseColor(headerBackgroundColor));
        vToolbarDivider.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        int accentColor = Color.parseColor(ThemeManager.M_ACCENT_COLOR());
        // SRC_IN keeps the icon's shape and alpha but replaces its color with the accent.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(filter);
        }
        mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.edit)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.M_HEADER_TEXT()));
        // Positions are saved before onBackPressed so the current order is handed to the presenter
        // before the fragment goes away.
        mToolbar.setNavigationOnClickListener(v -> {
            mPresenter.saveAssetSectionsPositions();
            getActivity().onBackPressed();
        });
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.error)), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackActivity() {
        getActivity().onBackPressed();
    }

    @Override
    public void onBackButtonPressed() {
        mPresenter.saveAssetSectionsPositions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbind stops presenter callbacks from reaching fields that unbind() is
        // about to null out.
        mPresenter.detachView();
        mUnbinder.unbind();
    }
}

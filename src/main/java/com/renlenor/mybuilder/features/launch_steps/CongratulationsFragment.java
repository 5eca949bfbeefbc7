/*
 * Shows the artwork, message, animated background and sound for a finished step, chosen by the
 * type extra on the host activity's intent. onCreateView binds the views, reads the extras and
 * then calls initFragment. The heart type also gets a share menu whose text is the message extra
 * or a translated fallback. The Unbinder created in onCreateView is released in onDestroyView.
 */
package com.renlenor.mybuilder.features.launch_steps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.ShareActionProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.launch_steps.ui.AnimatedGifView;
import com.renlenor.mybuilder.utils.SoundUtil;

/**
 * Fragment shown to the user after completing a step; allows sharing if it is the
 * "Why step"
 */
public class CongratulationsFragment extends BaseFragment {

    private static final String TAG = "CongratulationsFragment";

    /**
     * Optional text shared from the heart screen's share action.
     */
    public static final String EXTRA_MESSAGE = "extra_message";

    public static final String EXTRA_TYPE = "extra_type";
    public static final int TYPE_HEART = 0;
    public static final int TYPE_ROCKET = 1;

    @BindView(R.id.congratulations_image)
    ImageView mImageCongratulations;

    @BindView(R.id.congratulations_background)
    AnimatedGifView mImageBackground;

    @BindView(R.id.congratulations_description)
    TextView mTextCongratulations;

    /**
     * Set only when the heart type inflates its menu; stays null for the rocket type.
     */
    private ShareActionProvider mShareActionProvider;
    private Unbinder mUnbinder;

    /**
     * Stays 0, which is TYPE_HEART, when the intent has no type extra.
     */
    private int mFragmentType;
    private String mMessage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_congratulations, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Without this call, onCreateOptionsMenu would not run and no share item would appear.
        setHasOptionsMenu(true);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_TYPE)) {
                mFragmentType = intent.getIntExtra(EXTRA_TYPE, TYPE_HEART);
            }

            if (intent.hasExtra(EXTRA_MESSAGE)) {
                mMessage = intent.getStringExtra(EXTRA_MESSAGE);
            }
        }

        // A type value other than 0 or 1 matches no case, so only the tint and the sound are
        // applied.
        initFragment(mFragmentType);
        return view;
    }

    private void initFragment(int type) {
        switch (type) {
            case TYPE_HEART:
                mImageCongratulations.setImageResource(R.drawable.ic_step_heart);
                mTextCongratulations.setText(LocalizationManager.translate(getString(R.string.congratulations_description)));
                mImageBackground.initializeView(R.raw.background_hearts);
                break;

            case TYPE_ROCKET:
                mImageCongratulations.setImageResource(R.drawable.ic_rocket);
                mTextCongratulations.setText(LocalizationManager.translate(getString(R.string.congratulations_rocket_description)));
                mImageBackground.initializeView(R.raw.background_stars);
                break;
        }

        mImageCongratulations.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);

        //Play sound
        SoundUtil soundUtil = new SoundUtil(getContext());
        // A new SoundUtil is created each time the view is built and added as an observer of this
        // fragment's lifecycle, so the sound plays again if the view is recreated.
        getLifecycle().addObserver(soundUtil);

        soundUtil.playSoundAndVibrate(R.raw.congratulations);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The rocket type inflates no menu, so it offers no share action.
        if (mFragmentType == TYPE_HEART) {
            inflater.inflate(R.menu.menu_congratulations, menu);

            MenuItem shareMenuItem = menu.findItem(R.id.action_share);
            // Null if the menu item has no ShareActionProvider; initShareIntent then only logs an
            // error.
            mShareActionProvider = (ShareActionProvider) MenuItemCompat
                    .getActionProvider(shareMenuItem);

            initShareIntent();
        }
    }

    private void initShareIntent() {
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(whyIntent());
        } else {
            Log.e(TAG, "Failed to set a Share Intent");
        }
    }

    private Intent whyIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        shareIntent.setType("text/plain");
        // A message extra such as "To support my family" is shared as it is; without one, the
        // translated define-why title is sent.
        shareIntent.putExtra(Intent.EXTRA_TEXT, mMessage == null ? LocalizationManager.translate(getString(R.string.title_activity_define_why)) : mMessage);

        return shareIntent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, leaving the view fields null.
        mUnbinder.unbind();
    }
}

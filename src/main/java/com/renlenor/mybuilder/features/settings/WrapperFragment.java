package com.renlenor.mybuilder.features.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.features.main.adapters.MainPagerAdapter;
import com.renlenor.mybuilder.features.media_list.MediaFragment;

/**
 * A section of MainActivity that can stack screens: it shows the section's first fragment and keeps
 * the fragments pushed with replaceFragment on its own back stack, which back pops (BaseFragment).
 */
public class WrapperFragment extends BaseFragment {

    private static final String ARGS_FRAGMENT_TYPE = "fragment_type";

    public static WrapperFragment newInstance(MainPagerAdapter.FRAGMENT_TYPE type) {
        WrapperFragment fragment = new WrapperFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_FRAGMENT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrapper, container, false);

        // the section's screens stay in the child fragment manager while the pager detaches this one
        if (getChildFragmentManager().findFragmentById(R.id.wrapper_container) == null) {
            MainPagerAdapter.FRAGMENT_TYPE type = (MainPagerAdapter.FRAGMENT_TYPE) getArguments().getSerializable(ARGS_FRAGMENT_TYPE);
            Fragment root = type == MainPagerAdapter.FRAGMENT_TYPE.SETTINGS
                    ? SettingsFragment.newInstance() : MediaFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.wrapper_container, root)
                    .commit();
        }
        return view;
    }

    public void replaceFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.wrapper_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}

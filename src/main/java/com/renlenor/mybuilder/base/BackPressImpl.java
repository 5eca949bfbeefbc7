package com.renlenor.mybuilder.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renlenor.mybuilder.interfaces.OnBackPressListener;

/**
 * Hands a back press to the fragment on top of the given fragment's child stack, and pops that
 * stack when the child does not take the press itself.
 */
public class BackPressImpl implements OnBackPressListener {

    private final Fragment parentFragment;

    public BackPressImpl(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public boolean onBackPressed() {
        if (parentFragment == null || !parentFragment.isAdded()) return false;

        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
        if (childFragmentManager.getBackStackEntryCount() == 0) return false;

        Fragment top = childFragmentManager.getFragments().get(childFragmentManager.getFragments().size() - 1);
        if (!(top instanceof OnBackPressListener) || !((OnBackPressListener) top).onBackPressed()) {
            childFragmentManager.popBackStackImmediate();
        }
        return true;
    }
}

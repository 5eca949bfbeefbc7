/*
 * Holds pages and tab titles in two parallel lists filled only by addFragment, so getItem and
 * getPageTitle at one index give a page and its own title. Pages keep their order of adding. As
 * with any PagerAdapter, pages added after the pager is attached show only once the caller calls
 * notifyDataSetChanged.
 */
package com.renlenor.mybuilder.features.drips_campaign.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a drip screen, each with its tab title, in the order they are added.
 */
public class DripListAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public DripListAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}

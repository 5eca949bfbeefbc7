/*
 * Supplies the five pages of a ViewPager as fragments and keeps weak references to the fragments
 * currently instantiated, keyed by position. getItem builds a new fragment for a position.
 * instantiateItem records whatever fragment the FragmentPagerAdapter returns, and destroyItem
 * drops that entry. getRegisteredFragment reads this map, and replaceFragment uses it to swap the
 * content shown inside a WrapperFragment page. getItemPosition always answers POSITION_NONE, so a
 * data-set change makes the pager treat every page as changed.
 */
package com.renlenor.mybuilder.features.main.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.renlenor.mybuilder.features.downline_reporting.fragments.BusinessFragment;
import com.renlenor.mybuilder.features.news_feed.NewsFeedFragment;
import com.renlenor.mybuilder.features.people_feed.ContactsFragment;
import com.renlenor.mybuilder.features.settings.WrapperFragment;

import java.lang.ref.WeakReference;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * These constants are the page indices; getItem's switch and the FRAGMENTS array rely on them
     * being 0 to 4.
     */
    public static final int MEDIA = 0;
    public static final int CONTACTS = 1;
    public static final int FEED = 2;
    public static final int BUSINESS = 3;
    public static final int SETTINGS = 4;

    /**
     * Passed to WrapperFragment.newInstance to choose its content; only MEDIA and SETTINGS are
     * used here.
     */
    public enum FRAGMENT_TYPE {
        MEDIA, CONTACTS, FEED, BUSINESS, SETTINGS
    }

    /**
     * Only its length is read, so getCount is 5.
     */
    private static final int[] FRAGMENTS = {MEDIA, CONTACTS, FEED, BUSINESS, SETTINGS};

    /**
     * Weak references do not keep fragments alive, so a stored entry can later yield null.
     */
    private SparseArray<WeakReference<Fragment>> registeredFragments = new SparseArray<>();

    public MainPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case MEDIA:
                return WrapperFragment.newInstance(FRAGMENT_TYPE.MEDIA);
            case CONTACTS:
                return ContactsFragment.newInstance();
            case FEED:
                return NewsFeedFragment.newInstance(null);
            case BUSINESS:
                return BusinessFragment.newInstance();
            case SETTINGS:
                return WrapperFragment.newInstance(FRAGMENT_TYPE.SETTINGS);
            // Any position outside 0 to 4 gets the media wrapper.
            default:
                return WrapperFragment.newInstance(FRAGMENT_TYPE.MEDIA);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter may return a fragment the FragmentManager already holds rather than
        // calling getItem, so the map records the live instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        registeredFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // When no entry exists, getItem builds a fresh fragment that the pager has not attached;
        // an entry whose fragment was collected returns null.
        if (registeredFragments.get(position) != null)
            return registeredFragments.get(position).get();
        else
            return getItem(position);
    }

    @Override
    public int getCount() {
        return FRAGMENTS.length;
    }

    public void replaceFragment(Fragment fragment, int position) {
        // The cast holds only for positions built as WrapperFragment (MEDIA, SETTINGS or the
        // default); CONTACTS, FEED or BUSINESS throw ClassCastException.
        WrapperFragment wrapperFragment = (WrapperFragment) getRegisteredFragment(position);

        wrapperFragment.replaceFragment(fragment);
    }
}

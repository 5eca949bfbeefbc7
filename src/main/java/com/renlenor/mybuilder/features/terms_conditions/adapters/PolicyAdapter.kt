/*
 * Feeds a pager from two parallel lists. addFragment appends a fragment and its title together, so
 * index N in both lists describes the same page. The page count is the fragment count, and titles
 * default to empty.
 */
package com.renlenor.mybuilder.features.terms_conditions.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PolicyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val mFragments = ArrayList<Fragment>()
    private val mFragmentTitles = ArrayList<String>()
    
    fun addFragment(fragment: Fragment, title: String = "") {
        mFragments.add(fragment)
        mFragmentTitles.add(title)
    }
    
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }
    
    override fun getCount(): Int {
        return mFragments.size
    }
    
    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitles[position]
    }
}

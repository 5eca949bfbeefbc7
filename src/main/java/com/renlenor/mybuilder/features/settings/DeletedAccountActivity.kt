/*
 * Hosts DeletedAccountFragment and sends both the back key and the toolbar home button to that
 * fragment's onBackPressed, which performs the logout.
 */
package com.renlenor.mybuilder.features.settings

import android.os.Bundle
import android.view.MenuItem
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.base.BaseFragment

class DeletedAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deleted_account)
        // On recreation the fragment manager restores the fragment itself, so it is only added on
        // first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment, DeletedAccountFragment.newInstance(), null)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            logout()
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so back never simply closes the activity; it only triggers the
     * fragment's logout.
     */
    override fun onBackPressed() {
        logout()
    }

    private fun logout() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment) as BaseFragment?
        currentFragment?.onBackPressed()
    }
}

/*
 * Shows the delete-account layout and places the backup-and-delete fragment into its container on
 * first creation.
 */
package com.renlenor.mybuilder.features.settings

import android.os.Bundle

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity

class BackupAndDeleteAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_delete_account)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, BackupAndDeleteAccountFragment.newInstance(), null)
                .commit()
        }
    }
}

/*
 * Hosts the contact-selection screen and turns the selection into this activity's result. A view
 * model scoped to this activity is shared with its fragments. Each users set it emits replaces
 * the id list, which is then published with SYNC_STATUS. Fragments passed to the click
 * callback replace the current one, with back-stack navigation.
 */
package com.renlenor.mybuilder.features.people_feed

import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.interfaces.ItemClickListener

class ContactsSelectActivity : BaseActivity(), ItemClickListener.OnOneClickListener<Fragment> {

    private lateinit var model: ContactsSelectViewModel
    private val usersToSync = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts_select)

        // A result code is set at start, so the caller receives it if the users set never emits.
        setResult(3)

        model = ViewModelProviders.of(this).get(ContactsSelectViewModel::class.java)
        model.users.observe(this, object : androidx.lifecycle.Observer<HashSet<String>> {
            override fun onChanged(set: HashSet<String>) {
                if (set != null) {
                    // The list is refilled on every emission, so the result carries only the
                    // ids of the latest set.
                    usersToSync.clear()
                    usersToSync.addAll(set)
                    setResult(SYNC_STATUS, Intent().putStringArrayListExtra(EXTRA_SYNC_IDS, usersToSync))
                }
            }
        })

        // After recreation the fragment manager restores the existing fragment, so adding here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, ContactsSelectFragment())
                    .commit()
        }
    }

    override fun onItemClicked(item: Fragment): Boolean {
        // Adding to the back stack lets Back return to the previous fragment. The four animations
        // are enter, exit, pop-enter and pop-exit, in that order.
        supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, item)
                .commit()
        return true
    }

    companion object {
        const val SYNC_STATUS = 111

        const val EXTRA_SYNC_IDS = "extra_ids"
        const val GROUP_ID = "extra_group"
        const val GROUP_TITLE = "extra_title"
    }
}

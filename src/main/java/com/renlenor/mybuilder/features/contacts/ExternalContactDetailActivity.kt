/*
 * Shows the detail screen for one contact, whose id comes from the "detail_contact_id" extra, and
 * swaps in an editor when asked. The activity-scoped ExternalContactViewModel drives navigation:
 * an editContact value pushes EditContactFragment onto the back stack, and a ContactEditSuccess on
 * editState pops it back to the detail.
 */
package com.renlenor.mybuilder.features.contacts

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.features.contacts.fragments.ExternalContactDetailFragment
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel

class ExternalContactDetailActivity : BaseActivity() {

    private lateinit var contactDetailViewModel: ExternalContactViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        setContentView(R.layout.activity_off_main)
        // The !! throws if the launching intent has no "detail_contact_id" extra.
        val contactId = intent.getStringExtra("detail_contact_id")!!

        contactDetailViewModel =
                ViewModelProviders.of(this).get(ExternalContactViewModel::class.java)

        // After recreation the fragment manager restores the shown fragment, so replacing here
        // only on a fresh start avoids resetting an open editor.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, ExternalContactDetailFragment.newInstance(contactId)).commit()
        }

        contactDetailViewModel.editContact.observe(this, Observer<Contact> {
            if (it != null) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container, EditContactFragment.newInstance(it))
                        .addToBackStack(EditContactFragment::class.java.name)
                        .commit()
            }
        })

        contactDetailViewModel.editState.observe(this, Observer{
            if (it != null && it is ExternalContactViewModel.ContactEditState.ContactEditSuccess) {
                // This pops the EditContactFragment pushed above; with an empty back stack it
                // finishes the activity instead.
                onBackPressed()
            }
        })
    }


    override fun onPause() {
        super.onPause()
        // Checked so the slide-out plays only when the activity is leaving, not on an ordinary
        // pause.
        if (isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
    }

    companion object {
        const val EXTRA_CONTACT_VIEW = "extra:contact:view"
        const val EXTRA_CONTACT_PICK = "extra:contact:pick"
    }
}

/*
 * A settings screen where the user picks how device contacts are synced: all, selected or none.
 * Each of the three rows opens a confirmation dialog. Confirming all or selected also needs
 * data-policy agreement, which a second dialog asks for if it is missing; only then are the radios
 * updated and the presenter told to sync. The presenter is created and attached in onCreateView,
 * asked for the current type on every resume, and detached in onDestroy. It reports back through
 * checkRadioButtons and showError.
 */
package com.renlenor.mybuilder.features.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.MvpView
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.people_feed.FooterPolicyLearnMoreFragment
import com.renlenor.mybuilder.features.settings.contracts.ContactsSyncTypeFragmentContract
import com.renlenor.mybuilder.features.settings.presenters.ContactsSyncTypeFragmentPresenter
import com.renlenor.mybuilder.ui.ConfirmationDialog

class ContactsSyncTypeFragment : FooterPolicyLearnMoreFragment(), ContactsSyncTypeFragmentContract.View {
    private lateinit var presenter: ContactsSyncTypeFragmentPresenter

    /**
     * Type codes passed to checkRadioButtons; SYNC_UNDECIDED dims and disables every row instead
     * of checking one.
     */
    companion object {
        const val SYNC_UNDECIDED = -1
        const val SYNC_ALL = 0
        const val SYNC_SELECT = 1
        const val SYNC_NONE = 2

        fun newInstance() = ContactsSyncTypeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_contacts_sync_type, container, false)
        setHasOptionsMenu(true)
        updateMenu(rootView, LocalizationManager.translate(getString(R.string.contacts_sync_device)))

        // context!! throws if the fragment is not attached; the presenter must exist before
        // onResume calls checkSyncType.
        presenter = ContactsSyncTypeFragmentPresenter(context!!)
        presenter.attachView(this)
        return rootView
    }

    override fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because requireView only works once onCreateView has returned the
        // root view.
        initRadioButtons()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just once, so the radio state is asked for again each time
        // the screen comes back to the front.
        presenter.checkSyncType()
    }

    private fun initRadioButtons() {
        requireView().findViewById<LinearLayout>(R.id.sync_all).setOnClickListener { view -> updateRadio(view.id) }
        requireView().findViewById<LinearLayout>(R.id.sync_select).setOnClickListener { view -> updateRadio(view.id) }
        requireView().findViewById<LinearLayout>(R.id.sync_later).setOnClickListener { view -> updateRadio(view.id) }
    }

    /**
     * Compares the clicked row's id with each row's id; an id that matches none does nothing.
     * Cancelling any dialog leaves everything unchanged.
     */
    private fun updateRadio(id: Int) {
        if (id == requireView().findViewById<LinearLayout>(R.id.sync_all).id) {
            ConfirmationDialog.confirmContactsAll(context) { _: DialogInterface?, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Without agreement the policy dialog takes over, and syncing starts only if
                    // the user accepts there.
                    if (!presenter.isDataPolicyAgreed()) {
                        showDataPolicy(true)
                    } else {
                        checkRadioButtons(SYNC_ALL)
                        presenter.syncAll()
                    }
                }
            }.show()
        } else if (id == requireView().findViewById<LinearLayout>(R.id.sync_select).id) {
            ConfirmationDialog.confirmContactsSelect(context) { _: DialogInterface?, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (!presenter.isDataPolicyAgreed()) {
                        showDataPolicy(false)
                    } else {
                        checkRadioButtons(SYNC_SELECT)
                        presenter.syncSelect()
                    }
                }
            }.show()
        } else if (id == requireView().findViewById<LinearLayout>(R.id.sync_later).id) {
            ConfirmationDialog.confirmContactsNone(context) { _: DialogInterface?, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Unlike the other two choices, choosing none does not update the radios here.
                    presenter.syncNone()
                }
            }.show()
        }
    }

    /**
     * For a decided type every row is shown at full opacity, and the chosen row is disabled so it
     * cannot be picked again. For example, SYNC_SELECT checks only sync_select_radio and leaves
     * the all and later rows clickable. jumpDrawablesToCurrentState makes each radio show its new
     * state at once, without an animation.
     */
    override fun checkRadioButtons(type: Int) {
        if (type != SYNC_UNDECIDED) {
            requireView().findViewById<LinearLayout>(R.id.sync_all).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.sync_all).isEnabled = type != SYNC_ALL
            requireView().findViewById<RadioButton>(R.id.sync_all_radio).isChecked = type == SYNC_ALL
            requireView().findViewById<RadioButton>(R.id.sync_all_radio).jumpDrawablesToCurrentState()
            requireView().findViewById<LinearLayout>(R.id.sync_select).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.sync_select).isEnabled = type != SYNC_SELECT
            requireView().findViewById<RadioButton>(R.id.sync_select_radio).isChecked = type == SYNC_SELECT
            requireView().findViewById<RadioButton>(R.id.sync_select_radio).jumpDrawablesToCurrentState()
            requireView().findViewById<LinearLayout>(R.id.sync_later).alpha = 1f
            requireView().findViewById<LinearLayout>(R.id.sync_later).isEnabled = type != SYNC_NONE
            requireView().findViewById<RadioButton>(R.id.sync_later_radio).isChecked = type == SYNC_NONE
            requireView().findViewById<RadioButton>(R.id.sync_later_radio).jumpDrawablesToCurrentState()
        } else {
            // Undecided: all three rows are dimmed to 25% opacity and disabled, and the radio
            // checked states are left as they were.
            requireView().findViewById<LinearLayout>(R.id.sync_all).alpha = .25f
            requireView().findViewById<LinearLayout>(R.id.sync_all).isEnabled = false
            requireView().findViewById<LinearLayout>(R.id.sync_select).alpha = .25f
            requireView().findViewById<LinearLayout>(R.id.sync_select).isEnabled = false
            requireView().findViewById<LinearLayout>(R.id.sync_later).alpha = .25f
            requireView().findViewById<LinearLayout>(R.id.sync_later).isEnabled = false
        }
    }

    /**
     * autosync true continues the sync-all path and false the sync-select path. Agreement is saved
     * before the sync starts, so later choices can skip this dialog.
     */
    private fun showDataPolicy(autosync: Boolean) {
        ConfirmationDialog.contactsDataPrivacy(context!!) { _, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.setDataPolicyAgreed()
                if (autosync) {
                    checkRadioButtons(SYNC_ALL)
                    presenter.syncAll()
                } else {
                    checkRadioButtons(SYNC_SELECT)
                    presenter.syncSelect()
                }
            }
        }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here pairs with the attachView call in onCreateView.
        presenter.detachView()
    }
}

/*
 * Runs the delete-account screen. The delete button opens a password dialog, a positive answer
 * passes the typed text to the presenter, and the presenter answers through showSuccess or
 * showError. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.renlenor.mybuilder.features.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.settings.contracts.DeleteAccountFragmentContract
import com.renlenor.mybuilder.features.settings.presenters.DeleteAccountFragmentPresenter
import com.renlenor.mybuilder.ui.ConfirmationDialog

/**
 * Deletes the user's account once the confirmation word is typed (DeleteAccountFragmentPresenter),
 * then shows DeletedAccountActivity.
 */
class DeleteAccountActivity : BaseActivity(), DeleteAccountFragmentContract.View {

    private lateinit var presenter: DeleteAccountFragmentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account_confirmation)
        findViewById<Toolbar>(R.id.main_toolbar).title = LocalizationManager.translate(getString(R.string.delete_account_full))

        presenter = DeleteAccountFragmentPresenter(this)
        // Attached before the click listener exists, so deleteAccount always has a view to report
        // to.
        presenter.attachView(this)

        findViewById<View>(R.id.delete).setOnClickListener {
            ConfirmationDialog.deleteAccountConfirmationWithPassword(this) { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The password field belongs to the dialog's layout, so it is looked up on the
                    // dialog.
                    presenter.deleteAccount((dialog as AlertDialog).findViewById<EditText>(R.id.delete_password)?.text.toString())
                }
                // The dialog closes whichever button was pressed.
                dialog.dismiss()
            }.show()
        }
    }

    override fun showSuccess() {
        startActivity(Intent(this, DeletedAccountActivity::class.java))
        // Finishing removes this screen, so Back from the next screen does not return to it.
        finish()
    }

    override fun showError(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}

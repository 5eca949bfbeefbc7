/*
 * Lets the user confirm account deletion: the signed-in email is prefilled, the send button is
 * enabled only while the email field has text, and tapping it opens a password dialog. A positive
 * answer passes the typed password and the current email to deleteAccount, which checks the
 * password locally, then calls the delete API on an IO thread and handles the result on the main
 * thread. Success clears the stored username and opens the deleted-account screen; any failure is
 * shown as a toast. Subscriptions share one container that is disposed with the view.
 */
package com.renlenor.mybuilder.features.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.AnalyticsManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.ui.widgets.StyledButton
import com.renlenor.mybuilder.ui.widgets.TitleTextEdit
import com.renlenor.mybuilder.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class BackupAndDeleteAccountFragment : BaseFragment() {
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_backup_and_delete_account, container, false)

        setHasOptionsMenu(true)
        updateMenu(view, LocalizationManager.translate(getString(R.string.contacts_delete)))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The email is set before the watcher below is attached, so this initial text does not run
        // the enable check; the button starts in whatever state the layout gives it.
        requireView().findViewById<TitleTextEdit>(R.id.email).setText(
            UserManager.getEmail()
        )
        requireView().findViewById<StyledButton>(R.id.send_copy)
            .setOnClickListener { showDeleteConfirmWithTextDialog() }

        requireView().findViewById<TitleTextEdit>(R.id.email).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // TextUtils.isEmpty does not trim, so a field holding just a space still enables
                // the button; only an empty field disables it.
                requireView().findViewById<StyledButton>(R.id.send_copy).isEnabled =
                    !TextUtils.isEmpty(requireView().findViewById<TitleTextEdit>(R.id.email).text.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onDestroyView() {
        disposable.dispose()
        super.onDestroyView()
    }

    private fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun showSuccess() {
        startActivity(Intent(context, DeletedAccountActivity::class.java))
    }

    private fun showDeleteConfirmWithTextDialog() {
        // Any button dismisses the dialog; only the positive one starts deletion.
        ConfirmationDialog.deleteAccountConfirmationWithPassword(context, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // If the dialog has no password field, the safe call gives null and toString turns
                // it into the text "null", which is then checked like any typed password.
                deleteAccount((dialog as AlertDialog).findViewById<EditText>(R.id.delete_password)?.text.toString(), requireView().findViewById<TitleTextEdit>(R.id.email).text.toString())
                // The analytics event is sent after deleteAccount returns, whether or not the
                // password check passed.
                AnalyticsManager.settingsDeleteAccount()
            }
            dialog.dismiss()
        }).show()
    }

    private fun deleteAccount(password: String, email: String) {
        // A failed local check shows the translated incorrect-password message and makes no
        // network request.
        if (Utils.checkPasswordToDelete(password)) {
            disposable.add(App.getApiManager().apiService.deleteAccount(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RequestStatus>() {
                    override fun onNext(t: RequestStatus) {
                        if (t.isSuccess) {
                            // The stored username is cleared before the deleted-account screen
                            // starts.
                            UserManager.setUsername(null)
                            showSuccess()
                        } else {
                            showError(t.errorMessage)
                        }
                    }
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Stream errors show the exception message, whereas a response with
                        // isSuccess false shows its errorMessage in onNext.
                        showError(e.message)
                    }
                    override fun onComplete() {}
                }))


        } else {
            showError(
                LocalizationManager.translate(context?.getString(R.string.delete_password_incorrect))
            )
        }
    }

    companion object {

        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): BackupAndDeleteAccountFragment {
            val fragment = BackupAndDeleteAccountFragment()

            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}

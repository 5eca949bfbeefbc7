/*
 * Screen shown for a deleted account, offering phone and email support links. Its only exit is
 * logout. When the host activity forwards back or home, onBackPressed sends a local logout
 * broadcast for the rest of the app to handle, and then returns true.
 */
package com.renlenor.mybuilder.features.settings

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.ui.widgets.ColoredText
import com.renlenor.mybuilder.utils.Utils

class DeletedAccountFragment : BaseFragment() {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): DeletedAccountFragment {
            val fragment = DeletedAccountFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_deleted_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        updateMenu(view, LocalizationManager.translate(getString(R.string.delete_account_full)))

        view.findViewById<ColoredText>(R.id.call_support).setOnClickListener {
            Utils.callTheSupport(context)
        }
        view.findViewById<ColoredText>(R.id.email_support).setOnClickListener {
            Utils.sendAnEmail(context)
        }
    }

    private fun logout(): Boolean {
        // The action "application-broadcast" with broadcast-key "action-logout" identifies the
        // message to its receivers; for anonymous users the intent also carries
        // user_wants_to_login_from_anon set to true.
        val intent = Intent("application-broadcast")

        if (UserManager.isUserAnonymous()) {
            intent.putExtra("user_wants_to_login_from_anon", true)
        }
        intent.putExtra("broadcast-key", "action-logout")

        // If the fragment is detached and has no context, no broadcast is sent and a
        // NullPointerException is thrown instead.
        context?.let{
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        } ?: throw NullPointerException()
        // Always returns true once the broadcast has been sent.
        return true
    }

    override fun onBackPressed(): Boolean {
        return logout()
    }
}

/*
 * Shows a settings screen with a row for hidden contacts, a row for deleting contacts and a count
 * of hidden contacts. The presenter is created and attached while the layout is inflated. In
 * onViewCreated, row taps are wired to local broadcasts and the presenter is asked for the count,
 * which comes back through showHiddenContactsCount. The presenter is detached when the view is
 * destroyed.
 */
package com.renlenor.mybuilder.features.settings

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.base.MvpView
import com.renlenor.mybuilder.data.managers.AnalyticsManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.settings.contracts.HiddenVsDeleteFragmentContract
import com.renlenor.mybuilder.features.settings.presenters.HiddenVsDeletePresenter
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class HiddenVsDeleteFragment : BaseFragment(), HiddenVsDeleteFragmentContract.View {

    private lateinit var presenter: HiddenVsDeletePresenter

    companion object {

        @JvmStatic
        fun newInstance(): HiddenVsDeleteFragment {
            return HiddenVsDeleteFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hidden_vs_delete, container, false)

        // The header joins two translated labels with an ampersand, giving text of the form
        // "<hidden> & <delete>".
        updateMenu(view,
                LocalizationManager.translate(getString(R.string.settings_hidden))
                        + " & "
                        + LocalizationManager.translate(getString(R.string.delete)))

        // The presenter is created and attached here, not in onViewCreated, so it already exists
        // when onViewCreated asks it for the count.
        presenter = HiddenVsDeletePresenter()
        presenter.attachView(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<RelativeLayout>(R.id.hide_contacts)
                .setOnClickListener {
                    // Both rows send the same "application-broadcast" action and differ only in
                    // the broadcast-key extra; only the hidden-contacts tap is also reported to
                    // analytics.
                    val intent = Intent("application-broadcast")
                    intent.putExtra("broadcast-key", "action_hidden_people")
                    LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                    AnalyticsManager.settingsHidden()
                }
        getView()!!.findViewById<TranslatedText>(R.id.delete_contacts)
                .setOnClickListener {
                    val intent = Intent("application-broadcast")
                    intent.putExtra("broadcast-key", "delete_contacts")
                    LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                }

        // This is requested after both listeners are set, and the answer arrives through
        // showHiddenContactsCount.
        presenter.getHiddenContactsCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This pairs with the attachView call in onCreateView.
        presenter.detachView()
    }

    override fun showHiddenContactsCount(count: Int) {
        // The count is shown as a bare number, so 3 hidden contacts displays "3".
        val counterTextView = view!!.findViewById<TextView>(R.id.contacts_count)
        counterTextView.text = count.toString()
    }
}

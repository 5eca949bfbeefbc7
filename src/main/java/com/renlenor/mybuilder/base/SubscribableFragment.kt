/*
 * Base for fragments with an optional subscribe banner: the button opens SubscribeInfoActivity,
 * and AppConfigManager decides on each resume whether the container shows.
 */
package com.renlenor.mybuilder.base

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.subscribe.ui.SubscribeInfoActivity

abstract class SubscribableFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable lookup lets layouts without this button use the class; no listener is
        // attached then.
        view.findViewById<View?>(R.id.bSubscribe)?.setOnClickListener {
            activity?.startActivity(Intent(activity, SubscribeInfoActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume; shown only when iasClientType is 1 and the user is not
        // subscribed, otherwise gone.
        if (AppConfigManager.getInstance().iasClientType == 1 && !AppConfigManager.getInstance().isUserSubscribed()) {
            view?.findViewById<View?>(R.id.rlSubscribeContainer)?.show()
        } else {
            view?.findViewById<View?>(R.id.rlSubscribeContainer)?.gone()
        }
    }
}

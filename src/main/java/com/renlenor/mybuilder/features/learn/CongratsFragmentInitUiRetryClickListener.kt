/*
 * On click, shows the forced-retry quiz dialog, whose listener reaches the fragment through this
 * listener's public fragment property.
 */
package com.renlenor.mybuilder.features.learn

import android.view.View
import com.renlenor.mybuilder.ui.DialogFactory

class CongratsFragmentInitUiRetryClickListener(val fragment: CongratsFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        DialogFactory.showForceRetryQuiz(fragment.context, CongratsFragmentInitUiRetryDialogListener(this)).show()
    }
}

/*
 * Fragment that only inflates the star animation layout and adds no logic beyond what BaseFragment
 * supplies.
 */
package com.renlenor.mybuilder.features.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment

class StarFragment : BaseFragment() {

    companion object {
        fun newInstance(): StarFragment {
            // The bundle stays empty, so the fragment has no state to read back.
            val args = Bundle()

            val frag = StarFragment()
            frag.arguments = args

            return frag
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_star_animation, container, false)
    }


}

/*
 * Displays one subscription slide: newInstance parcels a SubscribeSlide into the fragment's
 * arguments, onCreate unparcels it, and onViewCreated fills the title, a bulleted description and
 * an image from its resource ids. Text passes through LocalizationManager.translate, and the image
 * gets the theme accent tint unless the slide is the HURDLR one.
 */
package com.renlenor.mybuilder.features.subscribe.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.subscribe.models.SubscribeSlide
import com.renlenor.mybuilder.features.subscribe.models.SubscribeSlideBuilder

import kotlinx.android.synthetic.main.fragment_subscribe_slide.*

import kotlin.jvm.JvmStatic

class SubscribeSlideFragment : BaseFragment() {

    /**
     * Set only in onCreate when arguments exist; reading it before then, or when there are none,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var subscribeSlide: SubscribeSlide

    companion object {

        private const val ARG_DATA = "subscribe_slide"

        @JvmStatic
        fun newInstance(subscribe: SubscribeSlide): SubscribeSlideFragment {
            return SubscribeSlideFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DATA, subscribe)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            // Expects a SubscribeSlide under ARG_DATA; a missing entry makes the cast throw.
            subscribeSlide = it.getParcelable<Parcelable>(ARG_DATA) as SubscribeSlide
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscribe_slide, container, false).also {
            setHasOptionsMenu(true)
            updateMenu(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle.text =
            LocalizationManager.translate(getContext()?.getResources()?.getString(subscribeSlide.titleId))

        // Builds one bullet per array item, with newlines between items and none after the last:
        // items A and B give a bullet A, a newline, then a bullet B.
        var description = ""

        // Without a context the loop is skipped and the description stays empty.
        context?.resources?.getStringArray(subscribeSlide.descriptionId)?.iterator()?.let {
            while (it.hasNext()) {
                val translatedDesc = LocalizationManager.translate(it.next())
                description += "\u2022 $translatedDesc"

                if (it.hasNext()) {
                    description += "\n"
                }
            }
        }

        tvDescription.setText(description)

        ivImage.setImageResource(subscribeSlide.imageId)

        // The HURDLR image keeps its own colors; every other slide image gets the accent tint.
        if (subscribeSlide.slug != SubscribeSlideBuilder.HURDLR) {
            ivImage.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
        }
    }
}

package com.renlenor.mybuilder.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

/**
 * Set [ClickableSpan] with click listener to [clickablePart] substring of [this] [SpannableString]
 *
 * @param clickablePart clickable part's substring
 * @param onClickListener — listener for clickable part
 * @return — [this] [SpannableString] with [ClickableSpan] instance set
 */
fun SpannableString.withClickableSpan(clickablePart: String, onClickListener: () -> Unit): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener.invoke()
        }
    }
    val clickablePartIndex = this.indexOf(clickablePart)
    this.setSpan(
        clickableSpan,
        clickablePartIndex,
        clickablePartIndex + clickablePart.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * @return — [this] as a string, or "" when it is null
 */
fun Any?.toStringDefaultEmpty(): String = this?.toString() ?: ""

@JvmName("toStringDefaultEmptyOf")
fun toStringDefaultEmpty(value: Any?): String = value.toStringDefaultEmpty()

/**
 * Makes a `when` used as a statement exhaustive: the compiler then checks every branch.
 */
val <T> T.exhaustive: T
    get() = this

/*
 * Adds a TextWatcher that ignores the before and during callbacks and passes the finished text to
 * the lambda as a String after every edit.
 */
package com.renlenor.mybuilder.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Invokes [afterTextChanged] with the current text after every change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Each call adds another watcher, so calling this twice runs both lambdas on every edit.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // do nothing
        }

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable becomes the text "null" through Kotlin's nullable toString.
            afterTextChanged.invoke(editable.toString())
        }
    })
}

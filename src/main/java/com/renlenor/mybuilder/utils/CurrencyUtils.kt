/*
 * Turns a currency code into its symbol via java.util.Currency; an empty code yields an empty
 * string.
 */
package com.renlenor.mybuilder.utils

import android.text.TextUtils

import java.util.Currency

class CurrencyUtils {
    companion object {
        fun getCurrencySymbol(currencyCode: String): String {
            if (TextUtils.isEmpty(currencyCode))
                return ""

            val currency = Currency.getInstance(currencyCode)
            return currency.symbol
        }
    }
}

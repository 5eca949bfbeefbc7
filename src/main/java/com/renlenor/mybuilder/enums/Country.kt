package com.renlenor.mybuilder.enums

import android.content.Context

import java.util.Locale

/** The countries whose addresses have states to pick from; named as the lists of countries (Locale.displayCountry) name them. */
enum class Country(val iso2: String) {
    US("US"),
    CA("CA");

    fun getName(context: Context): String = Locale("", iso2).displayCountry

    /** Whether a country, as its name or its code, is this one. */
    fun isCountry(context: Context, country: String?) =
            country != null && (country.trim().equals(getName(context), true) || country.trim().equals(iso2, true))

    companion object {
        @JvmStatic
        fun isAmerica(context: Context, country: String?) = US.isCountry(context, country)

        @JvmStatic
        fun isCanada(context: Context, country: String?) = CA.isCountry(context, country)
    }
}

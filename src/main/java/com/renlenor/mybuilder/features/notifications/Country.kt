package com.renlenor.mybuilder.features.notifications

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A country the SMS number can be in: its name, its calling code and its flag drawable.
 */
@Parcelize
class Country(val name: String, val code: Int, val image: Int) : Parcelable

package com.renlenor.mybuilder.data.remote.user_custom_fields

import com.google.gson.annotations.SerializedName

/**
 * The user's personal websites (custom field "pws") and which one is shared with contacts.
 */
class PWS(
    @SerializedName("pws")
    val pws: List<PersonalWebsite>,
    @SerializedName("selected")
    private var selectedIndex: Int
) {
    val selected: Int
        get() = selectedIndex

    fun setSelected(idx: Int) {
        selectedIndex = idx
    }
}

/*
 * Gson model for a server's IP address and name; unlike Letter and AssociatedDrip, it is not a
 * RealmObject.
 */
package com.renlenor.mybuilder.features.samples.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Server(
    @Expose
    @SerializedName("ip_address")
    var ipAddress: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null
)

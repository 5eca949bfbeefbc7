package com.renlenor.mybuilder.features.downline_reporting.models.vasayo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The profile tile of the binary-plan report (ProfileVasayoViewHolder): the user and volumes. */
class ProfileVasayo(
        @Expose @SerializedName("photo_url") var photoUrl: String? = null,
        @Expose @SerializedName("first_name") var firstName: String? = null,
        @Expose @SerializedName("last_name") var lastName: String? = null,
        @Expose @SerializedName("volumes") var volumes: Volumes? = null) {

    /** Rank, commission status and the volumes of both legs. */
    class Volumes(
            @Expose @SerializedName("rank_title") var rankTitle: String? = null,
            @Expose @SerializedName("rank_id") var rankId: String? = null,
            @Expose @SerializedName("commission_active") var commissionActive: String? = null,
            @Expose @SerializedName("pv4") var pv4: String? = null,
            @Expose @SerializedName("days_to_inactive") var daysToInactive: String? = null,
            @Expose @SerializedName("personally_enrolled_active_left") var personallyEnrolledActiveLeft: String? = null,
            @Expose @SerializedName("pet") var pet: String? = null,
            @Expose @SerializedName("personally_enrolled_active_right") var personallyEnrolledActiveRight: String? = null,
            @Expose @SerializedName("total_left_volume") var totalLeftVolume: String? = null,
            @Expose @SerializedName("total_right_volume") var totalRightVolume: String? = null)
}

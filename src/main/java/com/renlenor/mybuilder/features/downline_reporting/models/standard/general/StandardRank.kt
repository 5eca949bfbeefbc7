/*
 * Represents a rank with its title, id and list of requirements. Gson loads it from JSON, Realm
 * stores it under the JSON id, and a Parcel carries it as title, then id, then the requirement
 * list. Requirement keys are not in the JSON; createUid derives them from this rank's id and each
 * requirement's position.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler
import com.renlenor.mybuilder.utils.Utils
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StandardRank(

        @SerializedName("title")
        @Expose
        var title: String? = null,

        @SerializedName("id")
        @PrimaryKey
        @Expose
        var id: Int = 0,

        @SerializedName("requirements")
        @Expose
        var requirements: RealmList<StandardRequirement> = RealmList()


) : RealmObject(), Parcelable {
    /**
     * Call after id and requirements are filled. For example, rank 7 gives its first and second
     * requirements the keys uIdGenerator(7, 0) and uIdGenerator(7, 1), so reordering the list
     * changes them.
     */
    fun createUid(){
        requirements.forEachIndexed { index, standardRequirement ->
            standardRequirement.uId = Utils.uIdGenerator(id,index)
        }
    }


    companion object CREATOR : Parcelable.Creator<StandardRank> {
        override fun createFromParcel(parcel: Parcel): StandardRank {
            return StandardRank(parcel.readString(), parcel.readInt(), StandardRequirement.StandardRequirementListParceler.create(parcel)!!)
        }

        override fun newArray(size: Int): Array<StandardRank?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(id)
        StandardRequirement.StandardRequirementListParceler.write(requirements, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    object StandardRankListParceler : RealmListParceler<StandardRank> {
        override val clazz: Class<StandardRank>
            get() = StandardRank::class.java
    }
}

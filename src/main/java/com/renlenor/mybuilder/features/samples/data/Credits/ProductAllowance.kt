/*
 * Holds one product's allowance as a Realm object that can also be passed as a Parcelable and
 * built from JSON. writeToParcel and CREATOR.createFromParcel walk the fields in the same order.
 * Nullable ints get a presence flag, and the expiry list goes last through
 * ProductAllowanceListParceler. deserialize reads a flat JSON object: four known keys set the
 * scalar fields, and every other key becomes a ProductExpireDate entry.
 */
package com.renlenor.mybuilder.features.samples.data.Credits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler
import io.realm.RealmList
import io.realm.RealmObject
import java.lang.reflect.Type

/**
 * Every parameter has a default, which gives the no-argument constructor and lets deserialize
 * start from an empty instance.
 */
open class ProductAllowance(@SerializedName("id")
                                @Expose
                                var id: String? = null,
                                @SerializedName("total")
                                @Expose
                                var total: Int = 0,
                                @SerializedName("points")
                                @Expose
                                var points: Int? = null,
                                @SerializedName("points_per_credit")
                                @Expose
                                var pointsPerCredit: Int? = null,
                                @SerializedName("no-expiration")
                                @Expose
                                var noExpiration: Int = 0,
                                @SerializedName("product_expire_dates")
                                var productExpireDates : RealmList<ProductExpireDate> = RealmList()) :
        RealmObject(), Parcelable, JsonDeserializer<ProductAllowance> {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is id, total, points, pointsPerCredit, noExpiration, then the expiry list; a
     * new field must go at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(total!!)
        // A nullable Int is written as a presence flag, followed by the value only when present:
        // points = 7 writes 1 then 7, and null writes just 0.
        if (points != null) {
            dest.writeInt(1)
            dest.writeInt(points!!)
        } else {
            dest.writeInt(0)
        }
        if (pointsPerCredit != null) {
            dest.writeInt(1)
            dest.writeInt(pointsPerCredit!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(noExpiration!!)
        // with brings the parceler's write extension into scope, so the RealmList is written after
        // all the scalar fields.
        with(ProductAllowanceListParceler) { productExpireDates.write(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductAllowance> = object : Parcelable.Creator<ProductAllowance> {
            override fun createFromParcel(`in`: Parcel): ProductAllowance {
                // Kotlin evaluates named arguments in the order written, so each readInt consumes
                // the parcel in the sequence writeToParcel produced; each flag read decides
                // whether the next int is the value.
                return ProductAllowance(id = `in`.readString(),
                        total = `in`.readInt(),
                        points = if (`in`.readInt() != 0) `in`.readInt() else null,
                        pointsPerCredit = if (`in`.readInt() != 0) `in`.readInt() else null,
                        noExpiration = `in`.readInt(),
                        productExpireDates = ProductAllowanceListParceler.create(`in`))
            }

            override fun newArray(size: Int): Array<ProductAllowance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a fresh instance rather than filling the receiver; input that is not a JSON object,
     * including null, yields the defaults.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ProductAllowance {
        val result = ProductAllowance()
        if (json is JsonObject) {
            val jsonObject = json.asJsonObject
            if (jsonObject != null) {
                result.productExpireDates = RealmList()
                for ((key, value) in jsonObject.entrySet()) {
                    // For example, {"total": 5, "x": 3} gives total 5 and one
                    // ProductExpireDate("x", 3); a non-numeric value on any key makes asInt throw.
                    when (key) {
                        "no-expiration" -> result.noExpiration = value.asInt
                        "points" -> result.points = value.asInt
                        "total" -> result.total = value.asInt
                        "points_per_credit" -> result.pointsPerCredit = value.asInt
                        // any other key is an expiry date mapped to its value
                        else -> result.productExpireDates.add(ProductExpireDate(key, value.asInt))
                    }
                }
                return result
            }
        }
        return result
    }

    /**
     * Gives RealmListParceler the ProductExpireDate class as its clazz, for parceling the expiry
     * list in both directions.
     */
    object ProductAllowanceListParceler : RealmListParceler<ProductExpireDate> {
        override val clazz: Class<ProductExpireDate>
            get() = ProductExpireDate::class.java
    }
}

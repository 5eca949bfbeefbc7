/*
 * Holds one rank-advancement record: the current, previous and next rank IDs and descriptions,
 * qualification state, score, per-leg data, a nested Result carrying status and errors, and a list
 * of RankVasayo ranks. Gson fills it from the JSON keys given by SerializedName, Realm can store
 * it as a RealmObject, and Parcelable lets it pass between Android components. writeToParcel and
 * the Parcel constructor must visit the thirteen fields in the same order, because a Parcel
 * carries no field names. getMessage exposes the error text of the nested Result through
 * ErrorBaseItem.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.rankadvance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.vasayo.RankVasayo

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Every parameter defaults to null, so JvmOverloads also produces the no-argument constructor that
 * Realm needs, and the class is open because Realm generates subclasses of its model classes.
 */
open class RankAdvancement @JvmOverloads constructor(
    @Expose
    @SerializedName("BackRankDescription")
    private var backRankDescription: String? = null,
    @Expose
    @SerializedName("BackRankID")
    private var backRankID: Int? = null,
    @Expose
    @SerializedName("CustomerID")
    private var customerID: Int? = null,
    @Expose
    @SerializedName("NextRankDescription")
    private var nextRankDescription: String? = null,
    @Expose
    @SerializedName("NextRankID")
    private var nextRankID: Int? = null,
    @Expose
    @SerializedName("PayeeQualificationLegs")
    private var payeeQualificationLegs: PayeeQualificationLegs? = null,
    @Expose
    @SerializedName("Qualifies")
    private var qualifies: Boolean? = null,
    @Expose
    @SerializedName("QualifiesOverride")
    private var qualifiesOverride: String? = null,
    @Expose
    @SerializedName("RankDescription")
    private var rankDescription: String? = null,
    @Expose
    @SerializedName("RankID")
    private var rankID: Int? = null,
    @Expose
    @SerializedName("Result")
    private var result: Result? = null,
    @Expose
    @SerializedName("Score")
    private var score: String? = null,
    @Expose
    @SerializedName("ranks")
    private var ranks: RealmList<RankVasayo>? = null
) :Parcelable, RealmObject(), ErrorBaseItem {


    /**
     * Rebuilds an instance from a Parcel by reading values in exactly the order writeToParcel
     * wrote them, so moving or adding a field on only one side shifts every later read. Nullable
     * Int and Boolean go through readValue, so a null written by writeValue comes back as null
     * rather than zero or false.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readParcelable<PayeeQualificationLegs>(PayeeQualificationLegs::class.java.classLoader),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readParcelable<Result>(Result::class.java.classLoader),
        source.readString(),
        source.createTypedArrayList(RankVasayo.CREATOR)?.let { RealmList<RankVasayo>().apply{
            // A non-null list is rebuilt as a new unmanaged RealmList. An empty list written by
            // writeTypedList yields an empty one. A null list comes back as null from
            // createTypedArrayList and is restored as null.
            this.addAll(it)}}
    )


    fun getBackRankDescription(): String? {
        return backRankDescription
    }

    fun setBackRankDescription(backRankDescription: String?) {
        this.backRankDescription = backRankDescription
    }

    fun getBackRankID(): Int? {
        return backRankID
    }

    fun setBackRankID(backRankID: Int?) {
        this.backRankID = backRankID
    }

    fun getCustomerID(): Int? {
        return customerID
    }

    fun setCustomerID(customerID: Int?) {
        this.customerID = customerID
    }

    fun getNextRankDescription(): String? {
        return nextRankDescription
    }

    fun setNextRankDescription(nextRankDescription: String?) {
        this.nextRankDescription = nextRankDescription
    }

    fun getNextRankID(): Int? {
        return nextRankID
    }

    fun setNextRankID(nextRankID: Int?) {
        this.nextRankID = nextRankID
    }

    fun getPayeeQualificationLegs(): PayeeQualificationLegs? {
        return payeeQualificationLegs
    }

    fun setPayeeQualificationLegs(payeeQualificationLegs: PayeeQualificationLegs?) {
        this.payeeQualificationLegs = payeeQualificationLegs
    }

    fun getQualifies(): Boolean? {
        return qualifies
    }

    fun setQualifies(qualifies: Boolean?) {
        this.qualifies = qualifies
    }

    fun getQualifiesOverride(): String? {
        return qualifiesOverride
    }

    fun setQualifiesOverride(qualifiesOverride: String?) {
        this.qualifiesOverride = qualifiesOverride
    }

    fun getRankDescription(): String? {
        return rankDescription
    }

    fun setRankDescription(rankDescription: String?) {
        this.rankDescription = rankDescription
    }

    fun getRankID(): Int? {
        return rankID
    }

    fun setRankID(rankID: Int?) {
        this.rankID = rankID
    }

    fun getResult(): Result? {
        return result
    }

    fun setResult(result: Result?) {
        this.result = result
    }

    fun getScore(): String? {
        return score
    }

    fun setScore(score: String?) {
        this.score = score
    }

    fun getRanks(): RealmList<RankVasayo>? {
        return ranks
    }

    fun setRanks(ranks: RealmList<RankVasayo>?) {
        this.ranks = ranks
    }

    override fun toString(): String {
        return "RankAdvancement(backRankDescription=$backRankDescription, backRankID=$backRankID, customerID=$customerID, nextRankDescription=$nextRankDescription, nextRankID=$nextRankID, payeeQualificationLegs=$payeeQualificationLegs, qualifies=$qualifies, qualifiesOverride=$qualifiesOverride, rankDescription=$rankDescription, rankID=$rankID, result=$result, score=$score, ranks=$ranks)"
    }

    /**
     * Returns the nested Result's error text, or an empty string when result is null, so callers
     * never receive null.
     */
    override fun getMessage(): String {
        return this.result?.getMessage() ?: ""
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract that the Parcel constructor reads back. writeValue
     * prefixes a type tag so nullable boxed values round-trip. writeParcelable stores the nested
     * object's class name before its contents, or a null marker when the field is null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(backRankDescription)
        writeValue(backRankID)
        writeValue(customerID)
        writeString(nextRankDescription)
        writeValue(nextRankID)
        writeParcelable(payeeQualificationLegs, 0)
        writeValue(qualifies)
        writeString(qualifiesOverride)
        writeString(rankDescription)
        writeValue(rankID)
        writeParcelable(result, 0)
        writeString(score)
        // A null list is written as length -1; the Parcel constructor shows how that is read back.
        writeTypedList(ranks)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RankAdvancement> = object : Parcelable.Creator<RankAdvancement> {
            override fun createFromParcel(source: Parcel): RankAdvancement = RankAdvancement(source)
            // newArray only allocates slots filled with null; the elements themselves are created
            // separately by createFromParcel.
            override fun newArray(size: Int): Array<RankAdvancement?> = arrayOfNulls(size)
        }
    }
}

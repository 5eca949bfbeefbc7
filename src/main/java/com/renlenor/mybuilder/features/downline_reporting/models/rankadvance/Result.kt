/*
 * Holds the status, transaction key and error details attached to a response, stored by Realm,
 * filled by Gson through the SerializedName keys and passed between components as a Parcelable.
 * The Parcel constructor reads errors, status and transactionKey in the order writeToParcel writes
 * them. getMessage turns the Error into the text that RankAdvancement.getMessage forwards.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.rankadvance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error

import io.realm.RealmObject

open class Result @JvmOverloads constructor(
    @Expose
    @SerializedName("Errors")
    private var errors: Error? = null,
    @Expose
    @SerializedName("Status")
    private var status: String? = null,
    @Expose
    @SerializedName("TransactionKey")
    private var transactionKey: String? = null
) : RealmObject(), Parcelable, ErrorBaseItem {
    /**
     * Reads in the same order that writeToParcel writes, and readParcelable returns null when a
     * null errors was written.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Error>(Error::class.java.classLoader),
        source.readString(),
        source.readString()
    )

    fun getErrors(): Error? {
        return errors
    }

    fun setErrors(errors: Error?) {
        this.errors = errors
    }

    fun getStatus(): String? {
        return status
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    fun getTransactionKey(): String? {
        return transactionKey
    }

    fun setTransactionKey(transactionKey: String?) {
        this.transactionKey = transactionKey
    }

    override fun toString(): String {
        return "Result(errors=$errors, status=$status, transactionKey=$transactionKey)"
    }

    /**
     * Yields the Error's misc text and falls back to an empty string when errors is null or that
     * text is null, so it never actually returns null despite the nullable type.
     */
    override fun getMessage(): String? {
        return this.errors?.getMisc() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(errors, 0)
        writeString(status)
        writeString(transactionKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
            override fun createFromParcel(source: Parcel): Result = Result(source)
            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }
    }
}

/*
 * Subscription asset mapped from JSON by Gson, stored by Realm with id as primary key, and
 * parcelable. Its fields are private, so all access goes through the explicit getters and setters.
 * AssetListParceler supplies the class object that RealmListParceler needs.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Realm and Gson can create an empty instance and
 * fill it in afterwards.
 */
@Parcelize
open class SubscribeAsset(
    @SerializedName("foreign_key")
    @Expose
    private var foreignKey:String? = null,

    @SerializedName("id")
    @Expose
    @PrimaryKey
    private var id:String? = null,

    @SerializedName("model")
    @Expose
    private var model:String? = null,

    @SerializedName("title")
    @Expose
    private var title:String? = null
) : RealmObject(), Parcelable{

    fun getForeignKey():String?{
        return foreignKey
    }

    fun getId():String?{
        return id
    }

    fun getModel():String?{
        return model
    }

    fun getTitle():String?{
        return title
    }

    fun setForeignKey(value:String?){
        this.foreignKey = value
    }

    fun setId(value:String?){
        this.id = value
    }

    fun setModel(value:String?){
        this.model = value
    }

    fun setTitle(value:String?){
        this.title = value
    }

    override fun toString(): String{
        return Gson().toJson(this).toString()
    }

    /**
     * Reports SubscribeAsset as the element type through clazz, which the RealmListParceler
     * interface requires.
     */
    object AssetListParceler: RealmListParceler<SubscribeAsset>{
        override val clazz: Class<SubscribeAsset> get() {
            return SubscribeAsset::class.java
        }

    }
}

/*
 * Writes a nullable RealmList to a Parcel and reads it back as a presence flag, then a size, then
 * each element as a Parcelable.
 */
package com.renlenor.mybuilder.extensions

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel

@Suppress("UNCHECKED_CAST")
fun <T> Parcel.readRealmList(clazz: Class<T>): RealmList<T>? where T : RealmModel, T : Parcelable {
    var list: RealmList<T>? = null
    // A flag of 0 means null. For example, a list of three writes 1, 3 and then three parcelables.
    if (readInt() > 0) {
        list = RealmList()
        val size = readInt()
        // Each element is loaded with clazz's class loader and cast unchecked to T.
        repeat(size) { list.add(readParcelable(clazz.classLoader) as T?) }
    }
    return list
}

fun <T> Parcel.writeRealmList(
    realmList: RealmList<T>?,
    clazz: Class<T>
) where T : RealmModel, T : Parcelable {
    // The reader depends on this exact order of flag, size and elements.
    writeInt(if (realmList == null) 0 else 1)
    if (realmList != null) {
        writeInt(realmList.size)
        realmList.forEach { t -> writeParcelable(t, 0) }
    }
}

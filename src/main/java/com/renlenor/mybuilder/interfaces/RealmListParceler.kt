/*
 * Lets Parcelize write and read RealmLists of Parcelable Realm models by handing both directions
 * to the readRealmList and writeRealmList extensions, which use the implementer's class to rebuild
 * elements.
 */
package com.renlenor.mybuilder.interfaces

import android.os.Parcel
import android.os.Parcelable
import com.renlenor.mybuilder.extensions.readRealmList
import com.renlenor.mybuilder.extensions.writeRealmList
import io.realm.RealmList
import io.realm.RealmModel
import kotlinx.android.parcel.Parceler

interface RealmListParceler<T> : Parceler<RealmList<T>> where T : RealmModel, T : Parcelable {

  val clazz: Class<T>

  /**
   * A null list read back from the parcel becomes an empty RealmList, never null.
   */
  override fun create(parcel: Parcel): RealmList<T> = parcel.readRealmList(clazz) ?: RealmList()

  override fun RealmList<T>.write(parcel: Parcel, flags: Int) {
    parcel.writeRealmList(this, clazz)
  }

  /** The form the models call, `XListParceler.write(list, parcel, flags)`. */
  fun write(list: List<T>?, parcel: Parcel, flags: Int) {
    // The list must be a RealmList or null, otherwise this cast throws.
    parcel.writeRealmList(list as RealmList<T>?, clazz)
  }

}

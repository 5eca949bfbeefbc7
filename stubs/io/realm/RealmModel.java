/* Stand-in for Realm Java's RealmModel (see Realm.java): the type of all model classes. */
package io.realm;

public interface RealmModel {
}

/* Stand-in for Realm Java's RealmObject (see Realm.java): the base of the app's models. */
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient boolean managed;

    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}

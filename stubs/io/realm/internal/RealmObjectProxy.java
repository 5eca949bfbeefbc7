/* Stand-in for Realm Java's RealmObjectProxy (see ../Realm.java): no model is a proxy here. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

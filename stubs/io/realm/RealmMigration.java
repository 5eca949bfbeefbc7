/* Stand-in for Realm Java's RealmMigration (see Realm.java): a fresh in-memory database never migrates. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

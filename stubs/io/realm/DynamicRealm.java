/* Stand-in for Realm Java's DynamicRealm (see Realm.java): what a RealmMigration is handed. */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    /** Deletes every stored object. */
    public void deleteAll() {
        Realm.getDefaultInstance().executeTransaction(Realm::deleteAll);
    }
}

package com.renlenor.mybuilder.data.database;

import androidx.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * The migration of last resort, when DatabaseMigrationRules fails: it drops every stored object;
 * the app loads its data again from the API.
 */
public class NuclearMigrationRules implements RealmMigration {

    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        realm.deleteAll();
    }
}

/* Stand-in for Realm Java's RealmObjectSchema (see Realm.java): the field names of a class in a migration. */
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final Set<String> fieldNames = new LinkedHashSet<>();
    private String primaryKey;

    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        fieldNames.add(name);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) primaryKey = name;
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema schema) {
        fieldNames.add(name);
        return this;
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema schema) {
        fieldNames.add(name);
        return this;
    }

    public RealmObjectSchema removeField(String name) {
        fieldNames.remove(name);
        return this;
    }

    public RealmObjectSchema renameField(String name, String newName) {
        if (!fieldNames.remove(name)) throw new IllegalArgumentException("Field '" + name + "' does not exist.");
        fieldNames.add(newName);
        return this;
    }

    public RealmObjectSchema setNullable(String name, boolean nullable) {
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        primaryKey = name;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        primaryKey = null;
        return this;
    }

    public Set<String> getFieldNames() {
        return fieldNames;
    }
}

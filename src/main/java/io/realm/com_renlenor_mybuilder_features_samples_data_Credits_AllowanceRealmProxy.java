/*
 * Maps the Allowance model onto a Realm table that has a nullable string primary key "id" and four
 * single-object links, to Credit, Distributor, MyshipOrder and MyshipAsset. A managed instance
 * reads and writes its row through a ProxyState, which holds the Realm and Row, and through column
 * indices cached in AllowanceColumnInfo. Static helpers declare the expected schema, create or
 * update rows from JSON objects and streams, copy unmanaged object graphs in (copyOrUpdate, copy,
 * update), write rows directly by native table calls (insert, insertOrUpdate), and build detached
 * unmanaged copies. Each helper recurses into the linked types' proxies and passes along one
 * identity cache, so a source object reached twice, or through a cycle, maps to a single row. A
 * proxy may only be constructed while BaseRealm.objectContext holds the Realm, row and column info
 * for the row it should bind to.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to exactly one row of the Allowance table. Its accessors never touch Java
 * fields; they read and write that row through proxyState and columnInfo.
 */
public class com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy extends com.renlenor.mybuilder.features.samples.data.Credits.Allowance
    implements RealmObjectProxy, com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface {

    /**
     * Holds the column index of each of the five persisted fields, looked up by name in the
     * "Allowance" object schema. Every accessor and static helper goes through these indices
     * rather than fixed positions.
     */
    static final class AllowanceColumnInfo extends ColumnInfo {
        long idIndex;
        long allowanceIndex;
        long distributorIndex;
        long myshipOrderIndex;
        long myshipAssetIndex;

        /**
         * super(5) sizes the base for five columns. Each addColumnDetails call pairs a Java field
         * name with a column name, which are identical here, and returns the column's index within
         * objectSchemaInfo.
         */
        AllowanceColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Allowance");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.allowanceIndex = addColumnDetails("allowance", "allowance", objectSchemaInfo);
            this.distributorIndex = addColumnDetails("distributor", "distributor", objectSchemaInfo);
            this.myshipOrderIndex = addColumnDetails("myshipOrder", "myshipOrder", objectSchemaInfo);
            this.myshipAssetIndex = addColumnDetails("myshipAsset", "myshipAsset", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base keeps the mutable flag, and copy(src,
         * this) then carries over the five indices, which the base does not know about.
         */
        AllowanceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new holder that has the same indices and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AllowanceColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to AllowanceColumnInfo. Passing any other ColumnInfo subclass
         * throws ClassCastException, so a new column needs a matching line here and in the field
         * list above.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AllowanceColumnInfo src = (AllowanceColumnInfo) rawSrc;
            final AllowanceColumnInfo dst = (AllowanceColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.allowanceIndex = src.allowanceIndex;
            dst.distributorIndex = src.distributorIndex;
            dst.myshipOrderIndex = src.myshipOrderIndex;
            dst.myshipAssetIndex = src.myshipAssetIndex;
        }
    }

    /**
     * Built once, at class initialisation, from createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same instance every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Any accessor called before that
     * fails with a NullPointerException.
     */
    private AllowanceColumnInfo columnInfo;
    private ProxyState<com.renlenor.mybuilder.features.samples.data.Credits.Allowance> proxyState;

    /**
     * By the time this constructor body runs, proxyState must already be non-null, or this line
     * throws. Marking construction finished switches every setter from its construction branch to
     * the normal branch, so realmSet$id starts throwing and defaults stop being written.
     */
    com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the thread-local object context. Callers such as
     * createOrUpdateUsingJsonObject and copyOrUpdate fill that context just before constructing a
     * proxy and clear it right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once. A second call keeps the state set by the first instead of rebinding
        // to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AllowanceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.renlenor.mybuilder.features.samples.data.Credits.Allowance>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded field names decide whether the link setters
        // write anything while construction is still in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter first checks that the owning Realm can still be used, so reading from a
        // stale instance raises an error instead of touching a row that is no longer valid.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw. On an unusable Realm, the caller gets that
        // error rather than the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * A link column holds a row index of the Credit table, or null. Each call returns a proxy for
     * the linked row obtained from the Realm, with defaults not accepted and no excluded fields.
     */
    @SuppressWarnings("cast")
    public com.renlenor.mybuilder.features.samples.data.Credits.Credit realmGet$allowance() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link gives null instead of trying to resolve a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.allowanceIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.renlenor.mybuilder.features.samples.data.Credits.Credit.class, proxyState.getRow$realm().getLink(columnInfo.allowanceIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. While the object is under construction, the value is treated as a default
     * that may be skipped. Afterwards, it is a normal write that requires an already managed
     * value.
     */
    public void realmSet$allowance(com.renlenor.mybuilder.features.samples.data.Credits.Credit value) {
        if (proxyState.isUnderConstruction()) {
            // Defaults are dropped when the creator asked for none, as copy() and copyOrUpdate()
            // do, or when the field is in the exclude list because the input supplies it and it
            // will be set explicitly later.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("allowance")) {
                return;
            }
            // An unmanaged default is copied into the Realm first, since a link can only point at
            // an existing row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.allowanceIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.allowanceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // The normal path does not call copyToRealm, so a non-null value must already be a managed
        // object. checkValidObject is what enforces that.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link; the linked Credit row itself is left in place.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.allowanceIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.allowanceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link read as realmGet$allowance, applied to the distributor column and the Distributor
     * class.
     */
    @SuppressWarnings("cast")
    public com.renlenor.mybuilder.features.samples.data.Credits.Distributor realmGet$distributor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.distributorIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.renlenor.mybuilder.features.samples.data.Credits.Distributor.class, proxyState.getRow$realm().getLink(columnInfo.distributorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path rule as realmSet$allowance. During construction the value is a skippable
     * default; after it, the value must be a managed Distributor or null.
     */
    public void realmSet$distributor(com.renlenor.mybuilder.features.samples.data.Credits.Distributor value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("distributor")) {
                return;
            }
            // An unmanaged default Distributor is copied into the Realm so that the link has a row
            // to point to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.distributorIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.distributorIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Ordinary write: checks validity, clears the link on null, and otherwise links to the
        // value's row index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.distributorIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.distributorIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link read pattern for the myshipOrder column; a null link gives null.
     */
    @SuppressWarnings("cast")
    public com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder realmGet$myshipOrder() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.myshipOrderIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder.class, proxyState.getRow$realm().getLink(columnInfo.myshipOrderIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path rule as the other link setters, for the myshipOrder column.
     */
    public void realmSet$myshipOrder(com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("myshipOrder")) {
                return;
            }
            // An unmanaged default is copied in first so the link can target its row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.myshipOrderIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.myshipOrderIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal path after construction; the value must already be managed, or be null to clear
        // the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.myshipOrderIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.myshipOrderIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link read pattern for the myshipAsset column.
     */
    @SuppressWarnings("cast")
    public com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset realmGet$myshipAsset() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.myshipAssetIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset.class, proxyState.getRow$realm().getLink(columnInfo.myshipAssetIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path rule as the other link setters, for the myshipAsset column.
     */
    public void realmSet$myshipAsset(com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("myshipAsset")) {
                return;
            }
            // An unmanaged default is copied in first so the link can target its row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.myshipAssetIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.myshipAssetIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal path after construction; null clears the link, and any other value must be a
        // managed MyshipAsset.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.myshipAssetIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.myshipAssetIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the table the Realm file is expected to have: class "Allowance" with 5 persisted
     * properties and 0 computed ones. The names and link targets here must agree with the names
     * that AllowanceColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Allowance", 5, 0);
        // The flags are primary key true, indexed true and required false, so id is an indexed,
        // nullable string key. That is why every lookup below has a separate findFirstNull branch.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // Each link property names its target class by its internal name, for example "Credit"
        // rather than a Java class.
        builder.addPersistedLinkProperty("allowance", RealmFieldType.OBJECT, "Credit");
        builder.addPersistedLinkProperty("distributor", RealmFieldType.OBJECT, "Distributor");
        builder.addPersistedLinkProperty("myshipOrder", RealmFieldType.OBJECT, "MyshipOrder");
        builder.addPersistedLinkProperty("myshipAsset", RealmFieldType.OBJECT, "MyshipAsset");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against the actual schema of an opened Realm; see
     * AllowanceColumnInfo.
     */
    public static AllowanceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AllowanceColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Allowance";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Allowance";
    }

    /**
     * Returns a managed Allowance for a JSON object. With update true, an existing row whose id
     * matches is reused; otherwise a new row is created, which requires an "id" key. Link keys are
     * then applied one by one, recursing into the linked type's creator with the same update flag.
     */
    public static com.renlenor.mybuilder.features.samples.data.Credits.Allowance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 matches the four link fields, which are the only names ever added.
        final List<String> excludeFields = new ArrayList<String>(4);
        com.renlenor.mybuilder.features.samples.data.Credits.Allowance obj = null;
        if (update) {
            Table table = realm.getTable(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
            AllowanceColumnInfo columnInfo = (AllowanceColumnInfo) realm.getSchema().getColumnInfo(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id matches the first row whose key is null, and a string id matches by
            // exact value.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is filled only for the duration of the constructor,
                // which binds the proxy to the found row. The finally block clears it even if
                // construction throws, so a later construction cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Every link key present in the JSON is
        // excluded, so the model's default for that link is not written before the JSON value is
        // applied below.
        if (obj == null) {
            if (json.has("allowance")) {
                excludeFields.add("allowance");
            }
            if (json.has("distributor")) {
                excludeFields.add("distributor");
            }
            if (json.has("myshipOrder")) {
                excludeFields.add("myshipOrder");
            }
            if (json.has("myshipAsset")) {
                excludeFields.add("myshipAsset");
            }
            // A missing id key is an error, but an explicit null is allowed and creates the row
            // with a null key. The third argument, true, lets defaults be written for links not in
            // excludeFields.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy) realm.createObjectInternal(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy) realm.createObjectInternal(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // For each link key, leaving it out keeps the current link, which matters when an existing
        // row is updated. An explicit null clears the link, and an object creates or updates the
        // linked row. Example: with update true, {"id":"a1","distributor":null} on an existing row
        // a1 clears only distributor and keeps its other three links.
        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) obj;
        if (json.has("allowance")) {
            if (json.isNull("allowance")) {
                objProxy.realmSet$allowance(null);
            } else {
                com.renlenor.mybuilder.features.samples.data.Credits.Credit allowanceObj = com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("allowance"), update);
                objProxy.realmSet$allowance(allowanceObj);
            }
        }
        if (json.has("distributor")) {
            if (json.isNull("distributor")) {
                objProxy.realmSet$distributor(null);
            } else {
                com.renlenor.mybuilder.features.samples.data.Credits.Distributor distributorObj = com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("distributor"), update);
                objProxy.realmSet$distributor(distributorObj);
            }
        }
        if (json.has("myshipOrder")) {
            if (json.isNull("myshipOrder")) {
                objProxy.realmSet$myshipOrder(null);
            } else {
                com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder myshipOrderObj = com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("myshipOrder"), update);
                objProxy.realmSet$myshipOrder(myshipOrderObj);
            }
        }
        if (json.has("myshipAsset")) {
            if (json.isNull("myshipAsset")) {
                objProxy.realmSet$myshipAsset(null);
            } else {
                com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset myshipAssetObj = com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("myshipAsset"), update);
                objProxy.realmSet$myshipAsset(myshipAssetObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Allowance, then copies it into the
     * Realm with no update. An id that already exists therefore leads to a failure in copyToRealm,
     * not an update. Keys other than the five known ones are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.renlenor.mybuilder.features.samples.data.Credits.Allowance createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.renlenor.mybuilder.features.samples.data.Credits.Allowance obj = new com.renlenor.mybuilder.features.samples.data.Credits.Allowance();
        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token still has to be consumed with skipValue before the next name can be
                // read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Only records that the key was seen, whether its value was null or not; the check
                // runs after the whole object has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("allowance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$allowance(null);
                } else {
                    // The nested object is read from the same reader by the Credit creator, which
                    // leaves the reader positioned after it for the next name.
                    com.renlenor.mybuilder.features.samples.data.Credits.Credit allowanceObj = com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$allowance(allowanceObj);
                }
            } else if (name.equals("distributor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$distributor(null);
                } else {
                    com.renlenor.mybuilder.features.samples.data.Credits.Distributor distributorObj = com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$distributor(distributorObj);
                }
            } else if (name.equals("myshipOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$myshipOrder(null);
                } else {
                    com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder myshipOrderObj = com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$myshipOrder(myshipOrderObj);
                }
            } else if (name.equals("myshipAsset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$myshipAsset(null);
                } else {
                    com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset myshipAssetObj = com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$myshipAsset(myshipAssetObj);
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects included,
                // so the rest of the stream stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so a missing id is reported only once the object has
        // been fully read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed Allowance for object, either reusing a row with the same id (update true,
     * match found) or creating a new one via copy. cache maps each source object to its managed
     * result for the whole operation, so shared or cyclic references resolve to one row.
     */
    public static com.renlenor.mybuilder.features.samples.data.Credits.Allowance copyOrUpdate(Realm realm, com.renlenor.mybuilder.features.samples.data.Credits.Allowance object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already managed by a Realm on another thread is refused. One managed by this
        // same file is returned unchanged, and one from a different file on this thread falls
        // through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An earlier visit in this operation already produced the managed object, so it is
        // returned as is, which ends recursion on cycles.
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) cachedRealmObject;
        }

        com.renlenor.mybuilder.features.samples.data.Credits.Allowance realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
            AllowanceColumnInfo columnInfo = (AllowanceColumnInfo) realm.getSchema().getColumnInfo(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // The lookup key is the source's id, and null matches a row whose key is null.
            String value = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row turns the update into a plain copy, which creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the existing row using the same context set-and-clear
                    // protocol as createOrUpdateUsingJsonObject.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy();
                    // Cached before update() runs, so a link that leads back to this source object
                    // resolves to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with newObject's id and no defaults, then copies each link. update is passed
     * on to the linked types' copyOrUpdate, so linked objects with known ids are updated or
     * created in turn.
     */
    public static com.renlenor.mybuilder.features.samples.data.Credits.Allowance copy(Realm realm, com.renlenor.mybuilder.features.samples.data.Credits.Allowance newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) cachedRealmObject;
        }

        // Fails if a row with this id already exists. copyOrUpdate only comes here when no row was
        // found or update is false.
        com.renlenor.mybuilder.features.samples.data.Credits.Allowance realmObject = realm.createObjectInternal(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class, ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // The new row is cached before the links are copied, so a cycle back to newObject links to
        // this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface realmObjectSource = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) newObject;
        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface realmObjectCopy = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) realmObject;

        // For each link, null clears it, an already cached linked object is reused, and anything
        // else is copied or updated through its own type's proxy with the same cache.
        com.renlenor.mybuilder.features.samples.data.Credits.Credit allowanceObj = realmObjectSource.realmGet$allowance();
        if (allowanceObj == null) {
            realmObjectCopy.realmSet$allowance(null);
        } else {
            com.renlenor.mybuilder.features.samples.data.Credits.Credit cacheallowance = (com.renlenor.mybuilder.features.samples.data.Credits.Credit) cache.get(allowanceObj);
            if (cacheallowance != null) {
                realmObjectCopy.realmSet$allowance(cacheallowance);
            } else {
                realmObjectCopy.realmSet$allowance(com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.copyOrUpdate(realm, allowanceObj, update, cache));
            }
        }

        // Same null, cached or recurse pattern for distributor.
        com.renlenor.mybuilder.features.samples.data.Credits.Distributor distributorObj = realmObjectSource.realmGet$distributor();
        if (distributorObj == null) {
            realmObjectCopy.realmSet$distributor(null);
        } else {
            com.renlenor.mybuilder.features.samples.data.Credits.Distributor cachedistributor = (com.renlenor.mybuilder.features.samples.data.Credits.Distributor) cache.get(distributorObj);
            if (cachedistributor != null) {
                realmObjectCopy.realmSet$distributor(cachedistributor);
            } else {
                realmObjectCopy.realmSet$distributor(com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.copyOrUpdate(realm, distributorObj, update, cache));
            }
        }

        // Same pattern for myshipOrder.
        com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder myshipOrderObj = realmObjectSource.realmGet$myshipOrder();
        if (myshipOrderObj == null) {
            realmObjectCopy.realmSet$myshipOrder(null);
        } else {
            com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder cachemyshipOrder = (com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder) cache.get(myshipOrderObj);
            if (cachemyshipOrder != null) {
                realmObjectCopy.realmSet$myshipOrder(cachemyshipOrder);
            } else {
                realmObjectCopy.realmSet$myshipOrder(com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.copyOrUpdate(realm, myshipOrderObj, update, cache));
            }
        }

        // Same pattern for myshipAsset.
        com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset myshipAssetObj = realmObjectSource.realmGet$myshipAsset();
        if (myshipAssetObj == null) {
            realmObjectCopy.realmSet$myshipAsset(null);
        } else {
            com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset cachemyshipAsset = (com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset) cache.get(myshipAssetObj);
            if (cachemyshipAsset != null) {
                realmObjectCopy.realmSet$myshipAsset(cachemyshipAsset);
            } else {
                realmObjectCopy.realmSet$myshipAsset(com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.copyOrUpdate(realm, myshipAssetObj, update, cache));
            }
        }

        return realmObject;
    }

    /**
     * Writes object as a new row through native table calls without building proxies, and returns
     * its row index. cache maps source objects to row indices so linked objects are written once.
     * An id already present in the table is not updated; it raises the duplicate-key error
     * instead.
     */
    public static long insert(Realm realm, com.renlenor.mybuilder.features.samples.data.Credits.Allowance object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
        long tableNativePtr = table.getNativePtr();
        AllowanceColumnInfo columnInfo = (AllowanceColumnInfo) realm.getSchema().getColumnInfo(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. A found key goes to throwDuplicatePrimaryKeyException,
        // which throws, so the code below only runs for a freshly created row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching the row index before writing links lets a cycle back to this object link to this
        // row instead of inserting it twice.
        cache.put(object, rowIndex);

        com.renlenor.mybuilder.features.samples.data.Credits.Credit allowanceObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$allowance();
        // Null links are skipped rather than cleared, since the row was just created. Non-null
        // ones reuse a cached row index or insert the linked object first, then link to it without
        // the default flag.
        if (allowanceObj != null) {
            Long cacheallowance = cache.get(allowanceObj);
            if (cacheallowance == null) {
                cacheallowance = com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insert(realm, allowanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.allowanceIndex, rowIndex, cacheallowance, false);
        }

        // Same skip-null, reuse-cached or insert-then-link pattern for distributor.
        com.renlenor.mybuilder.features.samples.data.Credits.Distributor distributorObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$distributor();
        if (distributorObj != null) {
            Long cachedistributor = cache.get(distributorObj);
            if (cachedistributor == null) {
                cachedistributor = com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insert(realm, distributorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.distributorIndex, rowIndex, cachedistributor, false);
        }

        // Same pattern for myshipOrder.
        com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder myshipOrderObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$myshipOrder();
        if (myshipOrderObj != null) {
            Long cachemyshipOrder = cache.get(myshipOrderObj);
            if (cachemyshipOrder == null) {
                cachemyshipOrder = com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insert(realm, myshipOrderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.myshipOrderIndex, rowIndex, cachemyshipOrder, false);
        }

        // Same pattern for myshipAsset.
        com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset myshipAssetObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$myshipAsset();
        if (myshipAssetObj != null) {
            Long cachemyshipAsset = cache.get(myshipAssetObj);
            if (cachemyshipAsset == null) {
                cachemyshipAsset = com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insert(realm, myshipAssetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.myshipAssetIndex, rowIndex, cachemyshipAsset, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for all
     * objects. Objects already in cache, from this batch or reached earlier as a link, are
     * skipped. Two unmanaged objects with the same id fail on the second, for example two with id
     * "x".
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
        long tableNativePtr = table.getNativePtr();
        AllowanceColumnInfo columnInfo = (AllowanceColumnInfo) realm.getSchema().getColumnInfo(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.renlenor.mybuilder.features.samples.data.Credits.Allowance object = null;
        while (objects.hasNext()) {
            object = (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this Realm only records its own row index, so links from later
            // objects can point at it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // Same duplicate-key rule as the single insert: a found id throws rather than
                // updating.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            // Same link handling as the single insert, here written through Table.setLink with the
            // default flag false; null links are left unset on the new row.
            com.renlenor.mybuilder.features.samples.data.Credits.Credit allowanceObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$allowance();
            if (allowanceObj != null) {
                Long cacheallowance = cache.get(allowanceObj);
                if (cacheallowance == null) {
                    cacheallowance = com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insert(realm, allowanceObj, cache);
                }
                table.setLink(columnInfo.allowanceIndex, rowIndex, cacheallowance, false);
            }

            // Same skip-null, reuse-cached or insert-then-link pattern for distributor.
            com.renlenor.mybuilder.features.samples.data.Credits.Distributor distributorObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$distributor();
            if (distributorObj != null) {
                Long cachedistributor = cache.get(distributorObj);
                if (cachedistributor == null) {
                    cachedistributor = com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insert(realm, distributorObj, cache);
                }
                table.setLink(columnInfo.distributorIndex, rowIndex, cachedistributor, false);
            }

            // Same pattern for myshipOrder.
            com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder myshipOrderObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$myshipOrder();
            if (myshipOrderObj != null) {
                Long cachemyshipOrder = cache.get(myshipOrderObj);
                if (cachemyshipOrder == null) {
                    cachemyshipOrder = com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insert(realm, myshipOrderObj, cache);
                }
                table.setLink(columnInfo.myshipOrderIndex, rowIndex, cachemyshipOrder, false);
            }

            // Same pattern for myshipAsset.
            com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset myshipAssetObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$myshipAsset();
            if (myshipAssetObj != null) {
                Long cachemyshipAsset = cache.get(myshipAssetObj);
                if (cachemyshipAsset == null) {
                    cachemyshipAsset = com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insert(realm, myshipAssetObj, cache);
                }
                table.setLink(columnInfo.myshipAssetIndex, rowIndex, cachemyshipAsset, false);
            }

        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of raising the duplicate-key
     * error. Every link is then written or cleared to match the source. Example: an existing row
     * a1 that links a Distributor is left with no distributor if the source's distributor is null.
     */
    public static long insertOrUpdate(Realm realm, com.renlenor.mybuilder.features.samples.data.Credits.Allowance object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
        long tableNativePtr = table.getNativePtr();
        AllowanceColumnInfo columnInfo = (AllowanceColumnInfo) realm.getSchema().getColumnInfo(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing row keeps its index and has its links
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Unlike insert, a null link is actively cleared, because the row may already exist with a
        // link set. Linked objects go through insertOrUpdate, so they are also updated by id.
        com.renlenor.mybuilder.features.samples.data.Credits.Credit allowanceObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$allowance();
        if (allowanceObj != null) {
            Long cacheallowance = cache.get(allowanceObj);
            if (cacheallowance == null) {
                cacheallowance = com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insertOrUpdate(realm, allowanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.allowanceIndex, rowIndex, cacheallowance, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.allowanceIndex, rowIndex);
        }

        // Same set-or-clear pattern for distributor.
        com.renlenor.mybuilder.features.samples.data.Credits.Distributor distributorObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$distributor();
        if (distributorObj != null) {
            Long cachedistributor = cache.get(distributorObj);
            if (cachedistributor == null) {
                cachedistributor = com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insertOrUpdate(realm, distributorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.distributorIndex, rowIndex, cachedistributor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.distributorIndex, rowIndex);
        }

        // Same set-or-clear pattern for myshipOrder.
        com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder myshipOrderObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$myshipOrder();
        if (myshipOrderObj != null) {
            Long cachemyshipOrder = cache.get(myshipOrderObj);
            if (cachemyshipOrder == null) {
                cachemyshipOrder = com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insertOrUpdate(realm, myshipOrderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.myshipOrderIndex, rowIndex, cachemyshipOrder, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.myshipOrderIndex, rowIndex);
        }

        // Same set-or-clear pattern for myshipAsset.
        com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset myshipAssetObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$myshipAsset();
        if (myshipAssetObj != null) {
            Long cachemyshipAsset = cache.get(myshipAssetObj);
            if (cachemyshipAsset == null) {
                cachemyshipAsset = com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insertOrUpdate(realm, myshipAssetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.myshipAssetIndex, rowIndex, cachemyshipAsset, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.myshipAssetIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same skip rules as the batch insert, but a
     * repeated id updates the found row instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
        long tableNativePtr = table.getNativePtr();
        AllowanceColumnInfo columnInfo = (AllowanceColumnInfo) realm.getSchema().getColumnInfo(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.renlenor.mybuilder.features.samples.data.Credits.Allowance object = null;
        while (objects.hasNext()) {
            object = (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this Realm only records its row index so later links can reach
            // it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Found rows are reused, so a second object in the batch with the same id overwrites
            // the first one's links.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            // Each link is set to the linked row, inserted or updated first when not cached, or
            // cleared when null.
            com.renlenor.mybuilder.features.samples.data.Credits.Credit allowanceObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$allowance();
            if (allowanceObj != null) {
                Long cacheallowance = cache.get(allowanceObj);
                if (cacheallowance == null) {
                    cacheallowance = com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insertOrUpdate(realm, allowanceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.allowanceIndex, rowIndex, cacheallowance, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.allowanceIndex, rowIndex);
            }

            // Same set-or-clear pattern for distributor.
            com.renlenor.mybuilder.features.samples.data.Credits.Distributor distributorObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$distributor();
            if (distributorObj != null) {
                Long cachedistributor = cache.get(distributorObj);
                if (cachedistributor == null) {
                    cachedistributor = com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insertOrUpdate(realm, distributorObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.distributorIndex, rowIndex, cachedistributor, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.distributorIndex, rowIndex);
            }

            // Same set-or-clear pattern for myshipOrder.
            com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder myshipOrderObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$myshipOrder();
            if (myshipOrderObj != null) {
                Long cachemyshipOrder = cache.get(myshipOrderObj);
                if (cachemyshipOrder == null) {
                    cachemyshipOrder = com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insertOrUpdate(realm, myshipOrderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.myshipOrderIndex, rowIndex, cachemyshipOrder, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.myshipOrderIndex, rowIndex);
            }

            // Same set-or-clear pattern for myshipAsset.
            com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset myshipAssetObj = ((com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) object).realmGet$myshipAsset();
            if (myshipAssetObj != null) {
                Long cachemyshipAsset = cache.get(myshipAssetObj);
                if (cachemyshipAsset == null) {
                    cachemyshipAsset = com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insertOrUpdate(realm, myshipAssetObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.myshipAssetIndex, rowIndex, cachemyshipAsset, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.myshipAssetIndex, rowIndex);
            }

        }
    }

    /**
     * Builds an unmanaged copy of realmObject and follows links up to maxDepth levels, where the
     * root is at currentDepth. Links beyond that depth become null. cache maps each managed object
     * to its copy and to the smallest depth at which the copy was filled, so shared objects are
     * copied once.
     */
    public static com.renlenor.mybuilder.features.samples.data.Credits.Allowance createDetachedCopy(com.renlenor.mybuilder.features.samples.data.Credits.Allowance realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null both for a missing link and for anything deeper than maxDepth. With
        // maxDepth 0, a root at depth 0 is copied, but all four of its links come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.renlenor.mybuilder.features.samples.data.Credits.Allowance unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.renlenor.mybuilder.features.samples.data.Credits.Allowance();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same depth or a shallower one already reaches at least as far, so
            // it is reused. If it was made deeper, the same instance is refilled from this smaller
            // depth. Example: with maxDepth 1, a copy first made at depth 1 has null links;
            // reaching it again at depth 0 refills it with links copied at depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) cachedObject.object;
            }
            unmanagedObject = (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface unmanagedCopy = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) unmanagedObject;
        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface realmSource = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) realmObject;
        // unmanagedObject is a plain model instance rather than this proxy, so the primary-key
        // guard in realmSet$id does not apply and the id is simply copied.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of allowance
        unmanagedCopy.realmSet$allowance(com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.createDetachedCopy(realmSource.realmGet$allowance(), currentDepth + 1, maxDepth, cache));

        // Deep copy of distributor
        unmanagedCopy.realmSet$distributor(com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.createDetachedCopy(realmSource.realmGet$distributor(), currentDepth + 1, maxDepth, cache));

        // Deep copy of myshipOrder
        unmanagedCopy.realmSet$myshipOrder(com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.createDetachedCopy(realmSource.realmGet$myshipOrder(), currentDepth + 1, maxDepth, cache));

        // Deep copy of myshipAsset
        unmanagedCopy.realmSet$myshipAsset(com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.createDetachedCopy(realmSource.realmGet$myshipAsset(), currentDepth + 1, maxDepth, cache));

        // The same instance that the cache holds is returned, so every reference to the same
        // managed object shares one copy.
        return unmanagedObject;
    }

    /**
     * Overwrites the links of the managed row realmObject from newObject and leaves the id alone,
     * since it is the key the row was found by. Linked objects are always copied with update true,
     * whatever flag the original caller passed.
     */
    static com.renlenor.mybuilder.features.samples.data.Credits.Allowance update(Realm realm, com.renlenor.mybuilder.features.samples.data.Credits.Allowance realmObject, com.renlenor.mybuilder.features.samples.data.Credits.Allowance newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface realmObjectTarget = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) realmObject;
        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface realmObjectSource = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxyInterface) newObject;
        // Null clears the target link. A cached linked object is reused; otherwise it is copied or
        // updated into the Realm by id through its own proxy.
        com.renlenor.mybuilder.features.samples.data.Credits.Credit allowanceObj = realmObjectSource.realmGet$allowance();
        if (allowanceObj == null) {
            realmObjectTarget.realmSet$allowance(null);
        } else {
            com.renlenor.mybuilder.features.samples.data.Credits.Credit cacheallowance = (com.renlenor.mybuilder.features.samples.data.Credits.Credit) cache.get(allowanceObj);
            if (cacheallowance != null) {
                realmObjectTarget.realmSet$allowance(cacheallowance);
            } else {
                realmObjectTarget.realmSet$allowance(com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.copyOrUpdate(realm, allowanceObj, true, cache));
            }
        }
        // Same null, cached or recurse pattern for distributor.
        com.renlenor.mybuilder.features.samples.data.Credits.Distributor distributorObj = realmObjectSource.realmGet$distributor();
        if (distributorObj == null) {
            realmObjectTarget.realmSet$distributor(null);
        } else {
            com.renlenor.mybuilder.features.samples.data.Credits.Distributor cachedistributor = (com.renlenor.mybuilder.features.samples.data.Credits.Distributor) cache.get(distributorObj);
            if (cachedistributor != null) {
                realmObjectTarget.realmSet$distributor(cachedistributor);
            } else {
                realmObjectTarget.realmSet$distributor(com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.copyOrUpdate(realm, distributorObj, true, cache));
            }
        }
        // Same pattern for myshipOrder.
        com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder myshipOrderObj = realmObjectSource.realmGet$myshipOrder();
        if (myshipOrderObj == null) {
            realmObjectTarget.realmSet$myshipOrder(null);
        } else {
            com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder cachemyshipOrder = (com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder) cache.get(myshipOrderObj);
            if (cachemyshipOrder != null) {
                realmObjectTarget.realmSet$myshipOrder(cachemyshipOrder);
            } else {
                realmObjectTarget.realmSet$myshipOrder(com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.copyOrUpdate(realm, myshipOrderObj, true, cache));
            }
        }
        // Same pattern for myshipAsset.
        com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset myshipAssetObj = realmObjectSource.realmGet$myshipAsset();
        if (myshipAssetObj == null) {
            realmObjectTarget.realmSet$myshipAsset(null);
        } else {
            com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset cachemyshipAsset = (com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset) cache.get(myshipAssetObj);
            if (cachemyshipAsset != null) {
                realmObjectTarget.realmSet$myshipAsset(cachemyshipAsset);
            } else {
                realmObjectTarget.realmSet$myshipAsset(com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.copyOrUpdate(realm, myshipAssetObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Links are shown only by their type name or "null" and are never expanded, so printing cannot
     * recurse through cycles. Example: Allowance =
     * proxy[{id:a1},{allowance:null},{distributor:Distributor},{myshipOrder:null},{myshipAsset:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm yields a fixed text instead of reaching the getters,
        // which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Allowance = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowance:");
        stringBuilder.append(realmGet$allowance() != null ? "Credit" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distributor:");
        stringBuilder.append(realmGet$distributor() != null ? "Distributor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myshipOrder:");
        stringBuilder.append(realmGet$myshipOrder() != null ? "MyshipOrder" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myshipAsset:");
        stringBuilder.append(realmGet$myshipAsset() != null ? "MyshipAsset" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, namely the Realm file path, the table
     * name and the row index, so equal proxies hash alike. The 64-bit row index is folded by
     * XOR-ing its high and low halves before the cast to int.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they belong to the same class, the same Realm file path, the same
     * table and the same row index. Two separate proxy objects for one row, such as two results of
     * realmGet$allowance on another object, therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rules out the unmanaged model class, so a proxy never equals a
        // plain Allowance with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy aAllowance = (com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAllowance.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAllowance.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAllowance.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

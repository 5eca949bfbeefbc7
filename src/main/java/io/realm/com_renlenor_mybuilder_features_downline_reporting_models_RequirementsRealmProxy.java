/*
 * Maps the Requirements model onto a Realm table of eight nullable string columns, and moves its
 * values between Java objects, JSON and that table. RequirementsColumnInfo looks up each column's
 * index in the schema once, and every accessor and bulk writer reads those indexes. Each managed
 * instance receives its Realm, row and column info through realm$injectObjectContext, which must
 * run before the constructor body. From then on, getters and setters go straight to the row. The
 * static helpers create rows from JSON, copy unmanaged objects in, insert them in bulk and build
 * detached copies, each using an identity cache so an object is handled once per call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renlenor.mybuilder.features.downline_reporting.models.Requirements;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed counterpart of Requirements: every field access is redirected to the backing row through
 * the realmGet$/realmSet$ overrides, while the inherited Java fields stay unused.
 */
public class com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy extends Requirements
    implements RealmObjectProxy, com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface {

    /**
     * Holds the per-schema column index of each of the eight properties; instances are shared by
     * every proxy of the same Realm schema, so the fields must not be changed on a shared copy.
     */
    static final class RequirementsColumnInfo extends ColumnInfo {
        /**
         * Column indexes returned by addColumnDetails; the accessors below pass them to Row and
         * Table calls instead of looking up names each time.
         */
        long RankIDIndex;
        long PSVIndex;
        long GVIndex;
        long PSDistActIndex;
        long PSDistCountIndex;
        long PSRank2Index;
        long MaxVolInSingleLegIndex;
        long RankDescriptionIndex;

        RequirementsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class for exactly eight columns, which must match the number of
            // addColumnDetails calls below and the property count passed to the schema builder.
            super(8);
            // Reads the live schema of the "Requirements" class; each following lookup maps a Java
            // field name to the stored column name (here identical) and records the resulting
            // index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Requirements");
            this.RankIDIndex = addColumnDetails("RankID", "RankID", objectSchemaInfo);
            this.PSVIndex = addColumnDetails("PSV", "PSV", objectSchemaInfo);
            this.GVIndex = addColumnDetails("GV", "GV", objectSchemaInfo);
            this.PSDistActIndex = addColumnDetails("PSDistAct", "PSDistAct", objectSchemaInfo);
            this.PSDistCountIndex = addColumnDetails("PSDistCount", "PSDistCount", objectSchemaInfo);
            this.PSRank2Index = addColumnDetails("PSRank2", "PSRank2", objectSchemaInfo);
            this.MaxVolInSingleLegIndex = addColumnDetails("MaxVolInSingleLeg", "MaxVolInSingleLeg", objectSchemaInfo);
            this.RankDescriptionIndex = addColumnDetails("RankDescription", "RankDescription", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor records mutability and
         * copy(src, this) then transfers the eight indexes.
         */
        RequirementsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent copy, so a mutable copy can be updated after a schema change
         * without affecting readers of the original.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RequirementsColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be RequirementsColumnInfo; the casts throw ClassCastException for
         * any other ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RequirementsColumnInfo src = (RequirementsColumnInfo) rawSrc;
            final RequirementsColumnInfo dst = (RequirementsColumnInfo) rawDst;
            dst.RankIDIndex = src.RankIDIndex;
            dst.PSVIndex = src.PSVIndex;
            dst.GVIndex = src.GVIndex;
            dst.PSDistActIndex = src.PSDistActIndex;
            dst.PSDistCountIndex = src.PSDistCountIndex;
            dst.PSRank2Index = src.PSRank2Index;
            dst.MaxVolInSingleLegIndex = src.MaxVolInSingleLegIndex;
            dst.RankDescriptionIndex = src.RankDescriptionIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; null until then, so any accessor called earlier
     * throws NullPointerException.
     */
    private RequirementsColumnInfo columnInfo;
    /**
     * Bundles the owning Realm, the backing row, the default-value flag and the excluded fields;
     * also tracks whether construction has finished.
     */
    private ProxyState<Requirements> proxyState;

    /**
     * proxyState must already have been set through realm$injectObjectContext when this body runs;
     * marking construction finished moves every setter from the default-value path to the checked
     * path.
     */
    com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState from the thread-local object context prepared by the Realm that is creating
     * this proxy; the early return keeps a second call from replacing an already wired state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this only works on the thread that set it, right before
        // the proxy is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RequirementsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Requirements>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm before reading; a null column yields null rather than an empty string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$RankID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.RankIDIndex);
    }

    /**
     * Setters take one of two paths: during construction they write defaults straight into the
     * table, or drop them; afterwards they validate the Realm and write through the row.
     */
    @Override
    public void realmSet$RankID(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, field initializers that run during construction are
            // ignored, so a copy into the Realm is not overwritten by model defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Goes through the Table with the row index because this path skips the validity
            // check; the trailing true marks each write as a default value.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RankIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.RankIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Throws if the Realm is closed or is used from a thread other than its own, before any
        // change reaches the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RankIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.RankIDIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PSV() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PSVIndex);
    }

    /**
     * Same two-path write as realmSet$RankID, applied to the PSV column.
     */
    @Override
    public void realmSet$PSV(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PSVIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PSVIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PSVIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PSVIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$GV() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.GVIndex);
    }

    /**
     * Same construction and post-construction handling as the other setters, for the GV column.
     */
    @Override
    public void realmSet$GV(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GVIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.GVIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GVIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.GVIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PSDistAct() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PSDistActIndex);
    }

    /**
     * Same pattern for PSDistAct; a null argument stores a null cell, not an empty string.
     */
    @Override
    public void realmSet$PSDistAct(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PSDistActIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PSDistActIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PSDistActIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PSDistActIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PSDistCount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PSDistCountIndex);
    }

    /**
     * Same pattern for PSDistCount; the value is stored verbatim as text with no numeric parsing.
     */
    @Override
    public void realmSet$PSDistCount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PSDistCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PSDistCountIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PSDistCountIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PSDistCountIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PSRank2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PSRank2Index);
    }

    /**
     * Same pattern for PSRank2.
     */
    @Override
    public void realmSet$PSRank2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PSRank2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PSRank2Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PSRank2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PSRank2Index, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$MaxVolInSingleLeg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.MaxVolInSingleLegIndex);
    }

    /**
     * Same pattern for MaxVolInSingleLeg; the column holds a string even though it is written like
     * a number.
     */
    @Override
    public void realmSet$MaxVolInSingleLeg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MaxVolInSingleLegIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.MaxVolInSingleLegIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MaxVolInSingleLegIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MaxVolInSingleLegIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$RankDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.RankDescriptionIndex);
    }

    /**
     * Same pattern for RankDescription, the last of the eight columns.
     */
    @Override
    public void realmSet$RankDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RankDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.RankDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RankDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.RankDescriptionIndex, value);
        }
    }

    /**
     * Describes the schema this proxy expects, which must stay in step with RequirementsColumnInfo
     * and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Eight persisted properties and zero computed ones; the count must equal the
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Requirements", 8, 0);
        // The three false flags mean no primary key, no index and not required, so every column
        // accepts null.
        builder.addPersistedProperty("RankID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PSV", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("GV", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PSDistAct", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PSDistCount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PSRank2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MaxVolInSingleLeg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RankDescription", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against a concrete schema; the result is what
     * realm$injectObjectContext later casts from the context.
     */
    public static RequirementsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RequirementsColumnInfo(schemaInfo);
    }

    /**
     * Both this name and INTERNAL_CLASS_NAME must equal the name given to the schema builder and
     * the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "Requirements";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Requirements";
    }

    /**
     * Always creates a new managed row, even when update is true, because the class has no primary
     * key to match against.
     */
    @SuppressWarnings("cast")
    public static Requirements createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is skipped while the new object is set up.
        final List<String> excludeFields = Collections.<String>emptyList();
        // Passing true accepts default values, so field initializers of the model may fill columns
        // before the JSON values are applied.
        Requirements obj = realm.createObjectInternal(Requirements.class, true, excludeFields);

        final com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) obj;
        // Keys missing from the JSON leave the column as set at creation; a key present with JSON
        // null stores null.
        if (json.has("RankID")) {
            if (json.isNull("RankID")) {
                objProxy.realmSet$RankID(null);
            } else {
                objProxy.realmSet$RankID((String) json.getString("RankID"));
            }
        }
        if (json.has("PSV")) {
            if (json.isNull("PSV")) {
                objProxy.realmSet$PSV(null);
            } else {
                objProxy.realmSet$PSV((String) json.getString("PSV"));
            }
        }
        if (json.has("GV")) {
            if (json.isNull("GV")) {
                objProxy.realmSet$GV(null);
            } else {
                objProxy.realmSet$GV((String) json.getString("GV"));
            }
        }
        if (json.has("PSDistAct")) {
            if (json.isNull("PSDistAct")) {
                objProxy.realmSet$PSDistAct(null);
            } else {
                objProxy.realmSet$PSDistAct((String) json.getString("PSDistAct"));
            }
        }
        if (json.has("PSDistCount")) {
            if (json.isNull("PSDistCount")) {
                objProxy.realmSet$PSDistCount(null);
            } else {
                objProxy.realmSet$PSDistCount((String) json.getString("PSDistCount"));
            }
        }
        if (json.has("PSRank2")) {
            if (json.isNull("PSRank2")) {
                objProxy.realmSet$PSRank2(null);
            } else {
                objProxy.realmSet$PSRank2((String) json.getString("PSRank2"));
            }
        }
        if (json.has("MaxVolInSingleLeg")) {
            if (json.isNull("MaxVolInSingleLeg")) {
                objProxy.realmSet$MaxVolInSingleLeg(null);
            } else {
                objProxy.realmSet$MaxVolInSingleLeg((String) json.getString("MaxVolInSingleLeg"));
            }
        }
        if (json.has("RankDescription")) {
            if (json.isNull("RankDescription")) {
                objProxy.realmSet$RankDescription(null);
            } else {
                objProxy.realmSet$RankDescription((String) json.getString("RankDescription"));
            }
        }
        // The returned object is already managed, so the caller must be inside a write transaction
        // for createObjectInternal to succeed.
        return obj;
    }

    /**
     * Unlike the JSONObject variant, this fills an unmanaged object first and stores it in one
     * step at the end.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static Requirements createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Requirements obj = new Requirements();
        final com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) obj;
        // Reads exactly one JSON object; the reader must be positioned at its opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("RankID")) {
                // Any non-null token is read with nextString, so a JSON number such as 12 is
                // stored as the text "12".
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RankID((String) reader.nextString());
                } else {
                    // A null token still has to be consumed, otherwise the next nextName call
                    // would fail on the unread value.
                    reader.skipValue();
                    objProxy.realmSet$RankID(null);
                }
            } else if (name.equals("PSV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PSV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PSV(null);
                }
            } else if (name.equals("GV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$GV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$GV(null);
                }
            } else if (name.equals("PSDistAct")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PSDistAct((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PSDistAct(null);
                }
            } else if (name.equals("PSDistCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PSDistCount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PSDistCount(null);
                }
            } else if (name.equals("PSRank2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PSRank2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PSRank2(null);
                }
            } else if (name.equals("MaxVolInSingleLeg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MaxVolInSingleLeg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MaxVolInSingleLeg(null);
                }
            } else if (name.equals("RankDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RankDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RankDescription(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects or
                // arrays, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm builds the managed row from the filled object; the unmanaged instance is not
        // itself added to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the input unchanged when it already lives in the same Realm file, reuses a copy
     * already made in this operation, and otherwise makes a new managed copy.
     */
    public static Requirements copyOrUpdate(Realm realm, Requirements object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed proxies have a Realm here; an unmanaged proxy falls through to the
            // cache and copy path.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from another thread's Realm instance are rejected outright, even when
                // they refer to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already stored, so copying would
                // create a duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object reached twice in one operation
        // maps to a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Requirements) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills it field by field from the source, even when update is
     * true, since there is no primary key.
     */
    public static Requirements copy(Realm realm, Requirements newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Requirements) cachedRealmObject;
        } else {
            // default values are not accepted for the new object
            Requirements realmObject = realm.createObjectInternal(Requirements.class, false, Collections.<String>emptyList());
            // Registering before the fields are copied lets any repeat visit of the same source
            // during this operation find the copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface realmObjectSource = (com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) newObject;
            com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface realmObjectCopy = (com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) realmObject;

            // The copy's construction has finished, so each setter validates the Realm and writes
            // through its row; null source fields become null cells.
            realmObjectCopy.realmSet$RankID(realmObjectSource.realmGet$RankID());
            realmObjectCopy.realmSet$PSV(realmObjectSource.realmGet$PSV());
            realmObjectCopy.realmSet$GV(realmObjectSource.realmGet$GV());
            realmObjectCopy.realmSet$PSDistAct(realmObjectSource.realmGet$PSDistAct());
            realmObjectCopy.realmSet$PSDistCount(realmObjectSource.realmGet$PSDistCount());
            realmObjectCopy.realmSet$PSRank2(realmObjectSource.realmGet$PSRank2());
            realmObjectCopy.realmSet$MaxVolInSingleLeg(realmObjectSource.realmGet$MaxVolInSingleLeg());
            realmObjectCopy.realmSet$RankDescription(realmObjectSource.realmGet$RankDescription());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native setters without building a proxy,
     * and returns the row index used.
     */
    public static long insert(Realm realm, Requirements object, Map<RealmModel, Long> cache) {
        // An object already managed by this same Realm file is not inserted again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are fetched once and reused for all eight columns
        // of the new row.
        Table table = realm.getTable(Requirements.class);
        long tableNativePtr = table.getNativePtr();
        RequirementsColumnInfo columnInfo = (RequirementsColumnInfo) realm.getSchema().getColumnInfo(Requirements.class);
        long rowIndex = OsObject.createRow(table);
        // Maps the source object to its new row so callers can resolve later references to it.
        cache.put(object, rowIndex);
        String realmGet$RankID = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$RankID();
        // Null values are skipped, leaving the column as the new row started; the false flag marks
        // each write as a regular value rather than a default.
        if (realmGet$RankID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankIDIndex, rowIndex, realmGet$RankID, false);
        }
        String realmGet$PSV = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSV();
        if (realmGet$PSV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSVIndex, rowIndex, realmGet$PSV, false);
        }
        String realmGet$GV = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$GV();
        if (realmGet$GV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GVIndex, rowIndex, realmGet$GV, false);
        }
        String realmGet$PSDistAct = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSDistAct();
        if (realmGet$PSDistAct != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, realmGet$PSDistAct, false);
        }
        String realmGet$PSDistCount = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSDistCount();
        if (realmGet$PSDistCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, realmGet$PSDistCount, false);
        }
        String realmGet$PSRank2 = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSRank2();
        if (realmGet$PSRank2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSRank2Index, rowIndex, realmGet$PSRank2, false);
        }
        String realmGet$MaxVolInSingleLeg = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$MaxVolInSingleLeg();
        if (realmGet$MaxVolInSingleLeg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MaxVolInSingleLegIndex, rowIndex, realmGet$MaxVolInSingleLeg, false);
        }
        String realmGet$RankDescription = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$RankDescription();
        if (realmGet$RankDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, realmGet$RankDescription, false);
        }
        // The index comes from OsObject.createRow and refers to the row created above.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table lookups happen once and are shared by every object in the
     * iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Requirements.class);
        long tableNativePtr = table.getNativePtr();
        RequirementsColumnInfo columnInfo = (RequirementsColumnInfo) realm.getSchema().getColumnInfo(Requirements.class);
        RealmModel object;
        while (objects.hasNext()) {
            object = objects.next();
            // Objects already in the cache were handled earlier, so duplicates in the iterator
            // produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this Realm is recorded with its current row index and not
            // copied.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each object that reaches this point gets exactly one new row, filled by the same
            // null-skipping writes as the single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$RankID = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$RankID();
            if (realmGet$RankID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankIDIndex, rowIndex, realmGet$RankID, false);
            }
            String realmGet$PSV = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSV();
            if (realmGet$PSV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSVIndex, rowIndex, realmGet$PSV, false);
            }
            String realmGet$GV = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$GV();
            if (realmGet$GV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.GVIndex, rowIndex, realmGet$GV, false);
            }
            String realmGet$PSDistAct = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSDistAct();
            if (realmGet$PSDistAct != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, realmGet$PSDistAct, false);
            }
            String realmGet$PSDistCount = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSDistCount();
            if (realmGet$PSDistCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, realmGet$PSDistCount, false);
            }
            String realmGet$PSRank2 = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSRank2();
            if (realmGet$PSRank2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSRank2Index, rowIndex, realmGet$PSRank2, false);
            }
            String realmGet$MaxVolInSingleLeg = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$MaxVolInSingleLeg();
            if (realmGet$MaxVolInSingleLeg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MaxVolInSingleLegIndex, rowIndex, realmGet$MaxVolInSingleLeg, false);
            }
            String realmGet$RankDescription = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$RankDescription();
            if (realmGet$RankDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, realmGet$RankDescription, false);
            }
        }
    }

    /**
     * With no primary key, "update" has no existing row to match, so this also always appends a
     * row; unlike insert it writes nulls explicitly.
     */
    public static long insertOrUpdate(Realm realm, Requirements object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Requirements.class);
        long tableNativePtr = table.getNativePtr();
        RequirementsColumnInfo columnInfo = (RequirementsColumnInfo) realm.getSchema().getColumnInfo(Requirements.class);
        // The cache entry is written right after the row is created, before any column value is
        // set.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$RankID = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$RankID();
        if (realmGet$RankID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankIDIndex, rowIndex, realmGet$RankID, false);
        } else {
            // Writing null explicitly keeps every column of the new row equal to the source,
            // including fields that are null.
            Table.nativeSetNull(tableNativePtr, columnInfo.RankIDIndex, rowIndex, false);
        }
        String realmGet$PSV = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSV();
        if (realmGet$PSV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSVIndex, rowIndex, realmGet$PSV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PSVIndex, rowIndex, false);
        }
        String realmGet$GV = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$GV();
        if (realmGet$GV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GVIndex, rowIndex, realmGet$GV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GVIndex, rowIndex, false);
        }
        String realmGet$PSDistAct = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSDistAct();
        if (realmGet$PSDistAct != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, realmGet$PSDistAct, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, false);
        }
        String realmGet$PSDistCount = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSDistCount();
        if (realmGet$PSDistCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, realmGet$PSDistCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, false);
        }
        String realmGet$PSRank2 = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSRank2();
        if (realmGet$PSRank2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSRank2Index, rowIndex, realmGet$PSRank2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PSRank2Index, rowIndex, false);
        }
        String realmGet$MaxVolInSingleLeg = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$MaxVolInSingleLeg();
        if (realmGet$MaxVolInSingleLeg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MaxVolInSingleLegIndex, rowIndex, realmGet$MaxVolInSingleLeg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MaxVolInSingleLegIndex, rowIndex, false);
        }
        String realmGet$RankDescription = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$RankDescription();
        if (realmGet$RankDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, realmGet$RankDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; shares the cache and managed-object checks of the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Requirements.class);
        long tableNativePtr = table.getNativePtr();
        RequirementsColumnInfo columnInfo = (RequirementsColumnInfo) realm.getSchema().getColumnInfo(Requirements.class);
        RealmModel object;
        while (objects.hasNext()) {
            object = objects.next();
            // An object seen earlier in this iterator or an earlier call keeps the row it already
            // has.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Every column is set on the new row, with null sources written as nulls, as in the
            // single-object version.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$RankID = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$RankID();
            if (realmGet$RankID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankIDIndex, rowIndex, realmGet$RankID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RankIDIndex, rowIndex, false);
            }
            String realmGet$PSV = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSV();
            if (realmGet$PSV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSVIndex, rowIndex, realmGet$PSV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PSVIndex, rowIndex, false);
            }
            String realmGet$GV = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$GV();
            if (realmGet$GV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.GVIndex, rowIndex, realmGet$GV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.GVIndex, rowIndex, false);
            }
            String realmGet$PSDistAct = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSDistAct();
            if (realmGet$PSDistAct != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, realmGet$PSDistAct, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, false);
            }
            String realmGet$PSDistCount = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSDistCount();
            if (realmGet$PSDistCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, realmGet$PSDistCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, false);
            }
            String realmGet$PSRank2 = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$PSRank2();
            if (realmGet$PSRank2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSRank2Index, rowIndex, realmGet$PSRank2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PSRank2Index, rowIndex, false);
            }
            String realmGet$MaxVolInSingleLeg = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$MaxVolInSingleLeg();
            if (realmGet$MaxVolInSingleLeg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MaxVolInSingleLegIndex, rowIndex, realmGet$MaxVolInSingleLeg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MaxVolInSingleLegIndex, rowIndex, false);
            }
            String realmGet$RankDescription = ((com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) object).realmGet$RankDescription();
            if (realmGet$RankDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, realmGet$RankDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy bounded by maxDepth; with maxDepth 1 a call at depth 2 returns
     * null, while depth 0 or 1 returns a copy.
     */
    public static Requirements createDetachedCopy(Requirements realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth beyond the limit yields null rather than throwing.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Requirements unmanagedObject;
        // The first encounter creates the unmanaged object and records the depth at which it was
        // made.
        if (cachedObject == null) {
            unmanagedObject = new Requirements();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Requirements)cachedObject.object;
            }
            // Reached when the object was first copied deeper, for example at depth 2 and now at
            // depth 1: the same instance is refilled and minDepth becomes 1.
            unmanagedObject = (Requirements)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface unmanagedCopy = (com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) unmanagedObject;
        com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface realmSource = (com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxyInterface) realmObject;
        // Reading through realmSource validates the Realm on each getter, so a closed Realm makes
        // the copy fail partway through.
        unmanagedCopy.realmSet$RankID(realmSource.realmGet$RankID());
        unmanagedCopy.realmSet$PSV(realmSource.realmGet$PSV());
        unmanagedCopy.realmSet$GV(realmSource.realmGet$GV());
        unmanagedCopy.realmSet$PSDistAct(realmSource.realmGet$PSDistAct());
        unmanagedCopy.realmSet$PSDistCount(realmSource.realmGet$PSDistCount());
        unmanagedCopy.realmSet$PSRank2(realmSource.realmGet$PSRank2());
        unmanagedCopy.realmSet$MaxVolInSingleLeg(realmSource.realmGet$MaxVolInSingleLeg());
        unmanagedCopy.realmSet$RankDescription(realmSource.realmGet$RankDescription());

        // The result has no link to the Realm; later changes on either side do not reach the
        // other.
        return unmanagedObject;
    }

    /**
     * Produces text like Requirements = proxy[{RankID:3},{PSV:null},...], one brace group per
     * column in schema order.
     */
    @Override
    public String toString() {
        // Invalid objects are reported instead of read, since reading a deleted row or a closed
        // Realm would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Requirements = proxy[");
        stringBuilder.append("{RankID:");
        // Each getter is called twice, once for the null test and once for the value, and a null
        // value appears as the text null.
        stringBuilder.append(realmGet$RankID() != null ? realmGet$RankID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PSV:");
        stringBuilder.append(realmGet$PSV() != null ? realmGet$PSV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{GV:");
        stringBuilder.append(realmGet$GV() != null ? realmGet$GV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PSDistAct:");
        stringBuilder.append(realmGet$PSDistAct() != null ? realmGet$PSDistAct() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PSDistCount:");
        stringBuilder.append(realmGet$PSDistCount() != null ? realmGet$PSDistCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PSRank2:");
        stringBuilder.append(realmGet$PSRank2() != null ? realmGet$PSRank2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MaxVolInSingleLeg:");
        stringBuilder.append(realmGet$MaxVolInSingleLeg() != null ? realmGet$MaxVolInSingleLeg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RankDescription:");
        stringBuilder.append(realmGet$RankDescription() != null ? realmGet$RankDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the Realm runtime access to this proxy's state, such as the owning Realm and the row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash is based on the row's location, Realm path, table name and row index, not on field
     * values, so two proxies of one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the parts with the 17 and 31 multipliers; a null path or table name contributes
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: for row index 5 the high half is 0, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged Requirements never equals a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy aRequirements = (com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRequirements.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: equal when both paths are null or both match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRequirements.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path and table match, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aRequirements.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

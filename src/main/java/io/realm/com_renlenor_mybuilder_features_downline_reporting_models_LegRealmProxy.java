/*
 * Binds the Leg model to a Realm table of ten string columns that accept null, so that a Leg
 * instance reads and writes one stored row directly. LegColumnInfo resolves the column positions
 * once. Each accessor combines those positions with the realm and row that
 * realm$injectObjectContext copies from the shared object context into ProxyState. Static helpers
 * move data across the boundary: JSON objects and streams become managed rows, and unmanaged
 * instances are copied or bulk-inserted into the table, with identity caches so that an object met
 * twice is handled once. Managed rows can also be copied back out into plain Leg objects. Equality
 * and hashing follow the stored row, not the field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renlenor.mybuilder.features.downline_reporting.models.Leg;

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
 * Subclass of Leg whose realmGet$ and realmSet$ pairs each read or write one column of the row
 * bound to this instance, after checking that the owning realm can still be used.
 */
public class com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy extends Leg
    implements RealmObjectProxy, com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface {

    /**
     * Holds the column position of each of the ten properties, looked up by name from the schema;
     * the accessors index the row with these numbers rather than with names.
     */
    static final class LegColumnInfo extends ColumnInfo {
        /**
         * Each field is the column position of the property with the same name, filled in by
         * addColumnDetails; a position is only meaningful for the schema it was read from.
         */
        long DistIDIndex;
        long RankIDIndex;
        long RankDescriptionIndex;
        long PSVIndex;
        long PSDistActIndex;
        long PSDistCountIndex;
        long RankAdjGVIndex;
        long RankQualGVIndex;
        long LegIndex;
        long PAVIndex;

        /**
         * Looks up the "Leg" object schema and records a position for every property. The count of
         * 10 passed to the base matches the ten addColumnDetails calls, so adding a property means
         * changing both.
         */
        LegColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Leg");
            // Both name arguments are identical for every property in this class.
            this.DistIDIndex = addColumnDetails("DistID", "DistID", objectSchemaInfo);
            this.RankIDIndex = addColumnDetails("RankID", "RankID", objectSchemaInfo);
            this.RankDescriptionIndex = addColumnDetails("RankDescription", "RankDescription", objectSchemaInfo);
            this.PSVIndex = addColumnDetails("PSV", "PSV", objectSchemaInfo);
            this.PSDistActIndex = addColumnDetails("PSDistAct", "PSDistAct", objectSchemaInfo);
            this.PSDistCountIndex = addColumnDetails("PSDistCount", "PSDistCount", objectSchemaInfo);
            this.RankAdjGVIndex = addColumnDetails("RankAdjGV", "RankAdjGV", objectSchemaInfo);
            this.RankQualGVIndex = addColumnDetails("RankQualGV", "RankQualGV", objectSchemaInfo);
            this.LegIndex = addColumnDetails("Leg", "Leg", objectSchemaInfo);
            this.PAVIndex = addColumnDetails("PAV", "PAV", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies its own state, then copy(src, this)
         * moves the ten positions across.
         */
        LegColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new LegColumnInfo that carries the same positions, with the mutability that
         * was requested.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LegColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast, so passing any other ColumnInfo subtype throws
         * ClassCastException. Every position field must be listed here, or the destination keeps
         * whatever value that field held before.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LegColumnInfo src = (LegColumnInfo) rawSrc;
            final LegColumnInfo dst = (LegColumnInfo) rawDst;
            dst.DistIDIndex = src.DistIDIndex;
            dst.RankIDIndex = src.RankIDIndex;
            dst.RankDescriptionIndex = src.RankDescriptionIndex;
            dst.PSVIndex = src.PSVIndex;
            dst.PSDistActIndex = src.PSDistActIndex;
            dst.PSDistCountIndex = src.PSDistCountIndex;
            dst.RankAdjGVIndex = src.RankAdjGVIndex;
            dst.RankQualGVIndex = src.RankQualGVIndex;
            dst.LegIndex = src.LegIndex;
            dst.PAVIndex = src.PAVIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor reads column positions from
     * it.
     */
    private LegColumnInfo columnInfo;
    /**
     * Set by realm$injectObjectContext. The constructor body below dereferences it, so it must
     * already be set by the time that body runs.
     */
    private ProxyState<Leg> proxyState;

    /**
     * Package-private, so only code in io.realm can create a proxy. Marking construction finished
     * ends the window in which the setters treat values as field defaults.
     */
    com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the column info, realm, row and flags held in the current object
     * context. The early return makes the call idempotent: a second call keeps the first binding
     * instead of rebinding to whatever the context holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context has to be filled by whoever is creating this object before this point; every
        // value below is taken from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LegColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Leg>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Kept so that the setters can check, while the object is still under construction,
        // whether a default value may be written.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm first, so a read on a realm that can no longer be used fails before the row
     * is touched. A stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$DistID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DistIDIndex);
    }

    /**
     * Has two write paths. During construction the value counts as a field default: it is dropped
     * unless the context accepted defaults, and otherwise it is written through the Table with the
     * row index and a trailing true flag. After construction the realm is checked and the value
     * goes through the Row. In both paths null clears the column, which the schema allows.
     */
    public void realmSet$DistID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Returning here leaves the column with its current content, so the default is
                // ignored.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DistIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.DistIDIndex, row.getIndex(), value, true);
            return;
        }

        // Writes outside construction are validated first, like the reads.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DistIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DistIDIndex, value);
    }

    /**
     * Reads the RankID column of the bound row after the realm check.
     */
    @SuppressWarnings("cast")
    public String realmGet$RankID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RankIDIndex);
    }

    /**
     * Uses the same two-path write as realmSet$DistID, against the RankID column.
     */
    public void realmSet$RankID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RankIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.RankIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RankIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RankIDIndex, value);
    }

    /**
     * Reads the RankDescription column; null when the stored value is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$RankDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RankDescriptionIndex);
    }

    /**
     * Same write rules as realmSet$DistID, applied to RankDescription.
     */
    public void realmSet$RankDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RankDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.RankDescriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RankDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RankDescriptionIndex, value);
    }

    /**
     * Reads the PSV column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$PSV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PSVIndex);
    }

    /**
     * Same default-aware write as the other setters, for PSV; null is stored as a cleared column.
     */
    public void realmSet$PSV(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PSVIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PSVIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PSVIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PSVIndex, value);
    }

    /**
     * Reads the PSDistAct column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$PSDistAct() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PSDistActIndex);
    }

    /**
     * Same write rules for PSDistAct: dropped during construction unless defaults are accepted.
     */
    public void realmSet$PSDistAct(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PSDistActIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PSDistActIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PSDistActIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PSDistActIndex, value);
    }

    /**
     * Reads the PSDistCount column; the value is always text, whatever it holds.
     */
    @SuppressWarnings("cast")
    public String realmGet$PSDistCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PSDistCountIndex);
    }

    /**
     * Same two-path write, for PSDistCount.
     */
    public void realmSet$PSDistCount(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PSDistCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PSDistCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PSDistCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PSDistCountIndex, value);
    }

    /**
     * Reads the RankAdjGV column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$RankAdjGV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RankAdjGVIndex);
    }

    /**
     * Same two-path write, for RankAdjGV.
     */
    public void realmSet$RankAdjGV(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RankAdjGVIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.RankAdjGVIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RankAdjGVIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RankAdjGVIndex, value);
    }

    /**
     * Reads the RankQualGV column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$RankQualGV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RankQualGVIndex);
    }

    /**
     * Same two-path write, for RankQualGV.
     */
    public void realmSet$RankQualGV(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RankQualGVIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.RankQualGVIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RankQualGVIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RankQualGVIndex, value);
    }

    /**
     * Reads the column named "Leg", which shares its name with the model.
     */
    @SuppressWarnings("cast")
    public String realmGet$Leg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LegIndex);
    }

    /**
     * Same two-path write, for the "Leg" column.
     */
    public void realmSet$Leg(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LegIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.LegIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LegIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LegIndex, value);
    }

    /**
     * Reads the PAV column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$PAV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PAVIndex);
    }

    /**
     * Same two-path write, for PAV.
     */
    public void realmSet$PAV(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PAVIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PAVIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PAVIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PAVIndex, value);
    }

    /**
     * Declares the schema this class expects for "Leg". The builder is given a count of 10,
     * matching the ten persisted properties added below. Each property is a STRING with its three
     * boolean flags set to false, which leaves every column optional; the setters depend on this
     * when they store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Leg", 10, 0);
        builder.addPersistedProperty("DistID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RankID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RankDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PSV", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PSDistAct", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PSDistCount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RankAdjGV", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RankQualGV", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Leg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PAV", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class load, not a fresh one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column positions against a live schema. The schema info must contain "Leg", because
     * the constructor looks it up by that name.
     */
    public static LegColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LegColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed Leg and copies into it each of the ten keys present in the JSON. An
     * absent key leaves its column as created, while a key holding JSON null stores null. For
     * example, {"DistID":"A1","PAV":null} sets DistID to "A1" and PAV to null, and leaves the
     * other eight columns untouched.
     */
    public static Leg createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The empty list means no field is excluded while the object is created.
        Leg obj = realm.createObjectInternal(Leg.class, true, excludeFields);
        final com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) obj;
        if (json.has("DistID")) {
            if (json.isNull("DistID")) {
                objProxy.realmSet$DistID(null);
            } else {
                // Android's JSONObject.getString coerces non-string values, so a JSON number 12 is
                // stored as the text "12".
                objProxy.realmSet$DistID((String) json.getString("DistID"));
            }
        }
        if (json.has("RankID")) {
            if (json.isNull("RankID")) {
                objProxy.realmSet$RankID(null);
            } else {
                objProxy.realmSet$RankID((String) json.getString("RankID"));
            }
        }
        if (json.has("RankDescription")) {
            if (json.isNull("RankDescription")) {
                objProxy.realmSet$RankDescription(null);
            } else {
                objProxy.realmSet$RankDescription((String) json.getString("RankDescription"));
            }
        }
        if (json.has("PSV")) {
            if (json.isNull("PSV")) {
                objProxy.realmSet$PSV(null);
            } else {
                objProxy.realmSet$PSV((String) json.getString("PSV"));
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
        if (json.has("RankAdjGV")) {
            if (json.isNull("RankAdjGV")) {
                objProxy.realmSet$RankAdjGV(null);
            } else {
                objProxy.realmSet$RankAdjGV((String) json.getString("RankAdjGV"));
            }
        }
        if (json.has("RankQualGV")) {
            if (json.isNull("RankQualGV")) {
                objProxy.realmSet$RankQualGV(null);
            } else {
                objProxy.realmSet$RankQualGV((String) json.getString("RankQualGV"));
            }
        }
        if (json.has("Leg")) {
            if (json.isNull("Leg")) {
                objProxy.realmSet$Leg(null);
            } else {
                objProxy.realmSet$Leg((String) json.getString("Leg"));
            }
        }
        if (json.has("PAV")) {
            if (json.isNull("PAV")) {
                objProxy.realmSet$PAV(null);
            } else {
                objProxy.realmSet$PAV((String) json.getString("PAV"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Leg, then copies it into the realm
     * in one step, so an exception while reading stores nothing. A later duplicate key overwrites
     * the earlier value on the unmanaged object before the copy.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Leg createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Plain object, not yet attached to any realm; copyToRealm at the end creates the managed
        // row.
        Leg obj = new Leg();
        final com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("DistID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DistID((String) reader.nextString());
                } else {
                    // Consumes the null token before null is stored; without this, the next
                    // nextName call would find the null value still pending.
                    reader.skipValue();
                    objProxy.realmSet$DistID(null);
                }
            } else if (name.equals("RankID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RankID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RankID(null);
                }
            } else if (name.equals("RankDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RankDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RankDescription(null);
                }
            } else if (name.equals("PSV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PSV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PSV(null);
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
            } else if (name.equals("RankAdjGV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RankAdjGV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RankAdjGV(null);
                }
            } else if (name.equals("RankQualGV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RankQualGV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RankQualGV(null);
                }
            } else if (name.equals("Leg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Leg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Leg(null);
                }
            } else if (name.equals("PAV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PAV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PAV(null);
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // keys do not stop the parse.
                reader.skipValue();
            }
        }
        // Requires the reader to be at the object's closing brace, which the loop guarantees once
        // hasNext returns false.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a realm at the same path. It throws
     * for an object managed by a realm on another thread. In every other case it goes through the
     * cache and then copy. A managed object from a different path on the same thread also falls
     * through to copy.
     */
    public static Leg copyOrUpdate(Realm realm, Leg object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no realm attached is treated like a plain object and copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching path means the same realm file, so returning the object avoids a
                // duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy made earlier in this pass, so an object
        // met twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Leg) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates an empty managed row and records it in the cache, then copies all ten values from
     * the source through the getters and setters. Nulls are copied as nulls. A second call with
     * the same source and cache returns the first copy instead of adding another row.
     */
    public static Leg copy(Realm realm, Leg newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Leg) cachedRealmObject;
        } else {
            Leg realmObject = realm.createObjectInternal(Leg.class, false, Collections.emptyList());
            // Added before the values are filled, so any lookup later in the same pass finds this
            // row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface realmObjectSource = (com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) newObject;
            com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface realmObjectCopy = (com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$DistID(realmObjectSource.realmGet$DistID());
            realmObjectCopy.realmSet$RankID(realmObjectSource.realmGet$RankID());
            realmObjectCopy.realmSet$RankDescription(realmObjectSource.realmGet$RankDescription());
            realmObjectCopy.realmSet$PSV(realmObjectSource.realmGet$PSV());
            realmObjectCopy.realmSet$PSDistAct(realmObjectSource.realmGet$PSDistAct());
            realmObjectCopy.realmSet$PSDistCount(realmObjectSource.realmGet$PSDistCount());
            realmObjectCopy.realmSet$RankAdjGV(realmObjectSource.realmGet$RankAdjGV());
            realmObjectCopy.realmSet$RankQualGV(realmObjectSource.realmGet$RankQualGV());
            realmObjectCopy.realmSet$Leg(realmObjectSource.realmGet$Leg());
            realmObjectCopy.realmSet$PAV(realmObjectSource.realmGet$PAV());
            return realmObject;
        }
    }

    /**
     * Writes straight to the native table without building a proxy. An object already managed by
     * this realm returns its existing row index and nothing is written. Otherwise a new row is
     * created and recorded in the cache, and only non-null values are written, so null fields
     * leave the new row's columns as created. Returns the row index.
     */
    public static long insert(Realm realm, Leg object, Map<RealmModel, Long> cache) {
        // Three checks, in order: the object is a proxy, it is attached to a realm, and that
        // realm's path equals the target's. Only then is the existing row reused.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Leg.class);
        // The native pointer is fetched once so that each column write can go through the static
        // Table.nativeSetString.
        long tableNativePtr = table.getNativePtr();
        LegColumnInfo columnInfo = (LegColumnInfo) realm.getSchema().getColumnInfo(Leg.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the values are written, so the caller can map the source object to its
        // row.
        cache.put(object, rowIndex);
        String realmGet$DistID = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$DistID();
        if (realmGet$DistID != null) {
            // The trailing false marks an ordinary write, where the construction-time setters pass
            // true.
            Table.nativeSetString(tableNativePtr, columnInfo.DistIDIndex, rowIndex, realmGet$DistID, false);
        }
        String realmGet$RankID = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankID();
        if (realmGet$RankID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankIDIndex, rowIndex, realmGet$RankID, false);
        }
        String realmGet$RankDescription = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankDescription();
        if (realmGet$RankDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, realmGet$RankDescription, false);
        }
        String realmGet$PSV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSV();
        if (realmGet$PSV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSVIndex, rowIndex, realmGet$PSV, false);
        }
        String realmGet$PSDistAct = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSDistAct();
        if (realmGet$PSDistAct != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, realmGet$PSDistAct, false);
        }
        String realmGet$PSDistCount = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSDistCount();
        if (realmGet$PSDistCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, realmGet$PSDistCount, false);
        }
        String realmGet$RankAdjGV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankAdjGV();
        if (realmGet$RankAdjGV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankAdjGVIndex, rowIndex, realmGet$RankAdjGV, false);
        }
        String realmGet$RankQualGV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankQualGV();
        if (realmGet$RankQualGV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankQualGVIndex, rowIndex, realmGet$RankQualGV, false);
        }
        String realmGet$Leg = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$Leg();
        if (realmGet$Leg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LegIndex, rowIndex, realmGet$Leg, false);
        }
        String realmGet$PAV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PAV();
        if (realmGet$PAV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PAVIndex, rowIndex, realmGet$PAV, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. It shares one table, pointer and column info across the iteration. Each
     * element must be a Leg; any other model type makes the cast throw ClassCastException. For
     * example, iterating [a, b, a] over unmanaged objects creates rows for a and b, and the second
     * a is skipped because the cache already holds it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Leg.class);
        long tableNativePtr = table.getNativePtr();
        LegColumnInfo columnInfo = (LegColumnInfo) realm.getSchema().getColumnInfo(Leg.class);
        Leg object = null;
        while (objects.hasNext()) {
            object = (Leg) objects.next();
            // Skips objects already handled in this pass or in earlier calls that share the same
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Reused rows still go into the cache, so later elements and callers can find
                // them.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$DistID = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$DistID();
            if (realmGet$DistID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DistIDIndex, rowIndex, realmGet$DistID, false);
            }
            String realmGet$RankID = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankID();
            if (realmGet$RankID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankIDIndex, rowIndex, realmGet$RankID, false);
            }
            String realmGet$RankDescription = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankDescription();
            if (realmGet$RankDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, realmGet$RankDescription, false);
            }
            String realmGet$PSV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSV();
            if (realmGet$PSV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSVIndex, rowIndex, realmGet$PSV, false);
            }
            String realmGet$PSDistAct = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSDistAct();
            if (realmGet$PSDistAct != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, realmGet$PSDistAct, false);
            }
            String realmGet$PSDistCount = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSDistCount();
            if (realmGet$PSDistCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, realmGet$PSDistCount, false);
            }
            String realmGet$RankAdjGV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankAdjGV();
            if (realmGet$RankAdjGV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankAdjGVIndex, rowIndex, realmGet$RankAdjGV, false);
            }
            String realmGet$RankQualGV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankQualGV();
            if (realmGet$RankQualGV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankQualGVIndex, rowIndex, realmGet$RankQualGV, false);
            }
            String realmGet$Leg = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$Leg();
            if (realmGet$Leg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LegIndex, rowIndex, realmGet$Leg, false);
            }
            String realmGet$PAV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PAV();
            if (realmGet$PAV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PAVIndex, rowIndex, realmGet$PAV, false);
            }
        }
    }

    /**
     * Follows the same steps as insert, except that a null value is written explicitly with
     * nativeSetNull, so all ten columns of the new row are set. An object already managed by this
     * realm returns its row index and nothing is written.
     */
    public static long insertOrUpdate(Realm realm, Leg object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Leg.class);
        long tableNativePtr = table.getNativePtr();
        LegColumnInfo columnInfo = (LegColumnInfo) realm.getSchema().getColumnInfo(Leg.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$DistID = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$DistID();
        if (realmGet$DistID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DistIDIndex, rowIndex, realmGet$DistID, false);
        } else {
            // An explicit null makes sure the column is set even when the source value is absent.
            Table.nativeSetNull(tableNativePtr, columnInfo.DistIDIndex, rowIndex, false);
        }
        String realmGet$RankID = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankID();
        if (realmGet$RankID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankIDIndex, rowIndex, realmGet$RankID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RankIDIndex, rowIndex, false);
        }
        String realmGet$RankDescription = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankDescription();
        if (realmGet$RankDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, realmGet$RankDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, false);
        }
        String realmGet$PSV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSV();
        if (realmGet$PSV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSVIndex, rowIndex, realmGet$PSV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PSVIndex, rowIndex, false);
        }
        String realmGet$PSDistAct = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSDistAct();
        if (realmGet$PSDistAct != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, realmGet$PSDistAct, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, false);
        }
        String realmGet$PSDistCount = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSDistCount();
        if (realmGet$PSDistCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, realmGet$PSDistCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, false);
        }
        String realmGet$RankAdjGV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankAdjGV();
        if (realmGet$RankAdjGV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankAdjGVIndex, rowIndex, realmGet$RankAdjGV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RankAdjGVIndex, rowIndex, false);
        }
        String realmGet$RankQualGV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankQualGV();
        if (realmGet$RankQualGV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RankQualGVIndex, rowIndex, realmGet$RankQualGV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RankQualGVIndex, rowIndex, false);
        }
        String realmGet$Leg = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$Leg();
        if (realmGet$Leg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LegIndex, rowIndex, realmGet$Leg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LegIndex, rowIndex, false);
        }
        String realmGet$PAV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PAV();
        if (realmGet$PAV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PAVIndex, rowIndex, realmGet$PAV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PAVIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the same cache and reuse checks as the bulk insert, with nulls
     * written explicitly for each new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Leg.class);
        long tableNativePtr = table.getNativePtr();
        LegColumnInfo columnInfo = (LegColumnInfo) realm.getSchema().getColumnInfo(Leg.class);
        Leg object = null;
        while (objects.hasNext()) {
            object = (Leg) objects.next();
            // Objects already in the cache are not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$DistID = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$DistID();
            if (realmGet$DistID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DistIDIndex, rowIndex, realmGet$DistID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DistIDIndex, rowIndex, false);
            }
            String realmGet$RankID = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankID();
            if (realmGet$RankID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankIDIndex, rowIndex, realmGet$RankID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RankIDIndex, rowIndex, false);
            }
            String realmGet$RankDescription = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankDescription();
            if (realmGet$RankDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, realmGet$RankDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RankDescriptionIndex, rowIndex, false);
            }
            String realmGet$PSV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSV();
            if (realmGet$PSV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSVIndex, rowIndex, realmGet$PSV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PSVIndex, rowIndex, false);
            }
            String realmGet$PSDistAct = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSDistAct();
            if (realmGet$PSDistAct != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, realmGet$PSDistAct, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PSDistActIndex, rowIndex, false);
            }
            String realmGet$PSDistCount = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PSDistCount();
            if (realmGet$PSDistCount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, realmGet$PSDistCount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PSDistCountIndex, rowIndex, false);
            }
            String realmGet$RankAdjGV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankAdjGV();
            if (realmGet$RankAdjGV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankAdjGVIndex, rowIndex, realmGet$RankAdjGV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RankAdjGVIndex, rowIndex, false);
            }
            String realmGet$RankQualGV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$RankQualGV();
            if (realmGet$RankQualGV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RankQualGVIndex, rowIndex, realmGet$RankQualGV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RankQualGVIndex, rowIndex, false);
            }
            String realmGet$Leg = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$Leg();
            if (realmGet$Leg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LegIndex, rowIndex, realmGet$Leg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LegIndex, rowIndex, false);
            }
            String realmGet$PAV = ((com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) object).realmGet$PAV();
            if (realmGet$PAV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PAVIndex, rowIndex, realmGet$PAV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PAVIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Leg holding the row's ten values. The cache records, for each source,
     * its copy and the shallowest depth at which it was filled. For example, a first visit at
     * depth 3 caches minDepth 3; a visit at depth 1 refills the same instance and sets minDepth to
     * 1; a later visit at depth 2 returns that copy unchanged.
     */
    public static Leg createDetachedCopy(Leg realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The test is strictly greater than, so a depth equal to maxDepth is still copied; with
        // maxDepth 0, only the top object at depth 0 is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Leg unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Leg();
            // Recorded before the fields are filled, using the current depth as the first
            // minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Leg) cachedObject.object;
            }
            unmanagedObject = (Leg) cachedObject.object;
            // Lowering minDepth means later visits at this depth or deeper reuse the copy.
            cachedObject.minDepth = currentDepth;
        }
        com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface unmanagedCopy = (com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) unmanagedObject;
        com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface realmSource = (com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$DistID(realmSource.realmGet$DistID());
        unmanagedCopy.realmSet$RankID(realmSource.realmGet$RankID());
        unmanagedCopy.realmSet$RankDescription(realmSource.realmGet$RankDescription());
        unmanagedCopy.realmSet$PSV(realmSource.realmGet$PSV());
        unmanagedCopy.realmSet$PSDistAct(realmSource.realmGet$PSDistAct());
        unmanagedCopy.realmSet$PSDistCount(realmSource.realmGet$PSDistCount());
        unmanagedCopy.realmSet$RankAdjGV(realmSource.realmGet$RankAdjGV());
        unmanagedCopy.realmSet$RankQualGV(realmSource.realmGet$RankQualGV());
        unmanagedCopy.realmSet$Leg(realmSource.realmGet$Leg());
        unmanagedCopy.realmSet$PAV(realmSource.realmGet$PAV());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid, for example after it is deleted
     * or its realm is closed, instead of failing in the getters. The output looks like Leg =
     * proxy[{DistID:A1},{RankID:null},...]. The text "null" stands for an absent value, so a
     * stored string "null" prints the same way.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Leg = proxy[");
        stringBuilder.append("{DistID:");
        stringBuilder.append(realmGet$DistID() != null ? realmGet$DistID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RankID:");
        stringBuilder.append(realmGet$RankID() != null ? realmGet$RankID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RankDescription:");
        stringBuilder.append(realmGet$RankDescription() != null ? realmGet$RankDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PSV:");
        stringBuilder.append(realmGet$PSV() != null ? realmGet$PSV() : "null");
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
        stringBuilder.append("{RankAdjGV:");
        stringBuilder.append(realmGet$RankAdjGV() != null ? realmGet$RankAdjGV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RankQualGV:");
        stringBuilder.append(realmGet$RankQualGV() != null ? realmGet$RankQualGV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Leg:");
        stringBuilder.append(realmGet$Leg() != null ? realmGet$Leg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PAV:");
        stringBuilder.append(realmGet$PAV() != null ? realmGet$PAV() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate and the insert methods read the realm and row through this to detect objects
     * that are already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. Field values take no part, so editing a column leaves the hash
     * unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For row 4294967297, shifting right by 32 gives 1,
        // the XOR gives 4294967296, and the int cast gives 0, the same contribution as row 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares classes exactly rather than using instanceof, so a plain Leg never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy aLeg = (com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLeg.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, and null against a non-null path counts as unequal; the
        // table-name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLeg.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last; two distinct proxy instances on the same row of the same table and realm
        // are equal.
        if (proxyState.getRow$realm().getIndex() != aLeg.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same text as ClassNameHelper.INTERNAL_CLASS_NAME and the schema's object name.
     */
    public static String getSimpleClassName() {
        return "Leg";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Leg";
    }
}

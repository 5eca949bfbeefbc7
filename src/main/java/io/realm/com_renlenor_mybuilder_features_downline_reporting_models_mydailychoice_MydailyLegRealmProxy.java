/*
 * Backs the MydailyLeg model with a Realm table row, so each of its twelve nullable string fields
 * is read and written through a ProxyState that holds the owning Realm and Row. The accessors
 * address cells by column indexes kept in a MydailyLegColumnInfo that is resolved from the schema.
 * realm$injectObjectContext must fill that state from the thread's BaseRealm object context before
 * the constructor body runs, and after construction each getter and setter first checks that the
 * Realm is still valid. Static helpers move values into the table from a JSONObject, a streaming
 * JsonReader, another object or an iterator, and createDetachedCopy moves them back out into a
 * plain unmanaged instance. Identity for equals and hashCode is the Realm file path, table name
 * and row index, not the field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for managing proxy access to a specific Realm object.
 * This class is used by the models returned from Realm queries.
 */
@SuppressWarnings("all")
public class com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy extends MydailyLeg
    implements RealmObjectProxy, com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface {

    /**
     * Holds the column index of each MydailyLeg field in the opened Realm file, so the accessors
     * can address cells by index instead of looking up names on every call; each proxy takes its
     * instance from the object context in realm$injectObjectContext.
     */
    static final class MydailyLegColumnInfo extends ColumnInfo {
        /**
         * Each field is a column index in the MydailyLeg table, filled once by the schema
         * constructor or copied from another instance; the getters, setters and native insert
         * paths all read them, so a wrong value here silently reads or writes the wrong column.
         */
        long totalBvIndex;
        long personalVolumeIndex;
        long autoshipsIndex;
        long carryOverIndex;
        long newPresIndex;
        long personalAffiliatesIndex;
        long monthDescIndex;
        long fastStartBvIndex;
        long binaryBvIndex;
        long carryOverDateIndex;
        long timeStampIndex;
        long newAffiliatesIndex;

        /**
         * Resolves every column against the live schema of the MydailyLeg table. The 12 passed to
         * super sizes the info for the twelve columns registered below, and each addColumnDetails
         * call pairs the Java field name with the stored column name, which are identical here,
         * and returns that column's index. Adding a field to the model needs a matching line here,
         * in copy and in createExpectedObjectSchemaInfo, plus a raised count.
         */
        MydailyLegColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            // The lookup name must match the one used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper so that all of them describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MydailyLeg");
            this.totalBvIndex = addColumnDetails("totalBv", "totalBv", objectSchemaInfo);
            this.personalVolumeIndex = addColumnDetails("personalVolume", "personalVolume", objectSchemaInfo);
            this.autoshipsIndex = addColumnDetails("autoships", "autoships", objectSchemaInfo);
            this.carryOverIndex = addColumnDetails("carryOver", "carryOver", objectSchemaInfo);
            this.newPresIndex = addColumnDetails("newPres", "newPres", objectSchemaInfo);
            this.personalAffiliatesIndex = addColumnDetails("personalAffiliates", "personalAffiliates", objectSchemaInfo);
            this.monthDescIndex = addColumnDetails("monthDesc", "monthDesc", objectSchemaInfo);
            this.fastStartBvIndex = addColumnDetails("fastStartBv", "fastStartBv", objectSchemaInfo);
            this.binaryBvIndex = addColumnDetails("binaryBv", "binaryBv", objectSchemaInfo);
            this.carryOverDateIndex = addColumnDetails("carryOverDate", "carryOverDate", objectSchemaInfo);
            this.timeStampIndex = addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
            this.newAffiliatesIndex = addColumnDetails("newAffiliates", "newAffiliates", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, mutable or not as the flag says; the base
         * constructor handles the shared part and copy(src, this) then carries over the twelve
         * indexes, so the copy addresses the same columns as src.
         */
        MydailyLegColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing its concrete type, by delegating to
         * the copying constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MydailyLegColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to MydailyLegColumnInfo, so passing the info of another model
         * class fails with ClassCastException; each index field declared above must be listed
         * here, or a copy would keep a stale value for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MydailyLegColumnInfo src = (MydailyLegColumnInfo) rawSrc;
            final MydailyLegColumnInfo dst = (MydailyLegColumnInfo) rawDst;
            dst.totalBvIndex = src.totalBvIndex;
            dst.personalVolumeIndex = src.personalVolumeIndex;
            dst.autoshipsIndex = src.autoshipsIndex;
            dst.carryOverIndex = src.carryOverIndex;
            dst.newPresIndex = src.newPresIndex;
            dst.personalAffiliatesIndex = src.personalAffiliatesIndex;
            dst.monthDescIndex = src.monthDescIndex;
            dst.fastStartBvIndex = src.fastStartBvIndex;
            dst.binaryBvIndex = src.binaryBvIndex;
            dst.carryOverDateIndex = src.carryOverDateIndex;
            dst.timeStampIndex = src.timeStampIndex;
            dst.newAffiliatesIndex = src.newAffiliatesIndex;
        }
    }

    /**
     * Column indexes for this proxy's table, taken from the object context; null until
     * realm$injectObjectContext runs.
     */
    private MydailyLegColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and Row and tracks whether construction is finished; null
     * until realm$injectObjectContext runs, and all accessors, toString, hashCode and equals
     * dereference it.
     */
    private ProxyState<MydailyLeg> proxyState;
    /**
     * Schema this class expects, built once when the class is initialised and handed out unchanged
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction as finished, which switches the setters from default writes to checked
     * writes. proxyState is dereferenced here, so realm$injectObjectContext must already have run
     * on this instance before this body executes, or a NullPointerException results.
     */
    com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the BaseRealm.objectContext thread-local, which carries
     * the Realm, row, default-value flag and excluded fields prepared for the object now being
     * created on this thread. The early return makes a second call a no-op, so the state set by
     * the first call is never overwritten.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MydailyLegColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MydailyLeg>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the totalBv cell of the bound row. checkIfValid runs first, so a closed Realm or a
     * call from another thread fails with an exception instead of reaching the row; a null cell
     * comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$totalBv() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalBvIndex);
    }

    /**
     * Writes totalBv along one of two paths. While the proxy is still under construction, the
     * value goes straight to the table with the default flag set, or is dropped entirely if the
     * object context said defaults are not accepted; afterwards the Realm is checked and the value
     * is written through the Row. Example: a write made before setConstructionFinished is stored
     * when the object was created with acceptDefaultValue true, as in
     * createOrUpdateUsingJsonObject, and ignored when it was false, as in copy.
     */
    @SuppressWarnings("cast")
    public void realmSet$totalBv(String value) {
        // Construction phase: no validity check is made here, and the final true in the table
        // calls marks the stored value as a default rather than an explicit write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            // Null clears the cell; createExpectedObjectSchemaInfo declares every column as not
            // required, so null is an allowed value.
            if (value == null) {
                row.getTable().setNull(columnInfo.totalBvIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalBvIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, each write first confirms that the Realm is open and is being used
        // on its own thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalBvIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalBvIndex, value);
        }
    }

    /**
     * Reads personalVolume through the same validity check as the other getters; the text is
     * returned exactly as stored, with no parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$personalVolume() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.personalVolumeIndex);
    }

    /**
     * Writes personalVolume. During construction it is kept only when defaults are accepted and is
     * then flagged as a default; otherwise the Realm is validated and the Row written, with null
     * clearing the cell.
     */
    @SuppressWarnings("cast")
    public void realmSet$personalVolume(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.personalVolumeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personalVolumeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.personalVolumeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.personalVolumeIndex, value);
        }
    }

    /**
     * Returns the stored autoships text, or null when the cell holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$autoships() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.autoshipsIndex);
    }

    /**
     * Same two-phase write as the other setters, against autoshipsIndex; a call made before
     * construction finishes with acceptDefaultValue false returns without touching the table.
     */
    @SuppressWarnings("cast")
    public void realmSet$autoships(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.autoshipsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.autoshipsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.autoshipsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.autoshipsIndex, value);
        }
    }

    /**
     * Reads carryOver from the bound row after the Realm validity check; the value is a string
     * column, so any number it holds comes back as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$carryOver() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carryOverIndex);
    }

    /**
     * Writes carryOver, storing null as a null cell; the construction branch writes by table,
     * column and row index with the default flag, and the later branch goes through the checked
     * Row.
     */
    @SuppressWarnings("cast")
    public void realmSet$carryOver(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carryOverIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.carryOverIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carryOverIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carryOverIndex, value);
        }
    }

    /**
     * Reads newPres after confirming that the owning Realm is still open on this thread.
     */
    @SuppressWarnings("cast")
    public String realmGet$newPres() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.newPresIndex);
    }

    /**
     * Writes newPres; the early return on a false acceptDefaultValue drops construction-time
     * values, so a copied object gets this field only from the explicit copy step.
     */
    @SuppressWarnings("cast")
    public void realmSet$newPres(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newPresIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.newPresIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newPresIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.newPresIndex, value);
        }
    }

    /**
     * Reads personalAffiliates as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$personalAffiliates() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.personalAffiliatesIndex);
    }

    /**
     * Writes personalAffiliates through the same construction and post-construction branches used
     * by every setter in this class, against personalAffiliatesIndex.
     */
    @SuppressWarnings("cast")
    public void realmSet$personalAffiliates(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.personalAffiliatesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personalAffiliatesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.personalAffiliatesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.personalAffiliatesIndex, value);
        }
    }

    /**
     * Reads monthDesc after the validity check; the value is whatever text was stored, with no
     * date or month parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$monthDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.monthDescIndex);
    }

    /**
     * Writes monthDesc; once construction is finished, a write outside an open write transaction
     * is refused by the Row layer rather than by this code.
     */
    @SuppressWarnings("cast")
    public void realmSet$monthDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.monthDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.monthDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.monthDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.monthDescIndex, value);
        }
    }

    /**
     * Reads fastStartBv from the bound row after checking the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$fastStartBv() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fastStartBvIndex);
    }

    /**
     * Writes fastStartBv, clearing the cell for null; during construction the value is marked as a
     * default only when defaults are accepted.
     */
    @SuppressWarnings("cast")
    public void realmSet$fastStartBv(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fastStartBvIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fastStartBvIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fastStartBvIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fastStartBvIndex, value);
        }
    }

    /**
     * Reads binaryBv as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$binaryBv() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.binaryBvIndex);
    }

    /**
     * Writes binaryBv by column index binaryBvIndex, so the index must have been resolved against
     * the same schema the row belongs to.
     */
    @SuppressWarnings("cast")
    public void realmSet$binaryBv(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.binaryBvIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.binaryBvIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.binaryBvIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.binaryBvIndex, value);
        }
    }

    /**
     * Reads carryOverDate as a plain string cell; no date conversion is done here.
     */
    @SuppressWarnings("cast")
    public String realmGet$carryOverDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carryOverDateIndex);
    }

    /**
     * Writes carryOverDate unchanged as text, with null clearing the cell, through the usual
     * default or checked path.
     */
    @SuppressWarnings("cast")
    public void realmSet$carryOverDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carryOverDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.carryOverDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carryOverDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carryOverDateIndex, value);
        }
    }

    /**
     * Reads timeStamp as stored text after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$timeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeStampIndex);
    }

    /**
     * Writes timeStamp as given; the text is stored without any format check.
     */
    @SuppressWarnings("cast")
    public void realmSet$timeStamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeStampIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeStampIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeStampIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timeStampIndex, value);
        }
    }

    /**
     * Reads newAffiliates, the last of the twelve columns, after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$newAffiliates() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.newAffiliatesIndex);
    }

    /**
     * Writes newAffiliates through the same two-phase logic as the other setters.
     */
    @SuppressWarnings("cast")
    public void realmSet$newAffiliates(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newAffiliatesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.newAffiliatesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newAffiliatesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.newAffiliatesIndex, value);
        }
    }

    /**
     * Describes the table this class expects: the name MydailyLeg with 12 persisted properties and
     * 0 computed ones. Every column is a STRING whose three flags are false, meaning no primary
     * key, no search index and not required, so each column may hold null. The same twelve names
     * are used by the column info and as the JSON keys below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MydailyLeg", 12, 0);
        builder.addPersistedProperty("totalBv", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("personalVolume", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("autoships", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("carryOver", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("newPres", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("personalAffiliates", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("monthDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fastStartBv", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("binaryBv", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("carryOverDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timeStamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("newAffiliates", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class initialisation; every caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema, so the result is tied to that schema's
     * column layout.
     */
    public static MydailyLegColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MydailyLegColumnInfo(schemaInfo);
    }

    /**
     * Name of the stored class, kept equal to the builder name and to
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "MydailyLeg";
    }

    /**
     * Exposes the same stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MydailyLeg";
    }

    /**
     * Creates a new managed MydailyLeg with defaults accepted, then sets each of the twelve keys
     * that are present in json. An absent key leaves the field as constructed, a JSON null stores
     * null, and any other value goes through getString, which coerces numbers and booleans to
     * text, so {"totalBv": 12.5} stores "12.5". Because it creates an object, it needs an open
     * write transaction on realm.
     */
    @SuppressWarnings("cast")
    public static MydailyLeg createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument accepts default values during construction, and the empty list
        // excludes no fields.
        MydailyLeg obj = realm.createObjectInternal(MydailyLeg.class, true, Collections.<String>emptyList());

        // Writes go through the proxy interface so they reach the managed row; construction is
        // finished by now, so each setter takes its checked path.
        final com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) obj;
        // has is true even for an explicit null, so isNull is tested inside it to tell a JSON null
        // from a real value.
        if (json.has("totalBv")) {
            if (json.isNull("totalBv")) {
                objProxy.realmSet$totalBv(null);
            } else {
                objProxy.realmSet$totalBv((String) json.getString("totalBv"));
            }
        }
        if (json.has("personalVolume")) {
            if (json.isNull("personalVolume")) {
                objProxy.realmSet$personalVolume(null);
            } else {
                objProxy.realmSet$personalVolume((String) json.getString("personalVolume"));
            }
        }
        if (json.has("autoships")) {
            if (json.isNull("autoships")) {
                objProxy.realmSet$autoships(null);
            } else {
                objProxy.realmSet$autoships((String) json.getString("autoships"));
            }
        }
        if (json.has("carryOver")) {
            if (json.isNull("carryOver")) {
                objProxy.realmSet$carryOver(null);
            } else {
                objProxy.realmSet$carryOver((String) json.getString("carryOver"));
            }
        }
        if (json.has("newPres")) {
            if (json.isNull("newPres")) {
                objProxy.realmSet$newPres(null);
            } else {
                objProxy.realmSet$newPres((String) json.getString("newPres"));
            }
        }
        if (json.has("personalAffiliates")) {
            if (json.isNull("personalAffiliates")) {
                objProxy.realmSet$personalAffiliates(null);
            } else {
                objProxy.realmSet$personalAffiliates((String) json.getString("personalAffiliates"));
            }
        }
        if (json.has("monthDesc")) {
            if (json.isNull("monthDesc")) {
                objProxy.realmSet$monthDesc(null);
            } else {
                objProxy.realmSet$monthDesc((String) json.getString("monthDesc"));
            }
        }
        if (json.has("fastStartBv")) {
            if (json.isNull("fastStartBv")) {
                objProxy.realmSet$fastStartBv(null);
            } else {
                objProxy.realmSet$fastStartBv((String) json.getString("fastStartBv"));
            }
        }
        if (json.has("binaryBv")) {
            if (json.isNull("binaryBv")) {
                objProxy.realmSet$binaryBv(null);
            } else {
                objProxy.realmSet$binaryBv((String) json.getString("binaryBv"));
            }
        }
        if (json.has("carryOverDate")) {
            if (json.isNull("carryOverDate")) {
                objProxy.realmSet$carryOverDate(null);
            } else {
                objProxy.realmSet$carryOverDate((String) json.getString("carryOverDate"));
            }
        }
        if (json.has("timeStamp")) {
            if (json.isNull("timeStamp")) {
                objProxy.realmSet$timeStamp(null);
            } else {
                objProxy.realmSet$timeStamp((String) json.getString("timeStamp"));
            }
        }
        // Last of the twelve recognised keys; any other key in json is ignored.
        if (json.has("newAffiliates")) {
            if (json.isNull("newAffiliates")) {
                objProxy.realmSet$newAffiliates(null);
            } else {
                objProxy.realmSet$newAffiliates((String) json.getString("newAffiliates"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged MydailyLeg, then copies it into the Realm with
     * copyToRealm, so nothing is managed until the end. Keys are matched exactly and
     * case-sensitively, unknown keys are skipped with their whole value, a null token stores null,
     * and nextString returns a number token in its text form. A key repeated in the input is set
     * twice and the last value wins. The reader must be positioned at the start of an object.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static MydailyLeg createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance: the values collected here touch no table until copyToRealm at the end.
        final MydailyLeg obj = new MydailyLeg();
        final com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("totalBv")) {
                // peek comes before reading because nextString fails on a null token, so the null
                // is consumed with skipValue and null is stored instead.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$totalBv(null);
                } else {
                    objProxy.realmSet$totalBv((String) reader.nextString());
                }
            } else if (name.equals("personalVolume")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$personalVolume(null);
                } else {
                    objProxy.realmSet$personalVolume((String) reader.nextString());
                }
            } else if (name.equals("autoships")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$autoships(null);
                } else {
                    objProxy.realmSet$autoships((String) reader.nextString());
                }
            } else if (name.equals("carryOver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$carryOver(null);
                } else {
                    objProxy.realmSet$carryOver((String) reader.nextString());
                }
            } else if (name.equals("newPres")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$newPres(null);
                } else {
                    objProxy.realmSet$newPres((String) reader.nextString());
                }
            } else if (name.equals("personalAffiliates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$personalAffiliates(null);
                } else {
                    objProxy.realmSet$personalAffiliates((String) reader.nextString());
                }
            } else if (name.equals("monthDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$monthDesc(null);
                } else {
                    objProxy.realmSet$monthDesc((String) reader.nextString());
                }
            } else if (name.equals("fastStartBv")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fastStartBv(null);
                } else {
                    objProxy.realmSet$fastStartBv((String) reader.nextString());
                }
            } else if (name.equals("binaryBv")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$binaryBv(null);
                } else {
                    objProxy.realmSet$binaryBv((String) reader.nextString());
                }
            } else if (name.equals("carryOverDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$carryOverDate(null);
                } else {
                    objProxy.realmSet$carryOverDate((String) reader.nextString());
                }
            } else if (name.equals("timeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeStamp(null);
                } else {
                    objProxy.realmSet$timeStamp((String) reader.nextString());
                }
            } else if (name.equals("newAffiliates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$newAffiliates(null);
                } else {
                    objProxy.realmSet$newAffiliates((String) reader.nextString());
                }
            } else {
                // Unrecognised key: skipValue consumes its value, nested arrays and objects
                // included, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        // copyToRealm turns the collected values into a managed row and returns its proxy; it
        // needs an open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed MydailyLeg in realm for object. A proxy already managed by a Realm on
     * another thread is rejected, and one whose Realm has the same file path is returned as it is
     * with nothing copied. Otherwise the cache, which maps source objects to proxies created
     * earlier in the same operation, is consulted so that one source object yields one managed
     * copy, and only a miss calls copy.
     */
    public static MydailyLeg copyOrUpdate(Realm realm, MydailyLeg object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Only proxies bound to a Realm are checked here; an unmanaged object falls through to
            // the cache lookup and copying.
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from the same file but
                // another thread is still refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already lives in this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MydailyLeg) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row without accepting defaults and copies the twelve fields from
     * newObject into it. The new proxy goes into cache before any field is copied, so a later
     * lookup of the same source in this operation finds it. Null source fields are written as
     * null.
     */
    public static MydailyLeg copy(Realm realm, MydailyLeg newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MydailyLeg) cachedRealmObject;
        } else {
            // false here means construction-time writes are dropped, so the row's values come only
            // from the copy below.
            MydailyLeg realmObject = realm.createObjectInternal(MydailyLeg.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface realmObjectSource = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) newObject;
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface realmObjectCopy = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) realmObject;

            // Values are read through the source's accessors, so a managed source must be valid on
            // this thread while it is copied.
            realmObjectCopy.realmSet$totalBv(realmObjectSource.realmGet$totalBv());
            realmObjectCopy.realmSet$personalVolume(realmObjectSource.realmGet$personalVolume());
            realmObjectCopy.realmSet$autoships(realmObjectSource.realmGet$autoships());
            realmObjectCopy.realmSet$carryOver(realmObjectSource.realmGet$carryOver());
            realmObjectCopy.realmSet$newPres(realmObjectSource.realmGet$newPres());
            realmObjectCopy.realmSet$personalAffiliates(realmObjectSource.realmGet$personalAffiliates());
            realmObjectCopy.realmSet$monthDesc(realmObjectSource.realmGet$monthDesc());
            realmObjectCopy.realmSet$fastStartBv(realmObjectSource.realmGet$fastStartBv());
            realmObjectCopy.realmSet$binaryBv(realmObjectSource.realmGet$binaryBv());
            realmObjectCopy.realmSet$carryOverDate(realmObjectSource.realmGet$carryOverDate());
            realmObjectCopy.realmSet$timeStamp(realmObjectSource.realmGet$timeStamp());
            realmObjectCopy.realmSet$newAffiliates(realmObjectSource.realmGet$newAffiliates());
            return realmObject;
        }
    }

    /**
     * Adds object as a new row and returns its row index, writing values straight to the native
     * table instead of through proxies. A proxy already in this Realm's file is not copied: its
     * existing row index is returned and the cache is left untouched. The new row's index is
     * stored in cache before the fields are written, and null fields are skipped, leaving the
     * row's initial value in that column.
     */
    public static long insert(Realm realm, MydailyLeg object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are fetched once and reused for every field write
        // below.
        Table table = realm.getTable(MydailyLeg.class);
        long tableNativePtr = table.getNativePtr();
        MydailyLegColumnInfo columnInfo = (MydailyLegColumnInfo) realm.getSchema().getColumnInfo(MydailyLeg.class);
        // createRow appends an empty row; the schema declares no primary key, so no existing row
        // is looked up.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The final false in each nativeSetString marks the value as an explicit write, not a
        // default.
        String realmGet$totalBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$totalBv();
        if (realmGet$totalBv != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalBvIndex, rowIndex, realmGet$totalBv, false);
        }
        String realmGet$personalVolume = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$personalVolume();
        if (realmGet$personalVolume != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personalVolumeIndex, rowIndex, realmGet$personalVolume, false);
        }
        String realmGet$autoships = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$autoships();
        if (realmGet$autoships != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoshipsIndex, rowIndex, realmGet$autoships, false);
        }
        String realmGet$carryOver = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$carryOver();
        if (realmGet$carryOver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carryOverIndex, rowIndex, realmGet$carryOver, false);
        }
        String realmGet$newPres = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$newPres();
        if (realmGet$newPres != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newPresIndex, rowIndex, realmGet$newPres, false);
        }
        String realmGet$personalAffiliates = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$personalAffiliates();
        if (realmGet$personalAffiliates != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personalAffiliatesIndex, rowIndex, realmGet$personalAffiliates, false);
        }
        String realmGet$monthDesc = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$monthDesc();
        if (realmGet$monthDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.monthDescIndex, rowIndex, realmGet$monthDesc, false);
        }
        String realmGet$fastStartBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$fastStartBv();
        if (realmGet$fastStartBv != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fastStartBvIndex, rowIndex, realmGet$fastStartBv, false);
        }
        String realmGet$binaryBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$binaryBv();
        if (realmGet$binaryBv != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.binaryBvIndex, rowIndex, realmGet$binaryBv, false);
        }
        String realmGet$carryOverDate = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$carryOverDate();
        if (realmGet$carryOverDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carryOverDateIndex, rowIndex, realmGet$carryOverDate, false);
        }
        String realmGet$timeStamp = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$timeStamp();
        if (realmGet$timeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStampIndex, rowIndex, realmGet$timeStamp, false);
        }
        String realmGet$newAffiliates = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$newAffiliates();
        if (realmGet$newAffiliates != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newAffiliatesIndex, rowIndex, realmGet$newAffiliates, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert, with the table handle and column info fetched once for the whole
     * iterator. Objects already in cache, including ones seen earlier in the same iterator, are
     * skipped, so a duplicate produces one row. Managed objects of this Realm file are recorded
     * with their existing row index instead of being copied. Each element is cast to MydailyLeg,
     * so an iterator holding another model type fails with ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MydailyLeg.class);
        long tableNativePtr = table.getNativePtr();
        MydailyLegColumnInfo columnInfo = (MydailyLegColumnInfo) realm.getSchema().getColumnInfo(MydailyLeg.class);
        MydailyLeg object = null;
        while (objects.hasNext()) {
            object = (MydailyLeg) objects.next();
            // A cache hit means the object was already handled in this operation.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The row index is cached before the field writes, as in the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$totalBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$totalBv();
                if (realmGet$totalBv != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalBvIndex, rowIndex, realmGet$totalBv, false);
                }
                String realmGet$personalVolume = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$personalVolume();
                if (realmGet$personalVolume != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personalVolumeIndex, rowIndex, realmGet$personalVolume, false);
                }
                String realmGet$autoships = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$autoships();
                if (realmGet$autoships != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.autoshipsIndex, rowIndex, realmGet$autoships, false);
                }
                String realmGet$carryOver = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$carryOver();
                if (realmGet$carryOver != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carryOverIndex, rowIndex, realmGet$carryOver, false);
                }
                String realmGet$newPres = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$newPres();
                if (realmGet$newPres != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newPresIndex, rowIndex, realmGet$newPres, false);
                }
                String realmGet$personalAffiliates = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$personalAffiliates();
                if (realmGet$personalAffiliates != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personalAffiliatesIndex, rowIndex, realmGet$personalAffiliates, false);
                }
                String realmGet$monthDesc = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$monthDesc();
                if (realmGet$monthDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.monthDescIndex, rowIndex, realmGet$monthDesc, false);
                }
                String realmGet$fastStartBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$fastStartBv();
                if (realmGet$fastStartBv != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fastStartBvIndex, rowIndex, realmGet$fastStartBv, false);
                }
                String realmGet$binaryBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$binaryBv();
                if (realmGet$binaryBv != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.binaryBvIndex, rowIndex, realmGet$binaryBv, false);
                }
                String realmGet$carryOverDate = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$carryOverDate();
                if (realmGet$carryOverDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carryOverDateIndex, rowIndex, realmGet$carryOverDate, false);
                }
                String realmGet$timeStamp = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$timeStamp();
                if (realmGet$timeStamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeStampIndex, rowIndex, realmGet$timeStamp, false);
                }
                String realmGet$newAffiliates = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$newAffiliates();
                if (realmGet$newAffiliates != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newAffiliatesIndex, rowIndex, realmGet$newAffiliates, false);
                }
            }
        }
    }

    /**
     * Same as insert except that every field is written, with nulls set explicitly through
     * nativeSetNull. With no primary key there is nothing to match on, so this also appends a new
     * row rather than changing an existing one; a managed object of this Realm file is again
     * returned by its current row index.
     */
    public static long insertOrUpdate(Realm realm, MydailyLeg object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MydailyLeg.class);
        long tableNativePtr = table.getNativePtr();
        MydailyLegColumnInfo columnInfo = (MydailyLegColumnInfo) realm.getSchema().getColumnInfo(MydailyLeg.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$totalBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$totalBv();
        if (realmGet$totalBv != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalBvIndex, rowIndex, realmGet$totalBv, false);
        } else {
            // Explicit null, so the cell is set to null rather than left at its initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.totalBvIndex, rowIndex, false);
        }
        String realmGet$personalVolume = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$personalVolume();
        if (realmGet$personalVolume != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personalVolumeIndex, rowIndex, realmGet$personalVolume, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personalVolumeIndex, rowIndex, false);
        }
        String realmGet$autoships = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$autoships();
        if (realmGet$autoships != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoshipsIndex, rowIndex, realmGet$autoships, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.autoshipsIndex, rowIndex, false);
        }
        String realmGet$carryOver = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$carryOver();
        if (realmGet$carryOver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carryOverIndex, rowIndex, realmGet$carryOver, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carryOverIndex, rowIndex, false);
        }
        String realmGet$newPres = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$newPres();
        if (realmGet$newPres != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newPresIndex, rowIndex, realmGet$newPres, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newPresIndex, rowIndex, false);
        }
        String realmGet$personalAffiliates = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$personalAffiliates();
        if (realmGet$personalAffiliates != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personalAffiliatesIndex, rowIndex, realmGet$personalAffiliates, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personalAffiliatesIndex, rowIndex, false);
        }
        String realmGet$monthDesc = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$monthDesc();
        if (realmGet$monthDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.monthDescIndex, rowIndex, realmGet$monthDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.monthDescIndex, rowIndex, false);
        }
        String realmGet$fastStartBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$fastStartBv();
        if (realmGet$fastStartBv != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fastStartBvIndex, rowIndex, realmGet$fastStartBv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fastStartBvIndex, rowIndex, false);
        }
        String realmGet$binaryBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$binaryBv();
        if (realmGet$binaryBv != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.binaryBvIndex, rowIndex, realmGet$binaryBv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.binaryBvIndex, rowIndex, false);
        }
        String realmGet$carryOverDate = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$carryOverDate();
        if (realmGet$carryOverDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carryOverDateIndex, rowIndex, realmGet$carryOverDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carryOverDateIndex, rowIndex, false);
        }
        String realmGet$timeStamp = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$timeStamp();
        if (realmGet$timeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStampIndex, rowIndex, realmGet$timeStamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeStampIndex, rowIndex, false);
        }
        String realmGet$newAffiliates = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$newAffiliates();
        if (realmGet$newAffiliates != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newAffiliatesIndex, rowIndex, realmGet$newAffiliates, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newAffiliatesIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: cached and same-file objects are skipped as in the bulk insert, and for
     * each new row every column is written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MydailyLeg.class);
        long tableNativePtr = table.getNativePtr();
        MydailyLegColumnInfo columnInfo = (MydailyLegColumnInfo) realm.getSchema().getColumnInfo(MydailyLeg.class);
        MydailyLeg object = null;
        while (objects.hasNext()) {
            object = (MydailyLeg) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$totalBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$totalBv();
                if (realmGet$totalBv != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalBvIndex, rowIndex, realmGet$totalBv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalBvIndex, rowIndex, false);
                }
                String realmGet$personalVolume = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$personalVolume();
                if (realmGet$personalVolume != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personalVolumeIndex, rowIndex, realmGet$personalVolume, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personalVolumeIndex, rowIndex, false);
                }
                String realmGet$autoships = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$autoships();
                if (realmGet$autoships != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.autoshipsIndex, rowIndex, realmGet$autoships, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.autoshipsIndex, rowIndex, false);
                }
                String realmGet$carryOver = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$carryOver();
                if (realmGet$carryOver != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carryOverIndex, rowIndex, realmGet$carryOver, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carryOverIndex, rowIndex, false);
                }
                String realmGet$newPres = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$newPres();
                if (realmGet$newPres != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newPresIndex, rowIndex, realmGet$newPres, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.newPresIndex, rowIndex, false);
                }
                String realmGet$personalAffiliates = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$personalAffiliates();
                if (realmGet$personalAffiliates != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personalAffiliatesIndex, rowIndex, realmGet$personalAffiliates, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personalAffiliatesIndex, rowIndex, false);
                }
                String realmGet$monthDesc = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$monthDesc();
                if (realmGet$monthDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.monthDescIndex, rowIndex, realmGet$monthDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.monthDescIndex, rowIndex, false);
                }
                String realmGet$fastStartBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$fastStartBv();
                if (realmGet$fastStartBv != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fastStartBvIndex, rowIndex, realmGet$fastStartBv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fastStartBvIndex, rowIndex, false);
                }
                String realmGet$binaryBv = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$binaryBv();
                if (realmGet$binaryBv != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.binaryBvIndex, rowIndex, realmGet$binaryBv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.binaryBvIndex, rowIndex, false);
                }
                String realmGet$carryOverDate = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$carryOverDate();
                if (realmGet$carryOverDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carryOverDateIndex, rowIndex, realmGet$carryOverDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carryOverDateIndex, rowIndex, false);
                }
                String realmGet$timeStamp = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$timeStamp();
                if (realmGet$timeStamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeStampIndex, rowIndex, realmGet$timeStamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeStampIndex, rowIndex, false);
                }
                String realmGet$newAffiliates = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) object).realmGet$newAffiliates();
                if (realmGet$newAffiliates != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newAffiliatesIndex, rowIndex, realmGet$newAffiliates, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.newAffiliatesIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed MydailyLeg into an unmanaged one detached from any Realm. Returns null when
     * realmObject is null or currentDepth exceeds maxDepth; for example, with maxDepth 0 only a
     * call at depth 0 copies. The cache maps each source to its copy and the shallowest depth at
     * which it was reached. Example: a source copied first at depth 2 and met again at depth 1 has
     * the same copy refilled and its minDepth set to 1.
     */
    public static MydailyLeg createDetachedCopy(MydailyLeg realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MydailyLeg unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MydailyLeg();
            // The copy is cached before its fields are filled, so a repeated visit during the same
            // operation reuses it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MydailyLeg)cachedObject.object;
            }
            unmanagedObject = (MydailyLeg)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface unmanagedCopy = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) unmanagedObject;
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface realmSource = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface) realmObject;
        // Values are read through the managed source's getters and set on the plain copy, which
        // keeps its strings after the Realm is closed.
        unmanagedCopy.realmSet$totalBv(realmSource.realmGet$totalBv());
        unmanagedCopy.realmSet$personalVolume(realmSource.realmGet$personalVolume());
        unmanagedCopy.realmSet$autoships(realmSource.realmGet$autoships());
        unmanagedCopy.realmSet$carryOver(realmSource.realmGet$carryOver());
        unmanagedCopy.realmSet$newPres(realmSource.realmGet$newPres());
        unmanagedCopy.realmSet$personalAffiliates(realmSource.realmGet$personalAffiliates());
        unmanagedCopy.realmSet$monthDesc(realmSource.realmGet$monthDesc());
        unmanagedCopy.realmSet$fastStartBv(realmSource.realmGet$fastStartBv());
        unmanagedCopy.realmSet$binaryBv(realmSource.realmGet$binaryBv());
        unmanagedCopy.realmSet$carryOverDate(realmSource.realmGet$carryOverDate());
        unmanagedCopy.realmSet$timeStamp(realmSource.realmGet$timeStamp());
        unmanagedCopy.realmSet$newAffiliates(realmSource.realmGet$newAffiliates());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a proxy whose object was deleted or whose Realm was closed,
     * instead of reading its row. Otherwise builds MydailyLeg =
     * proxy[{totalBv:...},{personalVolume:...},...] in schema order, writing the word null for
     * null cells; a row whose totalBv is "10" and whose personalVolume is null starts "MydailyLeg
     * = proxy[{totalBv:10},{personalVolume:null},". Each non-null value is read twice, once for
     * the test and once to append it.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MydailyLeg = proxy[");
        stringBuilder.append("{totalBv:");
        stringBuilder.append(realmGet$totalBv() != null ? realmGet$totalBv() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalVolume:");
        stringBuilder.append(realmGet$personalVolume() != null ? realmGet$personalVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoships:");
        stringBuilder.append(realmGet$autoships() != null ? realmGet$autoships() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carryOver:");
        stringBuilder.append(realmGet$carryOver() != null ? realmGet$carryOver() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newPres:");
        stringBuilder.append(realmGet$newPres() != null ? realmGet$newPres() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalAffiliates:");
        stringBuilder.append(realmGet$personalAffiliates() != null ? realmGet$personalAffiliates() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monthDesc:");
        stringBuilder.append(realmGet$monthDesc() != null ? realmGet$monthDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fastStartBv:");
        stringBuilder.append(realmGet$fastStartBv() != null ? realmGet$fastStartBv() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{binaryBv:");
        stringBuilder.append(realmGet$binaryBv() != null ? realmGet$binaryBv() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carryOverDate:");
        stringBuilder.append(realmGet$carryOverDate() != null ? realmGet$carryOverDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp() != null ? realmGet$timeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newAffiliates:");
        stringBuilder.append(realmGet$newAffiliates() != null ? realmGet$newAffiliates() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm's helpers this proxy's state; null only before realm$injectObjectContext.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same identity that equals compares, Realm file path, table name and row index,
     * using seed 17 and multiplier 31. The long index is folded by XOR of its high and low halves,
     * so index 5 contributes 5, while index 4294967297 gives 4294967297 ^ 1 = 4294967296, which
     * truncates to 0 as an int. Two rows with equal field values still hash differently.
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
     * Two proxies are equal only when they are of the same class and point at the same Realm file,
     * table and row index; field values are not compared, so two rows holding identical text are
     * still unequal. A null path or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy aMydailyLeg = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMydailyLeg.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMydailyLeg.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMydailyLeg.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

/*
 * Maps the Dashboard model onto a Realm table with 27 columns and moves its data in and out of
 * that table. DashboardColumnInfo looks up each field's column index from the schema, and the
 * per-field realmGet$/realmSet$ accessors use those indices to read and write the proxy's bound
 * row. A proxy takes its Realm, row, column info and default-value rules from the per-thread
 * object context that realm$injectObjectContext reads, so callers set that context just before
 * constructing a proxy and clear it afterwards. The static methods bring data in from JSON
 * objects, JSON streams, unmanaged objects and bulk native inserts, all keyed on the string
 * primary key id, and recurse into the Error link and the two leg links through those types' own
 * proxy classes. Identity-keyed cache maps passed down the copy, insert and detach routes write a
 * shared or cyclic linked object only once, and createDetachedCopy builds unmanaged copies down to
 * a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard;
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg;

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

public class com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy extends Dashboard
    implements RealmObjectProxy, com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface {

    /**
     * Holds one column index per persisted Dashboard field, so accessors address a cell by number
     * instead of looking the name up on every read. Instances come either from the object context
     * (realm$injectObjectContext) or from realm.getSchema().getColumnInfo(Dashboard.class) in the
     * static methods, and both must describe the same table layout.
     */
    static final class DashboardColumnInfo extends ColumnInfo {
        /**
         * Index of the link column pointing at an Error row; it is read with isNullLink/getLink
         * and written with setLink/nullifyLink, never with the plain value calls.
         */
        long errorsIndex;
        long rankNextVolumeIndex;
        long earningsMonthIndex;
        long rankVolumeStampIndex;
        long totalVolumeStampIndex;
        long rankVolumeTargetIndex;
        long rankNextPersonalEnrolledIndex;
        long qualifiedIndex;
        /**
         * Index of the leftLeg link column; it is handled like errorsIndex, but the target row is
         * resolved through the leg proxy class.
         */
        long leftLegIndex;
        long rankNextVolumeTargetIndex;
        long rankIndex;
        long totalVolumeIndex;
        /**
         * Index of the rightLeg link column; it is the same kind of link as leftLegIndex and
         * points into the same target table.
         */
        long rightLegIndex;
        long nameIndex;
        long rankNextForVolumeIndex;
        long bVIndex;
        long personalBvTargetIndex;
        long rankForVolumeIndex;
        long rankPersonalEnrolledIndex;
        long joinDateIndex;
        long earningsTotalIndex;
        long activeIndex;
        long earningsWeekIndex;
        long rankVolumeIndex;
        long photoUrlIndex;
        /**
         * Index of the string primary-key column; every lookup by id in the static methods
         * (findFirstString, nativeFindFirstString, findFirstNull) searches this column.
         */
        long idIndex;
        long slugIndex;

        /**
         * Resolves each index by name from the "Dashboard" object schema. super(27) sizes the base
         * for the 27 fields registered below, so adding a field means raising this count and the
         * count in createExpectedObjectSchemaInfo together. The two name arguments are the Java
         * field name and the stored column name, and they are identical for every field here.
         */
        DashboardColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Dashboard");
            this.errorsIndex = addColumnDetails("errors", "errors", objectSchemaInfo);
            this.rankNextVolumeIndex = addColumnDetails("rankNextVolume", "rankNextVolume", objectSchemaInfo);
            this.earningsMonthIndex = addColumnDetails("earningsMonth", "earningsMonth", objectSchemaInfo);
            this.rankVolumeStampIndex = addColumnDetails("rankVolumeStamp", "rankVolumeStamp", objectSchemaInfo);
            this.totalVolumeStampIndex = addColumnDetails("totalVolumeStamp", "totalVolumeStamp", objectSchemaInfo);
            this.rankVolumeTargetIndex = addColumnDetails("rankVolumeTarget", "rankVolumeTarget", objectSchemaInfo);
            this.rankNextPersonalEnrolledIndex = addColumnDetails("rankNextPersonalEnrolled", "rankNextPersonalEnrolled", objectSchemaInfo);
            this.qualifiedIndex = addColumnDetails("qualified", "qualified", objectSchemaInfo);
            this.leftLegIndex = addColumnDetails("leftLeg", "leftLeg", objectSchemaInfo);
            this.rankNextVolumeTargetIndex = addColumnDetails("rankNextVolumeTarget", "rankNextVolumeTarget", objectSchemaInfo);
            this.rankIndex = addColumnDetails("rank", "rank", objectSchemaInfo);
            this.totalVolumeIndex = addColumnDetails("totalVolume", "totalVolume", objectSchemaInfo);
            this.rightLegIndex = addColumnDetails("rightLeg", "rightLeg", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.rankNextForVolumeIndex = addColumnDetails("rankNextForVolume", "rankNextForVolume", objectSchemaInfo);
            this.bVIndex = addColumnDetails("bV", "bV", objectSchemaInfo);
            this.personalBvTargetIndex = addColumnDetails("personalBvTarget", "personalBvTarget", objectSchemaInfo);
            this.rankForVolumeIndex = addColumnDetails("rankForVolume", "rankForVolume", objectSchemaInfo);
            this.rankPersonalEnrolledIndex = addColumnDetails("rankPersonalEnrolled", "rankPersonalEnrolled", objectSchemaInfo);
            this.joinDateIndex = addColumnDetails("joinDate", "joinDate", objectSchemaInfo);
            this.earningsTotalIndex = addColumnDetails("earningsTotal", "earningsTotal", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
            this.earningsWeekIndex = addColumnDetails("earningsWeek", "earningsWeek", objectSchemaInfo);
            this.rankVolumeIndex = addColumnDetails("rankVolume", "rankVolume", objectSchemaInfo);
            this.photoUrlIndex = addColumnDetails("photoUrl", "photoUrl", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.slugIndex = addColumnDetails("slug", "slug", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state and applies
         * the mutability flag, then copy(src, this) fills every index from the source.
         */
        DashboardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class ask for a copy with a given mutability without knowing which index
         * fields this subclass has.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DashboardColumnInfo(this, mutable);
        }

        /**
         * Copies all 27 indices one by one. The casts throw ClassCastException if either argument
         * is some other ColumnInfo subclass. A newly added index field must also be copied here,
         * or copies would keep Java's default 0 instead of the resolved index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DashboardColumnInfo src = (DashboardColumnInfo) rawSrc;
            final DashboardColumnInfo dst = (DashboardColumnInfo) rawDst;
            dst.errorsIndex = src.errorsIndex;
            dst.rankNextVolumeIndex = src.rankNextVolumeIndex;
            dst.earningsMonthIndex = src.earningsMonthIndex;
            dst.rankVolumeStampIndex = src.rankVolumeStampIndex;
            dst.totalVolumeStampIndex = src.totalVolumeStampIndex;
            dst.rankVolumeTargetIndex = src.rankVolumeTargetIndex;
            dst.rankNextPersonalEnrolledIndex = src.rankNextPersonalEnrolledIndex;
            dst.qualifiedIndex = src.qualifiedIndex;
            dst.leftLegIndex = src.leftLegIndex;
            dst.rankNextVolumeTargetIndex = src.rankNextVolumeTargetIndex;
            dst.rankIndex = src.rankIndex;
            dst.totalVolumeIndex = src.totalVolumeIndex;
            dst.rightLegIndex = src.rightLegIndex;
            dst.nameIndex = src.nameIndex;
            dst.rankNextForVolumeIndex = src.rankNextForVolumeIndex;
            dst.bVIndex = src.bVIndex;
            dst.personalBvTargetIndex = src.personalBvTargetIndex;
            dst.rankForVolumeIndex = src.rankForVolumeIndex;
            dst.rankPersonalEnrolledIndex = src.rankPersonalEnrolledIndex;
            dst.joinDateIndex = src.joinDateIndex;
            dst.earningsTotalIndex = src.earningsTotalIndex;
            dst.activeIndex = src.activeIndex;
            dst.earningsWeekIndex = src.earningsWeekIndex;
            dst.rankVolumeIndex = src.rankVolumeIndex;
            dst.photoUrlIndex = src.photoUrlIndex;
            dst.idIndex = src.idIndex;
            dst.slugIndex = src.slugIndex;
        }
    }

    /**
     * Built once, when the class is initialized, by createExpectedObjectSchemaInfo, and returned
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. It stays null until then, so any accessor call before
     * injection fails with a NullPointerException.
     */
    private DashboardColumnInfo columnInfo;
    /**
     * Carries the Realm, the bound row, the under-construction flag, the accept-default flag and
     * the exclude list. Every accessor goes through it, and equals/hashCode compare proxies by its
     * Realm path, table name and row index.
     */
    private ProxyState<Dashboard> proxyState;

    /**
     * Relies on proxyState already being set by realm$injectObjectContext from the thread-local
     * context before this body runs; if no context was injected, this line throws a
     * NullPointerException. Setters called before this point take their under-construction branch,
     * and setters called afterwards write normally.
     */
    com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, accept-default flag and exclude list from the per-thread
     * object context that the caller filled with objectContext.set, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do around the constructor call. The early
     * return makes a second call harmless: the first call binds the row and later calls keep that
     * binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it must be set on the thread that builds the proxy and
        // cleared afterwards, or a later construction on that thread would bind to a stale row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DashboardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Dashboard>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list are consulted only by setters while the
        // proxy is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link cell is empty; otherwise it asks the Realm to build a proxy for
     * the linked Error row. The returned object may differ on each call, so compare two results
     * with equals rather than ==.
     */
    @SuppressWarnings("cast")
    public Error realmGet$errors() {
        // checkIfValid runs before any row access, so a closed Realm or a call from another thread
        // fails here instead of inside the native row code.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.errorsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Error.class, proxyState.getRow$realm().getLink(columnInfo.errorsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works in two modes. While under construction, the value is a default from the model's own
     * initialization: it is dropped when defaults are not accepted or when "errors" is in the
     * exclude list (the JSON path adds it there when the JSON carries its own errors), and an
     * unmanaged Error is first copied into the Realm so the link has a row to point at. After
     * construction the value must already be a managed object of this Realm, and no copy is made.
     */
    public void realmSet$errors(Error value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("errors")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm exists only on Realm, hence the cast; the managed copy replaces
                // value so that the row index read below refers to a real row.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default leaves the link empty instead of pointing at any row.
                row.nullifyLink(columnInfo.errorsIndex);
            } else {
                // checkValidObject validates value against this proxy's Realm before its row index
                // is used.
                proxyState.checkValidObject(value);
                // The trailing true flags this write as a default value, like the other
                // under-construction writes in this file. The target row index is taken from the
                // value's own proxy state, which is why value must be a managed proxy by this
                // point.
                row.getTable().setLink(columnInfo.errorsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Outside construction the Realm is validated first, so a write on a closed Realm or
            // from the wrong thread fails before the row is touched.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.errorsIndex);
            } else {
                proxyState.checkValidObject(value);
                // After construction the link is written through the Row directly, without the
                // default flag, and value is not copied; an unmanaged Error is expected to fail
                // the checkValidObject call above.
                proxyState.getRow$realm().setLink(columnInfo.errorsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * A nullable integer column stored as a long. isNull is checked first, so an empty cell comes
     * back as null and not as a number. The int cast keeps only the low 32 bits: a stored
     * 4294967301 (2^32 + 5) would read back as 5.
     */
    public Integer realmGet$rankNextVolume() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rankNextVolumeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.rankNextVolumeIndex);
    }

    /**
     * While under construction, a default is written only when defaults are accepted: null clears
     * the cell, and any other value is widened to long. There is no exclude-list check, because
     * only the three link setters consult that list. After construction the Realm is validated,
     * then the cell is set or cleared.
     */
    public void realmSet$rankNextVolume(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankNextVolumeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.rankNextVolumeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankNextVolumeIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.rankNextVolumeIndex, value);
            }
        }
    }

    /**
     * No separate null test is needed for text columns, because getString itself returns null for
     * an empty nullable cell.
     */
    public String realmGet$earningsMonth() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.earningsMonthIndex);
    }

    /**
     * Has the same two-branch shape as the integer setters but writes text. setNull succeeds in
     * both branches because the schema builder declares this column as not required.
     */
    public void realmSet$earningsMonth(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.earningsMonthIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.earningsMonthIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.earningsMonthIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.earningsMonthIndex, value);
            }
        }
    }

    /**
     * Returns the stored text as is; this column is a plain string, so any date or time format is
     * up to the code that wrote it.
     */
    public String realmGet$rankVolumeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankVolumeStampIndex);
    }

    /**
     * Writes the raw text with no parsing or validation. null empties the cell both during
     * construction (when defaults are accepted) and afterwards.
     */
    public void realmSet$rankVolumeStamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankVolumeStampIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rankVolumeStampIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankVolumeStampIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.rankVolumeStampIndex, value);
            }
        }
    }

    /**
     * Reads a nullable string column that is stored alongside totalVolume but separately from it.
     */
    public String realmGet$totalVolumeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalVolumeStampIndex);
    }

    /**
     * During construction, defaults pass only if accepted. Later writes check validity first, and
     * then null clears the cell while other text replaces it.
     */
    public void realmSet$totalVolumeStamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalVolumeStampIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalVolumeStampIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalVolumeStampIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.totalVolumeStampIndex, value);
            }
        }
    }

    /**
     * Nullable integer read: null and 0 stay distinct because the isNull test runs before getLong.
     */
    public Integer realmGet$rankVolumeTarget() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rankVolumeTargetIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.rankVolumeTargetIndex);
    }

    /**
     * Integer setter: the value is auto-unboxed and widened to long for setLong, so a non-null
     * value is always stored exactly.
     */
    public void realmSet$rankVolumeTarget(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankVolumeTargetIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.rankVolumeTargetIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankVolumeTargetIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.rankVolumeTargetIndex, value);
            }
        }
    }

    /**
     * Reads a string column whose companion rankPersonalEnrolled is stored separately; the two are
     * independent cells.
     */
    public String realmGet$rankNextPersonalEnrolled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankNextPersonalEnrolledIndex);
    }

    /**
     * Writes text into the rankNextPersonalEnrolled cell; the default branch is skipped unless the
     * context accepted default values.
     */
    public void realmSet$rankNextPersonalEnrolled(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankNextPersonalEnrolledIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rankNextPersonalEnrolledIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankNextPersonalEnrolledIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.rankNextPersonalEnrolledIndex, value);
            }
        }
    }

    /**
     * qualified is stored as a nullable integer, not a boolean, so callers receive null, 0 or any
     * other int and must interpret it themselves.
     */
    public Integer realmGet$qualified() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.qualifiedIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.qualifiedIndex);
    }

    /**
     * Writes qualified as a long, or clears it on null. Integer setters never consult the exclude
     * list.
     */
    public void realmSet$qualified(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qualifiedIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.qualifiedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.qualifiedIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.qualifiedIndex, value);
            }
        }
    }

    /**
     * Returns null for an empty leftLeg link; otherwise it builds a proxy for the linked leg row.
     * leftLeg and rightLeg may point at the same row, and equals on the two results then returns
     * true.
     */
    @SuppressWarnings("cast")
    public MydailyLeg realmGet$leftLeg() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.leftLegIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MydailyLeg.class, proxyState.getRow$realm().getLink(columnInfo.leftLegIndex), false, Collections.<String>emptyList());
    }

    /**
     * Handles defaults like realmSet$errors, keyed on the name "leftLeg" in the exclude list.
     * During construction an unmanaged leg is copied in first; afterwards the value must already
     * be managed in this Realm.
     */
    public void realmSet$leftLeg(MydailyLeg value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("leftLeg")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The managed copy replaces value so that the link below targets its row.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.leftLegIndex);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this as a default-value link write.
                row.getTable().setLink(columnInfo.leftLegIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.leftLegIndex);
            } else {
                proxyState.checkValidObject(value);
                // A direct link write after construction; no copy is made, so an unmanaged leg is
                // expected to fail checkValidObject above.
                proxyState.getRow$realm().setLink(columnInfo.leftLegIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads rankNextVolumeTarget as a nullable integer narrowed from the stored long, like the
     * other Integer getters.
     */
    public Integer realmGet$rankNextVolumeTarget() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rankNextVolumeTargetIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.rankNextVolumeTargetIndex);
    }

    /**
     * Stores rankNextVolumeTarget, with null meaning that no value is recorded, which is distinct
     * from 0.
     */
    public void realmSet$rankNextVolumeTarget(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankNextVolumeTargetIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.rankNextVolumeTargetIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankNextVolumeTargetIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.rankNextVolumeTargetIndex, value);
            }
        }
    }

    /**
     * Reads the rank text, returning null when the cell is empty.
     */
    public String realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankIndex);
    }

    /**
     * Writes the rank text. Under construction the write happens only when defaults are accepted.
     */
    public void realmSet$rank(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rankIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.rankIndex, value);
            }
        }
    }

    /**
     * totalVolume is kept as text, not as a number, so it is returned exactly as it was written.
     */
    public String realmGet$totalVolume() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalVolumeIndex);
    }

    /**
     * Stores totalVolume text unchanged; no numeric parsing takes place on either branch.
     */
    public void realmSet$totalVolume(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalVolumeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalVolumeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalVolumeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.totalVolumeIndex, value);
            }
        }
    }

    /**
     * Returns null for an empty rightLeg link, or otherwise a proxy for the linked leg row, built
     * on each call.
     */
    @SuppressWarnings("cast")
    public MydailyLeg realmGet$rightLeg() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rightLegIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MydailyLeg.class, proxyState.getRow$realm().getLink(columnInfo.rightLegIndex), false, Collections.<String>emptyList());
    }

    /**
     * Handles defaults like the leftLeg setter, keyed on "rightLeg" in the exclude list; outside
     * construction it writes the link directly.
     */
    public void realmSet$rightLeg(MydailyLeg value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rightLeg")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged default leg is copied into the Realm first so that its managed row
                // can be linked.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.rightLegIndex);
            } else {
                proxyState.checkValidObject(value);
                // The default-flagged link write uses the managed leg's row index.
                row.getTable().setLink(columnInfo.rightLegIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.rightLegIndex);
            } else {
                proxyState.checkValidObject(value);
                // After construction the link points at the row of the already-managed leg.
                proxyState.getRow$realm().setLink(columnInfo.rightLegIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the name text; an empty cell yields null.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes the name text or clears it; the default branch is gated only by the accept-default
     * flag.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads a nullable string column; the value is returned as stored.
     */
    public String realmGet$rankNextForVolume() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankNextForVolumeIndex);
    }

    /**
     * Stores rankNextForVolume text on either branch, clearing the cell on null.
     */
    public void realmSet$rankNextForVolume(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankNextForVolumeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rankNextForVolumeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankNextForVolumeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.rankNextForVolumeIndex, value);
            }
        }
    }

    /**
     * Reads the bV string column; the value is returned as stored, with null for an empty cell.
     */
    public String realmGet$bV() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bVIndex);
    }

    /**
     * Writes bV as text, so any numeric meaning is left to its readers.
     */
    public void realmSet$bV(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bVIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bVIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bVIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bVIndex, value);
            }
        }
    }

    /**
     * Reads personalBvTarget as a nullable integer; a stored long outside the int range would be
     * truncated by the cast.
     */
    public Integer realmGet$personalBvTarget() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.personalBvTargetIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.personalBvTargetIndex);
    }

    /**
     * Writes personalBvTarget, widened to long, or clears it on null.
     */
    public void realmSet$personalBvTarget(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.personalBvTargetIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.personalBvTargetIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.personalBvTargetIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.personalBvTargetIndex, value);
            }
        }
    }

    /**
     * Returns the rankForVolume text, or null when the cell is empty.
     */
    public String realmGet$rankForVolume() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankForVolumeIndex);
    }

    /**
     * Stores or clears rankForVolume; after construction the Realm is validated before the write.
     */
    public void realmSet$rankForVolume(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankForVolumeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rankForVolumeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankForVolumeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.rankForVolumeIndex, value);
            }
        }
    }

    /**
     * Reads the rankPersonalEnrolled text cell.
     */
    public String realmGet$rankPersonalEnrolled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankPersonalEnrolledIndex);
    }

    /**
     * Writes rankPersonalEnrolled; under construction, rejected defaults leave the cell untouched.
     */
    public void realmSet$rankPersonalEnrolled(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankPersonalEnrolledIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rankPersonalEnrolledIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankPersonalEnrolledIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.rankPersonalEnrolledIndex, value);
            }
        }
    }

    /**
     * joinDate is stored as text, not as a date column, so no time-zone or format conversion
     * happens here.
     */
    public String realmGet$joinDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.joinDateIndex);
    }

    /**
     * Stores joinDate text exactly as given; null clears it.
     */
    public void realmSet$joinDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.joinDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.joinDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.joinDateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.joinDateIndex, value);
            }
        }
    }

    /**
     * Reads earningsTotal as text, exactly as stored.
     */
    public String realmGet$earningsTotal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.earningsTotalIndex);
    }

    /**
     * Writes earningsTotal text; there is no numeric check, so any string is accepted.
     */
    public void realmSet$earningsTotal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.earningsTotalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.earningsTotalIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.earningsTotalIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.earningsTotalIndex, value);
            }
        }
    }

    /**
     * active is a nullable integer, so null, 0 and other values are all distinguishable to the
     * caller.
     */
    public Integer realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.activeIndex);
    }

    /**
     * Writes active widened to long, or clears the cell on null.
     */
    public void realmSet$active(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.activeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.activeIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.activeIndex, value);
            }
        }
    }

    /**
     * Returns the earningsWeek text or null.
     */
    public String realmGet$earningsWeek() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.earningsWeekIndex);
    }

    /**
     * Stores earningsWeek on either branch; the default branch needs accepted defaults.
     */
    public void realmSet$earningsWeek(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.earningsWeekIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.earningsWeekIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.earningsWeekIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.earningsWeekIndex, value);
            }
        }
    }

    /**
     * Reads rankVolume as text; it is a separate column from rankVolumeStamp and rankVolumeTarget.
     */
    public String realmGet$rankVolume() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankVolumeIndex);
    }

    /**
     * Writes the rankVolume text or clears it.
     */
    public void realmSet$rankVolume(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankVolumeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rankVolumeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rankVolumeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.rankVolumeIndex, value);
            }
        }
    }

    /**
     * Reads photoUrl as a plain string; nothing here checks that it is a well-formed address.
     */
    public String realmGet$photoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photoUrlIndex);
    }

    /**
     * Stores photoUrl text unchanged.
     */
    public void realmSet$photoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.photoUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.photoUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.photoUrlIndex, value);
            }
        }
    }

    /**
     * Reads the primary key. The column is nullable, so a row whose id is null returns null, and
     * the lookups below match such a row with findFirstNull.
     */
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key is written only when the row is created (createObjectInternal or
     * createRowWithPrimaryKey), never through this setter. Under construction it returns silently,
     * so model defaults for id are dropped; afterwards every call throws, even when value equals
     * the current id.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key cannot be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the slug text; it is not indexed (see the schema builder), so it is not used for
     * lookups here.
     */
    public String realmGet$slug() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.slugIndex);
    }

    /**
     * Writes or clears slug, following the same two-branch pattern as the other text setters.
     */
    public void realmSet$slug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.slugIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.slugIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.slugIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.slugIndex, value);
            }
        }
    }

    /**
     * Declares the table layout that the Realm expects for Dashboard. The second builder argument,
     * 27, equals the number of persisted properties added below, and no computed properties are
     * added. For plain properties the three booleans are primary key, indexed and required; only
     * id sets the first two, and no property is required, so every column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Dashboard", 27, 0);
        // Object links name their target by its internal class name ("Error", "MydailyLeg"), which
        // must match the target proxies' own INTERNAL_CLASS_NAME.
        builder.addPersistedLinkProperty("errors", RealmFieldType.OBJECT, "Error");
        builder.addPersistedProperty("rankNextVolume", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("earningsMonth", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rankVolumeStamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("totalVolumeStamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rankVolumeTarget", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("rankNextPersonalEnrolled", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("qualified", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("leftLeg", RealmFieldType.OBJECT, "MydailyLeg");
        builder.addPersistedProperty("rankNextVolumeTarget", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("rank", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("totalVolume", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("rightLeg", RealmFieldType.OBJECT, "MydailyLeg");
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rankNextForVolume", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bV", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("personalBvTarget", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("rankForVolume", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rankPersonalEnrolled", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("joinDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("earningsTotal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("active", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("earningsWeek", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rankVolume", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photoUrl", RealmFieldType.STRING, false, false, false);
        // id is the primary key and is indexed, which keeps the findFirstString lookups used by
        // the update and insert paths fast.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("slug", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the cached schema built at class load; every caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indices from a live schema; call it after the "Dashboard" table exists,
     * because the constructor looks that table up by name.
     */
    public static DashboardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashboardColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as INTERNAL_CLASS_NAME and the name used by the schema builder; all
     * three strings must agree.
     */
    public static String getSimpleClassName() {
        return "Dashboard";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Dashboard";
    }

    /**
     * Builds or updates a managed Dashboard from a JSON object. With update true and a row already
     * holding the JSON id (or a null id), a proxy is bound to that row; otherwise a new row is
     * created with that id and the exclude list. Then each key present in the JSON overwrites its
     * field, and keys that are absent leave the field as it was. Nested errors and legs are
     * created or updated recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Dashboard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three link fields that can be excluded from defaults.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy obj = null;
        // The update lookup runs only when asked; with update false, a JSON id that already exists
        // reaches createObjectInternal, which is expected to fail on the duplicate key.
        if (update) {
            Table table = realm.getTable(Dashboard.class);
            final long pkColumnIndex = ((DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id looks for the row whose id cell is null, since the column allows
            // null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString throws JSONException when the key is missing; this means update true
                // requires the JSON to carry "id".
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // If no row matches, obj stays null and the creation branch below runs, so update true
            // also inserts new objects.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the context to the found row with defaults rejected (false) and an
                    // empty exclude list, so constructing the proxy leaves the existing values
                    // untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Dashboard.class), false, Collections.<String> emptyList());
                    obj = new com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from outliving this
                    // construction even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A link present in the JSON (even as null) is excluded from construction defaults, so
            // a model default for that link is not copied into the Realm only to be replaced
            // below.
            if (json.has("errors")) {
                excludeFields.add("errors");
            }
            if (json.has("leftLeg")) {
                excludeFields.add("leftLeg");
            }
            if (json.has("rightLeg")) {
                excludeFields.add("rightLeg");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // Creation accepts defaults (true) for every field except those excluded. The
                    // id is passed as null or as its string form; for example, a JSON id of 42
                    // becomes "42" through getString.
                    obj = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy) realm.createObjectInternal(Dashboard.class, null, true, excludeFields);
                } else {
                    obj = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy) realm.createObjectInternal(Dashboard.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Without an id there is no way to choose or create a row, so the JSON is rejected
                // before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on, every write goes through the proxy's setters, which are now past
        // construction, so each write validates the Realm and writes directly.
        final com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) obj;
        // An explicit JSON null clears the link; a missing key is skipped, which keeps the
        // existing link on an update.
        if (json.has("errors")) {
            if (json.isNull("errors")) {
                objProxy.realmSet$errors(null);
            } else {
                // The nested Error is built through its own proxy with the same update flag, and
                // the managed result is then linked.
                Error errorsObj = com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("errors"), update);
                objProxy.realmSet$errors(errorsObj);
            }
        }
        // Integer fields read through getInt; a JSON null clears the column, and a missing key
        // leaves it alone.
        if (json.has("rankNextVolume")) {
            if (json.isNull("rankNextVolume")) {
                objProxy.realmSet$rankNextVolume(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$rankNextVolume((int) json.getInt("rankNextVolume"));
            }
        }
        if (json.has("earningsMonth")) {
            if (json.isNull("earningsMonth")) {
                objProxy.realmSet$earningsMonth(null);
            } else {
                // getString returns the text form of the value, so a JSON number such as 12.5
                // would be stored as the text "12.5".
                objProxy.realmSet$earningsMonth((String) json.getString("earningsMonth"));
            }
        }
        if (json.has("rankVolumeStamp")) {
            if (json.isNull("rankVolumeStamp")) {
                objProxy.realmSet$rankVolumeStamp(null);
            } else {
                objProxy.realmSet$rankVolumeStamp((String) json.getString("rankVolumeStamp"));
            }
        }
        if (json.has("totalVolumeStamp")) {
            if (json.isNull("totalVolumeStamp")) {
                objProxy.realmSet$totalVolumeStamp(null);
            } else {
                objProxy.realmSet$totalVolumeStamp((String) json.getString("totalVolumeStamp"));
            }
        }
        if (json.has("rankVolumeTarget")) {
            if (json.isNull("rankVolumeTarget")) {
                objProxy.realmSet$rankVolumeTarget(null);
            } else {
                objProxy.realmSet$rankVolumeTarget((int) json.getInt("rankVolumeTarget"));
            }
        }
        if (json.has("rankNextPersonalEnrolled")) {
            if (json.isNull("rankNextPersonalEnrolled")) {
                objProxy.realmSet$rankNextPersonalEnrolled(null);
            } else {
                objProxy.realmSet$rankNextPersonalEnrolled((String) json.getString("rankNextPersonalEnrolled"));
            }
        }
        if (json.has("qualified")) {
            if (json.isNull("qualified")) {
                objProxy.realmSet$qualified(null);
            } else {
                objProxy.realmSet$qualified((int) json.getInt("qualified"));
            }
        }
        // leftLeg is handled like errors, recursing through the leg proxy class with the same
        // update flag.
        if (json.has("leftLeg")) {
            if (json.isNull("leftLeg")) {
                objProxy.realmSet$leftLeg(null);
            } else {
                // If the same leg JSON appears under both leftLeg and rightLeg, update false
                // creates it twice, because no cache is shared between these calls.
                MydailyLeg leftLegObj = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("leftLeg"), update);
                objProxy.realmSet$leftLeg(leftLegObj);
            }
        }
        if (json.has("rankNextVolumeTarget")) {
            if (json.isNull("rankNextVolumeTarget")) {
                objProxy.realmSet$rankNextVolumeTarget(null);
            } else {
                objProxy.realmSet$rankNextVolumeTarget((int) json.getInt("rankNextVolumeTarget"));
            }
        }
        if (json.has("rank")) {
            if (json.isNull("rank")) {
                objProxy.realmSet$rank(null);
            } else {
                objProxy.realmSet$rank((String) json.getString("rank"));
            }
        }
        if (json.has("totalVolume")) {
            if (json.isNull("totalVolume")) {
                objProxy.realmSet$totalVolume(null);
            } else {
                objProxy.realmSet$totalVolume((String) json.getString("totalVolume"));
            }
        }
        // rightLeg follows the same create-or-update-then-link sequence as leftLeg.
        if (json.has("rightLeg")) {
            if (json.isNull("rightLeg")) {
                objProxy.realmSet$rightLeg(null);
            } else {
                MydailyLeg rightLegObj = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rightLeg"), update);
                objProxy.realmSet$rightLeg(rightLegObj);
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("rankNextForVolume")) {
            if (json.isNull("rankNextForVolume")) {
                objProxy.realmSet$rankNextForVolume(null);
            } else {
                objProxy.realmSet$rankNextForVolume((String) json.getString("rankNextForVolume"));
            }
        }
        if (json.has("bV")) {
            if (json.isNull("bV")) {
                objProxy.realmSet$bV(null);
            } else {
                objProxy.realmSet$bV((String) json.getString("bV"));
            }
        }
        if (json.has("personalBvTarget")) {
            if (json.isNull("personalBvTarget")) {
                objProxy.realmSet$personalBvTarget(null);
            } else {
                objProxy.realmSet$personalBvTarget((int) json.getInt("personalBvTarget"));
            }
        }
        if (json.has("rankForVolume")) {
            if (json.isNull("rankForVolume")) {
                objProxy.realmSet$rankForVolume(null);
            } else {
                objProxy.realmSet$rankForVolume((String) json.getString("rankForVolume"));
            }
        }
        if (json.has("rankPersonalEnrolled")) {
            if (json.isNull("rankPersonalEnrolled")) {
                objProxy.realmSet$rankPersonalEnrolled(null);
            } else {
                objProxy.realmSet$rankPersonalEnrolled((String) json.getString("rankPersonalEnrolled"));
            }
        }
        if (json.has("joinDate")) {
            if (json.isNull("joinDate")) {
                objProxy.realmSet$joinDate(null);
            } else {
                objProxy.realmSet$joinDate((String) json.getString("joinDate"));
            }
        }
        if (json.has("earningsTotal")) {
            if (json.isNull("earningsTotal")) {
                objProxy.realmSet$earningsTotal(null);
            } else {
                objProxy.realmSet$earningsTotal((String) json.getString("earningsTotal"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                objProxy.realmSet$active(null);
            } else {
                objProxy.realmSet$active((int) json.getInt("active"));
            }
        }
        if (json.has("earningsWeek")) {
            if (json.isNull("earningsWeek")) {
                objProxy.realmSet$earningsWeek(null);
            } else {
                objProxy.realmSet$earningsWeek((String) json.getString("earningsWeek"));
            }
        }
        if (json.has("rankVolume")) {
            if (json.isNull("rankVolume")) {
                objProxy.realmSet$rankVolume(null);
            } else {
                objProxy.realmSet$rankVolume((String) json.getString("rankVolume"));
            }
        }
        if (json.has("photoUrl")) {
            if (json.isNull("photoUrl")) {
                objProxy.realmSet$photoUrl(null);
            } else {
                objProxy.realmSet$photoUrl((String) json.getString("photoUrl"));
            }
        }
        // id is never copied in this list of fields, because the row was created or found by id
        // above and the id setter would throw after construction.
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                objProxy.realmSet$slug(null);
            } else {
                objProxy.realmSet$slug((String) json.getString("slug"));
            }
        }
        // Returns the managed proxy, whether it was bound to an existing row or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Dashboard, then copies the finished
     * object into the Realm in one step. Fields are applied in stream order, unknown names are
     * skipped, and nested errors and legs are read recursively through their own proxy classes. A
     * stream without an "id" key is rejected after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Dashboard createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain unmanaged Dashboard, so the setter calls below do not touch the database
        // until copyToRealm at the end.
        final Dashboard obj = new Dashboard();
        final com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface objProxy = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        // Set as soon as the "id" key appears, even when its value is null.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("errors")) {
                // For a null value, the token must still be consumed with skipValue, or the next
                // nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$errors(null);
                } else {
                    // The nested reader call consumes the whole Error object, leaving the reader
                    // on the next name of this object.
                    final Error errorsObj = com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$errors(errorsObj);
                }
            } else if (name.equals("rankNextVolume")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException if the value cannot be read as an int,
                    // for example 2.5.
                    objProxy.realmSet$rankNextVolume((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankNextVolume(null);
                }
            } else if (name.equals("earningsMonth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$earningsMonth((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$earningsMonth(null);
                }
            } else if (name.equals("rankVolumeStamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankVolumeStamp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankVolumeStamp(null);
                }
            } else if (name.equals("totalVolumeStamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalVolumeStamp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalVolumeStamp(null);
                }
            } else if (name.equals("rankVolumeTarget")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankVolumeTarget((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankVolumeTarget(null);
                }
            } else if (name.equals("rankNextPersonalEnrolled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankNextPersonalEnrolled((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankNextPersonalEnrolled(null);
                }
            } else if (name.equals("qualified")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qualified((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qualified(null);
                }
            } else if (name.equals("leftLeg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$leftLeg(null);
                } else {
                    // The leg is read by the leg proxy class, which consumes its whole object from
                    // the same reader.
                    final MydailyLeg leftLegObj = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$leftLeg(leftLegObj);
                }
            } else if (name.equals("rankNextVolumeTarget")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankNextVolumeTarget((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankNextVolumeTarget(null);
                }
            } else if (name.equals("rank")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rank((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rank(null);
                }
            } else if (name.equals("totalVolume")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalVolume((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalVolume(null);
                }
            } else if (name.equals("rightLeg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rightLeg(null);
                } else {
                    final MydailyLeg rightLegObj = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$rightLeg(rightLegObj);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("rankNextForVolume")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankNextForVolume((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankNextForVolume(null);
                }
            } else if (name.equals("bV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bV(null);
                }
            } else if (name.equals("personalBvTarget")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$personalBvTarget((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$personalBvTarget(null);
                }
            } else if (name.equals("rankForVolume")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankForVolume((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankForVolume(null);
                }
            } else if (name.equals("rankPersonalEnrolled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankPersonalEnrolled((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankPersonalEnrolled(null);
                }
            } else if (name.equals("joinDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$joinDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$joinDate(null);
                }
            } else if (name.equals("earningsTotal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$earningsTotal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$earningsTotal(null);
                }
            } else if (name.equals("active")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$active((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$active(null);
                }
            } else if (name.equals("earningsWeek")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$earningsWeek((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$earningsWeek(null);
                }
            } else if (name.equals("rankVolume")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankVolume((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankVolume(null);
                }
            } else if (name.equals("photoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoUrl(null);
                }
            } else if (name.equals("id")) {
                // On the unmanaged object this is the model's own id setter, so assigning the id
                // works here, unlike on a managed proxy.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Presence is what counts: {"id": null} passes the check below and produces a row
                // with a null id.
                foundPrimaryKey = true;
            } else if (name.equals("slug")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$slug((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$slug(null);
                }
            } else {
                // Unknown keys and their whole values, including nested objects or arrays, are
                // skipped so parsing can continue.
                reader.skipValue();
            }
        }
        // endObject requires the closing brace to be the next token.
        reader.endObject();
        // The check runs after the stream is fully read, so other fields have already been parsed
        // into obj when this throws.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm inserts obj as a new managed object and returns the proxy; an id that
        // already exists is expected to raise a duplicate-key error there.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Dashboard for object. An object already managed by this same Realm file
     * comes back unchanged, and one managed on another thread is rejected. With update true and an
     * existing row with the same id, that row is overwritten through update(); otherwise a new row
     * is created through copy(). The cache maps source objects to their managed results, so shared
     * links are written once.
     */
    public static Dashboard copyOrUpdate(Realm realm, Dashboard object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already belong to a Realm; plain model instances skip this check.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so a cross-thread object fails even when
                // it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already in place, so no copy or update
                // is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front so the update branch below can bind a proxy to the found row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled during this copy (for example, the same Dashboard reached
        // twice) returns its earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Dashboard) cachedRealmObject;
        } else {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy realmObjectCopy = null;
            // canUpdate drops to false when no row with this id exists, turning the update into a
            // fresh copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Dashboard.class);
                final long pkColumnIndex = ((DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class)).idIndex;
                // The id is read through the interface, which works for both unmanaged models and
                // proxies from another Realm.
                final String value = ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Defaults are rejected (false) so that building this proxy for an
                        // existing row does not overwrite any of its cells.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Dashboard.class), false, Collections.<String> emptyList());
                        realmObjectCopy = new com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy();
                        // The cache entry is made before update() recurses into links, so a cycle
                        // back to this object resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObjectCopy);
                    } finally {
                        // Cleared in finally so the thread-local context never leaks into a later
                        // construction.
                        objectContext.clear();
                    }
                }
            }
            // update() overwrites every field of the existing row from object; copy() creates a
            // new row.
            if (canUpdate) {
                return update(realm, realmObjectCopy, object, cache);
            } else {
                // update is passed on so that linked objects are also updated rather than
                // duplicated where their ids already exist.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row with newObject's id and copies every field into it, recursing into
     * the Error and leg links. Cached results are reused, so an object reached twice is written
     * once.
     */
    public static Dashboard copy(Realm realm, Dashboard newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A second visit to the same source object returns its first managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Dashboard) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Dashboard realmObject = realm.createObjectInternal(Dashboard.class, ((com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Registered before links are copied, so a link cycle that leads back to newObject
            // ends at this row instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface realmObjectSource = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) newObject;
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface realmObjectCopy = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) realmObject;

            // A linked Error is resolved from the cache first; otherwise it goes through its own
            // copyOrUpdate with the same update flag.
            Error errorsObj = realmObjectSource.realmGet$errors();
            if (errorsObj == null) {
                realmObjectCopy.realmSet$errors(null);
            } else {
                Error cacheerrors = (Error) cache.get(errorsObj);
                if (cacheerrors != null) {
                    realmObjectCopy.realmSet$errors(cacheerrors);
                } else {
                    // copyOrUpdate returns an object already managed here; the realmSet$errors
                    // call after construction then links it directly.
                    realmObjectCopy.realmSet$errors(com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.copyOrUpdate(realm, errorsObj, update, cache));
                }
            }
            // Value fields are copied getter to setter; nulls are copied too, and clear the new
            // cell.
            realmObjectCopy.realmSet$rankNextVolume(realmObjectSource.realmGet$rankNextVolume());
            realmObjectCopy.realmSet$earningsMonth(realmObjectSource.realmGet$earningsMonth());
            realmObjectCopy.realmSet$rankVolumeStamp(realmObjectSource.realmGet$rankVolumeStamp());
            realmObjectCopy.realmSet$totalVolumeStamp(realmObjectSource.realmGet$totalVolumeStamp());
            realmObjectCopy.realmSet$rankVolumeTarget(realmObjectSource.realmGet$rankVolumeTarget());
            realmObjectCopy.realmSet$rankNextPersonalEnrolled(realmObjectSource.realmGet$rankNextPersonalEnrolled());
            realmObjectCopy.realmSet$qualified(realmObjectSource.realmGet$qualified());

            // leftLeg is resolved the same way as errors: cache first, then the leg proxy's
            // copyOrUpdate.
            MydailyLeg leftLegObj = realmObjectSource.realmGet$leftLeg();
            if (leftLegObj == null) {
                realmObjectCopy.realmSet$leftLeg(null);
            } else {
                MydailyLeg cacheleftLeg = (MydailyLeg) cache.get(leftLegObj);
                if (cacheleftLeg != null) {
                    realmObjectCopy.realmSet$leftLeg(cacheleftLeg);
                } else {
                    // The nested copyOrUpdate may return an existing leg row when update is true
                    // and its id matches.
                    realmObjectCopy.realmSet$leftLeg(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.copyOrUpdate(realm, leftLegObj, update, cache));
                }
            }
            realmObjectCopy.realmSet$rankNextVolumeTarget(realmObjectSource.realmGet$rankNextVolumeTarget());
            realmObjectCopy.realmSet$rank(realmObjectSource.realmGet$rank());
            realmObjectCopy.realmSet$totalVolume(realmObjectSource.realmGet$totalVolume());

            MydailyLeg rightLegObj = realmObjectSource.realmGet$rightLeg();
            if (rightLegObj == null) {
                realmObjectCopy.realmSet$rightLeg(null);
            } else {
                MydailyLeg cacherightLeg = (MydailyLeg) cache.get(rightLegObj);
                if (cacherightLeg != null) {
                    realmObjectCopy.realmSet$rightLeg(cacherightLeg);
                } else {
                    realmObjectCopy.realmSet$rightLeg(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.copyOrUpdate(realm, rightLegObj, update, cache));
                }
            }
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$rankNextForVolume(realmObjectSource.realmGet$rankNextForVolume());
            realmObjectCopy.realmSet$bV(realmObjectSource.realmGet$bV());
            realmObjectCopy.realmSet$personalBvTarget(realmObjectSource.realmGet$personalBvTarget());
            realmObjectCopy.realmSet$rankForVolume(realmObjectSource.realmGet$rankForVolume());
            realmObjectCopy.realmSet$rankPersonalEnrolled(realmObjectSource.realmGet$rankPersonalEnrolled());
            realmObjectCopy.realmSet$joinDate(realmObjectSource.realmGet$joinDate());
            realmObjectCopy.realmSet$earningsTotal(realmObjectSource.realmGet$earningsTotal());
            realmObjectCopy.realmSet$active(realmObjectSource.realmGet$active());
            realmObjectCopy.realmSet$earningsWeek(realmObjectSource.realmGet$earningsWeek());
            realmObjectCopy.realmSet$rankVolume(realmObjectSource.realmGet$rankVolume());
            realmObjectCopy.realmSet$photoUrl(realmObjectSource.realmGet$photoUrl());
            // id is absent from this list because it was fixed when the row was created above.
            realmObjectCopy.realmSet$slug(realmObjectSource.realmGet$slug());
            // Returns the new managed proxy; the cache now maps newObject to it.
            return realmObject;
        }
    }

    /**
     * Writes object straight into the native table and returns its row index. Objects already
     * managed by this Realm file only report their index. A new row is created with the primary
     * key, and an existing row with the same id causes a duplicate-key exception. Null fields are
     * skipped, so the new row keeps whatever it was created with, and links are inserted
     * recursively through the shared cache of row indices.
     */
    public static long insert(Realm realm, Dashboard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // For a proxy of the same file, no data is written; only its row index is returned.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The table and column indices are looked up on each call; the iterator overload below
        // looks them up once for a whole batch.
        Table table = realm.getTable(Dashboard.class);
        long tableNativePtr = table.getNativePtr();
        DashboardColumnInfo columnInfo = (DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface source = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) object;
        // The primary key decides whether this is a new row; a null id matches a row whose id cell
        // is null.
        String primaryKeyValue = source.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its id already set, so the id column
            // never needs a separate write.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert never overwrites; use insertOrUpdate to replace an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a link cycle back to this object reuses rowIndex
        // instead of inserting again.
        cache.put(object, rowIndex);
        // Error links reuse a cached row index when one exists, otherwise insert through the Error
        // proxy.
        Error errorsObj = source.realmGet$errors();
        if (errorsObj != null) {
            Long cacheerrors = cache.get(errorsObj);
            if (cacheerrors == null) {
                cacheerrors = com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insert(realm, errorsObj, cache);
            }
            // The final false marks this link as a real value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.errorsIndex, rowIndex, cacheerrors, false);
        }
        // Each value field is written only when non-null; a new row needs no explicit null write.
        Integer rankNextVolumeObj = source.realmGet$rankNextVolume();
        if (rankNextVolumeObj != null) {
            // The Integer is auto-unboxed and widened to long for the native call.
            Table.nativeSetLong(tableNativePtr, columnInfo.rankNextVolumeIndex, rowIndex, rankNextVolumeObj, false);
        }
        String earningsMonthObj = source.realmGet$earningsMonth();
        if (earningsMonthObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningsMonthIndex, rowIndex, earningsMonthObj, false);
        }
        String rankVolumeStampObj = source.realmGet$rankVolumeStamp();
        if (rankVolumeStampObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankVolumeStampIndex, rowIndex, rankVolumeStampObj, false);
        }
        String totalVolumeStampObj = source.realmGet$totalVolumeStamp();
        if (totalVolumeStampObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalVolumeStampIndex, rowIndex, totalVolumeStampObj, false);
        }
        Integer rankVolumeTargetObj = source.realmGet$rankVolumeTarget();
        if (rankVolumeTargetObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankVolumeTargetIndex, rowIndex, rankVolumeTargetObj, false);
        }
        String rankNextPersonalEnrolledObj = source.realmGet$rankNextPersonalEnrolled();
        if (rankNextPersonalEnrolledObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankNextPersonalEnrolledIndex, rowIndex, rankNextPersonalEnrolledObj, false);
        }
        Integer qualifiedObj = source.realmGet$qualified();
        if (qualifiedObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.qualifiedIndex, rowIndex, qualifiedObj, false);
        }
        // leftLeg is inserted through the leg proxy unless the cache already holds its row index.
        MydailyLeg leftLegObj = source.realmGet$leftLeg();
        if (leftLegObj != null) {
            Long cacheleftLeg = cache.get(leftLegObj);
            if (cacheleftLeg == null) {
                cacheleftLeg = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insert(realm, leftLegObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.leftLegIndex, rowIndex, cacheleftLeg, false);
        }
        Integer rankNextVolumeTargetObj = source.realmGet$rankNextVolumeTarget();
        if (rankNextVolumeTargetObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankNextVolumeTargetIndex, rowIndex, rankNextVolumeTargetObj, false);
        }
        String rankObj = source.realmGet$rank();
        if (rankObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankIndex, rowIndex, rankObj, false);
        }
        String totalVolumeObj = source.realmGet$totalVolume();
        if (totalVolumeObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalVolumeIndex, rowIndex, totalVolumeObj, false);
        }
        MydailyLeg rightLegObj = source.realmGet$rightLeg();
        if (rightLegObj != null) {
            Long cacherightLeg = cache.get(rightLegObj);
            if (cacherightLeg == null) {
                cacherightLeg = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insert(realm, rightLegObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rightLegIndex, rowIndex, cacherightLeg, false);
        }
        String nameObj = source.realmGet$name();
        if (nameObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameObj, false);
        }
        String rankNextForVolumeObj = source.realmGet$rankNextForVolume();
        if (rankNextForVolumeObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankNextForVolumeIndex, rowIndex, rankNextForVolumeObj, false);
        }
        String bVObj = source.realmGet$bV();
        if (bVObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bVIndex, rowIndex, bVObj, false);
        }
        Integer personalBvTargetObj = source.realmGet$personalBvTarget();
        if (personalBvTargetObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.personalBvTargetIndex, rowIndex, personalBvTargetObj, false);
        }
        String rankForVolumeObj = source.realmGet$rankForVolume();
        if (rankForVolumeObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankForVolumeIndex, rowIndex, rankForVolumeObj, false);
        }
        String rankPersonalEnrolledObj = source.realmGet$rankPersonalEnrolled();
        if (rankPersonalEnrolledObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankPersonalEnrolledIndex, rowIndex, rankPersonalEnrolledObj, false);
        }
        String joinDateObj = source.realmGet$joinDate();
        if (joinDateObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.joinDateIndex, rowIndex, joinDateObj, false);
        }
        String earningsTotalObj = source.realmGet$earningsTotal();
        if (earningsTotalObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningsTotalIndex, rowIndex, earningsTotalObj, false);
        }
        Integer activeObj = source.realmGet$active();
        if (activeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.activeIndex, rowIndex, activeObj, false);
        }
        String earningsWeekObj = source.realmGet$earningsWeek();
        if (earningsWeekObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningsWeekIndex, rowIndex, earningsWeekObj, false);
        }
        String rankVolumeObj = source.realmGet$rankVolume();
        if (rankVolumeObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankVolumeIndex, rowIndex, rankVolumeObj, false);
        }
        String photoUrlObj = source.realmGet$photoUrl();
        if (photoUrlObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoUrlIndex, rowIndex, photoUrlObj, false);
        }
        String slugObj = source.realmGet$slug();
        if (slugObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, slugObj, false);
        }
        // Returns the row index that was written; the same index is now in the cache for object.
        return rowIndex;
    }

    /**
     * The batch form of insert: the table, column info and primary-key index are looked up once
     * and reused for every object. Objects already in the cache are skipped, objects managed by
     * the same file only record their existing index, and the rest are inserted as in the
     * single-object form, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Dashboard.class);
        long tableNativePtr = table.getNativePtr();
        DashboardColumnInfo columnInfo = (DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Declared outside the loop and reassigned on each pass.
        Dashboard object = null;
        while (objects.hasNext()) {
            object = (Dashboard) objects.next();
            // The cache spans the whole batch, so an object listed twice, or already inserted as a
            // link of an earlier object, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A same-file proxy contributes only its existing row index; continue
                        // skips all writes.
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface source = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) object;
                String primaryKeyValue = source.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // As in single insert, a new row is created with its primary key in place.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate id aborts the batch partway; objects written before it are
                    // already in the table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the links so that later objects or cycles find this row.
                cache.put(object, rowIndex);
                Error errorsObj = source.realmGet$errors();
                if (errorsObj != null) {
                    Long cacheerrors = cache.get(errorsObj);
                    if (cacheerrors == null) {
                        cacheerrors = com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insert(realm, errorsObj, cache);
                    }
                    // This batch form writes links through the Table object's setLink rather than
                    // the static nativeSetLink, with the same non-default false flag.
                    table.setLink(columnInfo.errorsIndex, rowIndex, cacheerrors, false);
                }
                // Null values are skipped exactly as in the single-object insert.
                Integer rankNextVolumeObj = source.realmGet$rankNextVolume();
                if (rankNextVolumeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rankNextVolumeIndex, rowIndex, rankNextVolumeObj, false);
                }
                String earningsMonthObj = source.realmGet$earningsMonth();
                if (earningsMonthObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningsMonthIndex, rowIndex, earningsMonthObj, false);
                }
                String rankVolumeStampObj = source.realmGet$rankVolumeStamp();
                if (rankVolumeStampObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankVolumeStampIndex, rowIndex, rankVolumeStampObj, false);
                }
                String totalVolumeStampObj = source.realmGet$totalVolumeStamp();
                if (totalVolumeStampObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalVolumeStampIndex, rowIndex, totalVolumeStampObj, false);
                }
                Integer rankVolumeTargetObj = source.realmGet$rankVolumeTarget();
                if (rankVolumeTargetObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rankVolumeTargetIndex, rowIndex, rankVolumeTargetObj, false);
                }
                String rankNextPersonalEnrolledObj = source.realmGet$rankNextPersonalEnrolled();
                if (rankNextPersonalEnrolledObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankNextPersonalEnrolledIndex, rowIndex, rankNextPersonalEnrolledObj, false);
                }
                Integer qualifiedObj = source.realmGet$qualified();
                if (qualifiedObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.qualifiedIndex, rowIndex, qualifiedObj, false);
                }
                MydailyLeg leftLegObj = source.realmGet$leftLeg();
                if (leftLegObj != null) {
                    Long cacheleftLeg = cache.get(leftLegObj);
                    if (cacheleftLeg == null) {
                        cacheleftLeg = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insert(realm, leftLegObj, cache);
                    }
                    // The leftLeg link uses the cached or newly inserted leg row index.
                    table.setLink(columnInfo.leftLegIndex, rowIndex, cacheleftLeg, false);
                }
                Integer rankNextVolumeTargetObj = source.realmGet$rankNextVolumeTarget();
                if (rankNextVolumeTargetObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rankNextVolumeTargetIndex, rowIndex, rankNextVolumeTargetObj, false);
                }
                String rankObj = source.realmGet$rank();
                if (rankObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankIndex, rowIndex, rankObj, false);
                }
                String totalVolumeObj = source.realmGet$totalVolume();
                if (totalVolumeObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalVolumeIndex, rowIndex, totalVolumeObj, false);
                }
                MydailyLeg rightLegObj = source.realmGet$rightLeg();
                if (rightLegObj != null) {
                    Long cacherightLeg = cache.get(rightLegObj);
                    if (cacherightLeg == null) {
                        cacherightLeg = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insert(realm, rightLegObj, cache);
                    }
                    // The rightLeg link uses the same cache, so the two legs share one row when
                    // they are the same object.
                    table.setLink(columnInfo.rightLegIndex, rowIndex, cacherightLeg, false);
                }
                String nameObj = source.realmGet$name();
                if (nameObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameObj, false);
                }
                String rankNextForVolumeObj = source.realmGet$rankNextForVolume();
                if (rankNextForVolumeObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankNextForVolumeIndex, rowIndex, rankNextForVolumeObj, false);
                }
                String bVObj = source.realmGet$bV();
                if (bVObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bVIndex, rowIndex, bVObj, false);
                }
                Integer personalBvTargetObj = source.realmGet$personalBvTarget();
                if (personalBvTargetObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.personalBvTargetIndex, rowIndex, personalBvTargetObj, false);
                }
                String rankForVolumeObj = source.realmGet$rankForVolume();
                if (rankForVolumeObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankForVolumeIndex, rowIndex, rankForVolumeObj, false);
                }
                String rankPersonalEnrolledObj = source.realmGet$rankPersonalEnrolled();
                if (rankPersonalEnrolledObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankPersonalEnrolledIndex, rowIndex, rankPersonalEnrolledObj, false);
                }
                String joinDateObj = source.realmGet$joinDate();
                if (joinDateObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.joinDateIndex, rowIndex, joinDateObj, false);
                }
                String earningsTotalObj = source.realmGet$earningsTotal();
                if (earningsTotalObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningsTotalIndex, rowIndex, earningsTotalObj, false);
                }
                Integer activeObj = source.realmGet$active();
                if (activeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.activeIndex, rowIndex, activeObj, false);
                }
                String earningsWeekObj = source.realmGet$earningsWeek();
                if (earningsWeekObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningsWeekIndex, rowIndex, earningsWeekObj, false);
                }
                String rankVolumeObj = source.realmGet$rankVolume();
                if (rankVolumeObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankVolumeIndex, rowIndex, rankVolumeObj, false);
                }
                String photoUrlObj = source.realmGet$photoUrl();
                if (photoUrlObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoUrlIndex, rowIndex, photoUrlObj, false);
                }
                String slugObj = source.realmGet$slug();
                if (slugObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, slugObj, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * rejected. Because the row may hold old data, every field is written on each call: nulls
     * clear their cells and null links are nullified. Linked objects go through their own
     * insertOrUpdate with the shared cache.
     */
    public static long insertOrUpdate(Realm realm, Dashboard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A same-file proxy already is the row, so only its index is returned.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Dashboard.class);
        long tableNativePtr = table.getNativePtr();
        DashboardColumnInfo columnInfo = (DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface source = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only when the id is not found; a found row keeps its index and is
        // updated in place below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links so that cycles back to this object resolve to rowIndex.
        cache.put(object, rowIndex);
        Error errorsObj = source.realmGet$errors();
        if (errorsObj != null) {
            Long cacheerrors = cache.get(errorsObj);
            if (cacheerrors == null) {
                // A linked Error is inserted or updated through its own proxy unless its row index
                // is already cached.
                cacheerrors = com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insertOrUpdate(realm, errorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.errorsIndex, rowIndex, cacheerrors, false);
        } else {
            // A null errors link is cleared on the existing row, so no old link survives the
            // update.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.errorsIndex, rowIndex);
        }
        Integer rankNextVolumeObj = source.realmGet$rankNextVolume();
        if (rankNextVolumeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankNextVolumeIndex, rowIndex, rankNextVolumeObj, false);
        } else {
            // Writing null explicitly overwrites any old value, unlike insert, which skips nulls.
            Table.nativeSetNull(tableNativePtr, columnInfo.rankNextVolumeIndex, rowIndex, false);
        }
        String earningsMonthObj = source.realmGet$earningsMonth();
        if (earningsMonthObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningsMonthIndex, rowIndex, earningsMonthObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.earningsMonthIndex, rowIndex, false);
        }
        String rankVolumeStampObj = source.realmGet$rankVolumeStamp();
        if (rankVolumeStampObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankVolumeStampIndex, rowIndex, rankVolumeStampObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankVolumeStampIndex, rowIndex, false);
        }
        String totalVolumeStampObj = source.realmGet$totalVolumeStamp();
        if (totalVolumeStampObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalVolumeStampIndex, rowIndex, totalVolumeStampObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalVolumeStampIndex, rowIndex, false);
        }
        Integer rankVolumeTargetObj = source.realmGet$rankVolumeTarget();
        if (rankVolumeTargetObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankVolumeTargetIndex, rowIndex, rankVolumeTargetObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankVolumeTargetIndex, rowIndex, false);
        }
        String rankNextPersonalEnrolledObj = source.realmGet$rankNextPersonalEnrolled();
        if (rankNextPersonalEnrolledObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankNextPersonalEnrolledIndex, rowIndex, rankNextPersonalEnrolledObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankNextPersonalEnrolledIndex, rowIndex, false);
        }
        Integer qualifiedObj = source.realmGet$qualified();
        if (qualifiedObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.qualifiedIndex, rowIndex, qualifiedObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qualifiedIndex, rowIndex, false);
        }
        MydailyLeg leftLegObj = source.realmGet$leftLeg();
        if (leftLegObj != null) {
            Long cacheleftLeg = cache.get(leftLegObj);
            if (cacheleftLeg == null) {
                // The leg goes through the leg proxy's insertOrUpdate, which may update an
                // existing leg row with the same id.
                cacheleftLeg = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insertOrUpdate(realm, leftLegObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.leftLegIndex, rowIndex, cacheleftLeg, false);
        } else {
            // Clears any previous leftLeg link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.leftLegIndex, rowIndex);
        }
        Integer rankNextVolumeTargetObj = source.realmGet$rankNextVolumeTarget();
        if (rankNextVolumeTargetObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankNextVolumeTargetIndex, rowIndex, rankNextVolumeTargetObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankNextVolumeTargetIndex, rowIndex, false);
        }
        String rankObj = source.realmGet$rank();
        if (rankObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankIndex, rowIndex, rankObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankIndex, rowIndex, false);
        }
        String totalVolumeObj = source.realmGet$totalVolume();
        if (totalVolumeObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalVolumeIndex, rowIndex, totalVolumeObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalVolumeIndex, rowIndex, false);
        }
        MydailyLeg rightLegObj = source.realmGet$rightLeg();
        if (rightLegObj != null) {
            Long cacherightLeg = cache.get(rightLegObj);
            if (cacherightLeg == null) {
                cacherightLeg = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insertOrUpdate(realm, rightLegObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rightLegIndex, rowIndex, cacherightLeg, false);
        } else {
            // Clears any previous rightLeg link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rightLegIndex, rowIndex);
        }
        String nameObj = source.realmGet$name();
        if (nameObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String rankNextForVolumeObj = source.realmGet$rankNextForVolume();
        if (rankNextForVolumeObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankNextForVolumeIndex, rowIndex, rankNextForVolumeObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankNextForVolumeIndex, rowIndex, false);
        }
        String bVObj = source.realmGet$bV();
        if (bVObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bVIndex, rowIndex, bVObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bVIndex, rowIndex, false);
        }
        Integer personalBvTargetObj = source.realmGet$personalBvTarget();
        if (personalBvTargetObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.personalBvTargetIndex, rowIndex, personalBvTargetObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personalBvTargetIndex, rowIndex, false);
        }
        String rankForVolumeObj = source.realmGet$rankForVolume();
        if (rankForVolumeObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankForVolumeIndex, rowIndex, rankForVolumeObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankForVolumeIndex, rowIndex, false);
        }
        String rankPersonalEnrolledObj = source.realmGet$rankPersonalEnrolled();
        if (rankPersonalEnrolledObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankPersonalEnrolledIndex, rowIndex, rankPersonalEnrolledObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankPersonalEnrolledIndex, rowIndex, false);
        }
        String joinDateObj = source.realmGet$joinDate();
        if (joinDateObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.joinDateIndex, rowIndex, joinDateObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.joinDateIndex, rowIndex, false);
        }
        String earningsTotalObj = source.realmGet$earningsTotal();
        if (earningsTotalObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningsTotalIndex, rowIndex, earningsTotalObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.earningsTotalIndex, rowIndex, false);
        }
        Integer activeObj = source.realmGet$active();
        if (activeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.activeIndex, rowIndex, activeObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activeIndex, rowIndex, false);
        }
        String earningsWeekObj = source.realmGet$earningsWeek();
        if (earningsWeekObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningsWeekIndex, rowIndex, earningsWeekObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.earningsWeekIndex, rowIndex, false);
        }
        String rankVolumeObj = source.realmGet$rankVolume();
        if (rankVolumeObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankVolumeIndex, rowIndex, rankVolumeObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankVolumeIndex, rowIndex, false);
        }
        String photoUrlObj = source.realmGet$photoUrl();
        if (photoUrlObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoUrlIndex, rowIndex, photoUrlObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoUrlIndex, rowIndex, false);
        }
        String slugObj = source.realmGet$slug();
        if (slugObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, slugObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
        }
        // Returns the updated or newly created row index.
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate, with the table and column info fetched once.
     * Already-cached objects are skipped, same-file proxies only record their index, and every
     * other object has all its fields written or cleared on a new or existing row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Dashboard.class);
        long tableNativePtr = table.getNativePtr();
        DashboardColumnInfo columnInfo = (DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class);
        long pkColumnIndex = columnInfo.idIndex;
        Dashboard object = null;
        while (objects.hasNext()) {
            object = (Dashboard) objects.next();
            // The shared cache lets an object repeated in the batch, or reached earlier as a link,
            // be written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Records the proxy's own row index without writing anything.
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface source = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) object;
                String primaryKeyValue = source.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing id yields a new row; an existing id keeps its row so the writes
                    // below replace its contents.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before links for the same cycle-safety reason as the single-object form.
                cache.put(object, rowIndex);
                Error errorsObj = source.realmGet$errors();
                if (errorsObj != null) {
                    Long cacheerrors = cache.get(errorsObj);
                    if (cacheerrors == null) {
                        cacheerrors = com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insertOrUpdate(realm, errorsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.errorsIndex, rowIndex, cacheerrors, false);
                } else {
                    // A null errors link clears any earlier link on a reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.errorsIndex, rowIndex);
                }
                Integer rankNextVolumeObj = source.realmGet$rankNextVolume();
                if (rankNextVolumeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rankNextVolumeIndex, rowIndex, rankNextVolumeObj, false);
                } else {
                    // A null value clears the cell, so stale data from an earlier write does not
                    // remain.
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankNextVolumeIndex, rowIndex, false);
                }
                String earningsMonthObj = source.realmGet$earningsMonth();
                if (earningsMonthObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningsMonthIndex, rowIndex, earningsMonthObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.earningsMonthIndex, rowIndex, false);
                }
                String rankVolumeStampObj = source.realmGet$rankVolumeStamp();
                if (rankVolumeStampObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankVolumeStampIndex, rowIndex, rankVolumeStampObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankVolumeStampIndex, rowIndex, false);
                }
                String totalVolumeStampObj = source.realmGet$totalVolumeStamp();
                if (totalVolumeStampObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalVolumeStampIndex, rowIndex, totalVolumeStampObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalVolumeStampIndex, rowIndex, false);
                }
                Integer rankVolumeTargetObj = source.realmGet$rankVolumeTarget();
                if (rankVolumeTargetObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rankVolumeTargetIndex, rowIndex, rankVolumeTargetObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankVolumeTargetIndex, rowIndex, false);
                }
                String rankNextPersonalEnrolledObj = source.realmGet$rankNextPersonalEnrolled();
                if (rankNextPersonalEnrolledObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankNextPersonalEnrolledIndex, rowIndex, rankNextPersonalEnrolledObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankNextPersonalEnrolledIndex, rowIndex, false);
                }
                Integer qualifiedObj = source.realmGet$qualified();
                if (qualifiedObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.qualifiedIndex, rowIndex, qualifiedObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qualifiedIndex, rowIndex, false);
                }
                MydailyLeg leftLegObj = source.realmGet$leftLeg();
                if (leftLegObj != null) {
                    Long cacheleftLeg = cache.get(leftLegObj);
                    if (cacheleftLeg == null) {
                        cacheleftLeg = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insertOrUpdate(realm, leftLegObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.leftLegIndex, rowIndex, cacheleftLeg, false);
                } else {
                    // Clears any old leftLeg link on the reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.leftLegIndex, rowIndex);
                }
                Integer rankNextVolumeTargetObj = source.realmGet$rankNextVolumeTarget();
                if (rankNextVolumeTargetObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rankNextVolumeTargetIndex, rowIndex, rankNextVolumeTargetObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankNextVolumeTargetIndex, rowIndex, false);
                }
                String rankObj = source.realmGet$rank();
                if (rankObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankIndex, rowIndex, rankObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankIndex, rowIndex, false);
                }
                String totalVolumeObj = source.realmGet$totalVolume();
                if (totalVolumeObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalVolumeIndex, rowIndex, totalVolumeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalVolumeIndex, rowIndex, false);
                }
                MydailyLeg rightLegObj = source.realmGet$rightLeg();
                if (rightLegObj != null) {
                    Long cacherightLeg = cache.get(rightLegObj);
                    if (cacherightLeg == null) {
                        cacherightLeg = com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insertOrUpdate(realm, rightLegObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rightLegIndex, rowIndex, cacherightLeg, false);
                } else {
                    // Clears any old rightLeg link on the reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rightLegIndex, rowIndex);
                }
                String nameObj = source.realmGet$name();
                if (nameObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String rankNextForVolumeObj = source.realmGet$rankNextForVolume();
                if (rankNextForVolumeObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankNextForVolumeIndex, rowIndex, rankNextForVolumeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankNextForVolumeIndex, rowIndex, false);
                }
                String bVObj = source.realmGet$bV();
                if (bVObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bVIndex, rowIndex, bVObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bVIndex, rowIndex, false);
                }
                Integer personalBvTargetObj = source.realmGet$personalBvTarget();
                if (personalBvTargetObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.personalBvTargetIndex, rowIndex, personalBvTargetObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personalBvTargetIndex, rowIndex, false);
                }
                String rankForVolumeObj = source.realmGet$rankForVolume();
                if (rankForVolumeObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankForVolumeIndex, rowIndex, rankForVolumeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankForVolumeIndex, rowIndex, false);
                }
                String rankPersonalEnrolledObj = source.realmGet$rankPersonalEnrolled();
                if (rankPersonalEnrolledObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankPersonalEnrolledIndex, rowIndex, rankPersonalEnrolledObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankPersonalEnrolledIndex, rowIndex, false);
                }
                String joinDateObj = source.realmGet$joinDate();
                if (joinDateObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.joinDateIndex, rowIndex, joinDateObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.joinDateIndex, rowIndex, false);
                }
                String earningsTotalObj = source.realmGet$earningsTotal();
                if (earningsTotalObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningsTotalIndex, rowIndex, earningsTotalObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.earningsTotalIndex, rowIndex, false);
                }
                Integer activeObj = source.realmGet$active();
                if (activeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.activeIndex, rowIndex, activeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.activeIndex, rowIndex, false);
                }
                String earningsWeekObj = source.realmGet$earningsWeek();
                if (earningsWeekObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningsWeekIndex, rowIndex, earningsWeekObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.earningsWeekIndex, rowIndex, false);
                }
                String rankVolumeObj = source.realmGet$rankVolume();
                if (rankVolumeObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankVolumeIndex, rowIndex, rankVolumeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankVolumeIndex, rowIndex, false);
                }
                String photoUrlObj = source.realmGet$photoUrl();
                if (photoUrlObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoUrlIndex, rowIndex, photoUrlObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoUrlIndex, rowIndex, false);
                }
                String slugObj = source.realmGet$slug();
                if (slugObj != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, slugObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Dashboard, following links down to maxDepth. Depth
     * counts from the starting object, so with maxDepth 1 a Dashboard at depth 0 copies its errors
     * and legs at depth 1, while any links those have (at depth 2) come back null. The cache maps
     * each source to its copy and the shallowest depth at which it was reached, so shared objects
     * stay shared in the copy.
     */
    public static Dashboard createDetachedCopy(Dashboard realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth the link is cut and null is returned; a null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache hit means this source was already copied during this detach.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Dashboard unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Dashboard();
            // The depth is recorded with the new copy so that a later, shallower visit can tell it
            // must refill the copy's links.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth: the existing copy already holds at
                // least as much of the graph.
                return (Dashboard)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same copy is refilled below, now with
            // room to follow links deeper. For example, first seen at depth 2 and now at depth 1,
            // the links are copied again at depth 2 instead of 3.
            unmanagedObject = (Dashboard)cachedObject.object;
            // The lowered depth stops the next visit at this depth from refilling again.
            cachedObject.minDepth = currentDepth;
        }
        // The copy is a plain model instance, so these setters write its fields in memory only.
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface unmanagedCopy = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) unmanagedObject;
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface realmSource = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) realmObject;

        // Deep copy of errors
        unmanagedCopy.realmSet$errors(com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.createDetachedCopy(realmSource.realmGet$errors(), currentDepth + 1, maxDepth, cache));

        // Primitive typed fields
        unmanagedCopy.realmSet$rankNextVolume(realmSource.realmGet$rankNextVolume());
        // Value fields are copied as is, nulls included.
        unmanagedCopy.realmSet$earningsMonth(realmSource.realmGet$earningsMonth());
        unmanagedCopy.realmSet$rankVolumeStamp(realmSource.realmGet$rankVolumeStamp());
        unmanagedCopy.realmSet$totalVolumeStamp(realmSource.realmGet$totalVolumeStamp());
        unmanagedCopy.realmSet$rankVolumeTarget(realmSource.realmGet$rankVolumeTarget());
        unmanagedCopy.realmSet$rankNextPersonalEnrolled(realmSource.realmGet$rankNextPersonalEnrolled());
        unmanagedCopy.realmSet$qualified(realmSource.realmGet$qualified());

        // Deep copy of leftLeg
        unmanagedCopy.realmSet$leftLeg(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createDetachedCopy(realmSource.realmGet$leftLeg(), currentDepth + 1, maxDepth, cache));

        // Primitive typed fields
        unmanagedCopy.realmSet$rankNextVolumeTarget(realmSource.realmGet$rankNextVolumeTarget());
        unmanagedCopy.realmSet$rank(realmSource.realmGet$rank());
        unmanagedCopy.realmSet$totalVolume(realmSource.realmGet$totalVolume());

        // Deep copy of rightLeg
        unmanagedCopy.realmSet$rightLeg(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createDetachedCopy(realmSource.realmGet$rightLeg(), currentDepth + 1, maxDepth, cache));

        // Primitive typed fields
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$rankNextForVolume(realmSource.realmGet$rankNextForVolume());
        unmanagedCopy.realmSet$bV(realmSource.realmGet$bV());
        unmanagedCopy.realmSet$personalBvTarget(realmSource.realmGet$personalBvTarget());
        unmanagedCopy.realmSet$rankForVolume(realmSource.realmGet$rankForVolume());
        unmanagedCopy.realmSet$rankPersonalEnrolled(realmSource.realmGet$rankPersonalEnrolled());
        unmanagedCopy.realmSet$joinDate(realmSource.realmGet$joinDate());
        unmanagedCopy.realmSet$earningsTotal(realmSource.realmGet$earningsTotal());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());
        unmanagedCopy.realmSet$earningsWeek(realmSource.realmGet$earningsWeek());
        unmanagedCopy.realmSet$rankVolume(realmSource.realmGet$rankVolume());
        unmanagedCopy.realmSet$photoUrl(realmSource.realmGet$photoUrl());
        // The copy is unmanaged, so the model's own id setter runs here and not the throwing proxy
        // setter.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$slug(realmSource.realmGet$slug());

        // Returns the unmanaged copy; later detaches that share this cache reuse it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row (realmObject) from newObject except the
     * primary key, which already matches. Links are taken from the cache or passed through
     * copyOrUpdate with update true, so linked objects with existing ids are also updated.
     */
    static Dashboard update(Realm realm, Dashboard realmObject, Dashboard newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface realmObjectTarget = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) realmObject;
        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface realmObjectSource = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxyInterface) newObject;
        // A null errors link on the source clears the target's link.
        Error errorsObj = realmObjectSource.realmGet$errors();
        if (errorsObj == null) {
            realmObjectTarget.realmSet$errors(null);
        } else {
            Error cacheerrors = (Error) cache.get(errorsObj);
            if (cacheerrors != null) {
                realmObjectTarget.realmSet$errors(cacheerrors);
            } else {
                // update is forced to true, so the linked Error replaces any existing row with its
                // id instead of failing as a duplicate.
                realmObjectTarget.realmSet$errors(com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.copyOrUpdate(realm, errorsObj, true, cache));
            }
        }
        // Each value field is set from the source, so null values clear the target cells.
        realmObjectTarget.realmSet$rankNextVolume(realmObjectSource.realmGet$rankNextVolume());
        realmObjectTarget.realmSet$earningsMonth(realmObjectSource.realmGet$earningsMonth());
        realmObjectTarget.realmSet$rankVolumeStamp(realmObjectSource.realmGet$rankVolumeStamp());
        realmObjectTarget.realmSet$totalVolumeStamp(realmObjectSource.realmGet$totalVolumeStamp());
        realmObjectTarget.realmSet$rankVolumeTarget(realmObjectSource.realmGet$rankVolumeTarget());
        realmObjectTarget.realmSet$rankNextPersonalEnrolled(realmObjectSource.realmGet$rankNextPersonalEnrolled());
        realmObjectTarget.realmSet$qualified(realmObjectSource.realmGet$qualified());
        MydailyLeg leftLegObj = realmObjectSource.realmGet$leftLeg();
        if (leftLegObj == null) {
            realmObjectTarget.realmSet$leftLeg(null);
        } else {
            MydailyLeg cacheleftLeg = (MydailyLeg) cache.get(leftLegObj);
            if (cacheleftLeg != null) {
                realmObjectTarget.realmSet$leftLeg(cacheleftLeg);
            } else {
                // A leg with an id that already exists updates that leg row rather than creating a
                // second one.
                realmObjectTarget.realmSet$leftLeg(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.copyOrUpdate(realm, leftLegObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$rankNextVolumeTarget(realmObjectSource.realmGet$rankNextVolumeTarget());
        realmObjectTarget.realmSet$rank(realmObjectSource.realmGet$rank());
        realmObjectTarget.realmSet$totalVolume(realmObjectSource.realmGet$totalVolume());
        MydailyLeg rightLegObj = realmObjectSource.realmGet$rightLeg();
        if (rightLegObj == null) {
            realmObjectTarget.realmSet$rightLeg(null);
        } else {
            MydailyLeg cacherightLeg = (MydailyLeg) cache.get(rightLegObj);
            if (cacherightLeg != null) {
                realmObjectTarget.realmSet$rightLeg(cacherightLeg);
            } else {
                realmObjectTarget.realmSet$rightLeg(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.copyOrUpdate(realm, rightLegObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$rankNextForVolume(realmObjectSource.realmGet$rankNextForVolume());
        realmObjectTarget.realmSet$bV(realmObjectSource.realmGet$bV());
        realmObjectTarget.realmSet$personalBvTarget(realmObjectSource.realmGet$personalBvTarget());
        realmObjectTarget.realmSet$rankForVolume(realmObjectSource.realmGet$rankForVolume());
        realmObjectTarget.realmSet$rankPersonalEnrolled(realmObjectSource.realmGet$rankPersonalEnrolled());
        realmObjectTarget.realmSet$joinDate(realmObjectSource.realmGet$joinDate());
        realmObjectTarget.realmSet$earningsTotal(realmObjectSource.realmGet$earningsTotal());
        realmObjectTarget.realmSet$active(realmObjectSource.realmGet$active());
        realmObjectTarget.realmSet$earningsWeek(realmObjectSource.realmGet$earningsWeek());
        realmObjectTarget.realmSet$rankVolume(realmObjectSource.realmGet$rankVolume());
        realmObjectTarget.realmSet$photoUrl(realmObjectSource.realmGet$photoUrl());
        realmObjectTarget.realmSet$slug(realmObjectSource.realmGet$slug());
        // Returns the same managed object that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Builds a one-line summary of every field. An invalid object (deleted, or its Realm closed)
     * yields "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form Dashboard = proxy[{errors:null},{rankNextVolume:5},...], one brace
        // group per field in schema order.
        StringBuilder stringBuilder = new StringBuilder("Dashboard = proxy[");
        stringBuilder.append("{errors:");
        // Links print only their type name or null, so the summary never recurses into Error or
        // its nested objects.
        stringBuilder.append(realmGet$errors() != null ? "Error" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankNextVolume:");
        // Each getter is called twice here: once for the null test and once for the value.
        stringBuilder.append(realmGet$rankNextVolume() != null ? realmGet$rankNextVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earningsMonth:");
        stringBuilder.append(realmGet$earningsMonth() != null ? realmGet$earningsMonth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankVolumeStamp:");
        stringBuilder.append(realmGet$rankVolumeStamp() != null ? realmGet$rankVolumeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalVolumeStamp:");
        stringBuilder.append(realmGet$totalVolumeStamp() != null ? realmGet$totalVolumeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankVolumeTarget:");
        stringBuilder.append(realmGet$rankVolumeTarget() != null ? realmGet$rankVolumeTarget() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankNextPersonalEnrolled:");
        stringBuilder.append(realmGet$rankNextPersonalEnrolled() != null ? realmGet$rankNextPersonalEnrolled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qualified:");
        stringBuilder.append(realmGet$qualified() != null ? realmGet$qualified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftLeg:");
        // leftLeg prints as its type name, not its contents.
        stringBuilder.append(realmGet$leftLeg() != null ? "MydailyLeg" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankNextVolumeTarget:");
        stringBuilder.append(realmGet$rankNextVolumeTarget() != null ? realmGet$rankNextVolumeTarget() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank:");
        stringBuilder.append(realmGet$rank() != null ? realmGet$rank() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalVolume:");
        stringBuilder.append(realmGet$totalVolume() != null ? realmGet$totalVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightLeg:");
        stringBuilder.append(realmGet$rightLeg() != null ? "MydailyLeg" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankNextForVolume:");
        stringBuilder.append(realmGet$rankNextForVolume() != null ? realmGet$rankNextForVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bV:");
        stringBuilder.append(realmGet$bV() != null ? realmGet$bV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalBvTarget:");
        stringBuilder.append(realmGet$personalBvTarget() != null ? realmGet$personalBvTarget() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankForVolume:");
        stringBuilder.append(realmGet$rankForVolume() != null ? realmGet$rankForVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankPersonalEnrolled:");
        stringBuilder.append(realmGet$rankPersonalEnrolled() != null ? realmGet$rankPersonalEnrolled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinDate:");
        stringBuilder.append(realmGet$joinDate() != null ? realmGet$joinDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earningsTotal:");
        stringBuilder.append(realmGet$earningsTotal() != null ? realmGet$earningsTotal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earningsWeek:");
        stringBuilder.append(realmGet$earningsWeek() != null ? realmGet$earningsWeek() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankVolume:");
        stringBuilder.append(realmGet$rankVolume() != null ? realmGet$rankVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoUrl:");
        stringBuilder.append(realmGet$photoUrl() != null ? realmGet$photoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the field list that was opened in the StringBuilder's initial
        // text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the shared state that the static copy and insert methods read to check a proxy's
     * Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the row index, the same three values that
     * equals compares, so proxies that are equal hash alike.
     */
    @Override
    public int hashCode() {
        // A closed Realm or an unbound proxy makes this call fail rather than return a value.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The classic 17/31 combination: result = 31 * (31 * (31 * 17 + pathHash) + tableHash) +
        // rowPart.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: index 5 gives 5, while index 4294967297 (2^32 +
        // 1) gives (2^32 + 1) XOR 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain Dashboard is never equal to a proxy, even one with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy aDashboard = (com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDashboard.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as equal, while a null path on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDashboard.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but different rows means different objects.
        if (proxyState.getRow$realm().getIndex() != aDashboard.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
